/*
 * Holds typed references to the views of the vh_account_intention layout, whose root is a
 * MaterialCardView. Callers either inflate the layout through one of the two inflate overloads,
 * which both end in bind, or pass an already inflated view straight to bind. bind resolves each
 * required child by id in a fixed order. If any child is absent it throws a NullPointerException
 * naming the first missing id; otherwise it builds a binding whose fields never change afterwards.
 * The root card is reachable both through getRoot and through the outerCard field.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhAccountIntentionBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialCardView innerCard;

  @NonNull
  public final MaterialTextView intentionDescription;

  @NonNull
  public final ImageView intentionImg;

  @NonNull
  public final MaterialTextView intentionTitle;

  /**
   * Always the same object as rootView, because bind takes it by casting the root rather than by
   * an id lookup.
   */
  @NonNull
  public final MaterialCardView outerCard;

  @NonNull
  public final ImageFilterView selectedMask;

  private VhAccountIntentionBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView innerCard, @NonNull MaterialTextView intentionDescription,
      @NonNull ImageView intentionImg, @NonNull MaterialTextView intentionTitle,
      @NonNull MaterialCardView outerCard, @NonNull ImageFilterView selectedMask) {
    this.rootView = rootView;
    this.innerCard = innerCard;
    this.intentionDescription = intentionDescription;
    this.intentionImg = intentionImg;
    this.intentionTitle = intentionTitle;
    this.outerCard = outerCard;
    this.selectedMask = selectedMask;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhAccountIntentionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the returned root has no parent and no layout
    // params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhAccountIntentionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params suited to its type, while
    // attaching is left to the next step. When attachToParent is true a parent must be supplied,
    // since addView is called on it.
    View root = inflater.inflate(R.layout.vh_account_intention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhAccountIntentionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.innerCard;
      MaterialCardView innerCard = ViewBindings.findChildViewById(rootView, id);
      if (innerCard == null) {
        break missingId;
      }

      id = R.id.intentionDescription;
      MaterialTextView intentionDescription = ViewBindings.findChildViewById(rootView, id);
      if (intentionDescription == null) {
        break missingId;
      }

      id = R.id.intentionImg;
      ImageView intentionImg = ViewBindings.findChildViewById(rootView, id);
      if (intentionImg == null) {
        break missingId;
      }

      id = R.id.intentionTitle;
      MaterialTextView intentionTitle = ViewBindings.findChildViewById(rootView, id);
      if (intentionTitle == null) {
        break missingId;
      }

      // The root doubles as the outer card, so nothing is looked up and this step cannot break
      // out. A root that is not a MaterialCardView fails here with a ClassCastException.
      MaterialCardView outerCard = (MaterialCardView) rootView;

      id = R.id.selectedMask;
      ImageFilterView selectedMask = ViewBindings.findChildViewById(rootView, id);
      if (selectedMask == null) {
        break missingId;
      }

      return new VhAccountIntentionBinding((MaterialCardView) rootView, innerCard,
          intentionDescription, intentionImg, intentionTitle, outerCard, selectedMask);
    }
    // Reached only through a break, with id still holding the lookup that failed. For example, if
    // innerCard and intentionDescription are found but intentionImg is not, the message carries
    // intentionImg's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
