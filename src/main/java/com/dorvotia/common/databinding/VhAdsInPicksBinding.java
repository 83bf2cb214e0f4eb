/*
 * Binds the vh_ads_in_picks layout, a FrameLayout root wrapping a single SmallPaywallView. inflate
 * creates the view tree and always delegates to bind. bind finds smallPaywall by id and either
 * returns the binding or throws a NullPointerException that carries the missing id's resource
 * name. Callers keep the binding to reach the paywall view without repeated lookups.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.feature_paywall.views.default_offer.SmallPaywallView;

public final class VhAdsInPicksBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SmallPaywallView smallPaywall;

  private VhAdsInPicksBinding(@NonNull FrameLayout rootView,
      @NonNull SmallPaywallView smallPaywall) {
    this.rootView = rootView;
    this.smallPaywall = smallPaywall;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhAdsInPicksBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhAdsInPicksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the layout params here; the root is attached afterwards, and only
    // when attachToParent is true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.vh_ads_in_picks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhAdsInPicksBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.smallPaywall;
      SmallPaywallView smallPaywall = ViewBindings.findChildViewById(rootView, id);
      if (smallPaywall == null) {
        break missingId;
      }

      // Only reached once smallPaywall was found. The cast requires the root to be a FrameLayout,
      // otherwise a ClassCastException is thrown.
      return new VhAdsInPicksBinding((FrameLayout) rootView, smallPaywall);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
