/*
 * Binds the views of the fragment_picks_preferences_overview layout, rooted at a ConstraintLayout,
 * into final non-null fields. Some of these fields are plain views. Five are nested section
 * bindings, each created by finding the section's view and passing it to that section binding's
 * own bind. Both inflate overloads load the layout and call bind. bind walks the children in a
 * fixed order and throws a NullPointerException naming the first required ID it cannot find. frame
 * and getRoot both return the layout root.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentPicksPreferencesOverviewBinding implements ViewBinding {
  /**
   * The frame field holds this same root object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Built from the view found under R.id.ageRangeSection, so its own root is that view, not this
   * layout's root.
   */
  @NonNull
  public final SectionPicksPreferencesAgeRangeBinding ageRangeSection;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final SectionPicksPreferencesDistanceFilterBinding distanceFilterSection;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Taken from the root itself rather than looked up, so it is always the same object as
   * getRoot().
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final SectionPicksPreferencesGenderPreferenceBinding genderPreferenceSection;

  @NonNull
  public final SectionPicksPreferencesGroupPlayBinding groupPlaySection;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final SectionPicksPreferencesLocationBinding locationSection;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final GradientButton saveButtonLegacy;

  @NonNull
  public final AppTextView screenTitle;

  @NonNull
  public final NestedScrollView scrollView;

  /**
   * Only bind calls this, after every child view was found and every section binding was built.
   */
  private FragmentPicksPreferencesOverviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull SectionPicksPreferencesAgeRangeBinding ageRangeSection,
      @NonNull MaterialButton closeButton,
      @NonNull SectionPicksPreferencesDistanceFilterBinding distanceFilterSection,
      @NonNull ViewFlipper flipper, @NonNull ConstraintLayout frame,
      @NonNull SectionPicksPreferencesGenderPreferenceBinding genderPreferenceSection,
      @NonNull SectionPicksPreferencesGroupPlayBinding groupPlaySection,
      @NonNull ConstraintLayout header, @NonNull DownLoadingView loading,
      @NonNull SectionPicksPreferencesLocationBinding locationSection,
      @NonNull MaterialButton saveButton, @NonNull GradientButton saveButtonLegacy,
      @NonNull AppTextView screenTitle, @NonNull NestedScrollView scrollView) {
    this.rootView = rootView;
    this.ageRangeSection = ageRangeSection;
    this.closeButton = closeButton;
    this.distanceFilterSection = distanceFilterSection;
    this.flipper = flipper;
    this.frame = frame;
    this.genderPreferenceSection = genderPreferenceSection;
    this.groupPlaySection = groupPlaySection;
    this.header = header;
    this.loading = loading;
    this.locationSection = locationSection;
    this.saveButton = saveButton;
    this.saveButtonLegacy = saveButtonLegacy;
    this.screenTitle = screenTitle;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicksPreferencesOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the root is left detached and has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicksPreferencesOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches. A non-null parent only supplies layout params,
    // and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_picks_preferences_overview, parent, false);
    // parent must not be null when attachToParent is true, because addView is called on it without
    // a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a failure there can leave the root already added to parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPicksPreferencesOverviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // Fifteen lookups run in this order, and each section is bound as soon as it is found. A
      // missing closeButton therefore stops the walk only after the age-range section has already
      // been bound.
      id = R.id.ageRangeSection;
      View ageRangeSection = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeSection == null) {
        break missingId;
      }
      // The section's own bind runs on the found view. Anything it throws passes straight out,
      // since nothing here catches it, and no later lookups take place.
      SectionPicksPreferencesAgeRangeBinding binding_ageRangeSection = SectionPicksPreferencesAgeRangeBinding.bind(ageRangeSection);

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.distanceFilterSection;
      View distanceFilterSection = ViewBindings.findChildViewById(rootView, id);
      if (distanceFilterSection == null) {
        break missingId;
      }
      // Bound before flipper is looked up, so an error inside this section binding is raised ahead
      // of any missing view further down.
      SectionPicksPreferencesDistanceFilterBinding binding_distanceFilterSection = SectionPicksPreferencesDistanceFilterBinding.bind(distanceFilterSection);

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // ClassCastException here if the root is not a ConstraintLayout. It is reached only after
      // the first four lookups and two section binds have succeeded.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.genderPreferenceSection;
      View genderPreferenceSection = ViewBindings.findChildViewById(rootView, id);
      if (genderPreferenceSection == null) {
        break missingId;
      }
      // Bound from the view found under R.id.genderPreferenceSection, with its own child lookups
      // run on that view.
      SectionPicksPreferencesGenderPreferenceBinding binding_genderPreferenceSection = SectionPicksPreferencesGenderPreferenceBinding.bind(genderPreferenceSection);

      id = R.id.groupPlaySection;
      View groupPlaySection = ViewBindings.findChildViewById(rootView, id);
      if (groupPlaySection == null) {
        break missingId;
      }
      // Bound from the view found under R.id.groupPlaySection, in the same way as the other
      // sections.
      SectionPicksPreferencesGroupPlayBinding binding_groupPlaySection = SectionPicksPreferencesGroupPlayBinding.bind(groupPlaySection);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.locationSection;
      View locationSection = ViewBindings.findChildViewById(rootView, id);
      if (locationSection == null) {
        break missingId;
      }
      // Bound from the view found under R.id.locationSection. It is the last of the five sections;
      // saveButton and later views are looked up after it.
      SectionPicksPreferencesLocationBinding binding_locationSection = SectionPicksPreferencesLocationBinding.bind(locationSection);

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonLegacy;
      GradientButton saveButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonLegacy == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups and five section binds succeed. The second cast of
      // rootView is the same object as frame.
      return new FragmentPicksPreferencesOverviewBinding((ConstraintLayout) rootView,
          binding_ageRangeSection, closeButton, binding_distanceFilterSection, flipper, frame,
          binding_genderPreferenceSection, binding_groupPlaySection, header, loading,
          binding_locationSection, saveButton, saveButtonLegacy, screenTitle, scrollView);
    }
    // Resolves the numeric ID to a package:type/entry name. For example, a missing scrollView
    // yields a message ending id/scrollView.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it propagates out through inflate with no declared exception, as do any errors
    // raised by the section binds.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
