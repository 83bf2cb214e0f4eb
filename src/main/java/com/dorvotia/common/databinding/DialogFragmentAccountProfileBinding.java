/*
 * Binds the dialog_fragment_account_profile layout to thirteen typed view fields plus its
 * ConstraintLayout root. inflate reads the layout, attaches it to the parent only when asked, and
 * passes the root to bind. bind looks up each id in a fixed order and stops at the first one not
 * found. Callers get either a binding with every field set or a NullPointerException naming that
 * id. The private constructor only stores what bind found.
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
import com.dorvotia.common.component_profile_card_view.ProfileCardView;
import com.dorvotia.common.views.GradientButton;
import com.dorvotia.common.views.ProfileStrengthButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentAccountProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the flipper itself is bound; the children it switches between get no fields here and must
   * be reached through the flipper.
   */
  @NonNull
  public final ViewFlipper bottomAreaViewFlipper;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * Required like every other field: a layout without this id makes bind throw, whatever the
   * build.
   */
  @NonNull
  public final MaterialButton debugToolButton;

  @NonNull
  public final MaterialButton editPreferencesButton;

  @NonNull
  public final MaterialButton editProfileButton;

  /**
   * A ConstraintLayout nested inside the root, not the root itself; getRoot returns the outer one.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final GradientButton paywallButton;

  @NonNull
  public final ProfileCardView profileCard;

  @NonNull
  public final ProfileStrengthButton profileStrengthButton;

  @NonNull
  public final MaterialTextView screenTitle;

  @NonNull
  public final MaterialButton settingsButton;

  /**
   * topLeftIconFlow and topRightIconFlow are ConstraintLayout Flow helpers that place the views
   * they reference. They are found and required like any drawn view.
   */
  @NonNull
  public final Flow topLeftIconFlow;

  @NonNull
  public final Flow topRightIconFlow;

  private DialogFragmentAccountProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ViewFlipper bottomAreaViewFlipper, @NonNull MaterialButton closeButton,
      @NonNull MaterialButton debugToolButton, @NonNull MaterialButton editPreferencesButton,
      @NonNull MaterialButton editProfileButton, @NonNull ConstraintLayout header,
      @NonNull GradientButton paywallButton, @NonNull ProfileCardView profileCard,
      @NonNull ProfileStrengthButton profileStrengthButton, @NonNull MaterialTextView screenTitle,
      @NonNull MaterialButton settingsButton, @NonNull Flow topLeftIconFlow,
      @NonNull Flow topRightIconFlow) {
    this.rootView = rootView;
    this.bottomAreaViewFlipper = bottomAreaViewFlipper;
    this.closeButton = closeButton;
    this.debugToolButton = debugToolButton;
    this.editPreferencesButton = editPreferencesButton;
    this.editProfileButton = editProfileButton;
    this.header = header;
    this.paywallButton = paywallButton;
    this.profileCard = profileCard;
    this.profileStrengthButton = profileStrengthButton;
    this.screenTitle = screenTitle;
    this.settingsButton = settingsButton;
    this.topLeftIconFlow = topLeftIconFlow;
    this.topRightIconFlow = topRightIconFlow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was passed to bind, typed as ConstraintLayout through the covariant
    // override of ViewBinding.getRoot.
    return rootView;
  }

  @NonNull
  public static DialogFragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentAccountProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_account_profile, parent, false);
    // The layout is always inflated with attach false so that the attach step happens only here. A
    // true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentAccountProfileBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Ids are checked in the same alphabetical order as the fields. If closeButton and
      // settingsButton are both missing, the message names closeButton, and the later ids are
      // never looked up.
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

      id = R.id.debugToolButton;
      MaterialButton debugToolButton = ViewBindings.findChildViewById(rootView, id);
      if (debugToolButton == null) {
        break missingId;
      }

      id = R.id.editPreferencesButton;
      MaterialButton editPreferencesButton = ViewBindings.findChildViewById(rootView, id);
      if (editPreferencesButton == null) {
        break missingId;
      }

      id = R.id.editProfileButton;
      MaterialButton editProfileButton = ViewBindings.findChildViewById(rootView, id);
      if (editProfileButton == null) {
        break missingId;
      }

      // findChildViewById searches the root's descendants, so this finds the nested header and
      // never matches the root itself.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.paywallButton;
      GradientButton paywallButton = ViewBindings.findChildViewById(rootView, id);
      if (paywallButton == null) {
        break missingId;
      }

      id = R.id.profileCard;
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
      MaterialTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.settingsButton;
      MaterialButton settingsButton = ViewBindings.findChildViewById(rootView, id);
      if (settingsButton == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; another type throws
      // ClassCastException.
      return new DialogFragmentAccountProfileBinding((ConstraintLayout) rootView,
          bottomAreaViewFlipper, closeButton, debugToolButton, editPreferencesButton,
          editProfileButton, header, paywallButton, profileCard, profileStrengthButton, screenTitle,
          settingsButton, topLeftIconFlow, topRightIconFlow);
    }
    // getResourceName yields the package:type/entry form, so a missing paywallButton gives a
    // message ending in id/paywallButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
