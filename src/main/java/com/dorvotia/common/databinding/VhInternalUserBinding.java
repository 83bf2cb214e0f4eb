/*
 * Wraps the vh_internal_user layout, whose root is a MaterialCardView, exposing an ImageFilterView
 * and three MaterialTextViews. The inflate overloads inflate the layout and pass the root to bind,
 * which finds each child by id and either returns the binding or throws naming the first missing
 * id.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhInternalUserBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final MaterialTextView nameLabel;

  @NonNull
  public final MaterialTextView userFbId;

  @NonNull
  public final MaterialTextView userInternalId;

  private VhInternalUserBinding(@NonNull MaterialCardView rootView, @NonNull ImageFilterView avatar,
      @NonNull MaterialTextView nameLabel, @NonNull MaterialTextView userFbId,
      @NonNull MaterialTextView userInternalId) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.nameLabel = nameLabel;
    this.userFbId = userFbId;
    this.userInternalId = userInternalId;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhInternalUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInternalUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is deferred to the check below; parent only shapes layout params here.
    View root = inflater.inflate(R.layout.vh_internal_user, parent, false);
    if (attachToParent) {
      // Requires parent to be non-null when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhInternalUserBinding bind(@NonNull View rootView) {
    int id;
    // Order is avatar, nameLabel, userFbId, userInternalId; id always holds the view currently
    // being looked up, so the first absent one is reported.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.nameLabel;
      MaterialTextView nameLabel = ViewBindings.findChildViewById(rootView, id);
      if (nameLabel == null) {
        break missingId;
      }

      id = R.id.userFbId;
      MaterialTextView userFbId = ViewBindings.findChildViewById(rootView, id);
      if (userFbId == null) {
        break missingId;
      }

      id = R.id.userInternalId;
      MaterialTextView userInternalId = ViewBindings.findChildViewById(rootView, id);
      if (userInternalId == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a MaterialCardView.
      return new VhInternalUserBinding((MaterialCardView) rootView, avatar, nameLabel, userFbId,
          userInternalId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, a layout lacking only userInternalId reaches here after three successful
    // lookups, with id equal to R.id.userInternalId.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
