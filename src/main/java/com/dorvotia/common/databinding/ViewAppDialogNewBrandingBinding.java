/*
 * Binds the view_app_dialog_new_branding layout. It looks up the same seven child ids and field
 * types as ViewAppDialogBinding, but inflates a separate layout resource and returns its own
 * class. Both inflate overloads route through bind, which verifies every child in alphabetical id
 * order before the private constructor stores them; the first missing id aborts with a
 * NullPointerException naming it. The two dialog bindings share no type beyond ViewBinding, so
 * code that must work with either has to handle each class on its own.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewAppDialogNewBrandingBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final View horizontalDivider;

  @NonNull
  public final MaterialTextView messageText;

  @NonNull
  public final MaterialButton negativeButton;

  @NonNull
  public final Group negativeButtonGroup;

  @NonNull
  public final MaterialButton positiveButton;

  @NonNull
  public final MaterialTextView titleText;

  @NonNull
  public final View verticalDivider;

  /**
   * Private, so instances come only from bind, after every argument has been checked non-null.
   */
  private ViewAppDialogNewBrandingBinding(@NonNull MaterialCardView rootView,
      @NonNull View horizontalDivider, @NonNull MaterialTextView messageText,
      @NonNull MaterialButton negativeButton, @NonNull Group negativeButtonGroup,
      @NonNull MaterialButton positiveButton, @NonNull MaterialTextView titleText,
      @NonNull View verticalDivider) {
    this.rootView = rootView;
    this.horizontalDivider = horizontalDivider;
    this.messageText = messageText;
    this.negativeButton = negativeButton;
    this.negativeButtonGroup = negativeButtonGroup;
    this.positiveButton = positiveButton;
    this.titleText = titleText;
    this.verticalDivider = verticalDivider;
  }

  /**
   * Returns the MaterialCardView root, narrowing the View type declared by ViewBinding.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAppDialogNewBrandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with no parent and no attach, so the layout root's layout_
    // attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewAppDialogNewBrandingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_app_dialog_new_branding, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewAppDialogNewBrandingBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup assigns id first, so leaving the block by break carries the id of the view that
    // was not found; the return inside is reached only when all seven lookups succeed.
    missingId: {
      id = R.id.horizontalDivider;
      View horizontalDivider = ViewBindings.findChildViewById(rootView, id);
      if (horizontalDivider == null) {
        break missingId;
      }

      id = R.id.messageText;
      MaterialTextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.negativeButtonGroup;
      Group negativeButtonGroup = ViewBindings.findChildViewById(rootView, id);
      if (negativeButtonGroup == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      MaterialButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.verticalDivider;
      View verticalDivider = ViewBindings.findChildViewById(rootView, id);
      if (verticalDivider == null) {
        break missingId;
      }

      return new ViewAppDialogNewBrandingBinding((MaterialCardView) rootView, horizontalDivider,
          messageText, negativeButton, negativeButtonGroup, positiveButton, titleText,
          verticalDivider);
    }
    // Example: a layout missing messageText stops at the second lookup, and the message is the
    // fixed prefix followed by its package:id/messageText resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
