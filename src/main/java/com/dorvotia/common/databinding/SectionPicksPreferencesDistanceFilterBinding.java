/*
 * Wraps the section_picks_preferences_distance_filter layout, exposing its card root and twelve
 * child views as final fields. The inflate overloads create the tree and delegate to bind. bind
 * looks up each id in declaration order, stops at the first absent one and reports it by resource
 * name in a NullPointerException. Every field is set only from views that passed that check, so
 * callers can use them without null tests.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.component_slider.AppSlider;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SectionPicksPreferencesDistanceFilterBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppTextView autoExpandCaption;

  @NonNull
  public final AppTextView autoExpandDescription;

  /**
   * A ConstraintLayout Group applies its visibility to all views it references, so toggling this
   * field shows or hides several views at once.
   */
  @NonNull
  public final Group autoExpandDistanceGroup;

  @NonNull
  public final SwitchMaterial autoExpandSwitch;

  @NonNull
  public final AppTextView distanceCaption;

  /**
   * bind checks only that a view with this id exists and can be assigned to this type.
   */
  @NonNull
  public final AppSlider distanceSlider;

  @NonNull
  public final AppTextView distanceStepDescription;

  @NonNull
  public final AppTextView distanceStepTitle;

  @NonNull
  public final AppTextView distanceStepsHint;

  @NonNull
  public final MaterialCardView distanceStepsHintCard;

  /**
   * Held as a plain View, so any widget with this id passes the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final MaterialTextView emoji;

  /**
   * Private; bind is the single caller, after all twelve lookups have returned non-null views.
   */
  private SectionPicksPreferencesDistanceFilterBinding(@NonNull MaterialCardView rootView,
      @NonNull AppTextView autoExpandCaption, @NonNull AppTextView autoExpandDescription,
      @NonNull Group autoExpandDistanceGroup, @NonNull SwitchMaterial autoExpandSwitch,
      @NonNull AppTextView distanceCaption, @NonNull AppSlider distanceSlider,
      @NonNull AppTextView distanceStepDescription, @NonNull AppTextView distanceStepTitle,
      @NonNull AppTextView distanceStepsHint, @NonNull MaterialCardView distanceStepsHintCard,
      @NonNull View divider, @NonNull MaterialTextView emoji) {
    this.rootView = rootView;
    this.autoExpandCaption = autoExpandCaption;
    this.autoExpandDescription = autoExpandDescription;
    this.autoExpandDistanceGroup = autoExpandDistanceGroup;
    this.autoExpandSwitch = autoExpandSwitch;
    this.distanceCaption = distanceCaption;
    this.distanceSlider = distanceSlider;
    this.distanceStepDescription = distanceStepDescription;
    this.distanceStepTitle = distanceStepTitle;
    this.distanceStepsHint = distanceStepsHint;
    this.distanceStepsHintCard = distanceStepsHintCard;
    this.divider = divider;
    this.emoji = emoji;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionPicksPreferencesDistanceFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Produces a detached tree; the caller must add getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPicksPreferencesDistanceFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching while parent still shapes the root's layout
    // params; the explicit addView below does the attaching.
    View root = inflater.inflate(R.layout.section_picks_preferences_distance_filter, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPicksPreferencesDistanceFilterBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id in "id".
    int id;
    // A labeled break jumps past the return to the error code after the block. Each check writes
    // id before its lookup, so the value left behind is the id that failed.
    missingId: {
      id = R.id.autoExpandCaption;
      AppTextView autoExpandCaption = ViewBindings.findChildViewById(rootView, id);
      if (autoExpandCaption == null) {
        break missingId;
      }

      id = R.id.autoExpandDescription;
      AppTextView autoExpandDescription = ViewBindings.findChildViewById(rootView, id);
      if (autoExpandDescription == null) {
        break missingId;
      }

      id = R.id.autoExpandDistanceGroup;
      Group autoExpandDistanceGroup = ViewBindings.findChildViewById(rootView, id);
      if (autoExpandDistanceGroup == null) {
        break missingId;
      }

      id = R.id.autoExpandSwitch;
      SwitchMaterial autoExpandSwitch = ViewBindings.findChildViewById(rootView, id);
      if (autoExpandSwitch == null) {
        break missingId;
      }

      id = R.id.distanceCaption;
      AppTextView distanceCaption = ViewBindings.findChildViewById(rootView, id);
      if (distanceCaption == null) {
        break missingId;
      }

      id = R.id.distanceSlider;
      // The lookup is generic, so a view with this id of a type other than AppSlider throws
      // ClassCastException on this assignment rather than returning null.
      AppSlider distanceSlider = ViewBindings.findChildViewById(rootView, id);
      if (distanceSlider == null) {
        break missingId;
      }

      id = R.id.distanceStepDescription;
      AppTextView distanceStepDescription = ViewBindings.findChildViewById(rootView, id);
      if (distanceStepDescription == null) {
        break missingId;
      }

      id = R.id.distanceStepTitle;
      AppTextView distanceStepTitle = ViewBindings.findChildViewById(rootView, id);
      if (distanceStepTitle == null) {
        break missingId;
      }

      id = R.id.distanceStepsHint;
      AppTextView distanceStepsHint = ViewBindings.findChildViewById(rootView, id);
      if (distanceStepsHint == null) {
        break missingId;
      }

      id = R.id.distanceStepsHintCard;
      MaterialCardView distanceStepsHintCard = ViewBindings.findChildViewById(rootView, id);
      if (distanceStepsHintCard == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.emoji;
      MaterialTextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      // Runs only when all twelve lookups succeed; the cast requires the layout root to be a
      // MaterialCardView.
      return new SectionPicksPreferencesDistanceFilterBinding((MaterialCardView) rootView,
          autoExpandCaption, autoExpandDescription, autoExpandDistanceGroup, autoExpandSwitch,
          distanceCaption, distanceSlider, distanceStepDescription, distanceStepTitle,
          distanceStepsHint, distanceStepsHintCard, divider, emoji);
    }
    // Example: with both distanceSlider and emoji absent, the break happens at distanceSlider. The
    // message names distanceSlider, and emoji is never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
