/*
 * Binds the selection_sheet_visitors_activity_status layout, whose ConstraintLayout root holds
 * eight required children. Three are AppCompatRadioButton views, and the others are a RadioGroup,
 * a MaterialButton, a nested ConstraintLayout and two MaterialTextViews. inflate creates the views
 * and passes the root to bind. bind resolves the eight IDs in order, throws on the first missing
 * one, and otherwise returns a binding whose fields are all non-null.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SelectionSheetVisitorsActivityStatusBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout and returned by getRoot, so callers reach the root without casting.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatRadioButton activeNowRadioButton;

  @NonNull
  public final AppCompatRadioButton activeRecentlyRadioButton;

  /**
   * The group and the three radio buttons are bound as separate IDs; nothing here links the
   * buttons to the group.
   */
  @NonNull
  public final RadioGroup activeStatusGroup;

  @NonNull
  public final AppCompatRadioButton allRadioButton;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Looked up by R.id.layout separately from rootView; getRoot returns rootView, not this field.
   */
  @NonNull
  public final ConstraintLayout layout;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private SelectionSheetVisitorsActivityStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatRadioButton activeNowRadioButton,
      @NonNull AppCompatRadioButton activeRecentlyRadioButton,
      @NonNull RadioGroup activeStatusGroup, @NonNull AppCompatRadioButton allRadioButton,
      @NonNull MaterialButton ctaButton, @NonNull ConstraintLayout layout,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.activeNowRadioButton = activeNowRadioButton;
    this.activeRecentlyRadioButton = activeRecentlyRadioButton;
    this.activeStatusGroup = activeStatusGroup;
    this.allRadioButton = allRadioButton;
    this.ctaButton = ctaButton;
    this.layout = layout;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionSheetVisitorsActivityStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Without a parent no container layout params are applied and the root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionSheetVisitorsActivityStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root that bind expects; attaching is
    // done below. When attachToParent is true, parent must not be null or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.selection_sheet_visitors_activity_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionSheetVisitorsActivityStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // Eight lookups run in field order. If the first four succeed but ctaButton is missing, the
    // fifth lookup breaks with id equal to R.id.ctaButton, so layout, subtitle and title are never
    // searched.
    missingId: {
      id = R.id.activeNowRadioButton;
      AppCompatRadioButton activeNowRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (activeNowRadioButton == null) {
        break missingId;
      }

      id = R.id.activeRecentlyRadioButton;
      AppCompatRadioButton activeRecentlyRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (activeRecentlyRadioButton == null) {
        break missingId;
      }

      id = R.id.activeStatusGroup;
      // The found view must really be a RadioGroup; another class under this ID causes
      // ClassCastException on assignment instead of a null result.
      RadioGroup activeStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (activeStatusGroup == null) {
        break missingId;
      }

      id = R.id.allRadioButton;
      AppCompatRadioButton allRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (allRadioButton == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.layout;
      ConstraintLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only after all eight checks pass; the cast requires the bound view to be a
      // ConstraintLayout.
      return new SelectionSheetVisitorsActivityStatusBinding((ConstraintLayout) rootView,
          activeNowRadioButton, activeRecentlyRadioButton, activeStatusGroup, allRadioButton,
          ctaButton, layout, subtitle, title);
    }
    // Only a break gets here, so id holds the first unresolved ID, and getResourceName turns it
    // into a readable package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
