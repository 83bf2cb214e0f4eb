/*
 * Wraps the bottom_sheet_send_flirt_introduction layout, a ConstraintLayout root holding a
 * ctaButton and a LinearLayoutCompat named layout, in a holder with final fields. Inflating always
 * goes through bind, so a holder exists only when both child views were found.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class BottomSheetSendFlirtIntroductionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final LinearLayoutCompat layout;

  private BottomSheetSendFlirtIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ctaButton, @NonNull LinearLayoutCompat layout) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.layout = layout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetSendFlirtIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetSendFlirtIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached even when attachToParent is true, then attached afterwards
    // by addView, which keeps one bind path for both cases.
    View root = inflater.inflate(R.layout.bottom_sheet_send_flirt_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetSendFlirtIntroductionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, ctaButton then layout. When both are missing, the error names
      // ctaButton because the first failure breaks out.
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException, after both
      // lookups succeed.
      return new BottomSheetSendFlirtIntroductionBinding((ConstraintLayout) rootView, ctaButton,
          layout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
