/*
 * Maps the section_edit_profile_bio layout onto seven typed children under a ConstraintLayout
 * root: two cards, an EmojiEditText, a Flow helper and three AppTextView labels for the bio title
 * and character counts. Either inflate overload builds the tree and passes its root to bind. bind
 * needs every child present before it casts the root and calls the private constructor. The holder
 * only keeps references; nothing here updates the count labels as the text changes.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.emoji2.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class SectionEditProfileBioBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialCardView bioCard;

  public final AppTextView bioCurrentCharCountLabel;

  public final EmojiEditText bioEditText;

  /**
   * A Flow is a ConstraintLayout helper that positions other views by reference, yet it is still
   * looked up by id like any child.
   */
  public final Flow bioHeaderFlow;

  public final AppTextView bioLabel;

  public final AppTextView bioMaxCharCountLabel;

  public final MaterialCardView bioScoreCard;

  private SectionEditProfileBioBinding(ConstraintLayout rootView, MaterialCardView bioCard,
      AppTextView bioCurrentCharCountLabel, EmojiEditText bioEditText, Flow bioHeaderFlow,
      AppTextView bioLabel, AppTextView bioMaxCharCountLabel, MaterialCardView bioScoreCard) {
    this.rootView = rootView;
    this.bioCard = bioCard;
    this.bioCurrentCharCountLabel = bioCurrentCharCountLabel;
    this.bioEditText = bioEditText;
    this.bioHeaderFlow = bioHeaderFlow;
    this.bioLabel = bioLabel;
    this.bioMaxCharCountLabel = bioMaxCharCountLabel;
    this.bioScoreCard = bioScoreCard;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SectionEditProfileBioBinding inflate(LayoutInflater inflater) {
    // Inflates detached with no container, so the root receives no parent layout params.
    return inflate(inflater, null, false);
  }

  public static SectionEditProfileBioBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Keeps attachToRoot false so the returned View is the ConstraintLayout root that bind casts.
    // A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.section_edit_profile_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Seven lookups in field order; if bioEditText and bioScoreCard are both absent, the message
   * names bioEditText. Returns a complete holder or throws.
   */
  public static SectionEditProfileBioBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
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
      EmojiEditText bioEditText = ViewBindings.findChildViewById(rootView, id);
      if (bioEditText == null) {
        break missingId;
      }

      id = R.id.bioHeaderFlow;
      Flow bioHeaderFlow = ViewBindings.findChildViewById(rootView, id);
      if (bioHeaderFlow == null) {
        break missingId;
      }

      id = R.id.bioLabel;
      AppTextView bioLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioLabel == null) {
        break missingId;
      }

      id = R.id.bioMaxCharCountLabel;
      AppTextView bioMaxCharCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioMaxCharCountLabel == null) {
        break missingId;
      }

      id = R.id.bioScoreCard;
      MaterialCardView bioScoreCard = ViewBindings.findChildViewById(rootView, id);
      if (bioScoreCard == null) {
        break missingId;
      }

      // The cast runs only after all lookups pass; a root of another type throws
      // ClassCastException.
      return new SectionEditProfileBioBinding((ConstraintLayout) rootView, bioCard,
          bioCurrentCharCountLabel, bioEditText, bioHeaderFlow, bioLabel, bioMaxCharCountLabel,
          bioScoreCard);
    }
    // Produces the package:type/entry name of the failing id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
