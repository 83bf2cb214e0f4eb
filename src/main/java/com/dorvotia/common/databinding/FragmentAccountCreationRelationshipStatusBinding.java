/*
 * Holds typed references to the relationship status layout's root ConstraintLayout, a RadioGroup,
 * a ScrollView and a title text view. The inflate overloads create the view tree and pass it to
 * bind, which resolves the three children in order and throws on the first one it cannot find.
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

public final class FragmentAccountCreationRelationshipStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the group is bound; its individual radio options have no fields here, so callers reach
   * the choice through the group.
   */
  @NonNull
  public final RadioGroup relationshipStatusGroup;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView title;

  private FragmentAccountCreationRelationshipStatusBinding(@NonNull ConstraintLayout rootView, @NonNull RadioGroup relationshipStatusGroup, @NonNull ScrollView scrollView, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.relationshipStatusGroup = relationshipStatusGroup;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationRelationshipStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationRelationshipStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true the parent must be non-null, since it is dereferenced directly;
    // the inflater itself never attaches because attach is passed as false.
    View root = inflater.inflate(R.layout.fragment_account_creation_relationship_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationRelationshipStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Every lookup starts from rootView and searches its whole subtree, so the group resolves
      // whether or not it sits inside scrollView.
      id = R.id.relationshipStatusGroup;
      RadioGroup relationshipStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (relationshipStatusGroup == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView itself must be a ConstraintLayout; a different root type passes all lookups and
      // then fails on this cast.
      return new FragmentAccountCreationRelationshipStatusBinding((ConstraintLayout) rootView, relationshipStatusGroup, scrollView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
