/*
 * Gives typed access to the views of the sub_view_3some_partner_option layout. Inflating passes
 * the new root to bind, which looks up each required id in order and either returns a binding
 * holding them all or throws a NullPointerException naming the first id it could not find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class SubView3somePartnerOptionBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout because bind casts the root to it, so a different root class throws
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The check state is not read or set here; listeners and state belong to callers.
   */
  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView partnerIcon;

  @NonNull
  public final ImageView partnerOption1;

  @NonNull
  public final ImageView partnerOption2;

  @NonNull
  public final ImageView userGenderIcon;

  /**
   * Four of the parameters are ImageView, so their order here must match the call in bind exactly;
   * a swap would compile but bind the wrong views.
   */
  private SubView3somePartnerOptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView partnerIcon,
      @NonNull ImageView partnerOption1, @NonNull ImageView partnerOption2,
      @NonNull ImageView userGenderIcon) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.partnerIcon = partnerIcon;
    this.partnerOption1 = partnerOption1;
    this.partnerOption2 = partnerOption2;
    this.userGenderIcon = userGenderIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubView3somePartnerOptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubView3somePartnerOptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root instead of parent; attaching happens afterwards and
    // needs parent to be non-null.
    View root = inflater.inflate(R.layout.sub_view_3some_partner_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubView3somePartnerOptionBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands after the block with id set to the failed lookup; only the return leaves the
    // block normally.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.partnerIcon;
      ImageView partnerIcon = ViewBindings.findChildViewById(rootView, id);
      if (partnerIcon == null) {
        break missingId;
      }

      id = R.id.partnerOption1;
      ImageView partnerOption1 = ViewBindings.findChildViewById(rootView, id);
      if (partnerOption1 == null) {
        break missingId;
      }

      id = R.id.partnerOption2;
      ImageView partnerOption2 = ViewBindings.findChildViewById(rootView, id);
      if (partnerOption2 == null) {
        break missingId;
      }

      id = R.id.userGenderIcon;
      ImageView userGenderIcon = ViewBindings.findChildViewById(rootView, id);
      if (userGenderIcon == null) {
        break missingId;
      }

      // Reached only once all lookups returned a view.
      return new SubView3somePartnerOptionBinding((ConstraintLayout) rootView, checkBox,
          partnerIcon, partnerOption1, partnerOption2, userGenderIcon);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
