/*
 * Binds a ConstraintLayout-rooted layout holding a MaterialTextView, a MaterialButton and eight
 * Guideline views to final fields. inflate creates the tree and passes it to bind. bind resolves
 * ten ids in a fixed order and either returns a fully populated binding or throws naming the first
 * id it could not find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentPermissionRationaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionText;

  /**
   * Guidelines are views, so each must exist under its id just like the visible widgets; removing
   * one from the layout makes bind throw even though a Guideline draws nothing.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final Guideline gh3;

  @NonNull
  public final Guideline gh4;

  @NonNull
  public final Guideline gh5;

  @NonNull
  public final Guideline gh6;

  @NonNull
  public final Guideline gv1;

  @NonNull
  public final Guideline gv2;

  @NonNull
  public final MaterialButton openSettingsButton;

  /**
   * Private, so bind is the only way to obtain an instance, and it passes only non-null views.
   */
  private DialogFragmentPermissionRationaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionText, @NonNull Guideline gh1, @NonNull Guideline gh2,
      @NonNull Guideline gh3, @NonNull Guideline gh4, @NonNull Guideline gh5,
      @NonNull Guideline gh6, @NonNull Guideline gv1, @NonNull Guideline gv2,
      @NonNull MaterialButton openSettingsButton) {
    this.rootView = rootView;
    this.descriptionText = descriptionText;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.gh3 = gh3;
    this.gh4 = gh4;
    this.gh5 = gh5;
    this.gh6 = gh6;
    this.gv1 = gv1;
    this.gv2 = gv2;
    this.openSettingsButton = openSettingsButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is detached and lacks parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPermissionRationaleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding afterward keeps the returned root as the layout's own
    // root rather than the parent; the addView needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_permission_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentPermissionRationaleBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Any null lookup breaks out of this block with id still holding that view's id, so the
    // message after it names the right resource.
    missingId: {
      id = R.id.descriptionText;
      MaterialTextView descriptionText = ViewBindings.findChildViewById(rootView, id);
      if (descriptionText == null) {
        break missingId;
      }

      // Field names drop the underscore of the resource ids: gh_1 binds to gh1, and so on through
      // gv_2.
      id = R.id.gh_1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gh_2;
      Guideline gh2 = ViewBindings.findChildViewById(rootView, id);
      if (gh2 == null) {
        break missingId;
      }

      id = R.id.gh_3;
      Guideline gh3 = ViewBindings.findChildViewById(rootView, id);
      if (gh3 == null) {
        break missingId;
      }

      id = R.id.gh_4;
      Guideline gh4 = ViewBindings.findChildViewById(rootView, id);
      if (gh4 == null) {
        break missingId;
      }

      id = R.id.gh_5;
      Guideline gh5 = ViewBindings.findChildViewById(rootView, id);
      if (gh5 == null) {
        break missingId;
      }

      id = R.id.gh_6;
      Guideline gh6 = ViewBindings.findChildViewById(rootView, id);
      if (gh6 == null) {
        break missingId;
      }

      id = R.id.gv_1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv_2;
      Guideline gv2 = ViewBindings.findChildViewById(rootView, id);
      if (gv2 == null) {
        break missingId;
      }

      id = R.id.openSettingsButton;
      MaterialButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded, so every argument is non-null.
      return new DialogFragmentPermissionRationaleBinding((ConstraintLayout) rootView,
          descriptionText, gh1, gh2, gh3, gh4, gh5, gh6, gv1, gv2, openSettingsButton);
    }
    // Converts the failing numeric id into its package-qualified resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
