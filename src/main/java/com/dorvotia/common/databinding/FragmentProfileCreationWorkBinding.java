/*
 * Binds the profile creation work layout to six typed fields: back, continue and skip buttons, a
 * title, a subtitle and a TextInputLayout. inflate builds R.layout.fragment_profile_creation_work
 * and passes the root to bind. bind looks each id up in order and stops with a
 * NullPointerException at the first view not found. Only a fully bound instance is ever returned.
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
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfileCreationWorkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * R.id.backButton, continueButton, skipButton, subtitleLabel and titleLabel are the same R
   * constants the height binding uses, since one id name has one value across layouts in R.
   */
  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final GradientButton continueButton;

  @NonNull
  public final MaterialButton skipButton;

  @NonNull
  public final MaterialTextView subtitleLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Only the TextInputLayout is bound; its text field is reached through the layout, for example
   * with getEditText.
   */
  @NonNull
  public final TextInputLayout workTextInputLayout;

  /**
   * Private; called only from bind, with views already checked for null.
   */
  private FragmentProfileCreationWorkBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull GradientButton continueButton,
      @NonNull MaterialButton skipButton, @NonNull MaterialTextView subtitleLabel,
      @NonNull MaterialTextView titleLabel, @NonNull TextInputLayout workTextInputLayout) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.continueButton = continueButton;
    this.skipButton = skipButton;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.workTextInputLayout = workTextInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationWorkBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is passed as false so the inflater returns the layout root for bind, while parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.fragment_profile_creation_work, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationWorkBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // Six lookups; the first null skips the rest and jumps to the throw.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.continueButton;
      GradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.skipButton;
      MaterialButton skipButton = ViewBindings.findChildViewById(rootView, id);
      if (skipButton == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      MaterialTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.workTextInputLayout;
      TextInputLayout workTextInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (workTextInputLayout == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or the cast throws after all six views were found.
      return new FragmentProfileCreationWorkBinding((ConstraintLayout) rootView, backButton,
          continueButton, skipButton, subtitleLabel, titleLabel, workTextInputLayout);
    }
    // On a break, for example at workTextInputLayout, id still holds R.id.workTextInputLayout, so
    // that name is put in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
