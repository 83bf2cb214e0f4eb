/*
 * Wraps the vh_dps_profile layout, whose root is a ConstraintLayout, and exposes its one
 * ProfileCardView as profileCard. inflate builds the layout detached, optionally adds it to the
 * parent, then delegates to bind. bind finds the card below the root and either wraps both views
 * or throws a NullPointerException naming the missing id.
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

public final class VhDpsProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProfileCardView profileCard;

  private VhDpsProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProfileCardView profileCard) {
    this.rootView = rootView;
    this.profileCard = profileCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDpsProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDpsProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is still passed while attach stays false, so the inflater can use it to build the
    // root's layout params.
    View root = inflater.inflate(R.layout.vh_dps_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDpsProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.profileCard;
      // The lookup searches the root's descendants; a view found under this id but not of type
      // ProfileCardView fails the cast on assignment with ClassCastException.
      ProfileCardView profileCard = ViewBindings.findChildViewById(rootView, id);
      if (profileCard == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new VhDpsProfileBinding((ConstraintLayout) rootView, profileCard);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
