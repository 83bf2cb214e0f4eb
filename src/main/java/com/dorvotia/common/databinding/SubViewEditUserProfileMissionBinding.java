/*
 * Holds typed references to the children of the sub_view_edit_user_profile_mission layout, whose
 * root is a MaterialCardView. Both inflate overloads build the view tree and hand its root to
 * bind. bind looks up seven required children in a fixed order and constructs the binding only
 * when every one is found. All fields are final and set once in the private constructor, so a
 * binding stays tied to the one tree it was built from, and inflating again yields a new tree and
 * a new binding.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class SubViewEditUserProfileMissionBinding implements ViewBinding {
  /**
   * Kept private and typed as the card the root was cast to in bind; callers reach it only through
   * getRoot.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final AppTextView descriptionText;

  @NonNull
  public final MaterialButton missionButton;

  @NonNull
  public final ViewFlipper missionButtonFlipper;

  @NonNull
  public final GradientButton missionButtonLegacy;

  @NonNull
  public final ImageView rewardIcon;

  @NonNull
  public final AppTextView titleText;

  private SubViewEditUserProfileMissionBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier1, @NonNull AppTextView descriptionText,
      @NonNull MaterialButton missionButton, @NonNull ViewFlipper missionButtonFlipper,
      @NonNull GradientButton missionButtonLegacy, @NonNull ImageView rewardIcon,
      @NonNull AppTextView titleText) {
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.descriptionText = descriptionText;
    this.missionButton = missionButton;
    this.missionButtonFlipper = missionButtonFlipper;
    this.missionButtonLegacy = missionButtonLegacy;
    this.rewardIcon = rewardIcon;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the narrowed MaterialCardView type, so callers need no cast.
    return rootView;
  }

  @NonNull
  public static SubViewEditUserProfileMissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing a null parent means nothing is attached and the root gets no layout params derived
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEditUserProfileMissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed here so inflate returns the layout root rather than the parent;
    // attaching is done by hand just below.
    View root = inflater.inflate(R.layout.sub_view_edit_user_profile_mission, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEditUserProfileMissionBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id so the error can name it.
    int id;
    // Each step writes its id before searching, so after a break id names exactly the view that
    // failed. Example: if missionButton and rewardIcon are both absent, only missionButton is
    // reported, since it is checked third and the block exits there.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      AppTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.missionButton;
      MaterialButton missionButton = ViewBindings.findChildViewById(rootView, id);
      if (missionButton == null) {
        break missingId;
      }

      id = R.id.missionButtonFlipper;
      ViewFlipper missionButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (missionButtonFlipper == null) {
        break missingId;
      }

      id = R.id.missionButtonLegacy;
      GradientButton missionButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (missionButtonLegacy == null) {
        break missingId;
      }

      id = R.id.rewardIcon;
      ImageView rewardIcon = ViewBindings.findChildViewById(rootView, id);
      if (rewardIcon == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeed; the cast throws ClassCastException if
      // rootView is not a MaterialCardView.
      return new SubViewEditUserProfileMissionBinding((MaterialCardView) rootView, barrier1,
          descriptionText, missionButton, missionButtonFlipper, missionButtonLegacy, rewardIcon,
          titleText);
    }
    // getResourceName turns the int id into its package:type/entry name, which is what the
    // exception message reports.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
