/*
 * Holds typed references to the twenty-one child views of the profile strength introduction
 * layout, plus its ConstraintLayout root. Callers get an instance either from one of the two
 * inflate methods, which both end in bind, or by calling bind on a view tree they already have.
 * bind looks up every view by id under the root in a fixed order and builds the binding only when
 * all of them are found. Otherwise it throws, naming the first id that was missing. The references
 * are final and set once, so a binding stays tied to the tree it was built from.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfileStrengthIntroductionBinding implements ViewBinding {
  /**
   * Same object that was passed to bind, cast to ConstraintLayout there, so getRoot hands back
   * exactly the view the lookups ran against.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is final and set only in the constructor, and it is never null because
   * bind refuses to construct the binding when any lookup returns null.
   */
  @NonNull
  public final MaterialCardView bioCard;

  @NonNull
  public final MaterialTextView bioEmoji;

  @NonNull
  public final AppTextView bioLabel;

  @NonNull
  public final MaterialCardView bioPercentageCard;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final MaterialTextView description;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final MaterialCardView photosCard;

  @NonNull
  public final MaterialTextView photosEmoji;

  @NonNull
  public final AppTextView photosLabel;

  @NonNull
  public final MaterialCardView photosPercentageCard;

  @NonNull
  public final AppTextView profileStrengthPercentage;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final ViewFlipper progressFlipper;

  @NonNull
  public final CircularProgressIndicator progressLegacy;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final MaterialCardView verifyAccountCard;

  @NonNull
  public final MaterialTextView verifyAccountEmoji;

  @NonNull
  public final AppTextView verifyAccountLabel;

  @NonNull
  public final MaterialCardView verifyAccountPercentageCard;

  @NonNull
  public final ShapeableImageView viewProgressBg;

  /**
   * Private so that instances come only from bind, which has already checked every argument; the
   * parameter order must match the constructor call at the end of bind, since several parameters
   * share a type and a swap would still compile.
   */
  private FragmentProfileStrengthIntroductionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView bioCard, @NonNull MaterialTextView bioEmoji,
      @NonNull AppTextView bioLabel, @NonNull MaterialCardView bioPercentageCard,
      @NonNull ImageView closeButton, @NonNull MaterialTextView description,
      @NonNull FrameLayout header, @NonNull MaterialCardView photosCard,
      @NonNull MaterialTextView photosEmoji, @NonNull AppTextView photosLabel,
      @NonNull MaterialCardView photosPercentageCard,
      @NonNull AppTextView profileStrengthPercentage,
      @NonNull CircularProgressIndicator progress, @NonNull ViewFlipper progressFlipper,
      @NonNull CircularProgressIndicator progressLegacy, @NonNull AppTextView title,
      @NonNull MaterialCardView verifyAccountCard, @NonNull MaterialTextView verifyAccountEmoji,
      @NonNull AppTextView verifyAccountLabel,
      @NonNull MaterialCardView verifyAccountPercentageCard,
      @NonNull ShapeableImageView viewProgressBg) {
    this.rootView = rootView;
    this.bioCard = bioCard;
    this.bioEmoji = bioEmoji;
    this.bioLabel = bioLabel;
    this.bioPercentageCard = bioPercentageCard;
    this.closeButton = closeButton;
    this.description = description;
    this.header = header;
    this.photosCard = photosCard;
    this.photosEmoji = photosEmoji;
    this.photosLabel = photosLabel;
    this.photosPercentageCard = photosPercentageCard;
    this.profileStrengthPercentage = profileStrengthPercentage;
    this.progress = progress;
    this.progressFlipper = progressFlipper;
    this.progressLegacy = progressLegacy;
    this.title = title;
    this.verifyAccountCard = verifyAccountCard;
    this.verifyAccountEmoji = verifyAccountEmoji;
    this.verifyAccountLabel = verifyAccountLabel;
    this.verifyAccountPercentageCard = verifyAccountPercentageCard;
    this.viewProgressBg = viewProgressBg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the stored root, which is the view a caller adds to a hierarchy; the child fields
    // all live somewhere beneath it.
    return rootView;
  }

  @NonNull
  public static FragmentProfileStrengthIntroductionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root gets no layout params from a container and stays detached
    // until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileStrengthIntroductionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build layout params for the root. Attaching is
    // deferred (false) and done by hand below, so that the inflater returns the layout's own root
    // rather than the parent and bind searches the right tree.
    View root = inflater.inflate(R.layout.fragment_profile_strength_introduction, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileStrengthIntroductionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported.
    int id;
    // A null lookup breaks out of this block with id still holding the id that failed, which skips
    // the constructor and falls through to the throw. If bioCard and title were both absent, only
    // bioCard is reported, because its check runs first.
    missingId: {
      id = R.id.bioCard;
      MaterialCardView bioCard = ViewBindings.findChildViewById(rootView, id);
      if (bioCard == null) {
        break missingId;
      }

      id = R.id.bioEmoji;
      MaterialTextView bioEmoji = ViewBindings.findChildViewById(rootView, id);
      if (bioEmoji == null) {
        break missingId;
      }

      id = R.id.bioLabel;
      AppTextView bioLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioLabel == null) {
        break missingId;
      }

      id = R.id.bioPercentageCard;
      MaterialCardView bioPercentageCard = ViewBindings.findChildViewById(rootView, id);
      if (bioPercentageCard == null) {
        break missingId;
      }

      id = R.id.closeButton;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.description;
      MaterialTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.photosCard;
      MaterialCardView photosCard = ViewBindings.findChildViewById(rootView, id);
      if (photosCard == null) {
        break missingId;
      }

      id = R.id.photosEmoji;
      MaterialTextView photosEmoji = ViewBindings.findChildViewById(rootView, id);
      if (photosEmoji == null) {
        break missingId;
      }

      id = R.id.photosLabel;
      AppTextView photosLabel = ViewBindings.findChildViewById(rootView, id);
      if (photosLabel == null) {
        break missingId;
      }

      id = R.id.photosPercentageCard;
      MaterialCardView photosPercentageCard = ViewBindings.findChildViewById(rootView, id);
      if (photosPercentageCard == null) {
        break missingId;
      }

      id = R.id.profileStrengthPercentage;
      AppTextView profileStrengthPercentage = ViewBindings.findChildViewById(rootView, id);
      if (profileStrengthPercentage == null) {
        break missingId;
      }

      id = R.id.progress;
      CircularProgressIndicator progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressFlipper;
      ViewFlipper progressFlipper = ViewBindings.findChildViewById(rootView, id);
      if (progressFlipper == null) {
        break missingId;
      }

      id = R.id.progressLegacy;
      CircularProgressIndicator progressLegacy = ViewBindings.findChildViewById(rootView, id);
      if (progressLegacy == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.verifyAccountCard;
      MaterialCardView verifyAccountCard = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountCard == null) {
        break missingId;
      }

      id = R.id.verifyAccountEmoji;
      MaterialTextView verifyAccountEmoji = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountEmoji == null) {
        break missingId;
      }

      id = R.id.verifyAccountLabel;
      AppTextView verifyAccountLabel = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountLabel == null) {
        break missingId;
      }

      id = R.id.verifyAccountPercentageCard;
      MaterialCardView verifyAccountPercentageCard = ViewBindings.findChildViewById(rootView, id);
      if (verifyAccountPercentageCard == null) {
        break missingId;
      }

      // The resource id uses underscores while the field uses camel case, so a rename in the
      // layout must be matched here and not in the field name.
      id = R.id.view_progress_bg;
      ShapeableImageView viewProgressBg = ViewBindings.findChildViewById(rootView, id);
      if (viewProgressBg == null) {
        break missingId;
      }

      // Reached only when all twenty-one lookups succeeded, so every constructor argument is
      // non-null.
      return new FragmentProfileStrengthIntroductionBinding((ConstraintLayout) rootView, bioCard,
          bioEmoji, bioLabel, bioPercentageCard, closeButton, description, header, photosCard,
          photosEmoji, photosLabel, photosPercentageCard, profileStrengthPercentage, progress,
          progressFlipper, progressLegacy, title, verifyAccountCard, verifyAccountEmoji,
          verifyAccountLabel, verifyAccountPercentageCard, viewProgressBg);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // points at the exact layout entry rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never receive a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
