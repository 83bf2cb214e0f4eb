/*
 * Binds a scrolling layout of radio groups, one switch, one button and one LinearLayoutCompat to
 * final typed fields, so callers can read or wire those controls directly. Inflation goes through
 * either inflate overload, which hands the new root to bind; bind can also be called on a view
 * inflated elsewhere. bind looks up twelve children by id and builds the object only if every
 * lookup returns a view, otherwise it throws naming the first id not found.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.switchmaterial.SwitchMaterial;

public final class FragmentDebugConfigsBinding implements ViewBinding {
  /**
   * The ScrollView root, returned unchanged by getRoot; it is the view passed to bind, cast to
   * ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field is filled once by the constructor from a lookup that bind has already
   * checked for null, so callers can use them without null checks.
   */
  @NonNull
  public final RadioGroup ampEventSwitchOptions;

  @NonNull
  public final RadioGroup dpsLoadMoreUiOptions;

  @NonNull
  public final RadioGroup dpsToggleOptions;

  @NonNull
  public final RadioGroup freeUserSeeVisitorsOptions;

  @NonNull
  public final RadioGroup profileInDpsStartPositionOptions;

  @NonNull
  public final RadioGroup ratingStyleOptions;

  /**
   * Unlike its neighbours this one is a LinearLayoutCompat, so RadioGroup methods such as check or
   * getCheckedRadioButtonId are not available on it.
   */
  @NonNull
  public final LinearLayoutCompat ratingTriggerLocationOptions;

  @NonNull
  public final GradientButton resetAdsInPicksRelatedLocalStorage;

  @NonNull
  public final SwitchMaterial showRatingSwitch;

  @NonNull
  public final RadioGroup snapMatchUiOptions;

  @NonNull
  public final RadioGroup superchargeOnDpsV2ForFreeUserOptions;

  @NonNull
  public final RadioGroup visitorsUiOptions;

  /**
   * Private, so every instance passes through bind's checks; the argument order matches the lookup
   * order in bind.
   */
  private FragmentDebugConfigsBinding(@NonNull ScrollView rootView,
      @NonNull RadioGroup ampEventSwitchOptions, @NonNull RadioGroup dpsLoadMoreUiOptions,
      @NonNull RadioGroup dpsToggleOptions, @NonNull RadioGroup freeUserSeeVisitorsOptions,
      @NonNull RadioGroup profileInDpsStartPositionOptions,
      @NonNull RadioGroup ratingStyleOptions,
      @NonNull LinearLayoutCompat ratingTriggerLocationOptions,
      @NonNull GradientButton resetAdsInPicksRelatedLocalStorage,
      @NonNull SwitchMaterial showRatingSwitch, @NonNull RadioGroup snapMatchUiOptions,
      @NonNull RadioGroup superchargeOnDpsV2ForFreeUserOptions,
      @NonNull RadioGroup visitorsUiOptions) {
    this.rootView = rootView;
    this.ampEventSwitchOptions = ampEventSwitchOptions;
    this.dpsLoadMoreUiOptions = dpsLoadMoreUiOptions;
    this.dpsToggleOptions = dpsToggleOptions;
    this.freeUserSeeVisitorsOptions = freeUserSeeVisitorsOptions;
    this.profileInDpsStartPositionOptions = profileInDpsStartPositionOptions;
    this.ratingStyleOptions = ratingStyleOptions;
    this.ratingTriggerLocationOptions = ratingTriggerLocationOptions;
    this.resetAdsInPicksRelatedLocalStorage = resetAdsInPicksRelatedLocalStorage;
    this.showRatingSwitch = showRatingSwitch;
    this.snapMatchUiOptions = snapMatchUiOptions;
    this.superchargeOnDpsV2ForFreeUserOptions = superchargeOnDpsV2ForFreeUserOptions;
    this.visitorsUiOptions = visitorsUiOptions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugConfigsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so no layout params are generated for the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugConfigsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns this layout's ScrollView, not the parent, which
    // bind needs in order to cast it; attaching is done by the next step instead.
    View root = inflater.inflate(R.layout.fragment_debug_configs, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugConfigsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the exception below.
    int id;
    // A break from anywhere inside skips the return and lands on the exception code after the
    // block.
    missingId: {
      // Lookups run in the same order as the constructor parameters, so when several views are
      // absent the error names the earliest: if only ratingStyleOptions and visitorsUiOptions are
      // missing, id equals R.id.ratingStyleOptions at the break.
      id = R.id.ampEventSwitchOptions;
      RadioGroup ampEventSwitchOptions = ViewBindings.findChildViewById(rootView, id);
      if (ampEventSwitchOptions == null) {
        break missingId;
      }

      id = R.id.dpsLoadMoreUiOptions;
      RadioGroup dpsLoadMoreUiOptions = ViewBindings.findChildViewById(rootView, id);
      if (dpsLoadMoreUiOptions == null) {
        break missingId;
      }

      id = R.id.dpsToggleOptions;
      RadioGroup dpsToggleOptions = ViewBindings.findChildViewById(rootView, id);
      if (dpsToggleOptions == null) {
        break missingId;
      }

      id = R.id.freeUserSeeVisitorsOptions;
      RadioGroup freeUserSeeVisitorsOptions = ViewBindings.findChildViewById(rootView, id);
      if (freeUserSeeVisitorsOptions == null) {
        break missingId;
      }

      id = R.id.profileInDpsStartPositionOptions;
      RadioGroup profileInDpsStartPositionOptions = ViewBindings.findChildViewById(rootView, id);
      if (profileInDpsStartPositionOptions == null) {
        break missingId;
      }

      id = R.id.ratingStyleOptions;
      RadioGroup ratingStyleOptions = ViewBindings.findChildViewById(rootView, id);
      if (ratingStyleOptions == null) {
        break missingId;
      }

      id = R.id.ratingTriggerLocationOptions;
      LinearLayoutCompat ratingTriggerLocationOptions = ViewBindings.findChildViewById(rootView, id);
      if (ratingTriggerLocationOptions == null) {
        break missingId;
      }

      id = R.id.resetAdsInPicksRelatedLocalStorage;
      GradientButton resetAdsInPicksRelatedLocalStorage = ViewBindings.findChildViewById(rootView, id);
      if (resetAdsInPicksRelatedLocalStorage == null) {
        break missingId;
      }

      id = R.id.showRatingSwitch;
      SwitchMaterial showRatingSwitch = ViewBindings.findChildViewById(rootView, id);
      if (showRatingSwitch == null) {
        break missingId;
      }

      id = R.id.snapMatchUiOptions;
      RadioGroup snapMatchUiOptions = ViewBindings.findChildViewById(rootView, id);
      if (snapMatchUiOptions == null) {
        break missingId;
      }

      id = R.id.superchargeOnDpsV2ForFreeUserOptions;
      RadioGroup superchargeOnDpsV2ForFreeUserOptions = ViewBindings.findChildViewById(rootView, id);
      if (superchargeOnDpsV2ForFreeUserOptions == null) {
        break missingId;
      }

      id = R.id.visitorsUiOptions;
      RadioGroup visitorsUiOptions = ViewBindings.findChildViewById(rootView, id);
      if (visitorsUiOptions == null) {
        break missingId;
      }

      // Only reached after all twelve lookups return non-null; a root that is not a ScrollView
      // fails here with ClassCastException.
      return new FragmentDebugConfigsBinding((ScrollView) rootView, ampEventSwitchOptions,
          dpsLoadMoreUiOptions, dpsToggleOptions, freeUserSeeVisitorsOptions,
          profileInDpsStartPositionOptions, ratingStyleOptions, ratingTriggerLocationOptions,
          resetAdsInPicksRelatedLocalStorage, showRatingSwitch, snapMatchUiOptions,
          superchargeOnDpsV2ForFreeUserOptions, visitorsUiOptions);
    }
    // id still holds the value assigned just before the failed lookup, and getResourceName turns
    // it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
