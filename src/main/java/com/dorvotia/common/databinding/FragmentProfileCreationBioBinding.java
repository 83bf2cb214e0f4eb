/*
 * Binds the bio step of profile creation: a title, a character count label, a text entry inside a
 * card and a continue button. Both inflate methods produce a view tree and hand it to bind. bind
 * resolves six ids under the root in a fixed order and either constructs the binding or throws,
 * naming the first id it could not find. Fields are final and non-null, so a built binding never
 * needs null checks.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentProfileCreationBioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView bioCharCountLabel;

  @NonNull
  public final TextInputEditText bioEditText;

  /**
   * The field name mirrors R.id.bioFameLayout as spelled; a change to the id needs the matching
   * change in bind.
   */
  @NonNull
  public final ConstraintLayout bioFameLayout;

  @NonNull
  public final MaterialCardView bioInputArea;

  @NonNull
  public final GradientButton continueButton;

  @NonNull
  public final MaterialTextView title;

  /**
   * Only bind calls this constructor, after confirming every view exists; the constructor only
   * copies references.
   */
  private FragmentProfileCreationBioBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView bioCharCountLabel, @NonNull TextInputEditText bioEditText,
      @NonNull ConstraintLayout bioFameLayout, @NonNull MaterialCardView bioInputArea,
      @NonNull GradientButton continueButton, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.bioCharCountLabel = bioCharCountLabel;
    this.bioEditText = bioEditText;
    this.bioFameLayout = bioFameLayout;
    this.bioInputArea = bioInputArea;
    this.continueButton = continueButton;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the layout's root loses its layout_ attributes and stays detached until the
   * caller adds it.
   */
  @NonNull
  public static FragmentProfileCreationBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here even when the caller asked to attach; the next step adds the view, and
    // a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_profile_creation_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a bind failure can leave the root already added to
    // parent.
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationBioBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id for the error message.
    int id;
    // Only when every lookup in this block succeeds is the binding returned; the first null result
    // exits to the error path below.
    missingId: {
      // Order decides which id the error names: if both bioCharCountLabel and title are missing,
      // the message names bioCharCountLabel.
      id = R.id.bioCharCountLabel;
      MaterialTextView bioCharCountLabel = ViewBindings.findChildViewById(rootView, id);
      if (bioCharCountLabel == null) {
        break missingId;
      }

      id = R.id.bioEditText;
      TextInputEditText bioEditText = ViewBindings.findChildViewById(rootView, id);
      if (bioEditText == null) {
        break missingId;
      }

      id = R.id.bioFameLayout;
      ConstraintLayout bioFameLayout = ViewBindings.findChildViewById(rootView, id);
      if (bioFameLayout == null) {
        break missingId;
      }

      id = R.id.bioInputArea;
      MaterialCardView bioInputArea = ViewBindings.findChildViewById(rootView, id);
      if (bioInputArea == null) {
        break missingId;
      }

      id = R.id.continueButton;
      GradientButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      // The lookup searches only under this root, so the same R.id.title used by another layout
      // does not affect it.
      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout; otherwise this cast throws ClassCastException
      // after all six lookups have succeeded.
      return new FragmentProfileCreationBioBinding((ConstraintLayout) rootView, bioCharCountLabel,
          bioEditText, bioFameLayout, bioInputArea, continueButton, title);
    }
    // Turns the failed numeric id into its package:id/name form, for example ending in
    // id/bioEditText when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
