/*
 * Binds the vh_down_to_meet_selection layout, a ConstraintLayout root holding a label, two
 * ImageFilterViews, two Guidelines and two MaterialCardViews. Both inflate overloads feed the
 * inflated tree into bind, which can also bind an existing view. bind resolves the seven children
 * one by one in declaration order and aborts at the first missing one with a NullPointerException
 * naming its id. Unlike the account intention binding, outerCard here is a child found by id and
 * not the root, so all seven are independent lookups.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhDownToMeetSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView downToMeetLabel;

  @NonNull
  public final ImageFilterView downToTryImg;

  /**
   * Resolved by id like the visible children, so the Guideline must exist in the layout for bind
   * to succeed.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gv1;

  @NonNull
  public final MaterialCardView innerCard;

  /**
   * A child looked up by its own id, so it is a separate view from the ConstraintLayout root.
   */
  @NonNull
  public final MaterialCardView outerCard;

  @NonNull
  public final ImageFilterView selectedMask;

  private VhDownToMeetSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView downToMeetLabel, @NonNull ImageFilterView downToTryImg,
      @NonNull Guideline gh1, @NonNull Guideline gv1, @NonNull MaterialCardView innerCard,
      @NonNull MaterialCardView outerCard, @NonNull ImageFilterView selectedMask) {
    this.rootView = rootView;
    this.downToMeetLabel = downToMeetLabel;
    this.downToTryImg = downToTryImg;
    this.gh1 = gh1;
    this.gv1 = gv1;
    this.innerCard = innerCard;
    this.outerCard = outerCard;
    this.selectedMask = selectedMask;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDownToMeetSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDownToMeetSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params, because attaching is deferred. addView runs only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_down_to_meet_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDownToMeetSelectionBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // Seven lookups follow in a fixed order, and each one reassigns id before it searches, so id
      // always holds the lookup that is in progress.
      id = R.id.downToMeetLabel;
      MaterialTextView downToMeetLabel = ViewBindings.findChildViewById(rootView, id);
      if (downToMeetLabel == null) {
        break missingId;
      }

      id = R.id.downToTryImg;
      ImageFilterView downToTryImg = ViewBindings.findChildViewById(rootView, id);
      if (downToTryImg == null) {
        break missingId;
      }

      // The Guidelines are checked between the images and the cards, so a missing Guideline is
      // reported before any card is examined.
      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gv1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.innerCard;
      MaterialCardView innerCard = ViewBindings.findChildViewById(rootView, id);
      if (innerCard == null) {
        break missingId;
      }

      id = R.id.outerCard;
      MaterialCardView outerCard = ViewBindings.findChildViewById(rootView, id);
      if (outerCard == null) {
        break missingId;
      }

      id = R.id.selectedMask;
      ImageFilterView selectedMask = ViewBindings.findChildViewById(rootView, id);
      if (selectedMask == null) {
        break missingId;
      }

      // Reached only after all seven views were found; the root must be a ConstraintLayout, or the
      // cast throws a ClassCastException.
      return new VhDownToMeetSelectionBinding((ConstraintLayout) rootView, downToMeetLabel,
          downToTryImg, gh1, gv1, innerCard, outerCard, selectedMask);
    }
    // Example: if the first five lookups succeed and outerCard is absent, id still holds the
    // outerCard id, so the message names outerCard and selectedMask is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
