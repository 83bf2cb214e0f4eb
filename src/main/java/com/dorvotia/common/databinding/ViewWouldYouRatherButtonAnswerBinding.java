/*
 * Wraps a ConstraintLayout-rooted layout with two parallel answer sets, each made of a card, a
 * target photo, a user photo, a linear progress indicator and an answer text. It exposes all ten
 * children as typed fields. The one-argument inflate delegates with no parent, and the
 * three-argument inflate inflates the layout, optionally attaches it, then calls bind. bind checks
 * the ten IDs in field order and calls the private constructor only when all resolved. Callers
 * that already hold the inflated view use bind directly and reach the root through getRoot.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class ViewWouldYouRatherButtonAnswerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Fields suffixed 1 and 2 form two sets of the same widgets. Each field is looked up separately
   * by its own ID, so both sets must exist in the layout for bind to succeed.
   */
  @NonNull
  public final MaterialCardView cardViewAnswer1;

  @NonNull
  public final MaterialCardView cardViewAnswer2;

  @NonNull
  public final ShapeableImageView imageViewProfileTargetPhoto1;

  @NonNull
  public final ShapeableImageView imageViewProfileTargetPhoto2;

  @NonNull
  public final ShapeableImageView imageViewProfileUserPhoto1;

  @NonNull
  public final ShapeableImageView imageViewProfileUserPhoto2;

  @NonNull
  public final LinearProgressIndicator linearProgress1;

  @NonNull
  public final LinearProgressIndicator linearProgress2;

  @NonNull
  public final MaterialTextView textViewGameAnswer1;

  @NonNull
  public final MaterialTextView textViewGameAnswer2;

  private ViewWouldYouRatherButtonAnswerBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cardViewAnswer1, @NonNull MaterialCardView cardViewAnswer2,
      @NonNull ShapeableImageView imageViewProfileTargetPhoto1,
      @NonNull ShapeableImageView imageViewProfileTargetPhoto2,
      @NonNull ShapeableImageView imageViewProfileUserPhoto1,
      @NonNull ShapeableImageView imageViewProfileUserPhoto2,
      @NonNull LinearProgressIndicator linearProgress1,
      @NonNull LinearProgressIndicator linearProgress2,
      @NonNull MaterialTextView textViewGameAnswer1,
      @NonNull MaterialTextView textViewGameAnswer2) {
    this.rootView = rootView;
    this.cardViewAnswer1 = cardViewAnswer1;
    this.cardViewAnswer2 = cardViewAnswer2;
    this.imageViewProfileTargetPhoto1 = imageViewProfileTargetPhoto1;
    this.imageViewProfileTargetPhoto2 = imageViewProfileTargetPhoto2;
    this.imageViewProfileUserPhoto1 = imageViewProfileUserPhoto1;
    this.imageViewProfileUserPhoto2 = imageViewProfileUserPhoto2;
    this.linearProgress1 = linearProgress1;
    this.linearProgress2 = linearProgress2;
    this.textViewGameAnswer1 = textViewGameAnswer1;
    this.textViewGameAnswer2 = textViewGameAnswer2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewWouldYouRatherButtonAnswerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching. The root therefore gets no layout parameters from the XML, and
    // the caller attaches it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewWouldYouRatherButtonAnswerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the new root rather than the parent. A true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.view_would_you_rather_button_answer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewWouldYouRatherButtonAnswerBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing is reported by its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id, so when a later lookup fails the break leaves id
      // naming that view. For example, if both cards and all four photos resolve but
      // linear_progress_1 does not, id equals R.id.linear_progress_1 when control reaches the
      // throw.
      id = R.id.card_view_answer_1;
      MaterialCardView cardViewAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAnswer1 == null) {
        break missingId;
      }

      id = R.id.card_view_answer_2;
      MaterialCardView cardViewAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (cardViewAnswer2 == null) {
        break missingId;
      }

      id = R.id.image_view_profile_target_photo_1;
      ShapeableImageView imageViewProfileTargetPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileTargetPhoto1 == null) {
        break missingId;
      }

      id = R.id.image_view_profile_target_photo_2;
      ShapeableImageView imageViewProfileTargetPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileTargetPhoto2 == null) {
        break missingId;
      }

      id = R.id.image_view_profile_user_photo_1;
      ShapeableImageView imageViewProfileUserPhoto1 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileUserPhoto1 == null) {
        break missingId;
      }

      id = R.id.image_view_profile_user_photo_2;
      ShapeableImageView imageViewProfileUserPhoto2 = ViewBindings.findChildViewById(rootView, id);
      if (imageViewProfileUserPhoto2 == null) {
        break missingId;
      }

      id = R.id.linear_progress_1;
      LinearProgressIndicator linearProgress1 = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress1 == null) {
        break missingId;
      }

      id = R.id.linear_progress_2;
      LinearProgressIndicator linearProgress2 = ViewBindings.findChildViewById(rootView, id);
      if (linearProgress2 == null) {
        break missingId;
      }

      id = R.id.text_view_game_answer_1;
      MaterialTextView textViewGameAnswer1 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameAnswer1 == null) {
        break missingId;
      }

      id = R.id.text_view_game_answer_2;
      MaterialTextView textViewGameAnswer2 = ViewBindings.findChildViewById(rootView, id);
      if (textViewGameAnswer2 == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast requires the layout root to be a
      // ConstraintLayout and throws ClassCastException for any other root type.
      return new ViewWouldYouRatherButtonAnswerBinding((ConstraintLayout) rootView,
          cardViewAnswer1, cardViewAnswer2, imageViewProfileTargetPhoto1,
          imageViewProfileTargetPhoto2, imageViewProfileUserPhoto1, imageViewProfileUserPhoto2,
          linearProgress1, linearProgress2, textViewGameAnswer1, textViewGameAnswer2);
    }
    // getResourceName turns the failing ID into its full package:type/entry name for the message.
    // The thrown type is NullPointerException, which is what a caller sees when the layout lacks
    // one of the ten views.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
