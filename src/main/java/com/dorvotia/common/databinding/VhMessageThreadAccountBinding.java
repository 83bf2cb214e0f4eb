/*
 * Binds the vh_message_thread_account layout, whose ConstraintLayout root holds a card, a
 * Guideline and two MaterialTextViews. bind looks up these four children in a fixed order and
 * builds the binding through the private constructor only once all of them are found. The inflate
 * overloads only inflate the layout and delegate to bind.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhMessageThreadAccountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final Guideline gv;

  @NonNull
  public final MaterialTextView message;

  @NonNull
  public final MaterialTextView readStatus;

  private VhMessageThreadAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull Guideline gv, @NonNull MaterialTextView message,
      @NonNull MaterialTextView readStatus) {
    // Each field is final and set once here. The constructor is private, so every instance comes
    // from bind with all views already checked as non-null.
    this.rootView = rootView;
    this.card = card;
    this.gv = gv;
    this.message = message;
    this.readStatus = readStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhMessageThreadAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhMessageThreadAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_message_thread_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhMessageThreadAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its ID.
    int id;
    missingId: {
      // The order of lookups decides which ID is reported: if both card and gv are absent, the
      // exception names card.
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
      MaterialTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.readStatus;
      MaterialTextView readStatus = ViewBindings.findChildViewById(rootView, id);
      if (readStatus == null) {
        break missingId;
      }

      // The cast happens after all four children were found, and it throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new VhMessageThreadAccountBinding((ConstraintLayout) rootView, card, gv, message,
          readStatus);
    }
    // This is reached only through a break. At that point id holds the ID of the lookup that
    // returned null, for example R.id.readStatus when only that view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
