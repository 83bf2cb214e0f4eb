/*
 * Binds the tooltips_sm_quota layout: a ConstraintLayout root holding a MaterialCardView and an
 * AppTextView. inflate builds the view tree and passes it to bind, which finds card and then hint
 * and returns a binding only when both exist.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class TooltipsSmQuotaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final AppTextView hint;

  private TooltipsSmQuotaBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull AppTextView hint) {
    this.rootView = rootView;
    this.card = card;
    this.hint = hint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TooltipsSmQuotaBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so nothing is attached and no parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TooltipsSmQuotaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false; attaching happens
    // through addView and requires a non-null parent.
    View root = inflater.inflate(R.layout.tooltips_sm_quota, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TooltipsSmQuotaBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      id = R.id.card;
      // If card is missing the hint lookup never runs, so the message names card even when both
      // views are absent.
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.hint;
      AppTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      // Casting the root is the final step and throws ClassCastException if it is not a
      // ConstraintLayout.
      return new TooltipsSmQuotaBinding((ConstraintLayout) rootView, card, hint);
    }
    // The ID is turned into its resource name so the message names the view rather than a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
