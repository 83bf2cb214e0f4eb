/*
 * Binds the relationship-status edit screen: inflate builds the tree from
 * R.layout.fragment_edit_profile_relationship_status and passes its root to bind, which looks up
 * seven required views by ID and exposes them through final fields. No included sections are
 * wrapped here; every field is a direct view reference. A failed lookup throws with the missing
 * resource name, so a returned binding always has every field set.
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
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding for the fragment_edit_profile_relationship_status layout resource file.
 */
public final class FragmentEditProfileRelationshipStatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  /**
   * Only the group itself is bound; the individual radio buttons inside it get no fields.
   */
  @NonNull
  public final RadioGroup relationshipStatusGroup;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView title;

  /**
   * Reachable only from bind, after every argument has passed its null check.
   */
  private FragmentEditProfileRelationshipStatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ConstraintLayout header,
      @NonNull DownLoadingView loading, @NonNull RadioGroup relationshipStatusGroup,
      @NonNull MaterialButton saveButton, @NonNull ScrollView scrollView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.loading = loading;
    this.relationshipStatusGroup = relationshipStatusGroup;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.title = title;
  }

  /**
   * Returns the root typed as ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileRelationshipStatusBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent, so the root's layout_* attributes get no container to resolve against and the
    // view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileRelationshipStatusBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so bind receives the layout root itself;
    // attaching happens below when requested.
    View root = inflater.inflate(R.layout.fragment_edit_profile_relationship_status, parent, false);
    // Requires a non-null parent when true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileRelationshipStatusBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Each break leaves id set to the ID that was just looked up and not found.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.relationshipStatusGroup;
      RadioGroup relationshipStatusGroup = ViewBindings.findChildViewById(rootView, id);
      if (relationshipStatusGroup == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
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

      // Casting the root to ConstraintLayout throws ClassCastException if the layout's top view is
      // of another type.
      return new FragmentEditProfileRelationshipStatusBinding((ConstraintLayout) rootView,
          backButton, header, loading, relationshipStatusGroup, saveButton, scrollView, title);
    }
    // For example, if only title is absent, the first six lookups pass and the message names the
    // title ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
