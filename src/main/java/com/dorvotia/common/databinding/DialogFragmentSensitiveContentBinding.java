/*
 * Binds the dialog_fragment_sensitive_content layout: a card view, header and switch containers,
 * title and description labels, a close button and a switch, all exposed as typed final fields.
 * inflate creates the root, and bind resolves seven children by ID, throwing on the first that is
 * absent. As a result, a returned binding never holds a null view. No listeners or state are set
 * here; everything the views do is wired by the caller.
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
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentSensitiveContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final MaterialTextView descriptionLabel;

  /**
   * header and switchLayout are ConstraintLayout children separate from rootView, which is also a
   * ConstraintLayout; only rootView is returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout header;

  /**
   * Its checked state is neither read nor written here, so the caller owns both the initial value
   * and any change listener.
   */
  @NonNull
  public final SwitchMaterial sensitiveContentSwitch;

  @NonNull
  public final ConstraintLayout switchLayout;

  @NonNull
  public final MaterialTextView titleLabel;

  private DialogFragmentSensitiveContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView card, @NonNull MaterialButton closeButton,
      @NonNull MaterialTextView descriptionLabel, @NonNull ConstraintLayout header,
      @NonNull SwitchMaterial sensitiveContentSwitch, @NonNull ConstraintLayout switchLayout,
      @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.card = card;
    this.closeButton = closeButton;
    this.descriptionLabel = descriptionLabel;
    this.header = header;
    this.sensitiveContentSwitch = sensitiveContentSwitch;
    this.switchLayout = switchLayout;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSensitiveContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSensitiveContentBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params during inflation; with attachToParent true, the root is
    // added to parent before binding.
    View root = inflater.inflate(R.layout.dialog_fragment_sensitive_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSensitiveContentBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its ID.
    int id;
    // Children are checked in this order: card, closeButton, descriptionLabel, header,
    // sensitiveContentSwitch, switchLayout, titleLabel. When several are absent, the error names
    // the earliest; for example, with header and titleLabel both absent, the message names header.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.descriptionLabel;
      MaterialTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.sensitiveContentSwitch;
      SwitchMaterial sensitiveContentSwitch = ViewBindings.findChildViewById(rootView, id);
      if (sensitiveContentSwitch == null) {
        break missingId;
      }

      id = R.id.switchLayout;
      ConstraintLayout switchLayout = ViewBindings.findChildViewById(rootView, id);
      if (switchLayout == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The root cast to ConstraintLayout happens after all seven lookups, so a root of another
      // type still passes every child check first.
      return new DialogFragmentSensitiveContentBinding((ConstraintLayout) rootView, card,
          closeButton, descriptionLabel, header, sensitiveContentSwitch, switchLayout, titleLabel);
    }
    // Reached only through a break. id then holds the absent child's ID, which getResourceName
    // renders as its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
