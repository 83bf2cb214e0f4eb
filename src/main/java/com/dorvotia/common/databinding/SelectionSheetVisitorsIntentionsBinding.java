/*
 * Binds the selection_sheet_visitors_intentions layout, a call-to-action button and a RecyclerView
 * of intentions under a ConstraintLayout root. inflate creates the view tree and delegates to
 * bind, which resolves both children by id. bind returns a complete holder when both exist and
 * throws otherwise. The list's content is not handled here; an adapter must be attached to
 * intentionList separately.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class SelectionSheetVisitorsIntentionsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * A bare RecyclerView reference; it shows nothing until a caller gives it a layout manager and
   * an adapter.
   */
  @NonNull
  public final RecyclerView intentionList;

  private SelectionSheetVisitorsIntentionsBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton, @NonNull RecyclerView intentionList) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.intentionList = intentionList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SelectionSheetVisitorsIntentionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SelectionSheetVisitorsIntentionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the view is not added twice; the explicit addView performs the
    // attach and needs parent to be non-null.
    View root = inflater.inflate(R.layout.selection_sheet_visitors_intentions, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SelectionSheetVisitorsIntentionsBinding bind(@NonNull View rootView) {
    int id;
    // ctaButton is resolved before intentionList, so that is the order in which missing views are
    // reported.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.intentionList;
      RecyclerView intentionList = ViewBindings.findChildViewById(rootView, id);
      if (intentionList == null) {
        break missingId;
      }

      // The root is cast unchecked; a root of another type throws ClassCastException here even
      // though both children were found.
      return new SelectionSheetVisitorsIntentionsBinding((ConstraintLayout) rootView, ctaButton, intentionList);
    }
    // id names the first absent child, and its resource name becomes part of the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
