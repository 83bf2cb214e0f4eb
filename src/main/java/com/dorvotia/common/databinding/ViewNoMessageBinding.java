/*
 * Binds the empty-conversation layout, whose root is a LinearLayoutCompat holding a large avatar
 * and a read-receipt section with a button, card, flipper and hint. Callers reach the binding
 * through inflate, which builds the layout and delegates, or through bind on an existing root.
 * bind fetches the five views in declaration order and constructs the binding, or throws naming
 * the first missing id, so no field is left unset.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

@SuppressWarnings("unused")
public final class ViewNoMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ImageFilterView is the ConstraintLayout image view with built-in image filters; bind checks
   * only that the view with this id exists and can be assigned to that type.
   */
  @NonNull
  public final ImageFilterView largeProfileAvatar;

  @NonNull
  public final MaterialButton readReceiptButtonInEmptyView;

  @NonNull
  public final MaterialCardView readReceiptCard;

  /**
   * A ViewFlipper displays one child at a time; this class never selects which.
   */
  @NonNull
  public final ViewFlipper readReceiptFlipper;

  @NonNull
  public final MaterialTextView readReceiptHint;

  private ViewNoMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageFilterView largeProfileAvatar,
      @NonNull MaterialButton readReceiptButtonInEmptyView,
      @NonNull MaterialCardView readReceiptCard, @NonNull ViewFlipper readReceiptFlipper,
      @NonNull MaterialTextView readReceiptHint) {
    this.rootView = rootView;
    this.largeProfileAvatar = largeProfileAvatar;
    this.readReceiptButtonInEmptyView = readReceiptButtonInEmptyView;
    this.readReceiptCard = readReceiptCard;
    this.readReceiptFlipper = readReceiptFlipper;
    this.readReceiptHint = readReceiptHint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewNoMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with a null parent, so false is the only usable value for attachToParent here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params; addView does the attaching under the
    // flag, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_no_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with id set to the first view that is missing.
    int id;
    missingId: {
      id = R.id.largeProfileAvatar;
      ImageFilterView largeProfileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (largeProfileAvatar == null) {
        break missingId;
      }

      id = R.id.readReceiptButtonInEmptyView;
      // Assigned from a generic lookup, so a view with this id but of another class fails with
      // ClassCastException rather than taking the missing-id path.
      MaterialButton readReceiptButtonInEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (readReceiptButtonInEmptyView == null) {
        break missingId;
      }

      id = R.id.readReceiptCard;
      MaterialCardView readReceiptCard = ViewBindings.findChildViewById(rootView, id);
      if (readReceiptCard == null) {
        break missingId;
      }

      id = R.id.readReceiptFlipper;
      ViewFlipper readReceiptFlipper = ViewBindings.findChildViewById(rootView, id);
      if (readReceiptFlipper == null) {
        break missingId;
      }

      id = R.id.readReceiptHint;
      MaterialTextView readReceiptHint = ViewBindings.findChildViewById(rootView, id);
      if (readReceiptHint == null) {
        break missingId;
      }

      // Casts the root to LinearLayoutCompat; a root of another type fails here even after all
      // five lookups succeed.
      return new ViewNoMessageBinding((LinearLayoutCompat) rootView, largeProfileAvatar,
          readReceiptButtonInEmptyView, readReceiptCard, readReceiptFlipper, readReceiptHint);
    }
    // If readReceiptCard is missing, for example, largeProfileAvatar and
    // readReceiptButtonInEmptyView were found, id holds R.id.readReceiptCard, and the flipper and
    // hint are not looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
