/*
 * Binds one inflated layout whose root is a ConstraintLayout and keeps typed references to seven
 * of its descendants. Both inflate overloads load the layout resource and hand the root to bind.
 * bind checks each child in turn and builds the instance only when every one is found; otherwise
 * it throws and names the first missing id. The fields are final and public, and there is no other
 * shared state.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewAccountCreationVerificationDefaultBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; the children are public fields instead.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final ImageView privateIcon;

  @NonNull
  public final MaterialTextView privateLabel;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ImageView visibilityIcon;

  @NonNull
  public final MaterialTextView visibilityLabel;

  /**
   * Only bind calls this, after confirming that each view reference is non-null.
   */
  private SubViewAccountCreationVerificationDefaultBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ctaButton, @NonNull ImageView privateIcon,
      @NonNull MaterialTextView privateLabel, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title, @NonNull ImageView visibilityIcon,
      @NonNull MaterialTextView visibilityLabel) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.privateIcon = privateIcon;
    this.privateLabel = privateLabel;
    this.subtitle = subtitle;
    this.title = title;
    this.visibilityIcon = visibilityIcon;
    this.visibilityLabel = visibilityLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewAccountCreationVerificationDefaultBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that yields a detached root with no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewAccountCreationVerificationDefaultBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent only so it can create matching layout params; attachment is
    // done separately and only on request, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.sub_view_account_creation_verification_default, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below is looked up under rootView rather than on rootView itself. A view of the wrong
   * type under a listed id raises ClassCastException instead of the missing-view error.
   */
  @NonNull
  public static SubViewAccountCreationVerificationDefaultBinding bind(@NonNull View rootView) {
    // Look up each required child; on the first missing one, break out and report its id.
    int id;
    // Each failed lookup leaves its own id in id before breaking, and the code after the block
    // relies on that.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.privateIcon;
      ImageView privateIcon = ViewBindings.findChildViewById(rootView, id);
      if (privateIcon == null) {
        break missingId;
      }

      id = R.id.privateLabel;
      MaterialTextView privateLabel = ViewBindings.findChildViewById(rootView, id);
      if (privateLabel == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.visibilityIcon;
      ImageView visibilityIcon = ViewBindings.findChildViewById(rootView, id);
      if (visibilityIcon == null) {
        break missingId;
      }

      id = R.id.visibilityLabel;
      MaterialTextView visibilityLabel = ViewBindings.findChildViewById(rootView, id);
      if (visibilityLabel == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. For example, if ctaButton and privateIcon
      // are found but privateLabel is absent, the block exits with id equal to R.id.privateLabel,
      // and the message below names that resource. A root that is not a ConstraintLayout fails
      // this cast.
      return new SubViewAccountCreationVerificationDefaultBinding((ConstraintLayout) rootView,
          ctaButton, privateIcon, privateLabel, subtitle, title, visibilityIcon, visibilityLabel);
    }
    // The id is converted to its full resource name for the NullPointerException message; an id
    // unknown to the resources throws Resources.NotFoundException first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
