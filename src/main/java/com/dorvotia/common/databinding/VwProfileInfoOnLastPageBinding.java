/*
 * Holds the vw_profile_info_on_last_page tree: a ConstraintLayout root and thirty-four
 * descendants, built only through bind, which both inflate overloads call after inflating. Many
 * descendants come in sets that share a prefix. downToMeet, downToTry and intentions each have a
 * caption AppTextView, a Flow, a Group and a nested ConstraintLayout. groupPlayPreferences has no
 * Group, and location has a caption and a Group but no Flow or layout. This class sets no text or
 * visibility itself; it only stores the references bind finds.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;

public final class VwProfileInfoOnLastPageBinding implements ViewBinding {
  /**
   * The root passed to bind. getRoot narrows the ViewBinding return type from View to
   * ConstraintLayout by returning it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * First of the four downToMeet views. Because bind checks fields in declaration order, a layout
   * missing this whole set is reported as missing downToMeetCaption, not any of the later three.
   */
  @NonNull
  public final AppTextView downToMeetCaption;

  /**
   * Flow is a ConstraintLayout helper that positions the views it references. Which views it holds
   * comes from the layout, so adding a tag means changing the layout as well as any code that
   * reads this field.
   */
  @NonNull
  public final Flow downToMeetFlow;

  /**
   * A ConstraintLayout Group applies its visibility and elevation to every view it references. One
   * call on this field can therefore show or hide several views at once; the layout decides which
   * ones.
   */
  @NonNull
  public final Group downToMeetGroup;

  @NonNull
  public final ConstraintLayout downToMeetLayout;

  @NonNull
  public final AppTextView downToTryCaption;

  @NonNull
  public final Flow downToTryFlow;

  @NonNull
  public final Group downToTryGroup;

  @NonNull
  public final ConstraintLayout downToTryLayout;

  /**
   * The single tag views from here on have no set of their own, but each is still required. The
   * layout must keep every one of them, even if a screen hides some at runtime.
   */
  @NonNull
  public final AppTextView ethnicityTag;

  @NonNull
  public final AppTextView femalePartnerTag;

  @NonNull
  public final AppTextView genderTag;

  @NonNull
  public final AppTextView groupPlayPreferencesCaption;

  /**
   * Unlike the downToMeet, downToTry and intentions sets, this set has no Group field. Showing or
   * hiding it has to go through its views or its layout directly.
   */
  @NonNull
  public final Flow groupPlayPreferencesFlow;

  @NonNull
  public final ConstraintLayout groupPlayPreferencesLayout;

  @NonNull
  public final AppTextView heightTag;

  @NonNull
  public final AppTextView intentionsCaption;

  @NonNull
  public final Flow intentionsFlow;

  @NonNull
  public final Group intentionsGroup;

  @NonNull
  public final ConstraintLayout intentionsLayout;

  @NonNull
  public final AppTextView location;

  @NonNull
  public final AppTextView locationCaption;

  /**
   * Location has a caption, a value and this Group, but no Flow or nested layout like the sets
   * above.
   */
  @NonNull
  public final Group locationGroup;

  @NonNull
  public final AppTextView malePartnerTag;

  /**
   * Five plus tags follow, each a separate required AppTextView. bind checks them in the order
   * declared here.
   */
  @NonNull
  public final AppTextView plus1Female1MaleTag;

  @NonNull
  public final AppTextView plus1FemaleTag;

  @NonNull
  public final AppTextView plus1MaleTag;

  @NonNull
  public final AppTextView plus2FemaleTag;

  @NonNull
  public final AppTextView plus2MaleTag;

  /**
   * Shares its id name with profileName in the first-page binding, so both layouts use the same
   * R.id value. Each bind searches only under its own root, so the two bindings never pick up each
   * other's view.
   */
  @NonNull
  public final AppTextView profileName;

  @NonNull
  public final ConstraintLayout profileTagsLayout;

  @NonNull
  public final AppTextView relationshipTag;

  @NonNull
  public final AppTextView sexualityTag;

  /**
   * A Group with no caption, Flow or layout field beside it; the views it covers are set only in
   * the layout.
   */
  @NonNull
  public final Group threeSomePreferencesGroup;

  @NonNull
  public final AppTextView unicornTag;

  /**
   * Takes the root plus all thirty-four children positionally, in the same order the fields are
   * declared. The only caller is the return in bind.
   */
  private VwProfileInfoOnLastPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView downToMeetCaption, @NonNull Flow downToMeetFlow,
      @NonNull Group downToMeetGroup, @NonNull ConstraintLayout downToMeetLayout,
      @NonNull AppTextView downToTryCaption, @NonNull Flow downToTryFlow,
      @NonNull Group downToTryGroup, @NonNull ConstraintLayout downToTryLayout,
      @NonNull AppTextView ethnicityTag, @NonNull AppTextView femalePartnerTag,
      @NonNull AppTextView genderTag, @NonNull AppTextView groupPlayPreferencesCaption,
      @NonNull Flow groupPlayPreferencesFlow, @NonNull ConstraintLayout groupPlayPreferencesLayout,
      @NonNull AppTextView heightTag, @NonNull AppTextView intentionsCaption,
      @NonNull Flow intentionsFlow, @NonNull Group intentionsGroup,
      @NonNull ConstraintLayout intentionsLayout, @NonNull AppTextView location,
      @NonNull AppTextView locationCaption, @NonNull Group locationGroup,
      @NonNull AppTextView malePartnerTag, @NonNull AppTextView plus1Female1MaleTag,
      @NonNull AppTextView plus1FemaleTag, @NonNull AppTextView plus1MaleTag,
      @NonNull AppTextView plus2FemaleTag, @NonNull AppTextView plus2MaleTag,
      @NonNull AppTextView profileName, @NonNull ConstraintLayout profileTagsLayout,
      @NonNull AppTextView relationshipTag, @NonNull AppTextView sexualityTag,
      @NonNull Group threeSomePreferencesGroup, @NonNull AppTextView unicornTag) {
    this.rootView = rootView;
    this.downToMeetCaption = downToMeetCaption;
    this.downToMeetFlow = downToMeetFlow;
    this.downToMeetGroup = downToMeetGroup;
    this.downToMeetLayout = downToMeetLayout;
    this.downToTryCaption = downToTryCaption;
    this.downToTryFlow = downToTryFlow;
    this.downToTryGroup = downToTryGroup;
    this.downToTryLayout = downToTryLayout;
    this.ethnicityTag = ethnicityTag;
    this.femalePartnerTag = femalePartnerTag;
    this.genderTag = genderTag;
    this.groupPlayPreferencesCaption = groupPlayPreferencesCaption;
    this.groupPlayPreferencesFlow = groupPlayPreferencesFlow;
    this.groupPlayPreferencesLayout = groupPlayPreferencesLayout;
    this.heightTag = heightTag;
    this.intentionsCaption = intentionsCaption;
    this.intentionsFlow = intentionsFlow;
    this.intentionsGroup = intentionsGroup;
    this.intentionsLayout = intentionsLayout;
    this.location = location;
    this.locationCaption = locationCaption;
    this.locationGroup = locationGroup;
    this.malePartnerTag = malePartnerTag;
    this.plus1Female1MaleTag = plus1Female1MaleTag;
    this.plus1FemaleTag = plus1FemaleTag;
    this.plus1MaleTag = plus1MaleTag;
    this.plus2FemaleTag = plus2FemaleTag;
    this.plus2MaleTag = plus2MaleTag;
    this.profileName = profileName;
    this.profileTagsLayout = profileTagsLayout;
    this.relationshipTag = relationshipTag;
    this.sexualityTag = sexualityTag;
    this.threeSomePreferencesGroup = threeSomePreferencesGroup;
    this.unicornTag = unicornTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwProfileInfoOnLastPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no parent layout params and is left detached for
    // the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwProfileInfoOnLastPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets this layout's own root; with true, the inflater would
    // return parent instead.
    View root = inflater.inflate(R.layout.vw_profile_info_on_last_page, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException before any binding exists.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds all thirty-four required descendants under rootView. It fails on the first one absent,
   * so a layout lacking several ids reports only the earliest in field order.
   */
  @NonNull
  public static VwProfileInfoOnLastPageBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first one missing leaves its id for the error.
    int id;
    // Each break leaves this block with id still set to the failed lookup, skipping the return and
    // reaching the throw below. If intentionsFlow and unicornTag were both missing, id would hold
    // intentionsFlow.
    missingId: {
      id = R.id.downToMeetCaption;
      // The generic lookup casts to AppTextView on assignment. A view with this id but of a
      // different class throws ClassCastException here, not the missing-view exception.
      AppTextView downToMeetCaption = ViewBindings.findChildViewById(rootView, id);
      if (downToMeetCaption == null) {
        break missingId;
      }

      id = R.id.downToMeetFlow;
      Flow downToMeetFlow = ViewBindings.findChildViewById(rootView, id);
      if (downToMeetFlow == null) {
        break missingId;
      }

      id = R.id.downToMeetGroup;
      Group downToMeetGroup = ViewBindings.findChildViewById(rootView, id);
      if (downToMeetGroup == null) {
        break missingId;
      }

      id = R.id.downToMeetLayout;
      ConstraintLayout downToMeetLayout = ViewBindings.findChildViewById(rootView, id);
      if (downToMeetLayout == null) {
        break missingId;
      }

      id = R.id.downToTryCaption;
      AppTextView downToTryCaption = ViewBindings.findChildViewById(rootView, id);
      if (downToTryCaption == null) {
        break missingId;
      }

      id = R.id.downToTryFlow;
      Flow downToTryFlow = ViewBindings.findChildViewById(rootView, id);
      if (downToTryFlow == null) {
        break missingId;
      }

      id = R.id.downToTryGroup;
      Group downToTryGroup = ViewBindings.findChildViewById(rootView, id);
      if (downToTryGroup == null) {
        break missingId;
      }

      id = R.id.downToTryLayout;
      ConstraintLayout downToTryLayout = ViewBindings.findChildViewById(rootView, id);
      if (downToTryLayout == null) {
        break missingId;
      }

      id = R.id.ethnicityTag;
      AppTextView ethnicityTag = ViewBindings.findChildViewById(rootView, id);
      if (ethnicityTag == null) {
        break missingId;
      }

      id = R.id.femalePartnerTag;
      AppTextView femalePartnerTag = ViewBindings.findChildViewById(rootView, id);
      if (femalePartnerTag == null) {
        break missingId;
      }

      id = R.id.genderTag;
      AppTextView genderTag = ViewBindings.findChildViewById(rootView, id);
      if (genderTag == null) {
        break missingId;
      }

      id = R.id.groupPlayPreferencesCaption;
      AppTextView groupPlayPreferencesCaption = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayPreferencesCaption == null) {
        break missingId;
      }

      id = R.id.groupPlayPreferencesFlow;
      Flow groupPlayPreferencesFlow = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayPreferencesFlow == null) {
        break missingId;
      }

      id = R.id.groupPlayPreferencesLayout;
      ConstraintLayout groupPlayPreferencesLayout = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayPreferencesLayout == null) {
        break missingId;
      }

      id = R.id.heightTag;
      AppTextView heightTag = ViewBindings.findChildViewById(rootView, id);
      if (heightTag == null) {
        break missingId;
      }

      id = R.id.intentionsCaption;
      AppTextView intentionsCaption = ViewBindings.findChildViewById(rootView, id);
      if (intentionsCaption == null) {
        break missingId;
      }

      id = R.id.intentionsFlow;
      Flow intentionsFlow = ViewBindings.findChildViewById(rootView, id);
      if (intentionsFlow == null) {
        break missingId;
      }

      id = R.id.intentionsGroup;
      Group intentionsGroup = ViewBindings.findChildViewById(rootView, id);
      if (intentionsGroup == null) {
        break missingId;
      }

      id = R.id.intentionsLayout;
      ConstraintLayout intentionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (intentionsLayout == null) {
        break missingId;
      }

      id = R.id.location;
      AppTextView location = ViewBindings.findChildViewById(rootView, id);
      if (location == null) {
        break missingId;
      }

      id = R.id.locationCaption;
      AppTextView locationCaption = ViewBindings.findChildViewById(rootView, id);
      if (locationCaption == null) {
        break missingId;
      }

      id = R.id.locationGroup;
      Group locationGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationGroup == null) {
        break missingId;
      }

      id = R.id.malePartnerTag;
      AppTextView malePartnerTag = ViewBindings.findChildViewById(rootView, id);
      if (malePartnerTag == null) {
        break missingId;
      }

      id = R.id.plus1Female1MaleTag;
      AppTextView plus1Female1MaleTag = ViewBindings.findChildViewById(rootView, id);
      if (plus1Female1MaleTag == null) {
        break missingId;
      }

      id = R.id.plus1FemaleTag;
      AppTextView plus1FemaleTag = ViewBindings.findChildViewById(rootView, id);
      if (plus1FemaleTag == null) {
        break missingId;
      }

      id = R.id.plus1MaleTag;
      AppTextView plus1MaleTag = ViewBindings.findChildViewById(rootView, id);
      if (plus1MaleTag == null) {
        break missingId;
      }

      id = R.id.plus2FemaleTag;
      AppTextView plus2FemaleTag = ViewBindings.findChildViewById(rootView, id);
      if (plus2FemaleTag == null) {
        break missingId;
      }

      id = R.id.plus2MaleTag;
      AppTextView plus2MaleTag = ViewBindings.findChildViewById(rootView, id);
      if (plus2MaleTag == null) {
        break missingId;
      }

      id = R.id.profileName;
      AppTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = R.id.profileTagsLayout;
      ConstraintLayout profileTagsLayout = ViewBindings.findChildViewById(rootView, id);
      if (profileTagsLayout == null) {
        break missingId;
      }

      id = R.id.relationshipTag;
      AppTextView relationshipTag = ViewBindings.findChildViewById(rootView, id);
      if (relationshipTag == null) {
        break missingId;
      }

      id = R.id.sexualityTag;
      AppTextView sexualityTag = ViewBindings.findChildViewById(rootView, id);
      if (sexualityTag == null) {
        break missingId;
      }

      id = R.id.threeSomePreferencesGroup;
      Group threeSomePreferencesGroup = ViewBindings.findChildViewById(rootView, id);
      if (threeSomePreferencesGroup == null) {
        break missingId;
      }

      id = R.id.unicornTag;
      AppTextView unicornTag = ViewBindings.findChildViewById(rootView, id);
      if (unicornTag == null) {
        break missingId;
      }

      // Arguments are positional, and many share the type AppTextView. Swapping two of them would
      // still compile but wire the wrong views, so this list must follow the constructor's order.
      // The cast of rootView runs only once every lookup has succeeded.
      return new VwProfileInfoOnLastPageBinding((ConstraintLayout) rootView, downToMeetCaption,
          downToMeetFlow, downToMeetGroup, downToMeetLayout, downToTryCaption, downToTryFlow,
          downToTryGroup, downToTryLayout, ethnicityTag, femalePartnerTag, genderTag,
          groupPlayPreferencesCaption, groupPlayPreferencesFlow, groupPlayPreferencesLayout,
          heightTag, intentionsCaption, intentionsFlow, intentionsGroup, intentionsLayout, location,
          locationCaption, locationGroup, malePartnerTag, plus1Female1MaleTag, plus1FemaleTag,
          plus1MaleTag, plus2FemaleTag, plus2MaleTag, profileName, profileTagsLayout,
          relationshipTag, sexualityTag, threeSomePreferencesGroup, unicornTag);
    }
    // Looks up the full resource name (package, type and entry) for the failed id, so the error
    // shows the layout's name for it rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
