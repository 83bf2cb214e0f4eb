/*
 * Binds the views of the fragment_profile_creation_verification_intro layout to typed fields, so
 * callers can reach them without their own lookups. A caller either inflates the layout through an
 * inflate method, which hands the new tree to bind, or passes an already inflated root straight to
 * bind. bind finds each required child by id and wraps the three included sub-layouts in their own
 * binding objects. Only then does it build the instance. The first view it cannot find stops the
 * lookups and throws an exception naming that id, and the object built afterwards holds only final
 * references.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

/**
 * Immutable holder whose root is the inflated ConstraintLayout; every field is set once by the
 * private constructor, which is called only from bind.
 */
public final class FragmentProfileCreationVerificationIntroBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView avatarFrame;

  @NonNull
  public final Guideline avatarGh;

  /**
   * Binding of an included layout, built by that binding's own bind from the view found under this
   * id, so the included layout's children are reached through it rather than through this class.
   */
  @NonNull
  public final SubViewProfileCreationVerificationConsentBinding consentLayout;

  @NonNull
  public final SubViewProfileCreationVerificationIntroPhotoBinding introPhotoLayout;

  @NonNull
  public final SubViewProfileCreationVerificationIntroRequiredBinding introRequiredLayout;

  @NonNull
  public final ViewFlipper uiVersionFlipper;

  private FragmentProfileCreationVerificationIntroBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageView avatarFrame,
      @NonNull Guideline avatarGh,
      @NonNull SubViewProfileCreationVerificationConsentBinding consentLayout,
      @NonNull SubViewProfileCreationVerificationIntroPhotoBinding introPhotoLayout,
      @NonNull SubViewProfileCreationVerificationIntroRequiredBinding introRequiredLayout,
      @NonNull ViewFlipper uiVersionFlipper) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarFrame = avatarFrame;
    this.avatarGh = avatarGh;
    this.consentLayout = consentLayout;
    this.introPhotoLayout = introPhotoLayout;
    this.introRequiredLayout = introRequiredLayout;
    this.uiVersionFlipper = uiVersionFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationVerificationIntroBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationVerificationIntroBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater take layout params from the parent
    // without adding the view; adding happens below only when asked, and then parent must be
    // non-null or addView fails.
    View root = inflater.inflate(R.layout.fragment_profile_creation_verification_intro, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationVerificationIntroBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Labeled block: a failed lookup breaks out past the return with id still set to the view that
    // was not found, so the throw reports exactly that one and no later views are checked.
    missingId: {
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatarFrame;
      ImageView avatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (avatarFrame == null) {
        break missingId;
      }

      id = R.id.avatarGh;
      Guideline avatarGh = ViewBindings.findChildViewById(rootView, id);
      if (avatarGh == null) {
        break missingId;
      }

      id = R.id.consentLayout;
      View consentLayout = ViewBindings.findChildViewById(rootView, id);
      if (consentLayout == null) {
        break missingId;
      }
      // The sub-binding's bind runs only after the included root is found, and it may throw on its
      // own if that layout lacks one of its required views.
      SubViewProfileCreationVerificationConsentBinding binding_consentLayout = SubViewProfileCreationVerificationConsentBinding.bind(consentLayout);

      id = R.id.introPhotoLayout;
      View introPhotoLayout = ViewBindings.findChildViewById(rootView, id);
      if (introPhotoLayout == null) {
        break missingId;
      }
      SubViewProfileCreationVerificationIntroPhotoBinding binding_introPhotoLayout = SubViewProfileCreationVerificationIntroPhotoBinding.bind(introPhotoLayout);

      id = R.id.introRequiredLayout;
      View introRequiredLayout = ViewBindings.findChildViewById(rootView, id);
      if (introRequiredLayout == null) {
        break missingId;
      }
      SubViewProfileCreationVerificationIntroRequiredBinding binding_introRequiredLayout = SubViewProfileCreationVerificationIntroRequiredBinding.bind(introRequiredLayout);

      id = R.id.uiVersionFlipper;
      ViewFlipper uiVersionFlipper = ViewBindings.findChildViewById(rootView, id);
      if (uiVersionFlipper == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException rather than the missing-view message.
      return new FragmentProfileCreationVerificationIntroBinding((ConstraintLayout) rootView, avatar,
          avatarFrame, avatarGh, binding_consentLayout, binding_introPhotoLayout,
          binding_introRequiredLayout, uiVersionFlipper);
    }
    // Example: if avatar and avatarFrame are found but avatarGh is not, id still holds
    // R.id.avatarGh, and the message ends with that id's resource name in the package:type/entry
    // form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
