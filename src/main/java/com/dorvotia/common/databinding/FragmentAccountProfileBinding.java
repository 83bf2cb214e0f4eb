/*
 * Gives typed access to the 21 named views of the fragment_account_profile layout. These are a
 * dialogStyle and a tabStyle header, each with debug tool, edit preferences, edit profile and
 * settings buttons, plus paywall buttons and flippers, the profile card, the strength button, the
 * screen title and two Flow helpers. inflate builds the view tree and passes its root to bind.
 * bind resolves every id under that root in a fixed order and either builds the binding or throws
 * a NullPointerException naming the first id it could not find. Because every field is required,
 * the layout must contain both header sets at once.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardView;
import com.dorvotia.common.views.GradientButton;
import com.dorvotia.common.views.ProfileStrengthButton;
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountProfileBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; held as ConstraintLayout because bind casts the root
   * to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This class never changes which child the flipper shows; that choice is left to whoever holds
   * the binding.
   */
  @NonNull
  public final ViewFlipper bottomAreaViewFlipper;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialButton dialogStyleDebugToolButton;

  @NonNull
  public final MaterialButton dialogStyleEditPreferencesButton;

  @NonNull
  public final MaterialButton dialogStyleEditProfileButton;

  /**
   * Header container for the dialogStyle buttons; each button is also looked up on its own, so the
   * button fields do not depend on this reference.
   */
  @NonNull
  public final ConstraintLayout dialogStyleHeader;

  @NonNull
  public final MaterialButton dialogStyleSettingsButton;

  /**
   * Not a View but a nested SubViewDiscountButtonBinding over the view with id
   * discountPaywallButton; reach its inner views through it and its root through its own getRoot.
   */
  @NonNull
  public final SubViewDiscountButtonBinding discountPaywallButton;

  @NonNull
  public final MaterialButton paywallButton;

  /**
   * bind needs this flipper, and also paywallButton, paywallButtonLegacy and
   * discountPaywallButton, all to exist; which one appears on screen is not decided here.
   */
  @NonNull
  public final ViewFlipper paywallButtonFlipper;

  @NonNull
  public final GradientButton paywallButtonLegacy;

  @NonNull
  public final ProfileCardView profileCard;

  @NonNull
  public final ProfileStrengthButton profileStrengthButton;

  @NonNull
  public final AppTextView screenTitle;

  @NonNull
  public final MaterialButton tabStyleDebugToolButton;

  @NonNull
  public final MaterialButton tabStyleEditPreferencesButton;

  @NonNull
  public final MaterialButton tabStyleEditProfileButton;

  /**
   * Counterpart of dialogStyleHeader; bind requires both headers and both button sets.
   */
  @NonNull
  public final ConstraintLayout tabStyleHeader;

  @NonNull
  public final MaterialButton tabStyleSettingsButton;

  /**
   * Flow is a ConstraintLayout helper that lays out the views it references; it is found by id and
   * kept like any other child.
   */
  @NonNull
  public final Flow topLeftIconFlow;

  @NonNull
  public final Flow topRightIconFlow;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null and wrapped the discount button.
   */
  private FragmentAccountProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper bottomAreaViewFlipper, @NonNull MaterialButton closeButton,
      @NonNull MaterialButton dialogStyleDebugToolButton,
      @NonNull MaterialButton dialogStyleEditPreferencesButton,
      @NonNull MaterialButton dialogStyleEditProfileButton,
      @NonNull ConstraintLayout dialogStyleHeader,
      @NonNull MaterialButton dialogStyleSettingsButton,
      @NonNull SubViewDiscountButtonBinding discountPaywallButton,
      @NonNull MaterialButton paywallButton, @NonNull ViewFlipper paywallButtonFlipper,
      @NonNull GradientButton paywallButtonLegacy, @NonNull ProfileCardView profileCard,
      @NonNull ProfileStrengthButton profileStrengthButton, @NonNull AppTextView screenTitle,
      @NonNull MaterialButton tabStyleDebugToolButton,
      @NonNull MaterialButton tabStyleEditPreferencesButton,
      @NonNull MaterialButton tabStyleEditProfileButton,
      @NonNull ConstraintLayout tabStyleHeader, @NonNull MaterialButton tabStyleSettingsButton,
      @NonNull Flow topLeftIconFlow, @NonNull Flow topRightIconFlow) {
    this.rootView = rootView;
    this.bottomAreaViewFlipper = bottomAreaViewFlipper;
    this.closeButton = closeButton;
    this.dialogStyleDebugToolButton = dialogStyleDebugToolButton;
    this.dialogStyleEditPreferencesButton = dialogStyleEditPreferencesButton;
    this.dialogStyleEditProfileButton = dialogStyleEditProfileButton;
    this.dialogStyleHeader = dialogStyleHeader;
    this.dialogStyleSettingsButton = dialogStyleSettingsButton;
    this.discountPaywallButton = discountPaywallButton;
    this.paywallButton = paywallButton;
    this.paywallButtonFlipper = paywallButtonFlipper;
    this.paywallButtonLegacy = paywallButtonLegacy;
    this.profileCard = profileCard;
    this.profileStrengthButton = profileStrengthButton;
    this.screenTitle = screenTitle;
    this.tabStyleDebugToolButton = tabStyleDebugToolButton;
    this.tabStyleEditPreferencesButton = tabStyleEditPreferencesButton;
    this.tabStyleEditProfileButton = tabStyleEditProfileButton;
    this.tabStyleHeader = tabStyleHeader;
    this.tabStyleSettingsButton = tabStyleSettingsButton;
    this.topLeftIconFlow = topLeftIconFlow;
    this.topRightIconFlow = topRightIconFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so layout params written on the XML root are not applied until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in every case: parent only supplies layout params, the root itself is
    // returned, and attaching happens through the addView below when asked for.
    View root = inflater.inflate(R.layout.fragment_account_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountProfileBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step assigns id before its lookup, so breaking out of this labeled block leaves id on
    // the view that failed. Example: with bottomAreaViewFlipper present and closeButton absent,
    // the second check breaks with id equal to R.id.closeButton, and the remaining 19 lookups
    // never run.
    missingId: {
      id = R.id.bottomAreaViewFlipper;
      ViewFlipper bottomAreaViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (bottomAreaViewFlipper == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.dialogStyleDebugToolButton;
      MaterialButton dialogStyleDebugToolButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogStyleDebugToolButton == null) {
        break missingId;
      }

      id = R.id.dialogStyleEditPreferencesButton;
      MaterialButton dialogStyleEditPreferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogStyleEditPreferencesButton == null) {
        break missingId;
      }

      id = R.id.dialogStyleEditProfileButton;
      MaterialButton dialogStyleEditProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogStyleEditProfileButton == null) {
        break missingId;
      }

      id = R.id.dialogStyleHeader;
      ConstraintLayout dialogStyleHeader = ViewBindings.findChildViewById(rootView, id);
      if (dialogStyleHeader == null) {
        break missingId;
      }

      id = R.id.dialogStyleSettingsButton;
      MaterialButton dialogStyleSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (dialogStyleSettingsButton == null) {
        break missingId;
      }

      id = R.id.discountPaywallButton;
      // Fetched as a plain View because the field type is a binding, not a view class; the null
      // check runs before the nested bind, so the usual message still applies.
      View discountPaywallButton = ViewBindings.findChildViewById(rootView, id);
      if (discountPaywallButton == null) {
        break missingId;
      }
      // The constructor receives this wrapped binding in place of the raw view, so callers never
      // see the found View directly.
      SubViewDiscountButtonBinding binding_discountPaywallButton = SubViewDiscountButtonBinding.bind(discountPaywallButton);

      id = R.id.paywallButton;
      MaterialButton paywallButton = ViewBindings.findChildViewById(rootView, id);
      if (paywallButton == null) {
        break missingId;
      }

      id = R.id.paywallButtonFlipper;
      ViewFlipper paywallButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (paywallButtonFlipper == null) {
        break missingId;
      }

      id = R.id.paywallButtonLegacy;
      GradientButton paywallButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (paywallButtonLegacy == null) {
        break missingId;
      }

      id = R.id.profileCard;
      // ProfileCardView and the other custom types are only found and cast here; none of them is
      // configured.
      ProfileCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      id = R.id.profileStrengthButton;
      ProfileStrengthButton profileStrengthButton = ViewBindings.findChildViewById(rootView, id);
      if (profileStrengthButton == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      AppTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.tabStyleDebugToolButton;
      MaterialButton tabStyleDebugToolButton = ViewBindings.findChildViewById(rootView, id);
      if (tabStyleDebugToolButton == null) {
        break missingId;
      }

      id = R.id.tabStyleEditPreferencesButton;
      MaterialButton tabStyleEditPreferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (tabStyleEditPreferencesButton == null) {
        break missingId;
      }

      id = R.id.tabStyleEditProfileButton;
      MaterialButton tabStyleEditProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (tabStyleEditProfileButton == null) {
        break missingId;
      }

      id = R.id.tabStyleHeader;
      ConstraintLayout tabStyleHeader = ViewBindings.findChildViewById(rootView, id);
      if (tabStyleHeader == null) {
        break missingId;
      }

      id = R.id.tabStyleSettingsButton;
      MaterialButton tabStyleSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (tabStyleSettingsButton == null) {
        break missingId;
      }

      id = R.id.topLeftIconFlow;
      Flow topLeftIconFlow = ViewBindings.findChildViewById(rootView, id);
      if (topLeftIconFlow == null) {
        break missingId;
      }

      id = R.id.topRightIconFlow;
      Flow topRightIconFlow = ViewBindings.findChildViewById(rootView, id);
      if (topRightIconFlow == null) {
        break missingId;
      }

      // All 21 lookups have passed when control gets here; the root cast throws ClassCastException
      // if the layout's top view is not a ConstraintLayout.
      return new FragmentAccountProfileBinding((ConstraintLayout) rootView, bottomAreaViewFlipper,
          closeButton, dialogStyleDebugToolButton, dialogStyleEditPreferencesButton,
          dialogStyleEditProfileButton, dialogStyleHeader, dialogStyleSettingsButton,
          binding_discountPaywallButton, paywallButton, paywallButtonFlipper, paywallButtonLegacy,
          profileCard, profileStrengthButton, screenTitle, tabStyleDebugToolButton,
          tabStyleEditPreferencesButton, tabStyleEditProfileButton, tabStyleHeader,
          tabStyleSettingsButton, topLeftIconFlow, topRightIconFlow);
    }
    // Reached only through a break. getResourceName turns the int id into package:type/entry text,
    // so a missing topRightIconFlow yields a message ending in id/topRightIconFlow rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
