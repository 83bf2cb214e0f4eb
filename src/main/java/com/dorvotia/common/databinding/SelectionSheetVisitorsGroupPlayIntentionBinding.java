/*
 * Binds the selection_sheet_visitors_group_play_intention layout, which has a call-to-action
 * button and a RadioGroup under a ConstraintLayout root. A caller inflates the layout through
 * either inflate overload or passes an existing tree to bind. bind requires both children and
 * fails fast on the first one missing. The holder has the same shape as the other visitor
 * selection sheets, but it is tied to its own layout resource.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class SelectionSheetVisitorsGroupPlayIntentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * The group whose checked child carries the user's choice; its buttons are reached through the
   * group, since none of them is bound individually.
   */
  @NonNull
  public final RadioGroup radioGroup;

  private SelectionSheetVisitorsGroupPlayIntentionBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton, @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionSheetVisitorsGroupPlayIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionSheetVisitorsGroupPlayIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so parent can still supply layout params; addView below needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.selection_sheet_visitors_group_play_intention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionSheetVisitorsGroupPlayIntentionBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes id first, so a break leaves id pointing at the view that was missing.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      // Built only after both children are found; the root is cast to the ConstraintLayout that
      // getRoot declares.
      return new SelectionSheetVisitorsGroupPlayIntentionBinding((ConstraintLayout) rootView, ctaButton, radioGroup);
    }
    // The resource name, rather than the raw int id, ends up in the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
