/*
 * Binds the bottom_sheet_dialog_report_profile layout, a ViewFlipper root with two included
 * sub-layouts that get their own bindings. bind locates each include by ID, binds currentView and
 * then legacyView through their binding classes, and stores the nested bindings. A missing include
 * throws with its ID.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class BottomSheetDialogReportProfileBinding implements ViewBinding {
  @NonNull
  private final ViewFlipper rootView;

  @NonNull
  public final SubViewReportProfileBinding currentView;

  @NonNull
  public final SubViewReportProfileLegacyBinding legacyView;

  /**
   * Refers to the same ViewFlipper object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ViewFlipper rootFlipper;

  private BottomSheetDialogReportProfileBinding(@NonNull ViewFlipper rootView,
      @NonNull SubViewReportProfileBinding currentView,
      @NonNull SubViewReportProfileLegacyBinding legacyView,
      @NonNull ViewFlipper rootFlipper) {
    this.rootView = rootView;
    this.currentView = currentView;
    this.legacyView = legacyView;
    this.rootFlipper = rootFlipper;
  }

  @Override
  @NonNull
  public ViewFlipper getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogReportProfileBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogReportProfileBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The flipper is inflated against parent without attaching, so this returns the flipper, not
    // parent; addView attaches it only on request and then needs a non-null parent.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_report_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogReportProfileBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Only the two include containers are checked here; the views inside them are resolved by the
    // nested bind calls.
    missingId: {
      id = R.id.currentView;
      View currentView = ViewBindings.findChildViewById(rootView, id);
      if (currentView == null) {
        break missingId;
      }
      // Bound right after its container is found, so the current sub-view is resolved before the
      // legacy one is searched for.
      SubViewReportProfileBinding currentViewBinding = SubViewReportProfileBinding.bind(currentView);

      id = R.id.legacyView;
      View legacyView = ViewBindings.findChildViewById(rootView, id);
      if (legacyView == null) {
        break missingId;
      }
      SubViewReportProfileLegacyBinding legacyViewBinding = SubViewReportProfileLegacyBinding.bind(legacyView);

      // No lookup is needed because the flipper is the root itself.
      ViewFlipper rootFlipper = (ViewFlipper) rootView;

      return new BottomSheetDialogReportProfileBinding((ViewFlipper) rootView, currentViewBinding,
          legacyViewBinding, rootFlipper);
    }
    // A missing legacyView gives a message ending in package:id/legacyView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
