/*
 * Holds typed references to every required child of an inflated layout whose root is a
 * ConstraintLayout, so callers reach each view without repeated id lookups. Both inflate overloads
 * funnel into bind, and callers can also call bind directly on a view they inflated themselves.
 * bind resolves each child by id in a fixed order and, on the first one missing, throws instead of
 * returning a partly filled object. The fields are final, so each one keeps pointing at the same
 * view for the object's lifetime.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAppOpenUpsellFullscreenBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public field below is set once in the constructor from a lookup that bind has already
   * checked, so none of them is null on a returned binding.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final Guideline gh1;

  @NonNull
  public final MaterialCardView leadingProfileCard;

  @NonNull
  public final MaterialTextView locationText;

  @NonNull
  public final GradientButton positiveButton;

  @NonNull
  public final ImageFilterView profileImage;

  @NonNull
  public final MaterialTextView profileName;

  @NonNull
  public final ImageFilterView secondProfileCard;

  @NonNull
  public final ImageFilterView thirdProfileCard;

  @NonNull
  public final MaterialTextView threeSomeLabel;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final ImageView unicornIcon;

  @NonNull
  public final ImageView vipImage;

  /**
   * Private, so instances come only from bind, after each argument has been found.
   */
  private FragmentAppOpenUpsellFullscreenBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull Barrier barrier1,
      @NonNull MaterialTextView descriptionText, @NonNull Guideline gh1,
      @NonNull MaterialCardView leadingProfileCard, @NonNull MaterialTextView locationText,
      @NonNull GradientButton positiveButton, @NonNull ImageFilterView profileImage,
      @NonNull MaterialTextView profileName, @NonNull ImageFilterView secondProfileCard,
      @NonNull ImageFilterView thirdProfileCard, @NonNull MaterialTextView threeSomeLabel,
      @NonNull MaterialTextView titleText, @NonNull ImageView unicornIcon,
      @NonNull ImageView vipImage) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.barrier1 = barrier1;
    this.descriptionText = descriptionText;
    this.gh1 = gh1;
    this.leadingProfileCard = leadingProfileCard;
    this.locationText = locationText;
    this.positiveButton = positiveButton;
    this.profileImage = profileImage;
    this.profileName = profileName;
    this.secondProfileCard = secondProfileCard;
    this.thirdProfileCard = thirdProfileCard;
    this.threeSomeLabel = threeSomeLabel;
    this.titleText = titleText;
    this.unicornIcon = unicornIcon;
    this.vipImage = vipImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAppOpenUpsellFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; use the
    // three-argument overload when those are needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAppOpenUpsellFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false even when attaching is requested, because inflate with attach set
    // to true returns the parent instead of the layout's own root; passing parent still lets the
    // root's layout params be built for it.
    View root = inflater.inflate(R.layout.fragment_app_open_upsell_fullscreen, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAppOpenUpsellFullscreenBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // Each failed lookup jumps past the return to the error path below; the block can only be left
    // by a break or by the return.
    missingId: {
      // Views are checked in constructor order and only the first missing one is reported; for
      // example, if backButton is found but barrier1 is not, id still holds R.id.barrier1 at the
      // break, so the message names barrier1.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.leadingProfileCard;
      MaterialCardView leadingProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (leadingProfileCard == null) {
        break missingId;
      }

      id = R.id.locationText;
      MaterialTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      GradientButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.profileImage;
      ImageFilterView profileImage = ViewBindings.findChildViewById(rootView, id);
      if (profileImage == null) {
        break missingId;
      }

      id = R.id.profileName;
      MaterialTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.secondProfileCard;
      ImageFilterView secondProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (secondProfileCard == null) {
        break missingId;
      }

      id = R.id.thirdProfileCard;
      ImageFilterView thirdProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdProfileCard == null) {
        break missingId;
      }

      id = R.id.threeSomeLabel;
      MaterialTextView threeSomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (threeSomeLabel == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.unicornIcon;
      ImageView unicornIcon = ViewBindings.findChildViewById(rootView, id);
      if (unicornIcon == null) {
        break missingId;
      }

      id = R.id.vipImage;
      ImageView vipImage = ViewBindings.findChildViewById(rootView, id);
      if (vipImage == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; if rootView is not a ConstraintLayout, the
      // cast throws ClassCastException rather than the missing-view error.
      return new FragmentAppOpenUpsellFullscreenBinding((ConstraintLayout) rootView, backButton,
          barrier1, descriptionText, gh1, leadingProfileCard, locationText, positiveButton,
          profileImage, profileName, secondProfileCard, thirdProfileCard, threeSomeLabel, titleText,
          unicornIcon, vipImage);
    }
    // getResourceName turns the id of the failed lookup into a readable package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
