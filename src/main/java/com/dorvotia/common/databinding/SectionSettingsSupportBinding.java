/*
 * Binds the section_settings_support layout: a LinearLayoutCompat root holding six
 * MaterialCardView buttons, exposed as final fields. inflate builds the hierarchy and passes it to
 * bind. bind resolves all six by ID before calling the private constructor, so either every field
 * is set or a NullPointerException names the first missing ID.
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

public final class SectionSettingsSupportBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayoutCompat type.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialCardView deleteAccountButton;

  @NonNull
  public final MaterialCardView manageDataButton;

  @NonNull
  public final MaterialCardView privatePolicyButton;

  @NonNull
  public final MaterialCardView restorePurchaseButton;

  @NonNull
  public final MaterialCardView supportButton;

  @NonNull
  public final MaterialCardView tosButton;

  private SectionSettingsSupportBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialCardView deleteAccountButton, @NonNull MaterialCardView manageDataButton,
      @NonNull MaterialCardView privatePolicyButton,
      @NonNull MaterialCardView restorePurchaseButton, @NonNull MaterialCardView supportButton,
      @NonNull MaterialCardView tosButton) {
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.manageDataButton = manageDataButton;
    this.privatePolicyButton = privatePolicyButton;
    this.restorePurchaseButton = restorePurchaseButton;
    this.supportButton = supportButton;
    this.tosButton = tosButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSettingsSupportBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSettingsSupportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the inflater returns the layout root for bind; parent only
    // supplies layout params until the explicit addView below. That addView needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.section_settings_support, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSettingsSupportBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // Order matters for the error. If deleteAccountButton and manageDataButton are found but
    // privatePolicyButton is not, the break happens on the third lookup with id set to
    // R.id.privatePolicyButton. restorePurchaseButton, supportButton and tosButton are then never
    // searched.
    missingId: {
      id = R.id.deleteAccountButton;
      MaterialCardView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.manageDataButton;
      MaterialCardView manageDataButton = ViewBindings.findChildViewById(rootView, id);
      if (manageDataButton == null) {
        break missingId;
      }

      id = R.id.privatePolicyButton;
      MaterialCardView privatePolicyButton = ViewBindings.findChildViewById(rootView, id);
      if (privatePolicyButton == null) {
        break missingId;
      }

      id = R.id.restorePurchaseButton;
      MaterialCardView restorePurchaseButton = ViewBindings.findChildViewById(rootView, id);
      if (restorePurchaseButton == null) {
        break missingId;
      }

      id = R.id.supportButton;
      MaterialCardView supportButton = ViewBindings.findChildViewById(rootView, id);
      if (supportButton == null) {
        break missingId;
      }

      id = R.id.tosButton;
      MaterialCardView tosButton = ViewBindings.findChildViewById(rootView, id);
      if (tosButton == null) {
        break missingId;
      }

      // Runs only once all six lookups succeed; the cast fails with ClassCastException for a root
      // that is not a LinearLayoutCompat.
      return new SectionSettingsSupportBinding((LinearLayoutCompat) rootView, deleteAccountButton,
          manageDataButton, privatePolicyButton, restorePurchaseButton, supportButton, tosButton);
    }
    // Only reachable by a break; getResourceName converts the numeric ID into a readable resource
    // name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
