/*
 * Binds the views of the fragment_fresh_faces layout to typed fields so callers reach them without
 * repeated lookups. Both inflate overloads inflate that layout and pass its root to bind. bind
 * looks up each required child by ID and wraps the two included layouts in their own binding
 * objects. Only when every lookup succeeds does it build the instance through the private
 * constructor. If a child is absent, bind stops at the first one in its lookup order and throws a
 * NullPointerException naming that ID's resource.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_distance_miles_spinner.DistanceMilesSpinner;
import com.dorvotia.common.component_fading_edge_with_padding.FadingEdgeWithPaddingRecyclerView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * Fields are final, so an instance stays tied to the one view tree it was built from; another tree
 * needs another call to inflate or bind.
 */
public final class FragmentFreshFacesBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which can return it typed as ConstraintLayout
   * because bind casts the root it receives.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final DistanceMilesSpinner distanceSpinner;

  /**
   * Holds a binding object for an included layout rather than a view, built from the view found
   * under R.id.emptyView; loading below works the same way.
   */
  @NonNull
  public final ViewEmptyFreshFacesBinding emptyView;

  @NonNull
  public final ViewFreshFacesLoadingBinding loading;

  @NonNull
  public final GradientButton nextPageButton;

  @NonNull
  public final LinearLayoutCompat nextPageReminder;

  @NonNull
  public final LinearLayoutCompat nextPageTooltips;

  @NonNull
  public final MaterialCardView previousPageButton;

  @NonNull
  public final LinearLayoutCompat previousPageTooltips;

  @NonNull
  public final FadingEdgeWithPaddingRecyclerView profileList;

  @NonNull
  public final MaterialTextView screenTitle;

  private FragmentFreshFacesBinding(@NonNull ConstraintLayout rootView,
      @NonNull DistanceMilesSpinner distanceSpinner, @NonNull ViewEmptyFreshFacesBinding emptyView,
      @NonNull ViewFreshFacesLoadingBinding loading, @NonNull GradientButton nextPageButton,
      @NonNull LinearLayoutCompat nextPageReminder, @NonNull LinearLayoutCompat nextPageTooltips,
      @NonNull MaterialCardView previousPageButton,
      @NonNull LinearLayoutCompat previousPageTooltips,
      @NonNull FadingEdgeWithPaddingRecyclerView profileList,
      @NonNull MaterialTextView screenTitle) {
    // Only bind calls this constructor, and only after every lookup succeeded, so none of the
    // fields is ever null.
    this.rootView = rootView;
    this.distanceSpinner = distanceSpinner;
    this.emptyView = emptyView;
    this.loading = loading;
    this.nextPageButton = nextPageButton;
    this.nextPageReminder = nextPageReminder;
    this.nextPageTooltips = nextPageTooltips;
    this.previousPageButton = previousPageButton;
    this.previousPageTooltips = previousPageTooltips;
    this.profileList = profileList;
    this.screenTitle = screenTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFreshFacesBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot apply the layout_* attributes of the layout's root,
    // and the returned view stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFreshFacesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater build layout params from the
    // parent while leaving the attach to the explicit addView below.
    View root = inflater.inflate(R.layout.fragment_fresh_faces, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly; with a
    // null parent this ends in a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFreshFacesBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.distanceSpinner;
      // Lookups run in a fixed order from distanceSpinner to screenTitle, and id always holds the
      // ID being tried, so when several views are missing only the first in this order is
      // reported.
      DistanceMilesSpinner distanceSpinner = ViewBindings.findChildViewById(rootView, id);
      if (distanceSpinner == null) {
        break missingId;
      }

      id = R.id.emptyView;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }
      // The nested bind resolves the included layout's own children and can throw for them before
      // the remaining IDs here are checked.
      ViewEmptyFreshFacesBinding binding_emptyView = ViewEmptyFreshFacesBinding.bind(emptyView);

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      ViewFreshFacesLoadingBinding binding_loading = ViewFreshFacesLoadingBinding.bind(loading);

      id = R.id.nextPageButton;
      GradientButton nextPageButton = ViewBindings.findChildViewById(rootView, id);
      if (nextPageButton == null) {
        break missingId;
      }

      id = R.id.nextPageReminder;
      LinearLayoutCompat nextPageReminder = ViewBindings.findChildViewById(rootView, id);
      if (nextPageReminder == null) {
        break missingId;
      }

      id = R.id.nextPageTooltips;
      LinearLayoutCompat nextPageTooltips = ViewBindings.findChildViewById(rootView, id);
      if (nextPageTooltips == null) {
        break missingId;
      }

      id = R.id.previousPageButton;
      MaterialCardView previousPageButton = ViewBindings.findChildViewById(rootView, id);
      if (previousPageButton == null) {
        break missingId;
      }

      id = R.id.previousPageTooltips;
      LinearLayoutCompat previousPageTooltips = ViewBindings.findChildViewById(rootView, id);
      if (previousPageTooltips == null) {
        break missingId;
      }

      id = R.id.profileList;
      FadingEdgeWithPaddingRecyclerView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.screenTitle;
      MaterialTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      // The cast needs the passed root to be a ConstraintLayout; any other view type fails here
      // with a ClassCastException even though all children were found.
      return new FragmentFreshFacesBinding((ConstraintLayout) rootView, distanceSpinner,
          binding_emptyView, binding_loading, nextPageButton, nextPageReminder, nextPageTooltips,
          previousPageButton, previousPageTooltips, profileList, screenTitle);
    }
    // Reached only through a break, with id left at the failed lookup; for example, if
    // previousPageButton is absent, getResourceName yields a name of the form
    // package:id/previousPageButton, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
