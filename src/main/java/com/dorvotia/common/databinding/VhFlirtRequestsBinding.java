/*
 * Wraps the vh_flirt_requests layout, whose root is itself a ProfileCardView, so getRoot and
 * profileCard return the same object. inflate creates the layout detached, optionally adds it to
 * the parent, then calls bind, which needs no child lookups and only checks for a null root.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;
import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardView;

public final class VhFlirtRequestsBinding implements ViewBinding {
  @NonNull
  private final ProfileCardView rootView;

  @NonNull
  public final ProfileCardView profileCard;

  /**
   * Takes the same view twice so the card can be reached as a named field as well as through
   * getRoot.
   */
  private VhFlirtRequestsBinding(@NonNull ProfileCardView rootView,
      @NonNull ProfileCardView profileCard) {
    this.rootView = rootView;
    this.profileCard = profileCard;
  }

  @Override
  @NonNull
  public ProfileCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFlirtRequestsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFlirtRequestsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.vh_flirt_requests, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFlirtRequestsBinding bind(@NonNull View rootView) {
    // With no child lookups to fail, this is the only check; without it a null root would pass the
    // casts and produce a binding whose fields are null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both casts assume the root view is a ProfileCardView; any other type throws
    // ClassCastException.
    return new VhFlirtRequestsBinding((ProfileCardView) rootView, (ProfileCardView) rootView);
  }
}
