/*
 * Wraps the edit-profile overview layout so callers reach its views through typed fields instead
 * of repeated lookups. Either inflate overload creates the view tree from
 * R.layout.fragment_edit_profile_overview and hands its root to bind. bind finds every required
 * child by ID, wraps each included section view in that section's own binding type, and passes all
 * results to the private constructor. The finished object holds only final references, so it
 * reflects the tree as it was at bind time. A missing ID stops bind at the first gap and throws
 * instead of returning a partly filled binding.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.lottie.LottieAnimationView;
import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.ProfileProgressView;
import com.dorvotia.common.views.ProfileStrengthButton;
import com.google.android.material.button.MaterialButton;

/**
 * Holds one final reference per required view of the layout plus the root; the nested *Binding
 * fields give access to the views inside each included section.
 */
public final class FragmentEditProfileOverviewBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; bind casts the passed view to ConstraintLayout, so
   * the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Section fields such as this one are bindings, not views; their own fields reach into the
   * included layout, and each was built from the view that bind found under the section's ID.
   */
  @NonNull
  public final SectionEditProfileBioBinding bioSection;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final LottieAnimationView completeProfileAnim;

  @NonNull
  public final ScrollView contentScrollView;

  @NonNull
  public final SectionEditProfileDtxBinding dtxSection;

  @NonNull
  public final SectionEditProfileEthnicityBinding ethnicitySection;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final SectionEditProfileHeightBinding heightSection;

  /**
   * Stored as a plain View with no narrower type; bind only checks that a view with this ID
   * exists.
   */
  @NonNull
  public final View hideImeDummyView;

  @NonNull
  public final View hideImeDummyView2;

  @NonNull
  public final SectionEditProfileHighlightBinding highlightSection;

  @NonNull
  public final SectionEditProfileIntentionsBinding intentionsSection;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final ConstraintLayout mainLayout;

  @NonNull
  public final SubViewEditUserProfileMissionBinding missionSection;

  @NonNull
  public final AppTextView profileNameAndAgeText;

  @NonNull
  public final ProfileProgressView profileProgressView;

  @NonNull
  public final ProfileStrengthButton profileStrengthButton;

  @NonNull
  public final SectionEditProfileRelationshipStatusBinding relationshipStatusSection;

  @NonNull
  public final SectionEditProfileSexualityBinding sexualitySection;

  @NonNull
  public final SectionEditProfilePhotoUploadBinding uploadPhotoSection;

  @NonNull
  public final SectionEditProfileVerificationBinding verificationSection;

  /**
   * Private so that instances come only from bind, which has already null-checked each argument;
   * the references are stored as given, with no further checks.
   */
  private FragmentEditProfileOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionEditProfileBioBinding bioSection, @NonNull MaterialButton closeButton,
      @NonNull LottieAnimationView completeProfileAnim, @NonNull ScrollView contentScrollView,
      @NonNull SectionEditProfileDtxBinding dtxSection,
      @NonNull SectionEditProfileEthnicityBinding ethnicitySection,
      @NonNull ConstraintLayout header, @NonNull SectionEditProfileHeightBinding heightSection,
      @NonNull View hideImeDummyView, @NonNull View hideImeDummyView2,
      @NonNull SectionEditProfileHighlightBinding highlightSection,
      @NonNull SectionEditProfileIntentionsBinding intentionsSection,
      @NonNull DownLoadingView loading, @NonNull ConstraintLayout mainLayout,
      @NonNull SubViewEditUserProfileMissionBinding missionSection,
      @NonNull AppTextView profileNameAndAgeText,
      @NonNull ProfileProgressView profileProgressView,
      @NonNull ProfileStrengthButton profileStrengthButton,
      @NonNull SectionEditProfileRelationshipStatusBinding relationshipStatusSection,
      @NonNull SectionEditProfileSexualityBinding sexualitySection,
      @NonNull SectionEditProfilePhotoUploadBinding uploadPhotoSection,
      @NonNull SectionEditProfileVerificationBinding verificationSection) {
    this.rootView = rootView;
    this.bioSection = bioSection;
    this.closeButton = closeButton;
    this.completeProfileAnim = completeProfileAnim;
    this.contentScrollView = contentScrollView;
    this.dtxSection = dtxSection;
    this.ethnicitySection = ethnicitySection;
    this.header = header;
    this.heightSection = heightSection;
    this.hideImeDummyView = hideImeDummyView;
    this.hideImeDummyView2 = hideImeDummyView2;
    this.highlightSection = highlightSection;
    this.intentionsSection = intentionsSection;
    this.loading = loading;
    this.mainLayout = mainLayout;
    this.missionSection = missionSection;
    this.profileNameAndAgeText = profileNameAndAgeText;
    this.profileProgressView = profileProgressView;
    this.profileStrengthButton = profileStrengthButton;
    this.relationshipStatusSection = relationshipStatusSection;
    this.sexualitySection = sexualitySection;
    this.uploadPhotoSection = uploadPhotoSection;
    this.verificationSection = verificationSection;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind, narrowed to ConstraintLayout so callers get
    // its methods without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_* attributes have no container to resolve
    // against and the view is returned detached; the caller must add it to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here; attaching is done separately below
    // so that bind always receives the layout's own root rather than the parent that inflate
    // returns when it attaches.
    View root = inflater.inflate(R.layout.fragment_edit_profile_overview, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileOverviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Labeled block: each failed lookup breaks out of it with id still holding the ID that failed,
    // and the return inside the block runs only when every lookup succeeds.
    missingId: {
      id = R.id.bioSection;
      View bioSection = ViewBindings.findChildViewById(rootView, id);
      if (bioSection == null) {
        break missingId;
      }
      // The included view is wrapped right after its lookup; lookup order decides which missing ID
      // is reported when several are absent.
      SectionEditProfileBioBinding bioSection_binding = SectionEditProfileBioBinding.bind(bioSection);

      id = R.id.closeButton;
      // The result takes its type from the receiving variable, so a view of the wrong class with
      // this ID would fail with ClassCastException rather than come back null.
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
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
      SectionEditProfileDtxBinding dtxSection_binding = SectionEditProfileDtxBinding.bind(dtxSection);

      id = R.id.ethnicitySection;
      View ethnicitySection = ViewBindings.findChildViewById(rootView, id);
      if (ethnicitySection == null) {
        break missingId;
      }
      SectionEditProfileEthnicityBinding ethnicitySection_binding = SectionEditProfileEthnicityBinding.bind(ethnicitySection);

      // header and mainLayout are ConstraintLayouts separate from the root and must be found among
      // its descendants.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.heightSection;
      View heightSection = ViewBindings.findChildViewById(rootView, id);
      if (heightSection == null) {
        break missingId;
      }
      SectionEditProfileHeightBinding heightSection_binding = SectionEditProfileHeightBinding.bind(heightSection);

      id = R.id.hideImeDummyView;
      View hideImeDummyView = ViewBindings.findChildViewById(rootView, id);
      if (hideImeDummyView == null) {
        break missingId;
      }

      id = R.id.hideImeDummyView2;
      View hideImeDummyView2 = ViewBindings.findChildViewById(rootView, id);
      if (hideImeDummyView2 == null) {
        break missingId;
      }

      id = R.id.highlightSection;
      View highlightSection = ViewBindings.findChildViewById(rootView, id);
      if (highlightSection == null) {
        break missingId;
      }
      SectionEditProfileHighlightBinding highlightSection_binding = SectionEditProfileHighlightBinding.bind(highlightSection);

      id = R.id.intentionsSection;
      View intentionsSection = ViewBindings.findChildViewById(rootView, id);
      if (intentionsSection == null) {
        break missingId;
      }
      SectionEditProfileIntentionsBinding intentionsSection_binding = SectionEditProfileIntentionsBinding.bind(intentionsSection);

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

      id = R.id.missionSection;
      View missionSection = ViewBindings.findChildViewById(rootView, id);
      if (missionSection == null) {
        break missingId;
      }
      SubViewEditUserProfileMissionBinding missionSection_binding = SubViewEditUserProfileMissionBinding.bind(missionSection);

      id = R.id.profileNameAndAgeText;
      AppTextView profileNameAndAgeText = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.relationshipStatusSection;
      View relationshipStatusSection = ViewBindings.findChildViewById(rootView, id);
      if (relationshipStatusSection == null) {
        break missingId;
      }
      SectionEditProfileRelationshipStatusBinding relationshipStatusSection_binding = SectionEditProfileRelationshipStatusBinding.bind(relationshipStatusSection);

      id = R.id.sexualitySection;
      View sexualitySection = ViewBindings.findChildViewById(rootView, id);
      if (sexualitySection == null) {
        break missingId;
      }
      SectionEditProfileSexualityBinding sexualitySection_binding = SectionEditProfileSexualityBinding.bind(sexualitySection);

      id = R.id.uploadPhotoSection;
      View uploadPhotoSection = ViewBindings.findChildViewById(rootView, id);
      if (uploadPhotoSection == null) {
        break missingId;
      }
      SectionEditProfilePhotoUploadBinding uploadPhotoSection_binding = SectionEditProfilePhotoUploadBinding.bind(uploadPhotoSection);

      id = R.id.verificationSection;
      View verificationSection = ViewBindings.findChildViewById(rootView, id);
      if (verificationSection == null) {
        break missingId;
      }
      SectionEditProfileVerificationBinding verificationSection_binding = SectionEditProfileVerificationBinding.bind(verificationSection);

      // The cast assumes the root passed in is a ConstraintLayout; any other view type throws
      // ClassCastException here, after all lookups have passed.
      return new FragmentEditProfileOverviewBinding((ConstraintLayout) rootView, bioSection_binding,
          closeButton, completeProfileAnim, contentScrollView, dtxSection_binding,
          ethnicitySection_binding, header, heightSection_binding, hideImeDummyView,
          hideImeDummyView2, highlightSection_binding, intentionsSection_binding, loading,
          mainLayout, missionSection_binding, profileNameAndAgeText, profileProgressView,
          profileStrengthButton, relationshipStatusSection_binding, sexualitySection_binding,
          uploadPhotoSection_binding, verificationSection_binding);
    }
    // Reached only through a break, so id is the first missing ID in lookup order, and
    // getResourceName turns it into a readable package:type/name string. For example, if
    // bioSection is found but closeButton is absent, id is R.id.closeButton and the message ends
    // with that entry name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means the only way out of bind with a value is the return inside the block, so
    // no caller receives a binding with unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
