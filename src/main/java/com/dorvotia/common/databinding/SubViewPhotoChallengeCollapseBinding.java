/*
 * Inflates or wraps the collapsed photo challenge layout, whose root is a MaterialCardView, and
 * exposes its one required AppTextView. Both inflate overloads end in bind, which looks the child
 * up by id and either returns a complete binding or throws, so a returned instance never holds a
 * null view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;

public final class SubViewPhotoChallengeCollapseBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final AppTextView challengeContent;

  /**
   * Private, so bind is the only path to an instance, and bind calls it only after every lookup
   * has succeeded.
   */
  private SubViewPhotoChallengeCollapseBinding(@NonNull MaterialCardView rootView,
      @NonNull AppTextView challengeContent) {
    this.rootView = rootView;
    this.challengeContent = challengeContent;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewPhotoChallengeCollapseBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not turned into params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewPhotoChallengeCollapseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params from parent but still
    // return the inflated root; attaching by hand afterwards keeps that root as the view given to
    // bind.
    View root = inflater.inflate(R.layout.sub_view_photo_challenge_collapse, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewPhotoChallengeCollapseBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.challengeContent;
      AppTextView challengeContent = ViewBindings.findChildViewById(rootView, id);
      if (challengeContent == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a MaterialCardView, so bind accepts
      // only a root of this layout's type.
      return new SubViewPhotoChallengeCollapseBinding((MaterialCardView) rootView, challengeContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
