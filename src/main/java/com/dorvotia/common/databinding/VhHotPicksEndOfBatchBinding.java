/*
 * Holds typed references to the root and four required children of the vh_hot_picks_end_of_batch
 * layout: a button, an image, a card and a text label. Both inflate overloads pass the inflated
 * root to bind. bind looks up each child by ID in a fixed order and throws at the first one it
 * cannot find, so a returned instance has every field set.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhHotPicksEndOfBatchBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed ConstraintLayout because bind casts the
   * given view to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backToFirstButton;

  @NonNull
  public final ImageView bgImage;

  @NonNull
  public final MaterialCardView countdownCard;

  @NonNull
  public final MaterialTextView countdownLabel;

  private VhHotPicksEndOfBatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backToFirstButton, @NonNull ImageView bgImage,
      @NonNull MaterialCardView countdownCard, @NonNull MaterialTextView countdownLabel) {
    this.rootView = rootView;
    this.backToFirstButton = backToFirstButton;
    this.bgImage = bgImage;
    this.countdownCard = countdownCard;
    this.countdownLabel = countdownLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhHotPicksEndOfBatchBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the view comes back detached, and the layout_* attributes on the layout's
    // root have no parent to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhHotPicksEndOfBatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes this call return the inflated view itself rather than parent; a non-null
    // parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.vh_hot_picks_end_of_batch, parent, false);
    // The view is added before bind runs, so parent keeps it even if bind throws. A true flag with
    // a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhHotPicksEndOfBatchBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its ID.
    int id;
    missingId: {
      // Lookups run in this order. If backToFirstButton exists but bgImage does not, the block
      // breaks with R.id.bgImage in id, and that ID is the one reported.
      id = R.id.backToFirstButton;
      MaterialButton backToFirstButton = ViewBindings.findChildViewById(rootView, id);
      if (backToFirstButton == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.countdownCard;
      MaterialCardView countdownCard = ViewBindings.findChildViewById(rootView, id);
      if (countdownCard == null) {
        break missingId;
      }

      id = R.id.countdownLabel;
      MaterialTextView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. If the root is not a ConstraintLayout, the
      // cast still throws ClassCastException.
      return new VhHotPicksEndOfBatchBinding((ConstraintLayout) rootView, backToFirstButton,
          bgImage, countdownCard, countdownLabel);
    }
    // getResourceName turns the numeric ID into its package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
