/*
 * Maps the prompt_store_review layout, whose root is a MaterialCardView, onto eight typed child
 * fields: two buttons, two text views, three images and a content ConstraintLayout. inflate
 * creates the tree and hands its root to bind. bind looks up every child, and only when all eight
 * are found does it cast the root and call the private constructor. Any absent child ends the
 * process with an exception instead of a partly filled holder.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class PromptStoreReviewBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, which returns it with its card type rather
   * than as a plain View.
   */
  private final MaterialCardView rootView;

  public final ImageView bgGradient;

  public final ImageView bgStars;

  public final ConstraintLayout contentLayout;

  public final ImageView devilImg;

  public final MaterialButton negativeButton;

  public final MaterialButton positiveButton;

  public final MaterialTextView subtitle;

  public final MaterialTextView title;

  private PromptStoreReviewBinding(MaterialCardView rootView, ImageView bgGradient,
      ImageView bgStars, ConstraintLayout contentLayout, ImageView devilImg,
      MaterialButton negativeButton, MaterialButton positiveButton, MaterialTextView subtitle,
      MaterialTextView title) {
    this.rootView = rootView;
    this.bgGradient = bgGradient;
    this.bgStars = bgStars;
    this.contentLayout = contentLayout;
    this.devilImg = devilImg;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  public MaterialCardView getRoot() {
    return rootView;
  }

  public static PromptStoreReviewBinding inflate(LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent container.
    return inflate(inflater, null, false);
  }

  public static PromptStoreReviewBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false keeps the return value as the card itself; passing true
    // would return parent and break the cast in bind. Attaching with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.prompt_store_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in id-name order (bgGradient first, title last), so if both devilImg and subtitle
   * are absent the exception names devilImg, the earlier one.
   */
  public static PromptStoreReviewBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bgGradient;
      ImageView bgGradient = ViewBindings.findChildViewById(rootView, id);
      if (bgGradient == null) {
        break missingId;
      }

      id = R.id.bgStars;
      ImageView bgStars = ViewBindings.findChildViewById(rootView, id);
      if (bgStars == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.devilImg;
      ImageView devilImg = ViewBindings.findChildViewById(rootView, id);
      if (devilImg == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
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

      // The MaterialCardView cast is reached only after all lookups succeed; a layout whose root
      // is another type throws ClassCastException here.
      return new PromptStoreReviewBinding((MaterialCardView) rootView, bgGradient, bgStars,
          contentLayout, devilImg, negativeButton, positiveButton, subtitle, title);
    }
    // Turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
