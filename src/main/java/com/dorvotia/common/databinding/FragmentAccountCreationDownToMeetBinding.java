/*
 * Binds the fragment_account_creation_down_to_meet layout, which holds a button, a RecyclerView
 * and a ScrollView under a ConstraintLayout root. inflate produces the tree, and bind locates the
 * three children in that order. bind then returns a holder with final references or throws a
 * NullPointerException that names the first missing id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentAccountCreationDownToMeetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final RecyclerView downToMeetList;

  /**
   * findChildViewById searches the subtree under each child of the root, so scrollView and
   * downToMeetList are found whether or not one is nested inside the other.
   */
  @NonNull
  public final ScrollView scrollView;

  private FragmentAccountCreationDownToMeetBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton, @NonNull RecyclerView downToMeetList, @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.downToMeetList = downToMeetList;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationDownToMeetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationDownToMeetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the inflater returns the layout's own root rather than the
    // parent, which is what bind casts to ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_account_creation_down_to_meet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationDownToMeetBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks out with id pointing at that view; for example, a missing
    // downToMeetList skips the scrollView search entirely.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.downToMeetList;
      RecyclerView downToMeetList = ViewBindings.findChildViewById(rootView, id);
      if (downToMeetList == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      return new FragmentAccountCreationDownToMeetBinding((ConstraintLayout) rootView, ctaButton, downToMeetList, scrollView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
