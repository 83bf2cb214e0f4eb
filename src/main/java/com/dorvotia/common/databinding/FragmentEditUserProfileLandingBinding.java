/*
 * Gives typed, non-null access to every view this landing screen's code needs from the
 * fragment_edit_user_profile_landing layout. Either inflate overload builds the view tree and
 * hands its root to bind; a caller that already has an inflated root can call bind directly. bind
 * looks up each required view by id under that root and wraps each of the five included sections
 * in that section's own binding. It throws if any lookup fails, so a constructed instance never
 * holds a null reference. The object keeps no state beyond these references and does no work after
 * construction.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.ProfileProgressView;
import com.dorvotia.common.views.ProfileStrengthButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEditUserProfileLandingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SubViewEditUserProfileAccountVerificationBinding accountVerificationSection;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final MaterialCardView bioCard;

  @NonNull
  public final MaterialTextView bioCharCountLabel;

  @NonNull
  public final TextInputEditText bioInputField;

  @NonNull
  public final MaterialTextView bioLabel;

  @NonNull
  public final MaterialTextView bioPercentageLabel;

  @NonNull
  public final View closeKeyBoardView;

  @NonNull
  public final LottieAnimationView completeProfileAnim;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final SubViewEditProfileDtxBinding dtxSection;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final SubViewEditProfileHighlightBinding highlightSection;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final SubViewEditUserProfileMissionBinding missionSubView;

  @NonNull
  public final MaterialTextView profileNameAndAgeText;

  @NonNull
  public final ProfileProgressView profileProgressView;

  @NonNull
  public final ProfileStrengthButton profileStrengthButton;

  @NonNull
  public final SubViewEditUserProfileUploadPhotoBinding uploadPhotoSection;

  /**
   * Private, so instances come only from bind, which has already checked each argument for null.
   * The constructor itself checks nothing and only stores references.
   */
  private FragmentEditUserProfileLandingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubViewEditUserProfileAccountVerificationBinding accountVerificationSection,
      @NonNull ImageView backButton, @NonNull Barrier barrier1, @NonNull MaterialCardView bioCard,
      @NonNull MaterialTextView bioCharCountLabel, @NonNull TextInputEditText bioInputField,
      @NonNull MaterialTextView bioLabel, @NonNull MaterialTextView bioPercentageLabel,
      @NonNull View closeKeyBoardView, @NonNull LottieAnimationView completeProfileAnim,
      @NonNull ScrollView contentScrollView, @NonNull SubViewEditProfileDtxBinding dtxSection,
      @NonNull ConstraintLayout header, @NonNull SubViewEditProfileHighlightBinding highlightSection,
      @NonNull DownLoadingView loading, @NonNull ConstraintLayout mainLayout,
      @NonNull SubViewEditUserProfileMissionBinding missionSubView,
      @NonNull MaterialTextView profileNameAndAgeText,
      @NonNull ProfileProgressView profileProgressView,
      @NonNull ProfileStrengthButton profileStrengthButton,
      @NonNull SubViewEditUserProfileUploadPhotoBinding uploadPhotoSection) {
    this.rootView = rootView;
    this.accountVerificationSection = accountVerificationSection;
    this.backButton = backButton;
    this.barrier1 = barrier1;
    this.bioCard = bioCard;
    this.bioCharCountLabel = bioCharCountLabel;
    this.bioInputField = bioInputField;
    this.bioLabel = bioLabel;
    this.bioPercentageLabel = bioPercentageLabel;
    this.closeKeyBoardView = closeKeyBoardView;
    this.completeProfileAnim = completeProfileAnim;
    this.contentScrollView = contentScrollView;
    this.dtxSection = dtxSection;
    this.header = header;
    this.highlightSection = highlightSection;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.missionSubView = missionSubView;
    this.profileNameAndAgeText = profileNameAndAgeText;
    this.profileProgressView = profileProgressView;
    this.profileStrengthButton = profileStrengthButton;
    this.uploadPhotoSection = uploadPhotoSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root on every call. Callers use it as the fragment's content view.
    return rootView;
  }

  @NonNull
  public static FragmentEditUserProfileLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root's layout_ attributes therefore are not turned into layout
    // params against any container; use the three-argument overload when the parent is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditUserProfileLandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when attachToParent is true, so the returned
    // view is the layout's own root rather than the parent. Passing parent still lets its layout
    // params apply, and attaching is then done by hand below.
    View root = inflater.inflate(R.layout.fragment_edit_user_profile_landing, parent, false);
    if (attachToParent) {
      // Precondition: parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    // bind runs after the view has been attached, so if bind throws, root has already been added
    // to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentEditUserProfileLandingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup so that, when a break leaves this labelled block, id still
    // names the view that was missing. The success path returns inside the block, so falling out
    // of it always means a lookup failed.
    missingId: {
      id = R.id.accountVerificationSection;
      // findChildViewById searches the views under rootView, so each id must belong to a
      // descendant of the root.
      View accountVerificationSection = ViewBindings.findChildViewById(rootView, id);
      if (accountVerificationSection == null) {
        break missingId;
      }
      // This can throw on its own if a view inside the included section is missing. That exception
      // comes from the section's bind and names the section's id, not one of this layout's.
      SubViewEditUserProfileAccountVerificationBinding binding_accountVerificationSection = SubViewEditUserProfileAccountVerificationBinding.bind(accountVerificationSection);

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.bioCard;
      MaterialCardView bioCard = ViewBindings.findChildViewById(rootView, id);
      if (bioCard == null) {
        break missingId;
      }

      id = R.id.bioCharCountLabel;
      MaterialTextView bioCharCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioCharCountLabel == null) {
        break missingId;
      }

      id = R.id.bioInputField;
      TextInputEditText bioInputField = ViewBindings.findChildViewById(rootView, id);
      if (bioInputField == null) {
        break missingId;
      }

      id = R.id.bioLabel;
      MaterialTextView bioLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioLabel == null) {
        break missingId;
      }

      id = R.id.bioPercentageLabel;
      MaterialTextView bioPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioPercentageLabel == null) {
        break missingId;
      }

      id = R.id.closeKeyBoardView;
      View closeKeyBoardView = ViewBindings.findChildViewById(rootView, id);
      if (closeKeyBoardView == null) {
        break missingId;
      }

      id = R.id.completeProfileAnim;
      LottieAnimationView completeProfileAnim = ViewBindings.findChildViewById(rootView, id);
      if (completeProfileAnim == null) {
        break missingId;
      }

      id = R.id.contentScrollView;
      ScrollView contentScrollView = ViewBindings.findChildViewById(rootView, id);
      if (contentScrollView == null) {
        break missingId;
      }

      id = R.id.dtxSection;
      View dtxSection = ViewBindings.findChildViewById(rootView, id);
      if (dtxSection == null) {
        break missingId;
      }
      SubViewEditProfileDtxBinding binding_dtxSection = SubViewEditProfileDtxBinding.bind(dtxSection);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.highlightSection;
      View highlightSection = ViewBindings.findChildViewById(rootView, id);
      if (highlightSection == null) {
        break missingId;
      }
      SubViewEditProfileHighlightBinding binding_highlightSection = SubViewEditProfileHighlightBinding.bind(highlightSection);

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mainLayout;
      ConstraintLayout mainLayout = ViewBindings.findChildViewById(rootView, id);
      if (mainLayout == null) {
        break missingId;
      }

      id = R.id.missionSubView;
      View missionSubView = ViewBindings.findChildViewById(rootView, id);
      if (missionSubView == null) {
        break missingId;
      }
      SubViewEditUserProfileMissionBinding binding_missionSubView = SubViewEditUserProfileMissionBinding.bind(missionSubView);

      id = R.id.profileNameAndAgeText;
      MaterialTextView profileNameAndAgeText = ViewBindings.findChildViewById(rootView, id);
      if (profileNameAndAgeText == null) {
        break missingId;
      }

      id = R.id.profileProgressView;
      ProfileProgressView profileProgressView = ViewBindings.findChildViewById(rootView, id);
      if (profileProgressView == null) {
        break missingId;
      }

      id = R.id.profileStrengthButton;
      ProfileStrengthButton profileStrengthButton = ViewBindings.findChildViewById(rootView, id);
      if (profileStrengthButton == null) {
        break missingId;
      }

      id = R.id.uploadPhotoSection;
      View uploadPhotoSection = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoSection == null) {
        break missingId;
      }
      SubViewEditUserProfileUploadPhotoBinding binding_uploadPhotoSection = SubViewEditUserProfileUploadPhotoBinding.bind(uploadPhotoSection);

      // The cast assumes the layout's root element is a ConstraintLayout. A root of another type
      // would fail here with ClassCastException, after every lookup has already succeeded.
      return new FragmentEditUserProfileLandingBinding((ConstraintLayout) rootView,
          binding_accountVerificationSection, backButton, barrier1, bioCard, bioCharCountLabel,
          bioInputField, bioLabel, bioPercentageLabel, closeKeyBoardView, completeProfileAnim,
          contentScrollView, binding_dtxSection, header, binding_highlightSection, loading,
          mainLayout, binding_missionSubView, profileNameAndAgeText, profileProgressView,
          profileStrengthButton, binding_uploadPhotoSection);
    }
    // Worked case: if accountVerificationSection is found but backButton is not, id still holds
    // R.id.backButton at the break. getResourceName turns it into the full package:id/backButton
    // name, and the message is the fixed prefix followed by that name. Checks run in the order
    // above, so only the first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked exception, so callers are not forced to catch it. The layout file and this
    // class must list the same ids.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
