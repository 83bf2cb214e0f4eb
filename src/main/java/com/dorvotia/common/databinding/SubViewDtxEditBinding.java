/*
 * Binds a small layout whose root is itself a MaterialCardView and that has one required
 * AppTextView descendant. inflate loads the layout and delegates to bind, which casts the root and
 * looks up the label before building the instance.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class SubViewDtxEditBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The same object as rootView, because bind stores the cast root into both fields.
   */
  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppTextView label;

  private SubViewDtxEditBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView card, @NonNull AppTextView label) {
    this.rootView = rootView;
    this.card = card;
    this.label = label;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewDtxEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewDtxEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create fitting layout params; addView then
    // attaches the root on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_view_dtx_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root is cast before any lookup, so a root that is not a MaterialCardView fails with
   * ClassCastException before the label is checked.
   */
  @NonNull
  public static SubViewDtxEditBinding bind(@NonNull View rootView) {
    // The root view itself is the card.
    MaterialCardView card = (MaterialCardView) rootView;

    int id;
    // Only label is searched for, and only among the root's descendants. If it is absent, id holds
    // R.id.label and the code after the block reports it.
    missingId: {
      id = R.id.label;
      AppTextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      return new SubViewDtxEditBinding((MaterialCardView) rootView, card, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
