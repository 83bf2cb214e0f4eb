/*
 * Holds typed references to the avatar image, background image, countdown label and circular
 * progress indicator of the vh_sm_inbound_rq_v3 layout, whose root is a MaterialCardView. The
 * inflate overloads build the tree from that layout and pass the root to bind. bind resolves the
 * four child ids in order and constructs the binding only when all are found. The first absent id
 * ends the lookup with an exception.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class VhSmInboundRqV3Binding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Both image fields are ShapeableImageView and are told apart only by their ids,
   * R.id.avatarImage and R.id.backgroundView.
   */
  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ShapeableImageView backgroundView;

  @NonNull
  public final MaterialTextView countdownLabel;

  @NonNull
  public final CircularProgressIndicator progress;

  private VhSmInboundRqV3Binding(@NonNull MaterialCardView rootView,
      @NonNull ShapeableImageView avatarImage, @NonNull ShapeableImageView backgroundView,
      @NonNull MaterialTextView countdownLabel, @NonNull CircularProgressIndicator progress) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.backgroundView = backgroundView;
    this.countdownLabel = countdownLabel;
    this.progress = progress;
  }

  /**
   * Returns the card given to bind, narrowed from View to MaterialCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the inflater ignores the root's layout_
   * attributes.
   */
  @NonNull
  public static VhSmInboundRqV3Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is added by this method's own addView call when attachToParent is true, so parent
   * must then be non-null.
   */
  @NonNull
  public static VhSmInboundRqV3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_sm_inbound_rq_v3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhSmInboundRqV3Binding bind(@NonNull View rootView) {
    // On the first missing child view, leaves the block with its id and throws below.
    int id;
    missingId: {
      // Lookup order decides the reported id: with backgroundView and progress both absent,
      // backgroundView is named and progress is not searched for.
      id = R.id.avatarImage;
      ShapeableImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.backgroundView;
      ShapeableImageView backgroundView = ViewBindings.findChildViewById(rootView, id);
      if (backgroundView == null) {
        break missingId;
      }

      id = R.id.countdownLabel;
      MaterialTextView countdownLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownLabel == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the root cast throws ClassCastException if
      // the root is not a MaterialCardView.
      return new VhSmInboundRqV3Binding((MaterialCardView) rootView, avatarImage, backgroundView,
          countdownLabel, progress);
    }
    // id holds the lookup that failed, and its resource name is appended to the fixed message
    // prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
