/*
 * Binds the section_settings_subscription layout, whose LinearLayoutCompat root must contain one
 * MaterialCardView with ID manageSubscriptionButton. inflate creates the views and hands the root
 * to bind. bind resolves that single child or throws, so a constructed binding always has both
 * fields set.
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

public final class SectionSettingsSubscriptionBinding implements ViewBinding {
  /**
   * Returned by getRoot as a LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView manageSubscriptionButton;

  private SectionSettingsSubscriptionBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView manageSubscriptionButton) {
    this.rootView = rootView;
    this.manageSubscriptionButton = manageSubscriptionButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSettingsSubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding by hand keeps root pointing at the layout root; a true
    // attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.section_settings_subscription, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSettingsSubscriptionBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    missingId: {
      id = R.id.manageSubscriptionButton;
      MaterialCardView manageSubscriptionButton = ViewBindings.findChildViewById(rootView, id);
      if (manageSubscriptionButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound view is not a LinearLayoutCompat.
      return new SectionSettingsSubscriptionBinding((LinearLayoutCompat) rootView,
          manageSubscriptionButton);
    }
    // Reached only when the lookup above fails, so id here is always
    // R.id.manageSubscriptionButton.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
