/*
 * Binds the views of the fragment_edit_preferences_settings layout to typed fields, so callers
 * reach the age range, location, gender and threeSome controls without doing their own lookups. An
 * instance comes only from inflate or bind. Inflate builds the view tree from the layout resource
 * and passes its root to bind. Bind looks up each of the thirty required IDs beneath that root and
 * hands the results to the private constructor. Because bind builds no instance when any lookup
 * returns null, every public field of a returned binding holds a view, and getRoot returns the
 * ConstraintLayout they sit under.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.slider.RangeSlider;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implementing ViewBinding lets code that only knows the interface still call getRoot. The class
 * is final and its constructor private, so the checks in bind are the only way to obtain an
 * instance.
 */
public final class FragmentEditPreferencesSettingsBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot; it is the view bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View ageRangeDivider;

  @NonNull
  public final Flow ageRangeFlow;

  @NonNull
  public final MaterialTextView ageRangeLable;

  /**
   * Typed as RangeSlider, so the slider holds a list of thumb values rather than a single value.
   */
  @NonNull
  public final RangeSlider ageRangeSlider;

  @NonNull
  public final MaterialTextView ageRangeText;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final Flow flow3someSetting;

  @NonNull
  public final Flow flowGender;

  @NonNull
  public final View generalSectionBg;

  /**
   * A nested ConstraintLayout, separate from rootView, which is what getRoot returns.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final View locationDivider;

  @NonNull
  public final Flow locationFlow;

  @NonNull
  public final MaterialTextView locationLabel;

  @NonNull
  public final MaterialTextView locationText;

  @NonNull
  public final MaterialTextView textViewGender;

  @NonNull
  public final MaterialTextView textViewGenderLabel;

  @NonNull
  public final ConstraintLayout threeSomeDetailedLayout;

  @NonNull
  public final MaterialTextView threeSomeIntroduction;

  @NonNull
  public final MaterialTextView threeSomeLabel;

  @NonNull
  public final Flow threeSomePartnerFlow;

  @NonNull
  public final MaterialTextView threeSomePartnerLabel;

  @NonNull
  public final Flow threeSomePartnerOptionsFlow;

  @NonNull
  public final MaterialTextView threeSomePartnerOptionsLabel;

  @NonNull
  public final MaterialTextView threeSomePartnerOptionsText;

  @NonNull
  public final MaterialTextView threeSomePartnerText;

  @NonNull
  public final ConstraintLayout threeSomeSectionLayout;

  @NonNull
  public final MaterialTextView threeSomeSectionTitle;

  @NonNull
  public final SwitchMaterial threeSomeSwitch;

  @NonNull
  public final MaterialTextView threeSomeTips;

  private FragmentEditPreferencesSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ageRangeDivider, @NonNull Flow ageRangeFlow,
      @NonNull MaterialTextView ageRangeLable, @NonNull RangeSlider ageRangeSlider,
      @NonNull MaterialTextView ageRangeText, @NonNull ImageView backButton,
      @NonNull Flow flow3someSetting, @NonNull Flow flowGender, @NonNull View generalSectionBg,
      @NonNull ConstraintLayout header, @NonNull DownLoadingView loading,
      @NonNull View locationDivider, @NonNull Flow locationFlow,
      @NonNull MaterialTextView locationLabel, @NonNull MaterialTextView locationText,
      @NonNull MaterialTextView textViewGender, @NonNull MaterialTextView textViewGenderLabel,
      @NonNull ConstraintLayout threeSomeDetailedLayout,
      @NonNull MaterialTextView threeSomeIntroduction, @NonNull MaterialTextView threeSomeLabel,
      @NonNull Flow threeSomePartnerFlow, @NonNull MaterialTextView threeSomePartnerLabel,
      @NonNull Flow threeSomePartnerOptionsFlow,
      @NonNull MaterialTextView threeSomePartnerOptionsLabel,
      @NonNull MaterialTextView threeSomePartnerOptionsText,
      @NonNull MaterialTextView threeSomePartnerText,
      @NonNull ConstraintLayout threeSomeSectionLayout,
      @NonNull MaterialTextView threeSomeSectionTitle, @NonNull SwitchMaterial threeSomeSwitch,
      @NonNull MaterialTextView threeSomeTips) {
    this.rootView = rootView;
    this.ageRangeDivider = ageRangeDivider;
    this.ageRangeFlow = ageRangeFlow;
    this.ageRangeLable = ageRangeLable;
    this.ageRangeSlider = ageRangeSlider;
    this.ageRangeText = ageRangeText;
    this.backButton = backButton;
    this.flow3someSetting = flow3someSetting;
    this.flowGender = flowGender;
    this.generalSectionBg = generalSectionBg;
    this.header = header;
    this.loading = loading;
    this.locationDivider = locationDivider;
    this.locationFlow = locationFlow;
    this.locationLabel = locationLabel;
    this.locationText = locationText;
    this.textViewGender = textViewGender;
    this.textViewGenderLabel = textViewGenderLabel;
    this.threeSomeDetailedLayout = threeSomeDetailedLayout;
    this.threeSomeIntroduction = threeSomeIntroduction;
    this.threeSomeLabel = threeSomeLabel;
    this.threeSomePartnerFlow = threeSomePartnerFlow;
    this.threeSomePartnerLabel = threeSomePartnerLabel;
    this.threeSomePartnerOptionsFlow = threeSomePartnerOptionsFlow;
    this.threeSomePartnerOptionsLabel = threeSomePartnerOptionsLabel;
    this.threeSomePartnerOptionsText = threeSomePartnerOptionsText;
    this.threeSomePartnerText = threeSomePartnerText;
    this.threeSomeSectionLayout = threeSomeSectionLayout;
    this.threeSomeSectionTitle = threeSomeSectionTitle;
    this.threeSomeSwitch = threeSomeSwitch;
    this.threeSomeTips = threeSomeTips;
  }

  /**
   * Returns the same ConstraintLayout that bind was given, which after inflate is the top-level
   * view of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout attributes from the XML have no container to be
   * resolved against. Use the three-argument form when a parent is available.
   */
  @NonNull
  public static FragmentEditPreferencesSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditPreferencesSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to LayoutInflater so the call returns the layout's own root rather than
    // parent. When parent is given, it still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.fragment_edit_preferences_settings, parent, false);
    // Passing attachToParent as true with a null parent makes parent.addView throw
    // NullPointerException, so a caller asking for attachment must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // Bind runs after any attachment, so if a required view is missing the exception is thrown
    // after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Accepts any view tree with a ConstraintLayout root that holds all thirty IDs, whether it came
   * from inflate or was inflated elsewhere. Each ID is checked in the order the fields are
   * declared.
   */
  @NonNull
  public static FragmentEditPreferencesSettingsBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    // The variable id is declared outside the labeled block so it is still in scope, and
    // definitely assigned, after a break. Each step writes the ID before its lookup, which is what
    // lets id name the view that failed.
    missingId: {
      id = R.id.ageRangeDivider;
      // The lookups run in a fixed order, so when several views are missing only the earliest is
      // reported. For example, with header and threeSomeTips both absent, bind leaves at the
      // header step and the message names header.
      View ageRangeDivider = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeDivider == null) {
        break missingId;
      }

      id = R.id.ageRangeFlow;
      Flow ageRangeFlow = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeFlow == null) {
        break missingId;
      }

      id = R.id.ageRangeLable;
      MaterialTextView ageRangeLable = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeLable == null) {
        break missingId;
      }

      id = R.id.ageRangeSlider;
      RangeSlider ageRangeSlider = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeSlider == null) {
        break missingId;
      }

      id = R.id.ageRangeText;
      MaterialTextView ageRangeText = ViewBindings.findChildViewById(rootView, id);
      if (ageRangeText == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // The layout ID is flow_3some_setting while the local and the field are flow3someSetting.
      // Code that finds this view by ID must use the underscore form.
      id = R.id.flow_3some_setting;
      Flow flow3someSetting = ViewBindings.findChildViewById(rootView, id);
      if (flow3someSetting == null) {
        break missingId;
      }

      id = R.id.flow_gender;
      Flow flowGender = ViewBindings.findChildViewById(rootView, id);
      if (flowGender == null) {
        break missingId;
      }

      id = R.id.generalSectionBg;
      View generalSectionBg = ViewBindings.findChildViewById(rootView, id);
      if (generalSectionBg == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      // The cast to DownLoadingView happens at this assignment. A view with the loading ID but of
      // another class therefore fails here with ClassCastException, not with the missing-view
      // message.
      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.locationDivider;
      View locationDivider = ViewBindings.findChildViewById(rootView, id);
      if (locationDivider == null) {
        break missingId;
      }

      id = R.id.locationFlow;
      Flow locationFlow = ViewBindings.findChildViewById(rootView, id);
      if (locationFlow == null) {
        break missingId;
      }

      id = R.id.locationLabel;
      MaterialTextView locationLabel = ViewBindings.findChildViewById(rootView, id);
      if (locationLabel == null) {
        break missingId;
      }

      id = R.id.locationText;
      MaterialTextView locationText = ViewBindings.findChildViewById(rootView, id);
      if (locationText == null) {
        break missingId;
      }

      // As with flow_gender, the ID uses underscores, text_view_gender and text_view_gender_label,
      // while the fields are textViewGender and textViewGenderLabel.
      id = R.id.text_view_gender;
      MaterialTextView textViewGender = ViewBindings.findChildViewById(rootView, id);
      if (textViewGender == null) {
        break missingId;
      }

      id = R.id.text_view_gender_label;
      MaterialTextView textViewGenderLabel = ViewBindings.findChildViewById(rootView, id);
      if (textViewGenderLabel == null) {
        break missingId;
      }

      id = R.id.threeSomeDetailedLayout;
      ConstraintLayout threeSomeDetailedLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeSomeDetailedLayout == null) {
        break missingId;
      }

      id = R.id.threeSomeIntroduction;
      MaterialTextView threeSomeIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (threeSomeIntroduction == null) {
        break missingId;
      }

      id = R.id.threeSomeLabel;
      MaterialTextView threeSomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (threeSomeLabel == null) {
        break missingId;
      }

      id = R.id.threeSomePartnerFlow;
      Flow threeSomePartnerFlow = ViewBindings.findChildViewById(rootView, id);
      if (threeSomePartnerFlow == null) {
        break missingId;
      }

      id = R.id.threeSomePartnerLabel;
      MaterialTextView threeSomePartnerLabel = ViewBindings.findChildViewById(rootView, id);
      if (threeSomePartnerLabel == null) {
        break missingId;
      }

      id = R.id.threeSomePartnerOptionsFlow;
      Flow threeSomePartnerOptionsFlow = ViewBindings.findChildViewById(rootView, id);
      if (threeSomePartnerOptionsFlow == null) {
        break missingId;
      }

      id = R.id.threeSomePartnerOptionsLabel;
      MaterialTextView threeSomePartnerOptionsLabel = ViewBindings.findChildViewById(rootView, id);
      if (threeSomePartnerOptionsLabel == null) {
        break missingId;
      }

      id = R.id.threeSomePartnerOptionsText;
      MaterialTextView threeSomePartnerOptionsText = ViewBindings.findChildViewById(rootView, id);
      if (threeSomePartnerOptionsText == null) {
        break missingId;
      }

      id = R.id.threeSomePartnerText;
      MaterialTextView threeSomePartnerText = ViewBindings.findChildViewById(rootView, id);
      if (threeSomePartnerText == null) {
        break missingId;
      }

      id = R.id.threeSomeSectionLayout;
      ConstraintLayout threeSomeSectionLayout = ViewBindings.findChildViewById(rootView, id);
      if (threeSomeSectionLayout == null) {
        break missingId;
      }

      id = R.id.threeSomeSectionTitle;
      MaterialTextView threeSomeSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (threeSomeSectionTitle == null) {
        break missingId;
      }

      id = R.id.threeSomeSwitch;
      SwitchMaterial threeSomeSwitch = ViewBindings.findChildViewById(rootView, id);
      if (threeSomeSwitch == null) {
        break missingId;
      }

      id = R.id.threeSomeTips;
      MaterialTextView threeSomeTips = ViewBindings.findChildViewById(rootView, id);
      if (threeSomeTips == null) {
        break missingId;
      }

      // Reached only when all thirty lookups returned a view. The cast of rootView is checked only
      // here, after the lookups, so a root that is not a ConstraintLayout surfaces as
      // ClassCastException and never as a missing-view error.
      return new FragmentEditPreferencesSettingsBinding((ConstraintLayout) rootView,
          ageRangeDivider, ageRangeFlow, ageRangeLable, ageRangeSlider, ageRangeText, backButton,
          flow3someSetting, flowGender, generalSectionBg, header, loading, locationDivider,
          locationFlow, locationLabel, locationText, textViewGender, textViewGenderLabel,
          threeSomeDetailedLayout, threeSomeIntroduction, threeSomeLabel, threeSomePartnerFlow,
          threeSomePartnerLabel, threeSomePartnerOptionsFlow, threeSomePartnerOptionsLabel,
          threeSomePartnerOptionsText, threeSomePartnerText, threeSomeSectionLayout,
          threeSomeSectionTitle, threeSomeSwitch, threeSomeTips);
    }
    // getResourceName gives the full "package:type/entry" form, for example
    // "com.dorvotia.common:id/threeSomeTips", so the message names the exact layout ID that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException, so a caller that catches only a narrower type, such as
    // IllegalStateException, will not intercept a missing required view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
