/*
 * Binds the vh_message_thread_matched_profile layout: a ConstraintLayout root with a card, a
 * Guideline and an AppTextView message. bind finds the three children in order, stops at the first
 * one that is absent, and otherwise wraps them with the cast root in the private constructor. Both
 * inflate overloads end in bind.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class VhMessageThreadMatchedProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Guideline gv;

  @NonNull
  public final AppTextView message;

  private VhMessageThreadMatchedProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull Guideline gv, @NonNull AppTextView message) {
    this.rootView = rootView;
    this.card = card;
    this.gv = gv;
    this.message = message;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMessageThreadMatchedProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the caller must add the returned root to a
    // view hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMessageThreadMatchedProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_message_thread_matched_profile, parent, false);
    // addView runs after inflation so that the result stays the new root. A null parent with
    // attachToParent set to true throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMessageThreadMatchedProfileBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.gv;
      Guideline gv = ViewBindings.findChildViewById(rootView, id);
      if (gv == null) {
        break missingId;
      }

      id = R.id.message;
      // The assignment to AppTextView means that a view with this ID of another type fails with
      // ClassCastException, not with the missing-view error.
      AppTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      return new VhMessageThreadMatchedProfileBinding((ConstraintLayout) rootView, card, gv,
          message);
    }
    // getResourceName gives package:type/entry, so a missing gv yields "Missing required view with
    // ID: <package>:id/gv".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
