/*
 * Binds the bottom_sheet_camera_permission_rationale layout and holds its container, title and two
 * buttons as final typed fields. The inflate overloads only create the root view. bind resolves
 * the four children in a fixed order and either returns a fully populated binding or throws with
 * the name of the first missing ID.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetCameraPermissionRationaleBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * Reachable only through bind, so no field is ever null.
   */
  private BottomSheetCameraPermissionRationaleBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayoutCompat layout, @NonNull MaterialButton negativeButton,
      @NonNull MaterialButton positiveButton, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.layout = layout;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetCameraPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment; the caller must add getRoot to a container
    // itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetCameraPermissionRationaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the new root, whose layout
    // params still come from parent when one is given; addView then attaches it on request.
    View root = inflater.inflate(R.layout.bottom_sheet_camera_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetCameraPermissionRationaleBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first required view that is missing.
    int id;
    // Leaving this block by break means one lookup returned null; id at that point names it, and
    // no later lookup ran.
    missingId: {
      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Built only when layout, negativeButton, positiveButton and title were all found; the root
      // must be a FrameLayout for the cast.
      return new BottomSheetCameraPermissionRationaleBinding((FrameLayout) rootView, layout,
          negativeButton, positiveButton, title);
    }
    // A missing title, for example, yields a message ending in package:id/title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
