/*
 * Gives typed, final-field access to the views of the dialog_fragment_picks_tutorial layout, so
 * callers do not have to look them up again. Both inflate overloads inflate the layout and pass
 * its root to bind. bind resolves 21 children by ID and stops at the first absent one; otherwise
 * it builds the instance through the private constructor. Because only bind reaches the
 * constructor, every field of a returned binding is non-null and never changes. The layout's top
 * view must be a ConstraintLayout, since bind casts the root to that type.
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
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.component_dating_action_buttons.DatingActionButtons;

/**
 * Implements ViewBinding so generic code can reach the root through getRoot. Every other view is a
 * public final field whose name matches the ID that bind looked it up by.
 */
public final class DialogFragmentPicksTutorialBinding implements ViewBinding {
  /**
   * Private and returned only by getRoot, which narrows the View type declared by ViewBinding to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DatingActionButtons datingActionButtons;

  @NonNull
  public final ViewPager2 profilePager;

  @NonNull
  public final AppTextView skipButton;

  /**
   * The four step Flows and their hint and image views are looked up independently. bind checks
   * only that each ID resolves, not how the views are grouped.
   */
  @NonNull
  public final Flow tutorialStep1;

  @NonNull
  public final AppTextView tutorialStep1Hint;

  @NonNull
  public final ImageView tutorialStep1Image;

  @NonNull
  public final Flow tutorialStep2;

  @NonNull
  public final AppTextView tutorialStep2Hint;

  @NonNull
  public final ImageView tutorialStep2Image1;

  @NonNull
  public final ImageView tutorialStep2Image2;

  @NonNull
  public final Flow tutorialStep3;

  @NonNull
  public final AppTextView tutorialStep3Hint1;

  @NonNull
  public final AppTextView tutorialStep3Hint2;

  @NonNull
  public final ImageView tutorialStep3Image1;

  @NonNull
  public final ImageView tutorialStep3Image2;

  @NonNull
  public final Flow tutorialStep4;

  @NonNull
  public final AppTextView tutorialStep4Hint1;

  @NonNull
  public final AppTextView tutorialStep4Hint2;

  @NonNull
  public final ImageView tutorialStep4Image1;

  @NonNull
  public final ImageView tutorialStep4Image2;

  @NonNull
  public final AppTextView tutorialTitle;

  /**
   * Only bind calls this, and only after each argument has passed its null check, so the
   * assignments need no checks of their own.
   */
  private DialogFragmentPicksTutorialBinding(@NonNull ConstraintLayout rootView,
      @NonNull DatingActionButtons datingActionButtons, @NonNull ViewPager2 profilePager,
      @NonNull AppTextView skipButton, @NonNull Flow tutorialStep1,
      @NonNull AppTextView tutorialStep1Hint, @NonNull ImageView tutorialStep1Image,
      @NonNull Flow tutorialStep2, @NonNull AppTextView tutorialStep2Hint,
      @NonNull ImageView tutorialStep2Image1, @NonNull ImageView tutorialStep2Image2,
      @NonNull Flow tutorialStep3, @NonNull AppTextView tutorialStep3Hint1,
      @NonNull AppTextView tutorialStep3Hint2, @NonNull ImageView tutorialStep3Image1,
      @NonNull ImageView tutorialStep3Image2, @NonNull Flow tutorialStep4,
      @NonNull AppTextView tutorialStep4Hint1, @NonNull AppTextView tutorialStep4Hint2,
      @NonNull ImageView tutorialStep4Image1, @NonNull ImageView tutorialStep4Image2,
      @NonNull AppTextView tutorialTitle) {
    this.rootView = rootView;
    this.datingActionButtons = datingActionButtons;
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

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root gets no layout params from a parent.
   * Use the three-argument form when a target ViewGroup is known.
   */
  @NonNull
  public static DialogFragmentPicksTutorialBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it is used to add the root.
   */
  @NonNull
  public static DialogFragmentPicksTutorialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater derive the root's layout params
    // from parent. It also makes the inflater return the layout's own top view rather than parent,
    // which is what bind expects.
    View root = inflater.inflate(R.layout.dialog_fragment_picks_tutorial, parent, false);
    // Attaching happens before bind, so if bind throws for a missing child, the root has already
    // been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an already inflated root without inflating anything; the view hierarchy itself is not
   * modified.
   */
  @NonNull
  public static DialogFragmentPicksTutorialBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Each failed lookup breaks out of this labeled block to the error code below. Because id
    // always holds the ID being looked up, after a break it names the missing view. Example: with
    // tutorialStep2Hint absent, the first seven lookups succeed and the eighth breaks with id
    // equal to R.id.tutorialStep2Hint; no later ID is checked.
    missingId: {
      id = R.id.datingActionButtons;
      // findChildViewById is generic, so the target type comes from this variable. A view with
      // this ID but of another class throws ClassCastException here instead of yielding null.
      DatingActionButtons datingActionButtons = ViewBindings.findChildViewById(rootView, id);
      if (datingActionButtons == null) {
        break missingId;
      }

      id = R.id.profilePager;
      ViewPager2 profilePager = ViewBindings.findChildViewById(rootView, id);
      if (profilePager == null) {
        break missingId;
      }

      id = R.id.skipButton;
      AppTextView skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.tutorialStep1;
      Flow tutorialStep1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep1 == null) {
        break missingId;
      }

      id = R.id.tutorialStep1Hint;
      AppTextView tutorialStep1Hint = ViewBindings.findChildViewById(rootView, id);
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
      AppTextView tutorialStep2Hint = ViewBindings.findChildViewById(rootView, id);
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
      AppTextView tutorialStep3Hint1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep3Hint1 == null) {
        break missingId;
      }

      id = R.id.tutorialStep3Hint2;
      AppTextView tutorialStep3Hint2 = ViewBindings.findChildViewById(rootView, id);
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
      AppTextView tutorialStep4Hint1 = ViewBindings.findChildViewById(rootView, id);
      if (tutorialStep4Hint1 == null) {
        break missingId;
      }

      id = R.id.tutorialStep4Hint2;
      AppTextView tutorialStep4Hint2 = ViewBindings.findChildViewById(rootView, id);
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
      AppTextView tutorialTitle = ViewBindings.findChildViewById(rootView, id);
      if (tutorialTitle == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeed. The root cast is checked here, after every child
      // has been found.
      return new DialogFragmentPicksTutorialBinding((ConstraintLayout) rootView,
          datingActionButtons, profilePager, skipButton, tutorialStep1, tutorialStep1Hint,
          tutorialStep1Image, tutorialStep2, tutorialStep2Hint, tutorialStep2Image1,
          tutorialStep2Image2, tutorialStep3, tutorialStep3Hint1, tutorialStep3Hint2,
          tutorialStep3Image1, tutorialStep3Image2, tutorialStep4, tutorialStep4Hint1,
          tutorialStep4Hint2, tutorialStep4Image1, tutorialStep4Image2, tutorialTitle);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never holds a binding with an absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
