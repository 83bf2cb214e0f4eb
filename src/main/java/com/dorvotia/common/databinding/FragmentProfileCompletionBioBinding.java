/*
 * Gives typed access to the twelve required views of the fragment_profile_completion_bio layout,
 * including an emoji-capable edit text, two character-count labels and three continue-related
 * views. Both inflate overloads inflate the layout and end in bind. bind finds each id under the
 * root in a fixed order and passes all the views to the private constructor. If any id finds
 * nothing, no binding is built and a NullPointerException names that id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

public final class FragmentProfileCompletionBioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final MaterialCardView bioCard;

  @NonNull
  public final AppTextView bioCurrentCharCountLabel;

  @NonNull
  public final EmojiEditText bioEditText;

  @NonNull
  public final AppTextView bioMaxCharCountLabel;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final ViewFlipper continueButtonFlipper;

  @NonNull
  public final GradientButton continueButtonLegacy;

  @NonNull
  public final FrameLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final AppTextView subtitle;

  @NonNull
  public final AppTextView titleText;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null.
   */
  private FragmentProfileCompletionBioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialCardView bioCard,
      @NonNull AppTextView bioCurrentCharCountLabel, @NonNull EmojiEditText bioEditText,
      @NonNull AppTextView bioMaxCharCountLabel, @NonNull MaterialButton continueButton,
      @NonNull ViewFlipper continueButtonFlipper, @NonNull GradientButton continueButtonLegacy,
      @NonNull FrameLayout header, @NonNull DownLoadingView loading, @NonNull AppTextView subtitle,
      @NonNull AppTextView titleText) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.bioCard = bioCard;
    this.bioCurrentCharCountLabel = bioCurrentCharCountLabel;
    this.bioEditText = bioEditText;
    this.bioMaxCharCountLabel = bioMaxCharCountLabel;
    this.continueButton = continueButton;
    this.continueButtonFlipper = continueButtonFlipper;
    this.continueButtonLegacy = continueButtonLegacy;
    this.header = header;
    this.loading = loading;
    this.subtitle = subtitle;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root typed as ConstraintLayout, matching the cast bind performs.
    return rootView;
  }

  @NonNull
  public static FragmentProfileCompletionBioBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): no parent, no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCompletionBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here means inflate hands back the layout root itself; a non-null parent only lends its
    // layout params, and attaching is done separately below.
    View root = inflater.inflate(R.layout.fragment_profile_completion_bio, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent cannot work, because addView is called on parent
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCompletionBioBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // The order of the checks decides which id is reported. If bioEditText and subtitle are both
    // missing, the break happens at bioEditText and the message names only that one.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.bioCard;
      MaterialCardView bioCard = ViewBindings.findChildViewById(rootView, id);
      if (bioCard == null) {
        break missingId;
      }

      id = R.id.bioCurrentCharCountLabel;
      AppTextView bioCurrentCharCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioCurrentCharCountLabel == null) {
        break missingId;
      }

      id = R.id.bioEditText;
      // The declared type of the variable picks the type the generic findChildViewById returns, so
      // a view of another class under this id fails with ClassCastException rather than returning
      // null.
      EmojiEditText bioEditText = ViewBindings.findChildViewById(rootView, id);
      if (bioEditText == null) {
        break missingId;
      }

      id = R.id.bioMaxCharCountLabel;
      AppTextView bioMaxCharCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioMaxCharCountLabel == null) {
        break missingId;
      }

      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.continueButtonFlipper;
      ViewFlipper continueButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonFlipper == null) {
        break missingId;
      }

      // Required like every other id: bind fails if it is absent, even when continueButton and
      // continueButtonFlipper were both found.
      id = R.id.continueButtonLegacy;
      GradientButton continueButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (continueButtonLegacy == null) {
        break missingId;
      }

      id = R.id.header;
      FrameLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleText;
      AppTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Runs only after all twelve lookups succeed. The argument order must match the constructor,
      // since several neighbours share the AppTextView type and a swap would still compile.
      return new FragmentProfileCompletionBioBinding((ConstraintLayout) rootView, backButton,
          bioCard, bioCurrentCharCountLabel, bioEditText, bioMaxCharCountLabel, continueButton,
          continueButtonFlipper, continueButtonLegacy, header, loading, subtitle, titleText);
    }
    // The String reuses the label's name without conflict, because Java keeps labels in a separate
    // namespace; getResourceName turns the numeric id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
