/*
 * Holds typed references to the views of the fragment_vip_benefits layout, so callers can reach
 * them without repeated findViewById calls. Both inflate overloads build the view tree and pass
 * its root to bind. bind looks up each required child by resource ID, wraps the five included
 * sections in VhVipBenefitsBinding instances, and hands everything to the private constructor.
 * bind is the only path to an instance, so every public field is set once construction returns. A
 * missing child stops binding with a NullPointerException that names the missing resource.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding, whose contract is getRoot; the class is final and its constructor
 * private, so instances come only from bind.
 */
public final class FragmentVipBenefitsBinding implements ViewBinding {
  /**
   * Root of the bound tree, kept private and exposed through getRoot as the ViewBinding interface
   * requires; bind casts the view it receives to ConstraintLayout, so a root of another type fails
   * there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonStartNow;

  /**
   * Thirteen Guideline fields follow, in the same lexical order that bind uses to look them up, so
   * gh10 through gh15 come before gh2.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh10;

  @NonNull
  public final Guideline gh11;

  @NonNull
  public final Guideline gh12;

  @NonNull
  public final Guideline gh15;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final Guideline gh3;

  @NonNull
  public final Guideline gh4;

  @NonNull
  public final Guideline gh5;

  @NonNull
  public final Guideline gh6;

  @NonNull
  public final Guideline gh7;

  @NonNull
  public final Guideline gh8;

  @NonNull
  public final Guideline gh9;

  @NonNull
  public final ImageView imageDarkStar1;

  @NonNull
  public final ImageView imageDarkStar2;

  @NonNull
  public final ImageView imageDarkStar3;

  @NonNull
  public final ImageView imageDarkStar4;

  @NonNull
  public final ImageView imageLightStar1;

  @NonNull
  public final ImageView imageLightStar2;

  @NonNull
  public final ImageView imageLightStar3;

  @NonNull
  public final ImageView imageViewCrown;

  @NonNull
  public final MaterialTextView textViewLabelPremium;

  @NonNull
  public final MaterialTextView textViewLabelUnlocked;

  /**
   * Each of the five included sections is exposed as its own VhVipBenefitsBinding rather than as a
   * raw View, so its children are reached through that binding; the five share a type but each is
   * bound from a different child view.
   */
  @NonNull
  public final VhVipBenefitsBinding viewVipDateAroundWorld;

  @NonNull
  public final VhVipBenefitsBinding viewVipFlirtMessages;

  @NonNull
  public final VhVipBenefitsBinding viewVipReadReceipts;

  @NonNull
  public final VhVipBenefitsBinding viewVipSeeLike;

  @NonNull
  public final VhVipBenefitsBinding viewVipUnlimitedProfile;

  /**
   * Only stores references that bind has already checked for null; it does no lookup of its own,
   * and the NonNull annotations hold only because bind found each view first.
   */
  private FragmentVipBenefitsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonStartNow, @NonNull Guideline gh1, @NonNull Guideline gh10,
      @NonNull Guideline gh11, @NonNull Guideline gh12, @NonNull Guideline gh15,
      @NonNull Guideline gh2, @NonNull Guideline gh3, @NonNull Guideline gh4,
      @NonNull Guideline gh5, @NonNull Guideline gh6, @NonNull Guideline gh7,
      @NonNull Guideline gh8, @NonNull Guideline gh9, @NonNull ImageView imageDarkStar1,
      @NonNull ImageView imageDarkStar2, @NonNull ImageView imageDarkStar3,
      @NonNull ImageView imageDarkStar4, @NonNull ImageView imageLightStar1,
      @NonNull ImageView imageLightStar2, @NonNull ImageView imageLightStar3,
      @NonNull ImageView imageViewCrown, @NonNull MaterialTextView textViewLabelPremium,
      @NonNull MaterialTextView textViewLabelUnlocked,
      @NonNull VhVipBenefitsBinding viewVipDateAroundWorld,
      @NonNull VhVipBenefitsBinding viewVipFlirtMessages,
      @NonNull VhVipBenefitsBinding viewVipReadReceipts,
      @NonNull VhVipBenefitsBinding viewVipSeeLike,
      @NonNull VhVipBenefitsBinding viewVipUnlimitedProfile) {
    this.rootView = rootView;
    this.buttonStartNow = buttonStartNow;
    this.gh1 = gh1;
    this.gh10 = gh10;
    this.gh11 = gh11;
    this.gh12 = gh12;
    this.gh15 = gh15;
    this.gh2 = gh2;
    this.gh3 = gh3;
    this.gh4 = gh4;
    this.gh5 = gh5;
    this.gh6 = gh6;
    this.gh7 = gh7;
    this.gh8 = gh8;
    this.gh9 = gh9;
    this.imageDarkStar1 = imageDarkStar1;
    this.imageDarkStar2 = imageDarkStar2;
    this.imageDarkStar3 = imageDarkStar3;
    this.imageDarkStar4 = imageDarkStar4;
    this.imageLightStar1 = imageLightStar1;
    this.imageLightStar2 = imageLightStar2;
    this.imageLightStar3 = imageLightStar3;
    this.imageViewCrown = imageViewCrown;
    this.textViewLabelPremium = textViewLabelPremium;
    this.textViewLabelUnlocked = textViewLabelUnlocked;
    this.viewVipDateAroundWorld = viewVipDateAroundWorld;
    this.viewVipFlirtMessages = viewVipFlirtMessages;
    this.viewVipReadReceipts = viewVipReadReceipts;
    this.viewVipSeeLike = viewVipSeeLike;
    this.viewVipUnlimitedProfile = viewVipUnlimitedProfile;
  }

  /**
   * Returns the same ConstraintLayout that bind received, which is the view a fragment or activity
   * should show or attach.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the root gets no layout parameters from a container until something
   * adds it to one.
   */
  @NonNull
  public static FragmentVipBenefitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVipBenefitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false even when attaching, so the parent only supplies layout
    // parameters and the addView below does the attaching; with attach true, inflate would return
    // the parent instead of the layout's own top view, and bind needs the top view.
    View root = inflater.inflate(R.layout.fragment_vip_benefits, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that contains the required IDs, including one inflated elsewhere, as
   * long as the given root is a ConstraintLayout.
   */
  @NonNull
  public static FragmentVipBenefitsBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported below.
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path, while id
    // still holds the resource that was tried last.
    missingId: {
      id = R.id.button_start_now;
      MaterialButton buttonStartNow = ViewBindings.findChildViewById(rootView, id);
      if (buttonStartNow == null) {
        break missingId;
      }

      // Lookups run in lexical name order, so if both gh2 and gh10 were absent, the error would
      // name gh10, because it is checked first.
      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gh10;
      Guideline gh10 = ViewBindings.findChildViewById(rootView, id);
      if (gh10 == null) {
        break missingId;
      }

      id = R.id.gh11;
      Guideline gh11 = ViewBindings.findChildViewById(rootView, id);
      if (gh11 == null) {
        break missingId;
      }

      id = R.id.gh12;
      Guideline gh12 = ViewBindings.findChildViewById(rootView, id);
      if (gh12 == null) {
        break missingId;
      }

      id = R.id.gh15;
      Guideline gh15 = ViewBindings.findChildViewById(rootView, id);
      if (gh15 == null) {
        break missingId;
      }

      id = R.id.gh2;
      Guideline gh2 = ViewBindings.findChildViewById(rootView, id);
      if (gh2 == null) {
        break missingId;
      }

      id = R.id.gh3;
      Guideline gh3 = ViewBindings.findChildViewById(rootView, id);
      if (gh3 == null) {
        break missingId;
      }

      id = R.id.gh4;
      Guideline gh4 = ViewBindings.findChildViewById(rootView, id);
      if (gh4 == null) {
        break missingId;
      }

      id = R.id.gh5;
      Guideline gh5 = ViewBindings.findChildViewById(rootView, id);
      if (gh5 == null) {
        break missingId;
      }

      id = R.id.gh6;
      Guideline gh6 = ViewBindings.findChildViewById(rootView, id);
      if (gh6 == null) {
        break missingId;
      }

      id = R.id.gh7;
      Guideline gh7 = ViewBindings.findChildViewById(rootView, id);
      if (gh7 == null) {
        break missingId;
      }

      id = R.id.gh8;
      Guideline gh8 = ViewBindings.findChildViewById(rootView, id);
      if (gh8 == null) {
        break missingId;
      }

      id = R.id.gh9;
      Guideline gh9 = ViewBindings.findChildViewById(rootView, id);
      if (gh9 == null) {
        break missingId;
      }

      // The star and crown images are plain ImageViews; the unchecked generic return of
      // findChildViewById is cast at assignment, so a view of an unrelated class under this ID
      // throws ClassCastException here.
      id = R.id.image_dark_star_1;
      ImageView imageDarkStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imageDarkStar1 == null) {
        break missingId;
      }

      id = R.id.image_dark_star_2;
      ImageView imageDarkStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imageDarkStar2 == null) {
        break missingId;
      }

      id = R.id.image_dark_star_3;
      ImageView imageDarkStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imageDarkStar3 == null) {
        break missingId;
      }

      id = R.id.image_dark_star_4;
      ImageView imageDarkStar4 = ViewBindings.findChildViewById(rootView, id);
      if (imageDarkStar4 == null) {
        break missingId;
      }

      id = R.id.image_light_star_1;
      ImageView imageLightStar1 = ViewBindings.findChildViewById(rootView, id);
      if (imageLightStar1 == null) {
        break missingId;
      }

      id = R.id.image_light_star_2;
      ImageView imageLightStar2 = ViewBindings.findChildViewById(rootView, id);
      if (imageLightStar2 == null) {
        break missingId;
      }

      id = R.id.image_light_star_3;
      ImageView imageLightStar3 = ViewBindings.findChildViewById(rootView, id);
      if (imageLightStar3 == null) {
        break missingId;
      }

      id = R.id.image_view_crown;
      ImageView imageViewCrown = ViewBindings.findChildViewById(rootView, id);
      if (imageViewCrown == null) {
        break missingId;
      }

      id = R.id.text_view_label_premium;
      MaterialTextView textViewLabelPremium = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelPremium == null) {
        break missingId;
      }

      id = R.id.text_view_label_unlocked;
      MaterialTextView textViewLabelUnlocked = ViewBindings.findChildViewById(rootView, id);
      if (textViewLabelUnlocked == null) {
        break missingId;
      }

      id = R.id.view_vip_date_around_world;
      View viewVipDateAroundWorld = ViewBindings.findChildViewById(rootView, id);
      if (viewVipDateAroundWorld == null) {
        break missingId;
      }
      // The included section is bound right after it is found; any exception from this nested bind
      // propagates unchanged, so the IDs after it are never checked.
      VhVipBenefitsBinding binding_viewVipDateAroundWorld = VhVipBenefitsBinding.bind(viewVipDateAroundWorld);

      id = R.id.view_vip_flirt_messages;
      View viewVipFlirtMessages = ViewBindings.findChildViewById(rootView, id);
      if (viewVipFlirtMessages == null) {
        break missingId;
      }
      VhVipBenefitsBinding binding_viewVipFlirtMessages = VhVipBenefitsBinding.bind(viewVipFlirtMessages);

      id = R.id.view_vip_read_receipts;
      View viewVipReadReceipts = ViewBindings.findChildViewById(rootView, id);
      if (viewVipReadReceipts == null) {
        break missingId;
      }
      VhVipBenefitsBinding binding_viewVipReadReceipts = VhVipBenefitsBinding.bind(viewVipReadReceipts);

      id = R.id.view_vip_see_like;
      View viewVipSeeLike = ViewBindings.findChildViewById(rootView, id);
      if (viewVipSeeLike == null) {
        break missingId;
      }
      VhVipBenefitsBinding binding_viewVipSeeLike = VhVipBenefitsBinding.bind(viewVipSeeLike);

      id = R.id.view_vip_unlimited_profile;
      View viewVipUnlimitedProfile = ViewBindings.findChildViewById(rootView, id);
      if (viewVipUnlimitedProfile == null) {
        break missingId;
      }
      VhVipBenefitsBinding binding_viewVipUnlimitedProfile = VhVipBenefitsBinding.bind(viewVipUnlimitedProfile);

      // Reached only when all lookups succeeded; the cast is where a non-ConstraintLayout root
      // fails.
      return new FragmentVipBenefitsBinding((ConstraintLayout) rootView, buttonStartNow, gh1, gh10,
          gh11, gh12, gh15, gh2, gh3, gh4, gh5, gh6, gh7, gh8, gh9, imageDarkStar1, imageDarkStar2,
          imageDarkStar3, imageDarkStar4, imageLightStar1, imageLightStar2, imageLightStar3,
          imageViewCrown, textViewLabelPremium, textViewLabelUnlocked, binding_viewVipDateAroundWorld,
          binding_viewVipFlirtMessages, binding_viewVipReadReceipts, binding_viewVipSeeLike,
          binding_viewVipUnlimitedProfile);
    }
    // id still holds the ID from the failed lookup, so getResourceName turns it into the
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing ID is reported; others after it in the lookup order may be absent
    // too.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
