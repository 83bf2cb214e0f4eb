/*
 * Wraps the inflated section_settings_general layout, a LinearLayoutCompat root holding three
 * MaterialCardView children, and exposes those children as final fields. Both inflate overloads
 * pass the root to bind. bind resolves every child by ID and only then calls the private
 * constructor, so an instance never holds a null view.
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
import com.google.android.material.card.MaterialCardView;

public final class SectionSettingsGeneralBinding implements ViewBinding {
  /**
   * Returned through getRoot and typed as LinearLayoutCompat, so callers get the layout type
   * without a cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView ratingButton;

  @NonNull
  public final MaterialCardView sensitiveContentButton;

  @NonNull
  public final MaterialCardView spreadTheLoveButton;

  private SectionSettingsGeneralBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView ratingButton, @NonNull MaterialCardView sensitiveContentButton,
      @NonNull MaterialCardView spreadTheLoveButton) {
    this.rootView = rootView;
    this.ratingButton = ratingButton;
    this.sensitiveContentButton = sensitiveContentButton;
    this.spreadTheLoveButton = spreadTheLoveButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to derive the root's layout params from, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSettingsGeneralBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout root itself, while parent still supplies
    // layout params; attaching is done by hand below. A true attachToParent with a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(R.layout.section_settings_general, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSettingsGeneralBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.ratingButton;
      MaterialCardView ratingButton = ViewBindings.findChildViewById(rootView, id);
      if (ratingButton == null) {
        break missingId;
      }

      id = R.id.sensitiveContentButton;
      MaterialCardView sensitiveContentButton = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentButton == null) {
        break missingId;
      }

      id = R.id.spreadTheLoveButton;
      MaterialCardView spreadTheLoveButton = ViewBindings.findChildViewById(rootView, id);
      if (spreadTheLoveButton == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException here.
      return new SectionSettingsGeneralBinding((LinearLayoutCompat) rootView, ratingButton,
          sensitiveContentButton, spreadTheLoveButton);
    }
    // Reached only through a break, so id is the first ID that failed; getResourceName turns it
    // into a readable package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
