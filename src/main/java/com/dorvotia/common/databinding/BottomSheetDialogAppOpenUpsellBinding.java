/*
 * Holds typed references to the eleven child views of a bottom-sheet layout plus its
 * ConstraintLayout root. Callers either use an inflate overload, which builds the view tree and
 * passes it to bind, or call bind directly on a tree that already exists. bind looks up each
 * required id in a fixed order and either builds the binding or throws naming the first id not
 * found. Every public field is therefore non-null once an instance exists.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class BottomSheetDialogAppOpenUpsellBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; bind casts the passed view to ConstraintLayout, so a
   * root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialTextView descriptionText;

  @NonNull
  public final ImageView heartIcon;

  @NonNull
  public final MaterialCardView leadingProfileCard;

  @NonNull
  public final ImageFilterView leadingProfileImage;

  /**
   * Typed as the project's GradientButton rather than MaterialButton, so the view under
   * positiveButton must be that class or bind fails with ClassCastException when assigning the
   * lookup result.
   */
  @NonNull
  public final GradientButton positiveButton;

  @NonNull
  public final MaterialCardView secondProfileCard;

  @NonNull
  public final ImageFilterView secondProfileImage;

  @NonNull
  public final MaterialCardView thirdProfileCard;

  @NonNull
  public final ImageFilterView thirdProfileImage;

  @NonNull
  public final MaterialTextView titleText;

  /**
   * Private, so instances come only from bind, which supplies views found under the same root.
   */
  private BottomSheetDialogAppOpenUpsellBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton cancelButton, @NonNull MaterialTextView descriptionText,
      @NonNull ImageView heartIcon, @NonNull MaterialCardView leadingProfileCard,
      @NonNull ImageFilterView leadingProfileImage, @NonNull GradientButton positiveButton,
      @NonNull MaterialCardView secondProfileCard, @NonNull ImageFilterView secondProfileImage,
      @NonNull MaterialCardView thirdProfileCard, @NonNull ImageFilterView thirdProfileImage,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.descriptionText = descriptionText;
    this.heartIcon = heartIcon;
    this.leadingProfileCard = leadingProfileCard;
    this.leadingProfileImage = leadingProfileImage;
    this.positiveButton = positiveButton;
    this.secondProfileCard = secondProfileCard;
    this.secondProfileImage = secondProfileImage;
    this.thirdProfileCard = thirdProfileCard;
    this.thirdProfileImage = thirdProfileImage;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDialogAppOpenUpsellBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDialogAppOpenUpsellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params here; attaching is done separately below, and
    // only when requested, so a null parent is allowed only with attachToParent false.
    View root = inflater.inflate(R.layout.bottom_sheet_dialog_app_open_upsell, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDialogAppOpenUpsellBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The labeled block acts as a single exit: any null lookup breaks past the return, leaving id
    // set to the missing view's id, while passing all eleven checks returns from inside the block.
    missingId: {
      id = R.id.cancelButton;
      // The lookup searches beneath rootView for the id and yields null when nothing has it; the
      // order of these lookups decides which missing view gets reported.
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      id = R.id.heartIcon;
      ImageView heartIcon = ViewBindings.findChildViewById(rootView, id);
      if (heartIcon == null) {
        break missingId;
      }

      id = R.id.leadingProfileCard;
      MaterialCardView leadingProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (leadingProfileCard == null) {
        break missingId;
      }

      id = R.id.leadingProfileImage;
      ImageFilterView leadingProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (leadingProfileImage == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      GradientButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.secondProfileCard;
      MaterialCardView secondProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (secondProfileCard == null) {
        break missingId;
      }

      id = R.id.secondProfileImage;
      ImageFilterView secondProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (secondProfileImage == null) {
        break missingId;
      }

      id = R.id.thirdProfileCard;
      MaterialCardView thirdProfileCard = ViewBindings.findChildViewById(rootView, id);
      if (thirdProfileCard == null) {
        break missingId;
      }

      id = R.id.thirdProfileImage;
      ImageFilterView thirdProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (thirdProfileImage == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new BottomSheetDialogAppOpenUpsellBinding((ConstraintLayout) rootView, cancelButton,
          descriptionText, heartIcon, leadingProfileCard, leadingProfileImage, positiveButton,
          secondProfileCard, secondProfileImage, thirdProfileCard, thirdProfileImage, titleText);
    }
    // getResourceName turns the numeric id into its full name, package, then ':id/', then the
    // entry, such as the entry titleText; an id it cannot resolve throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
