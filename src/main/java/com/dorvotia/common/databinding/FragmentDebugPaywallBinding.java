/*
 * Binds the fragment_debug_paywall layout: a ScrollView root containing three MaterialButtons. The
 * inflate overloads inflate the layout and pass its root to bind. bind looks up the buttons in the
 * order highlightsBigButton, reviewModePaywallButton, vipAnimButton and stops at the first that is
 * absent. A successful bind yields a holder whose three button fields are final and non-null.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;

public final class FragmentDebugPaywallBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final MaterialButton highlightsBigButton;

  @NonNull
  public final MaterialButton reviewModePaywallButton;

  @NonNull
  public final MaterialButton vipAnimButton;

  private FragmentDebugPaywallBinding(@NonNull ScrollView rootView,
      @NonNull MaterialButton highlightsBigButton,
      @NonNull MaterialButton reviewModePaywallButton, @NonNull MaterialButton vipAnimButton) {
    this.rootView = rootView;
    this.highlightsBigButton = highlightsBigButton;
    this.reviewModePaywallButton = reviewModePaywallButton;
    this.vipAnimButton = vipAnimButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout is inflated detached and gets no container layout parameters; the
    // caller adds getRoot() to a container later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false keeps the returned view the layout root even when parent is given,
    // which is what bind needs.
    View root = inflater.inflate(R.layout.fragment_debug_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugPaywallBinding bind(@NonNull View rootView) {
    // Example: if highlightsBigButton is found but reviewModePaywallButton is not, the break
    // leaves id at R.id.reviewModePaywallButton, that name goes into the exception, and
    // vipAnimButton is never searched.
    int id;
    missingId: {
      id = R.id.highlightsBigButton;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // MaterialButton throws ClassCastException rather than being reported as missing.
      MaterialButton highlightsBigButton = ViewBindings.findChildViewById(rootView, id);
      if (highlightsBigButton == null) {
        break missingId;
      }

      id = R.id.reviewModePaywallButton;
      MaterialButton reviewModePaywallButton = ViewBindings.findChildViewById(rootView, id);
      if (reviewModePaywallButton == null) {
        break missingId;
      }

      id = R.id.vipAnimButton;
      MaterialButton vipAnimButton = ViewBindings.findChildViewById(rootView, id);
      if (vipAnimButton == null) {
        break missingId;
      }

      // The root cast assumes the layout's top element is a ScrollView.
      return new FragmentDebugPaywallBinding((ScrollView) rootView, highlightsBigButton,
          reviewModePaywallButton, vipAnimButton);
    }
    // Resolves the id held at the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
