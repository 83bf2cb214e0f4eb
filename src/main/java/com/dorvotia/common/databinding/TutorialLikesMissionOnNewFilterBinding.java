/*
 * Binds the tutorial_likes_mission_on_new_filter layout, a LinearLayoutCompat root with one
 * AppTextView; bind resolves that single child and throws if it is absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;

public final class TutorialLikesMissionOnNewFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppTextView hint;

  private TutorialLikesMissionOnNewFilterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppTextView hint) {
    this.rootView = rootView;
    this.hint = hint;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static TutorialLikesMissionOnNewFilterBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TutorialLikesMissionOnNewFilterBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout's own root because attachToRoot is false; the addView below
    // attaches it and requires a non-null parent.
    View root = inflater.inflate(R.layout.tutorial_likes_mission_on_new_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TutorialLikesMissionOnNewFilterBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    missingId: {
      // The assignment inside the argument sets id before the search runs, so the break below
      // still leaves id definitely assigned for the error message.
      AppTextView hint = ViewBindings.findChildViewById(rootView, id = R.id.hint);
      if (hint == null) {
        break missingId;
      }

      // A root that is not a LinearLayoutCompat throws ClassCastException here, after the child
      // was found.
      return new TutorialLikesMissionOnNewFilterBinding((LinearLayoutCompat) rootView, hint);
    }
    // id can only be R.id.hint here, since that is the only lookup that breaks out.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
