/*
 * Holds typed references to the views of the vh_visitors_pagination_profile layout: its
 * ConstraintLayout root, a MaterialTextView and a ProfileCardView. Both inflate overloads end in
 * bind, which finds each child by id and builds the binding only when all are found. Callers
 * therefore get either every field set or an exception.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_profile_card_view.card_view.ProfileCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhVisitorsPaginationProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView declineLabel;

  @NonNull
  public final ProfileCardView profileCard;

  /**
   * Private, so bind is the only way to create an instance, and each argument has already been
   * checked non-null by the time it arrives here.
   */
  private VhVisitorsPaginationProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView declineLabel, @NonNull ProfileCardView profileCard) {
    this.rootView = rootView;
    this.declineLabel = declineLabel;
    this.profileCard = profileCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhVisitorsPaginationProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhVisitorsPaginationProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets parent supply layout params while still
    // returning the inflated root itself, which is what bind needs.
    View root = inflater.inflate(R.layout.vh_visitors_pagination_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhVisitorsPaginationProfileBinding bind(@NonNull View rootView) {
    int id;
    // id lives outside the labeled block so that after a break it still names the failed lookup;
    // if declineLabel is found but profileCard is not, the message ends in id/profileCard.
    missingId: {
      id = R.id.declineLabel;
      MaterialTextView declineLabel = ViewBindings.findChildViewById(rootView, id);
      if (declineLabel == null) {
        break missingId;
      }

      id = R.id.profileCard;
      ProfileCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      return new VhVisitorsPaginationProfileBinding((ConstraintLayout) rootView, declineLabel,
          profileCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
