/*
 * Binds the fragment_account_creation_group_play_intention layout, which has nine required
 * children under a ConstraintLayout root: three ImageViews, a ShapeableImageView, two Guidelines,
 * two MaterialCardViews and a MaterialTextView. Either inflate overload produces the view tree and
 * passes its root to bind. bind fetches each child in turn and either returns a fully populated
 * binding or throws, naming the first child it could not find.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationGroupPlayIntentionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView agreeGroupPlayImg;

  @NonNull
  public final ShapeableImageView bgImage;

  @NonNull
  public final ImageView disagreeGroupPlayImg;

  /**
   * Guidelines are views too, so they are looked up and required like any other child.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final ImageView highlightImage;

  @NonNull
  public final MaterialCardView negativeButton;

  @NonNull
  public final MaterialCardView positiveButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * Only bind calls this, and only after every lookup has returned non-null.
   */
  private FragmentAccountCreationGroupPlayIntentionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView agreeGroupPlayImg, @NonNull ShapeableImageView bgImage,
      @NonNull ImageView disagreeGroupPlayImg, @NonNull Guideline gh1, @NonNull Guideline gh2,
      @NonNull ImageView highlightImage, @NonNull MaterialCardView negativeButton,
      @NonNull MaterialCardView positiveButton, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.agreeGroupPlayImg = agreeGroupPlayImg;
    this.bgImage = bgImage;
    this.disagreeGroupPlayImg = disagreeGroupPlayImg;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.highlightImage = highlightImage;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationGroupPlayIntentionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller is left to place the returned
    // root in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationGroupPlayIntentionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Supplying the parent lets the inflater set layout params suited to it without adding the
    // view. The addView below attaches only when asked, and that path requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_account_creation_group_play_intention, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationGroupPlayIntentionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Nine lookups run in declared order. For example, if agreeGroupPlayImg and bgImage are found
    // but disagreeGroupPlayImg is missing, the third check breaks out with id equal to
    // R.id.disagreeGroupPlayImg, and gh1 onward are never searched.
    missingId: {
      id = R.id.agreeGroupPlayImg;
      ImageView agreeGroupPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (agreeGroupPlayImg == null) {
        break missingId;
      }

      id = R.id.bgImage;
      ShapeableImageView bgImage = ViewBindings.findChildViewById(rootView, id);
      if (bgImage == null) {
        break missingId;
      }

      id = R.id.disagreeGroupPlayImg;
      ImageView disagreeGroupPlayImg = ViewBindings.findChildViewById(rootView, id);
      if (disagreeGroupPlayImg == null) {
        break missingId;
      }

      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gh2;
      Guideline gh2 = ViewBindings.findChildViewById(rootView, id);
      if (gh2 == null) {
        break missingId;
      }

      id = R.id.highlightImage;
      ImageView highlightImage = ViewBindings.findChildViewById(rootView, id);
      if (highlightImage == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialCardView negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialCardView positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // This is reached only when all nine references are non-null, and the cast needs the
      // inflated root to be a ConstraintLayout.
      return new FragmentAccountCreationGroupPlayIntentionBinding((ConstraintLayout) rootView,
          agreeGroupPlayImg, bgImage, disagreeGroupPlayImg, gh1, gh2, highlightImage,
          negativeButton, positiveButton, title);
    }
    // Resolves the id captured at the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
