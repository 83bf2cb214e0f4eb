/*
 * Binds the views of the fragment_dps_v2_1_tutorial layout to typed final fields so callers reach
 * them without repeated lookups. A caller either uses inflate, which builds the view tree and
 * hands its root to bind, or calls bind directly on a tree it already has. bind looks up each
 * required child by id in a fixed order and throws as soon as one is absent, so any instance that
 * exists holds a non-null reference in every field. No other state is kept, and getRoot returns
 * the same ConstraintLayout that bind was given.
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
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;
import com.dorvotia.common.component_dating_action_buttons.DatingActionButtons;
import com.google.android.material.textview.MaterialTextView;

/**
 * Nothing changes after construction: every field is assigned once in the private constructor, and
 * bind is the only caller of that constructor.
 */
public final class FragmentDpsV21TutorialBinding implements ViewBinding {
  /**
   * Root of the bound tree, exposed through getRoot; bind casts the view it receives to
   * ConstraintLayout, so a root of any other type fails there with a ClassCastException even when
   * every child is found.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up through a generic lookup that infers DatingActionButtons from the assignment, so a
   * view of another class under this id fails with a ClassCastException rather than a null result.
   */
  @NonNull
  public final DatingActionButtons datingActionButtons;

  @NonNull
  public final View mask;

  @NonNull
  public final ViewPager2 profilePager;

  @NonNull
  public final MaterialTextView skipButton;

  /**
   * The four Flow fields, tutorialStep1 to tutorialStep4, are ConstraintLayout helpers that
   * arrange other views; each is looked up and required like any ordinary child.
   */
  @NonNull
  public final Flow tutorialStep1;

  @NonNull
  public final MaterialTextView tutorialStep1Hint;

  @NonNull
  public final ImageView tutorialStep1Image;

  @NonNull
  public final Flow tutorialStep2;

  @NonNull
  public final MaterialTextView tutorialStep2Hint;

  @NonNull
  public final ImageView tutorialStep2Image1;

  @NonNull
  public final ImageView tutorialStep2Image2;

  @NonNull
  public final Flow tutorialStep3;

  @NonNull
  public final MaterialTextView tutorialStep3Hint1;

  @NonNull
  public final MaterialTextView tutorialStep3Hint2;

  @NonNull
  public final ImageView tutorialStep3Image1;

  @NonNull
  public final ImageView tutorialStep3Image2;

  @NonNull
  public final Flow tutorialStep4;

  @NonNull
  public final MaterialTextView tutorialStep4Hint1;

  @NonNull
  public final MaterialTextView tutorialStep4Hint2;

  @NonNull
  public final ImageView tutorialStep4Image1;

  @NonNull
  public final ImageView tutorialStep4Image2;

  @NonNull
  public final MaterialTextView tutorialTitle;

  /**
   * Stores the references as given with no checks of its own; the non-null guarantee comes from
   * bind having rejected any missing view before calling it.
   */
  private FragmentDpsV21TutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatingActionButtons datingActionButtons, @NonNull View mask,
      @NonNull ViewPager2 profilePager, @NonNull MaterialTextView skipButton,
      @NonNull Flow tutorialStep1, @NonNull MaterialTextView tutorialStep1Hint,
      @NonNull ImageView tutorialStep1Image, @NonNull Flow tutorialStep2,
      @NonNull MaterialTextView tutorialStep2Hint, @NonNull ImageView tutorialStep2Image1,
      @NonNull ImageView tutorialStep2Image2, @NonNull Flow tutorialStep3,
      @NonNull MaterialTextView tutorialStep3Hint1, @NonNull MaterialTextView tutorialStep3Hint2,
      @NonNull ImageView tutorialStep3Image1, @NonNull ImageView tutorialStep3Image2,
      @NonNull Flow tutorialStep4, @NonNull MaterialTextView tutorialStep4Hint1,
      @NonNull MaterialTextView tutorialStep4Hint2, @NonNull ImageView tutorialStep4Image1,
      @NonNull ImageView tutorialStep4Image2, @NonNull MaterialTextView tutorialTitle) {
    this.rootView = rootView;
    this.datingActionButtons = datingActionButtons;
    this.mask = mask;
    this.profilePager = profilePager;
    this.skipButton = skipButton;
    this.tutorialStep1 = tutorialStep1;
    this.tutorialStep1Hint = tutorialStep1Hint;
    this.tutorialStep1Image = tutorialStep1Image;
    this.tutorialStep2 = tutorialStep2;
    this.tutorialStep2Hint = tutorialStep2Hint;
    this.tutorialStep2Image1 = tutorialStep2Image1;
    this.tutorialStep2Image2 = tutorialStep2Image2;
    this.tutorialStep3 = tutorialStep3;
    this.tutorialStep3Hint1 = tutorialStep3Hint1;
    this.tutorialStep3Hint2 = tutorialStep3Hint2;
    this.tutorialStep3Image1 = tutorialStep3Image1;
    this.tutorialStep3Image2 = tutorialStep3Image2;
    this.tutorialStep4 = tutorialStep4;
    this.tutorialStep4Hint1 = tutorialStep4Hint1;
    this.tutorialStep4Hint2 = tutorialStep4Hint2;
    this.tutorialStep4Image1 = tutorialStep4Image1;
    this.tutorialStep4Image2 = tutorialStep4Image2;
    this.tutorialTitle = tutorialTitle;
  }

  /**
   * Returns the exact view passed to bind, which after inflate is the inflated layout root and
   * never the parent.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDpsV21TutorialBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not applied, and the caller
    // must add the returned root to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDpsV21TutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout's own root instead of
    // parent, while a given parent still supplies the layout params; attaching is then done by
    // hand below.
    View root = inflater.inflate(R.layout.fragment_dps_v2_1_tutorial, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree; ViewBindings.findChildViewById searches the descendants of
   * rootView, not rootView itself.
   */
  @NonNull
  public static FragmentDpsV21TutorialBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // Because every lookup sets id before testing, the order of the lookups decides which view is
    // reported: if mask and skipButton are both absent, the break after the mask lookup fires
    // first, and the message names mask.
    missingId: {
      id = R.id.datingActionButtons;
      DatingActionButtons datingActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (datingActionButtons == null) {
        break missingId;
      }

      id = R.id.mask;
      View mask = ViewBindings.findChildViewById(rootView, id);
      if (mask == null) {
        break missingId;
      }

      id = R.id.profilePager;
      ViewPager2 profilePager = ViewBindings.findChildViewById(rootView, id);
      if (profilePager == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tutorialStep1;
      Flow tutorialStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep1 == null) {
        break missingId;
      }

      id = R.id.tutorialStep1Hint;
      MaterialTextView tutorialStep1Hint = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep1Hint == null) {
        break missingId;
      }

      id = R.id.tutorialStep1Image;
      ImageView tutorialStep1Image = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep1Image == null) {
        break missingId;
      }

      id = R.id.tutorialStep2;
      Flow tutorialStep2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep2 == null) {
        break missingId;
      }

      id = R.id.tutorialStep2Hint;
      MaterialTextView tutorialStep2Hint = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep2Hint == null) {
        break missingId;
      }

      id = R.id.tutorialStep2Image1;
      ImageView tutorialStep2Image1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep2Image1 == null) {
        break missingId;
      }

      id = R.id.tutorialStep2Image2;
      ImageView tutorialStep2Image2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep2Image2 == null) {
        break missingId;
      }

      id = R.id.tutorialStep3;
      Flow tutorialStep3 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep3 == null) {
        break missingId;
      }

      id = R.id.tutorialStep3Hint1;
      MaterialTextView tutorialStep3Hint1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep3Hint1 == null) {
        break missingId;
      }

      id = R.id.tutorialStep3Hint2;
      MaterialTextView tutorialStep3Hint2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep3Hint2 == null) {
        break missingId;
      }

      id = R.id.tutorialStep3Image1;
      ImageView tutorialStep3Image1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep3Image1 == null) {
        break missingId;
      }

      id = R.id.tutorialStep3Image2;
      ImageView tutorialStep3Image2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep3Image2 == null) {
        break missingId;
      }

      id = R.id.tutorialStep4;
      Flow tutorialStep4 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep4 == null) {
        break missingId;
      }

      id = R.id.tutorialStep4Hint1;
      MaterialTextView tutorialStep4Hint1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep4Hint1 == null) {
        break missingId;
      }

      id = R.id.tutorialStep4Hint2;
      MaterialTextView tutorialStep4Hint2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep4Hint2 == null) {
        break missingId;
      }

      id = R.id.tutorialStep4Image1;
      ImageView tutorialStep4Image1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep4Image1 == null) {
        break missingId;
      }

      id = R.id.tutorialStep4Image2;
      ImageView tutorialStep4Image2 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep4Image2 == null) {
        break missingId;
      }

      id = R.id.tutorialTitle;
      MaterialTextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // Reached only after all 22 lookups succeed, so every constructor argument is non-null.
      return new FragmentDpsV21TutorialBinding((ConstraintLayout) rootView, datingActionButtons,
          mask, profilePager, skipButton, tutorialStep1, tutorialStep1Hint, tutorialStep1Image,
          tutorialStep2, tutorialStep2Hint, tutorialStep2Image1, tutorialStep2Image2, tutorialStep3,
          tutorialStep3Hint1, tutorialStep3Hint2, tutorialStep3Image1, tutorialStep3Image2,
          tutorialStep4, tutorialStep4Hint1, tutorialStep4Hint2, tutorialStep4Image1,
          tutorialStep4Image2, tutorialTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message
    // identifies the view readably; this local String and the block label share a name, but Java
    // keeps labels in a separate namespace.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with a NullPointerException instead of returning null means no caller ever receives
    // a partly bound object.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
