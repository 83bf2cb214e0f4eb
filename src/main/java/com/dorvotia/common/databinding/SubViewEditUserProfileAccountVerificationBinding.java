/*
 * Gives typed access to the sub_view_edit_user_profile_account_verification layout: a
 * MaterialCardView root holding four MaterialTextView labels, a ConstraintLayout Barrier and a
 * GradientButton. inflate builds the view tree and passes it to bind, which resolves all six
 * children by ID in declaration order. Success yields a binding whose fields are all non-null. The
 * first failed lookup aborts with a NullPointerException naming that ID, so no partly filled
 * binding is returned.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewEditUserProfileAccountVerificationBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView accountVerificationLabel;

  @NonNull
  public final MaterialTextView accountVerificationPercentageLabel;

  /**
   * A Barrier is a ConstraintLayout helper that positions other children and draws nothing, yet
   * bind still treats it as required.
   */
  @NonNull
  public final Barrier barrier1;

  @NonNull
  public final MaterialTextView verifiedLabel;

  /**
   * Typed as the app's GradientButton; the view under this ID must be that class or a subclass for
   * bind to succeed.
   */
  @NonNull
  public final GradientButton verifyMyAccountButton;

  @NonNull
  public final MaterialTextView verifyingLabel;

  private SubViewEditUserProfileAccountVerificationBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView accountVerificationLabel,
      @NonNull MaterialTextView accountVerificationPercentageLabel, @NonNull Barrier barrier1,
      @NonNull MaterialTextView verifiedLabel, @NonNull GradientButton verifyMyAccountButton,
      @NonNull MaterialTextView verifyingLabel) {
    this.rootView = rootView;
    this.accountVerificationLabel = accountVerificationLabel;
    this.accountVerificationPercentageLabel = accountVerificationPercentageLabel;
    this.barrier1 = barrier1;
    this.verifiedLabel = verifiedLabel;
    this.verifyMyAccountButton = verifyMyAccountButton;
    this.verifyingLabel = verifyingLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewEditUserProfileAccountVerificationBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent: layout attributes on the XML root are not applied as layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEditUserProfileAccountVerificationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the card rather than the parent, which is
    // what bind must receive.
    View root = inflater.inflate(R.layout.sub_view_edit_user_profile_account_verification, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEditUserProfileAccountVerificationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Each failing lookup breaks to the code after this block, with id naming the view that was
    // missing.
    missingId: {
      id = R.id.accountVerificationLabel;
      MaterialTextView accountVerificationLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountVerificationLabel == null) {
        break missingId;
      }

      id = R.id.accountVerificationPercentageLabel;
      MaterialTextView accountVerificationPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (accountVerificationPercentageLabel == null) {
        break missingId;
      }

      // If both labels above exist but barrier1 does not, id stays R.id.barrier1 and the remaining
      // three lookups never run.
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.verifiedLabel;
      MaterialTextView verifiedLabel = ViewBindings.findChildViewById(rootView, id);
      if (verifiedLabel == null) {
        break missingId;
      }

      id = R.id.verifyMyAccountButton;
      GradientButton verifyMyAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (verifyMyAccountButton == null) {
        break missingId;
      }

      id = R.id.verifyingLabel;
      MaterialTextView verifyingLabel = ViewBindings.findChildViewById(rootView, id);
      if (verifyingLabel == null) {
        break missingId;
      }

      // Only reached after all six lookups succeed; the cast throws ClassCastException if rootView
      // is not a MaterialCardView.
      return new SubViewEditUserProfileAccountVerificationBinding((MaterialCardView) rootView,
          accountVerificationLabel, accountVerificationPercentageLabel, barrier1, verifiedLabel,
          verifyMyAccountButton, verifyingLabel);
    }
    // Converts the int ID to its package:type/entry name, ending in id/barrier1 for the case
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
