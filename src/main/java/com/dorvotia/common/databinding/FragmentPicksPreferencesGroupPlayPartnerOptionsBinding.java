/*
 * Builds a holder of typed view references for the
 * fragment_picks_preferences_group_play_partner_options layout, rooted at a ConstraintLayout. The
 * two inflate overloads differ only in parent handling, and both funnel the root into bind. bind
 * searches for each required child by ID, one after another, and fails with a NullPointerException
 * naming the first absent view. The resulting fields are final and non-null, and frame and getRoot
 * both refer to the layout root.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentPicksPreferencesGroupPlayPartnerOptionsBinding implements ViewBinding {
  /**
   * Shared with frame: bind hands the same root object to both fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * Filled from the root view itself rather than a lookup, so it is identical to getRoot().
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final RecyclerView groupPlayPartnerOptionsList;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final AppTextView hint;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final GradientButton saveButtonLegacy;

  @NonNull
  public final AppTextView screenTitle;

  /**
   * Reachable only through bind, so every argument has passed its null check before arriving here.
   */
  private FragmentPicksPreferencesGroupPlayPartnerOptionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ViewFlipper flipper,
      @NonNull ConstraintLayout frame, @NonNull RecyclerView groupPlayPartnerOptionsList,
      @NonNull ConstraintLayout header, @NonNull AppTextView hint, @NonNull DownLoadingView loading,
      @NonNull MaterialButton saveButton, @NonNull GradientButton saveButtonLegacy,
      @NonNull AppTextView screenTitle) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.flipper = flipper;
    this.frame = frame;
    this.groupPlayPartnerOptionsList = groupPlayPartnerOptionsList;
    this.header = header;
    this.hint = hint;
    this.loading = loading;
    this.saveButton = saveButton;
    this.saveButtonLegacy = saveButtonLegacy;
    this.screenTitle = screenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicksPreferencesGroupPlayPartnerOptionsBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates detached with no container, so the caller must add getRoot() to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicksPreferencesGroupPlayPartnerOptionsBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater never attaches on its own. The parent, if given, is only used
    // for layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.fragment_picks_preferences_group_play_partner_options, parent, false);
    // attachToParent true with a null parent fails at addView, so a parent is required in that
    // case.
    if (attachToParent) {
      parent.addView(root);
    }
    // A missing child in bind still throws even though the root may already have been added to
    // parent above.
    return bind(root);
  }

  @NonNull
  public static FragmentPicksPreferencesGroupPlayPartnerOptionsBinding bind(
      @NonNull View rootView) {
    // Leaves the block at the first missing child; id then holds that child's ID.
    int id;
    missingId: {
      // First of ten child lookups. Each miss leaves id pointing at the view that was not found,
      // so later lookups are skipped.
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      // Throws ClassCastException when the root is not a ConstraintLayout. This only happens once
      // backButton and flipper have both been found.
      ConstraintLayout frame = (ConstraintLayout) rootView;

      id = R.id.groupPlayPartnerOptionsList;
      RecyclerView groupPlayPartnerOptionsList = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayPartnerOptionsList == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hint;
      AppTextView hint = ViewBindings.findChildViewById(rootView, id);
      if (hint == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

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

      // Only reached when every lookup returned non-null. rootView is cast again here and is the
      // same object as frame.
      return new FragmentPicksPreferencesGroupPlayPartnerOptionsBinding((ConstraintLayout) rootView,
          backButton, flipper, frame, groupPlayPartnerOptionsList, header, hint, loading, saveButton,
          saveButtonLegacy, screenTitle);
    }
    // The resource name turns an opaque integer into a readable entry. For example, a missing hint
    // gives a message ending id/hint.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it travels out through inflate to the caller without any declared exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
