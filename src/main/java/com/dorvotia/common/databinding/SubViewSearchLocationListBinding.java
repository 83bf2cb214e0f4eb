/*
 * Wraps the sub_view_search_location_list layout, rooted in a ConstraintLayout, and holds typed
 * references to a MaterialTextView, a Flow, an AppTextView and a RecyclerView. inflate builds the
 * view tree and hands it to bind, which resolves each child by ID. bind returns a binding only
 * when all four are present; a missing child makes it throw instead.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewSearchLocationListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView emptySearchResultEmoji;

  @NonNull
  public final Flow emptySearchResultFlow;

  @NonNull
  public final AppTextView emptySearchResultLabel;

  @NonNull
  public final RecyclerView searchResultList;

  private SubViewSearchLocationListBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView emptySearchResultEmoji, @NonNull Flow emptySearchResultFlow,
      @NonNull AppTextView emptySearchResultLabel, @NonNull RecyclerView searchResultList) {
    this.rootView = rootView;
    this.emptySearchResultEmoji = emptySearchResultEmoji;
    this.emptySearchResultFlow = emptySearchResultFlow;
    this.emptySearchResultLabel = emptySearchResultLabel;
    this.searchResultList = searchResultList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewSearchLocationListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching; the caller places getRoot() wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewSearchLocationListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's own root; attaching, when
    // asked for, is done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.sub_view_search_location_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewSearchLocationListBinding bind(@NonNull View rootView) {
    // Breaks out with the ID of the first missing view.
    int id;
    // The labelled block lets each failed lookup jump straight to the error path; since every
    // break follows an assignment to id, the compiler treats id as definitely assigned there.
    missingId: {
      id = R.id.emptySearchResultEmoji;
      MaterialTextView emptySearchResultEmoji = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultEmoji == null) {
        break missingId;
      }

      id = R.id.emptySearchResultFlow;
      // Flow is looked up by ID just like the ordinary children, so it too must exist in the
      // layout or bind throws.
      Flow emptySearchResultFlow = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultFlow == null) {
        break missingId;
      }

      id = R.id.emptySearchResultLabel;
      AppTextView emptySearchResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultLabel == null) {
        break missingId;
      }

      id = R.id.searchResultList;
      RecyclerView searchResultList = ViewBindings.findChildViewById(rootView, id);
      if (searchResultList == null) {
        break missingId;
      }

      return new SubViewSearchLocationListBinding((ConstraintLayout) rootView,
          emptySearchResultEmoji, emptySearchResultFlow, emptySearchResultLabel, searchResultList);
    }
    // getResourceName turns the numeric ID into its package:type/entry form, so a missing list
    // gives a message ending in id/searchResultList. It throws Resources.NotFoundException itself
    // if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
