/*
 * Binds the profile-info layout without a bio, exposing its ConstraintLayout root and twenty-four
 * child views: captions, tags, text views and ConstraintLayout helpers. inflate creates the view
 * tree from the layout resource and passes its root to bind, which resolves every child by id in
 * one fixed sequence before any field is set. The first id that cannot be found aborts the
 * sequence and is reported by resource name in a NullPointerException, so a returned binding never
 * holds a null view. The fields are public and final, so callers read and change the views
 * directly but cannot swap them.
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

public final class VwProfileInfoOnLastPageWithoutBioBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. bind fills it by casting the view it was
   * given, so it is the same object as that argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppTextView downToMeetCaption;

  /**
   * Flow is a ConstraintLayout virtual helper that positions the views it references in the layout
   * resource rather than drawing anything itself.
   */
  @NonNull
  public final Flow downToMeetFlow;

  /**
   * Group is a ConstraintLayout helper that passes its visibility and elevation on to the views it
   * references, so hiding it hides those views together.
   */
  @NonNull
  public final Group downToMeetGroup;

  @NonNull
  public final ConstraintLayout downToMeetLayout;

  /**
   * The downToTry fields mirror the downToMeet set: a caption, a Flow, a Group and a nested
   * ConstraintLayout.
   */
  @NonNull
  public final AppTextView downToTryCaption;

  @NonNull
  public final Flow downToTryFlow;

  @NonNull
  public final Group downToTryGroup;

  @NonNull
  public final ConstraintLayout downToTryLayout;

  /**
   * Tag views such as this one are plain AppTextView fields with no grouping of their own in this
   * class. Any arrangement of them comes from the layout resource.
   */
  @NonNull
  public final AppTextView femalePartnerTag;

  @NonNull
  public final AppTextView groupPlayPreferencesCaption;

  @NonNull
  public final Flow groupPlayPreferencesFlow;

  @NonNull
  public final ConstraintLayout groupPlayPreferencesLayout;

  @NonNull
  public final AppTextView location;

  @NonNull
  public final AppTextView locationCaption;

  /**
   * locationGroup sits alongside location and locationCaption, and its visibility spreads to
   * whichever views the layout lists for it.
   */
  @NonNull
  public final Group locationGroup;

  @NonNull
  public final AppTextView malePartnerTag;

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

  @NonNull
  public final AppTextView profileName;

  /**
   * Like the other Group fields, this one changes nothing by itself in the binding; callers act on
   * it to affect the views it references.
   */
  @NonNull
  public final Group threeSomePreferencesGroup;

  @NonNull
  public final AppTextView unicornTag;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   * The parameter order must match the call in bind, because many parameters share the type
   * AppTextView and a swap would still compile.
   */
  private VwProfileInfoOnLastPageWithoutBioBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppTextView downToMeetCaption, @NonNull Flow downToMeetFlow,
      @NonNull Group downToMeetGroup, @NonNull ConstraintLayout downToMeetLayout,
      @NonNull AppTextView downToTryCaption, @NonNull Flow downToTryFlow,
      @NonNull Group downToTryGroup, @NonNull ConstraintLayout downToTryLayout,
      @NonNull AppTextView femalePartnerTag, @NonNull AppTextView groupPlayPreferencesCaption,
      @NonNull Flow groupPlayPreferencesFlow, @NonNull ConstraintLayout groupPlayPreferencesLayout,
      @NonNull AppTextView location, @NonNull AppTextView locationCaption,
      @NonNull Group locationGroup, @NonNull AppTextView malePartnerTag,
      @NonNull AppTextView plus1Female1MaleTag, @NonNull AppTextView plus1FemaleTag,
      @NonNull AppTextView plus1MaleTag, @NonNull AppTextView plus2FemaleTag,
      @NonNull AppTextView plus2MaleTag, @NonNull AppTextView profileName,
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
    this.femalePartnerTag = femalePartnerTag;
    this.groupPlayPreferencesCaption = groupPlayPreferencesCaption;
    this.groupPlayPreferencesFlow = groupPlayPreferencesFlow;
    this.groupPlayPreferencesLayout = groupPlayPreferencesLayout;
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
    this.threeSomePreferencesGroup = threeSomePreferencesGroup;
    this.unicornTag = unicornTag;
  }

  /**
   * Returns the ConstraintLayout root, which is the object passed to bind, typed more narrowly
   * than the View the interface requires.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VwProfileInfoOnLastPageWithoutBioBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Passes a null parent, so the view is neither attached nor given layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VwProfileInfoOnLastPageWithoutBioBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than parent,
    // with parent only supplying layout params. Asking to attach with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.vw_profile_info_on_last_page_without_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so a missing view throws only after the root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static VwProfileInfoOnLastPageWithoutBioBinding bind(@NonNull View rootView) {
    // id holds the last looked-up view id, so a missing view can be reported by name.
    int id;
    // Every null lookup breaks out of this labeled block, leaving id at the failing value. Order
    // matters only for which id is reported when several are absent: with locationCaption and
    // unicornTag both missing, locationCaption is reported.
    missingId: {
      id = R.id.downToMeetCaption;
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

      id = R.id.femalePartnerTag;
      AppTextView femalePartnerTag = ViewBindings.findChildViewById(rootView, id);
      if (femalePartnerTag == null) {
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

      // Reached only after all twenty-four lookups returned non-null. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new VwProfileInfoOnLastPageWithoutBioBinding((ConstraintLayout) rootView,
          downToMeetCaption, downToMeetFlow, downToMeetGroup, downToMeetLayout, downToTryCaption,
          downToTryFlow, downToTryGroup, downToTryLayout, femalePartnerTag,
          groupPlayPreferencesCaption, groupPlayPreferencesFlow, groupPlayPreferencesLayout,
          location, locationCaption, locationGroup, malePartnerTag, plus1Female1MaleTag,
          plus1FemaleTag, plus1MaleTag, plus2FemaleTag, plus2MaleTag, profileName,
          threeSomePreferencesGroup, unicornTag);
    }
    // The target of every break. getResourceName gives the id's full package:type/name form for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
