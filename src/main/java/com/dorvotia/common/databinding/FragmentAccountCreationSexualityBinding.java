/*
 * Holds typed references to the scroll view, radio group and title of the
 * fragment_account_creation_sexuality layout, so callers reach them without their own lookups.
 * Callers either call inflate, which inflates the layout and passes its root to bind, or call bind
 * directly on a root they already have. bind finds the three views under the root and fails with a
 * NullPointerException naming the first absent id. The instance only stores what bind found, and
 * getRoot hands back the root for a fragment to show.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationSexualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final RadioGroup sexualityGroup;

  @NonNull
  public final MaterialTextView title;

  private FragmentAccountCreationSexualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull ScrollView scrollView, @NonNull RadioGroup sexualityGroup,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.sexualityGroup = sexualityGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationSexualityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationSexualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so parent only lends its layout params to the root;
    // attaching, when asked for, is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_account_creation_sexuality, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationSexualityBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // scrollView is checked first, so when several views are missing the message names
      // scrollView.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sexualityGroup;
      RadioGroup sexualityGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexualityGroup == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a ConstraintLayout; any other root type gives a
      // ClassCastException after all three lookups pass.
      return new FragmentAccountCreationSexualityBinding((ConstraintLayout) rootView, scrollView,
          sexualityGroup, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
