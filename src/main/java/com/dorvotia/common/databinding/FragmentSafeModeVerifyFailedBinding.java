/*
 * Binds the verification-failed screen by inflating its layout and keeping typed references to the
 * root and five child views: a button, an image and three text views. Either inflate overload
 * passes the new view to bind, which checks each required ID in turn. bind builds the immutable
 * binding only when all five are present and otherwise throws an exception naming the first one it
 * could not find.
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
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentSafeModeVerifyFailedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final GradientButton buttonCustomerService;

  @NonNull
  public final ImageView imageViewEmoji;

  @NonNull
  public final MaterialTextView textViewDescription;

  @NonNull
  public final MaterialTextView textViewSubtitle;

  @NonNull
  public final MaterialTextView textViewTitle;

  /**
   * Private, so the only way to get an instance is through bind, after every view has been found.
   */
  private FragmentSafeModeVerifyFailedBinding(@NonNull ConstraintLayout rootView,
      @NonNull GradientButton buttonCustomerService, @NonNull ImageView imageViewEmoji,
      @NonNull MaterialTextView textViewDescription, @NonNull MaterialTextView textViewSubtitle,
      @NonNull MaterialTextView textViewTitle) {
    this.rootView = rootView;
    this.buttonCustomerService = buttonCustomerService;
    this.imageViewEmoji = imageViewEmoji;
    this.textViewDescription = textViewDescription;
    this.textViewSubtitle = textViewSubtitle;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSafeModeVerifyFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no LayoutParams from a container; pass the
    // container to the other overload when one exists.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSafeModeVerifyFailedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout's own root and not the
    // parent, and bind gets the right view to search.
    View root = inflater.inflate(R.layout.fragment_safe_mode_verify_failed, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSafeModeVerifyFailedBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run from button_customer_service to text_view_title and stop at the first miss.
    // Because id is set before each search, a missing image_view_emoji reports that name even
    // though the button was already found.
    missingId: {
      id = R.id.button_customer_service;
      GradientButton buttonCustomerService = ViewBindings.findChildViewById(rootView, id);
      if (buttonCustomerService == null) {
        break missingId;
      }

      id = R.id.image_view_emoji;
      ImageView imageViewEmoji = ViewBindings.findChildViewById(rootView, id);
      if (imageViewEmoji == null) {
        break missingId;
      }

      id = R.id.text_view_description;
      MaterialTextView textViewDescription = ViewBindings.findChildViewById(rootView, id);
      if (textViewDescription == null) {
        break missingId;
      }

      id = R.id.text_view_subtitle;
      MaterialTextView textViewSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewSubtitle == null) {
        break missingId;
      }

      id = R.id.text_view_title;
      MaterialTextView textViewTitle = ViewBindings.findChildViewById(rootView, id);
      if (textViewTitle == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout and otherwise throws
      // ClassCastException.
      return new FragmentSafeModeVerifyFailedBinding((ConstraintLayout) rootView,
          buttonCustomerService, imageViewEmoji, textViewDescription, textViewSubtitle,
          textViewTitle);
    }
    // Converts the last ID tried into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
