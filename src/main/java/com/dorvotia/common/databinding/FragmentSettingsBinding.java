/*
 * Inflates the settings layout and holds typed references to its views, so callers reach each row,
 * button and label through a field instead of looking it up by id. Both inflate overloads end in
 * bind, which finds every required view under the root in a fixed order and calls the private
 * constructor only after all of them are found. Four sub-views are wrapped in their own section
 * binding objects: generalLayout, statusLayout, subscriptionsLayout and supportLayout. If any
 * lookup fails, bind throws instead of returning a partial object, so every field of a returned
 * instance is set.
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

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances never change: every field is final and assigned once, and the constructor is private,
 * so bind is the only way to build one.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Not a plain view: bind finds the view with id generalLayout and passes it to
   * SectionSettingsGeneralBinding.bind, so its children are reached through this nested object.
   * The same holds for statusLayout, subscriptionsLayout and supportLayout.
   */
  @NonNull
  public final SectionSettingsGeneralBinding generalLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SectionSettingsStatusBinding statusLayout;

  @NonNull
  public final SectionSettingsSubscriptionBinding subscriptionsLayout;

  @NonNull
  public final SectionSettingsSupportBinding supportLayout;

  @NonNull
  public final MaterialTextView versionLabel;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout deleteAccountFlow;

  @NonNull
  public final MaterialTextView flirtsCount;

  @NonNull
  public final View flirtsDivider;

  @NonNull
  public final ConstraintLayout manageMtDataFlow;

  @NonNull
  public final MaterialTextView membershipStatus;

  @NonNull
  public final ConstraintLayout photoVerifiedFlow;

  @NonNull
  public final ConstraintLayout privatePolicyFlow;

  @NonNull
  public final ConstraintLayout rateThisAppFlow;

  @NonNull
  public final ConstraintLayout restorePurchaseFlow;

  @NonNull
  public final ConstraintLayout sensitiveContentFlow;

  @NonNull
  public final ConstraintLayout spreadTheLoveFlow;

  @NonNull
  public final ConstraintLayout subsFlow;

  @NonNull
  public final ConstraintLayout supportFlow;

  @NonNull
  public final ConstraintLayout tosFlow;

  /**
   * Takes the root and the 25 found views or section bindings and stores each one unchanged; only
   * bind calls it, and only after every lookup has succeeded.
   */
  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull SectionSettingsGeneralBinding generalLayout,
      @NonNull ConstraintLayout header, @NonNull DownLoadingView loading,
      @NonNull MaterialButton logoutButton, @NonNull ScrollView scrollView,
      @NonNull SectionSettingsStatusBinding statusLayout,
      @NonNull SectionSettingsSubscriptionBinding subscriptionsLayout,
      @NonNull SectionSettingsSupportBinding supportLayout, @NonNull MaterialTextView versionLabel, @NonNull MaterialButton backButton, @NonNull ConstraintLayout deleteAccountFlow, @NonNull MaterialTextView flirtsCount, @NonNull View flirtsDivider, @NonNull ConstraintLayout manageMtDataFlow, @NonNull MaterialTextView membershipStatus, @NonNull ConstraintLayout photoVerifiedFlow, @NonNull ConstraintLayout privatePolicyFlow, @NonNull ConstraintLayout rateThisAppFlow, @NonNull ConstraintLayout restorePurchaseFlow, @NonNull ConstraintLayout sensitiveContentFlow, @NonNull ConstraintLayout spreadTheLoveFlow, @NonNull ConstraintLayout subsFlow, @NonNull ConstraintLayout supportFlow, @NonNull ConstraintLayout tosFlow) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.generalLayout = generalLayout;
    this.header = header;
    this.loading = loading;
    this.logoutButton = logoutButton;
    this.scrollView = scrollView;
    this.statusLayout = statusLayout;
    this.subscriptionsLayout = subscriptionsLayout;
    this.supportLayout = supportLayout;
    this.versionLabel = versionLabel;
    this.backButton = backButton;
    this.deleteAccountFlow = deleteAccountFlow;
    this.flirtsCount = flirtsCount;
    this.flirtsDivider = flirtsDivider;
    this.manageMtDataFlow = manageMtDataFlow;
    this.membershipStatus = membershipStatus;
    this.photoVerifiedFlow = photoVerifiedFlow;
    this.privatePolicyFlow = privatePolicyFlow;
    this.rateThisAppFlow = rateThisAppFlow;
    this.restorePurchaseFlow = restorePurchaseFlow;
    this.sensitiveContentFlow = sensitiveContentFlow;
    this.spreadTheLoveFlow = spreadTheLoveFlow;
    this.subsFlow = subsFlow;
    this.supportFlow = supportFlow;
    this.tosFlow = tosFlow;
  }

  /**
   * Required by ViewBinding; returns the same ConstraintLayout on every call, the view bind was
   * given.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the layout params declared on the XML root are not applied; use
   * the three-argument form when the root will go into a known container.
   */
  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false, so the inflater returns the layout root and not
    // the parent, which is what bind needs; the parent is still passed so the root gets layout
    // params suited to it.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    // Attaching is done by hand after inflating; with attachToParent true, parent must be non-null
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the views below rootView, not rootView itself, so each
   * id must sit on a descendant. rootView must also be a ConstraintLayout, or the cast before the
   * return throws ClassCastException.
   */
  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    // Breaking out of this block skips the return and falls through to the throw, so one error
    // path serves every lookup.
    missingId: {
      // id is set before each lookup, so after a break it still holds the id that failed; lookup
      // order decides which one is reported. Example: with header and tosFlow both absent,
      // closeButton and generalLayout are found, header fails, and only header is named.
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.generalLayout;
      View generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }
      // The section is bound as soon as its view is found, before the later lookups run, so its
      // own bind happens even if a later view turns out to be missing.
      SectionSettingsGeneralBinding binding_generalLayout = SectionSettingsGeneralBinding.bind(generalLayout);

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

      id = R.id.logoutButton;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      View statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }
      SectionSettingsStatusBinding binding_statusLayout = SectionSettingsStatusBinding.bind(statusLayout);

      id = R.id.subscriptionsLayout;
      View subscriptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsLayout == null) {
        break missingId;
      }
      SectionSettingsSubscriptionBinding binding_subscriptionsLayout = SectionSettingsSubscriptionBinding.bind(subscriptionsLayout);

      id = R.id.supportLayout;
      View supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }
      SectionSettingsSupportBinding binding_supportLayout = SectionSettingsSupportBinding.bind(supportLayout);

      id = R.id.versionLabel;
      MaterialTextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.deleteAccountFlow;
      ConstraintLayout deleteAccountFlow = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountFlow == null) {
        break missingId;
      }

      id = R.id.flirtsCount;
      MaterialTextView flirtsCount = ViewBindings.findChildViewById(rootView, id);
      if (flirtsCount == null) {
        break missingId;
      }

      id = R.id.flirtsDivider;
      View flirtsDivider = ViewBindings.findChildViewById(rootView, id);
      if (flirtsDivider == null) {
        break missingId;
      }

      id = R.id.manageMtDataFlow;
      ConstraintLayout manageMtDataFlow = ViewBindings.findChildViewById(rootView, id);
      if (manageMtDataFlow == null) {
        break missingId;
      }

      id = R.id.membershipStatus;
      MaterialTextView membershipStatus = ViewBindings.findChildViewById(rootView, id);
      if (membershipStatus == null) {
        break missingId;
      }

      id = R.id.photoVerifiedFlow;
      ConstraintLayout photoVerifiedFlow = ViewBindings.findChildViewById(rootView, id);
      if (photoVerifiedFlow == null) {
        break missingId;
      }

      id = R.id.privatePolicyFlow;
      ConstraintLayout privatePolicyFlow = ViewBindings.findChildViewById(rootView, id);
      if (privatePolicyFlow == null) {
        break missingId;
      }

      id = R.id.rateThisAppFlow;
      ConstraintLayout rateThisAppFlow = ViewBindings.findChildViewById(rootView, id);
      if (rateThisAppFlow == null) {
        break missingId;
      }

      id = R.id.restorePurchaseFlow;
      ConstraintLayout restorePurchaseFlow = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseFlow == null) {
        break missingId;
      }

      id = R.id.sensitiveContentFlow;
      ConstraintLayout sensitiveContentFlow = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentFlow == null) {
        break missingId;
      }

      id = R.id.spreadTheLoveFlow;
      ConstraintLayout spreadTheLoveFlow = ViewBindings.findChildViewById(rootView, id);
      if (spreadTheLoveFlow == null) {
        break missingId;
      }

      id = R.id.subsFlow;
      ConstraintLayout subsFlow = ViewBindings.findChildViewById(rootView, id);
      if (subsFlow == null) {
        break missingId;
      }

      id = R.id.supportFlow;
      ConstraintLayout supportFlow = ViewBindings.findChildViewById(rootView, id);
      if (supportFlow == null) {
        break missingId;
      }

      id = R.id.tosFlow;
      ConstraintLayout tosFlow = ViewBindings.findChildViewById(rootView, id);
      if (tosFlow == null) {
        break missingId;
      }

      // Reached only when every lookup above returned non-null, which is what lets all the fields
      // carry @NonNull.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, closeButton,
          binding_generalLayout, header, loading, logoutButton, scrollView, binding_statusLayout,
          binding_subscriptionsLayout, binding_supportLayout, versionLabel, backButton, deleteAccountFlow, flirtsCount, flirtsDivider, manageMtDataFlow, membershipStatus, photoVerifiedFlow, privatePolicyFlow, rateThisAppFlow, restorePurchaseFlow, sensitiveContentFlow, spreadTheLoveFlow, subsFlow, supportFlow, tosFlow);
    }
    // getResourceName returns the full package:type/entry name of the id, which reads better in
    // the message than the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure surfaces as a NullPointerException, so code that wants to catch a layout
    // mismatch here must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
