/*
 * Binds the fragment_account_creation_height layout: an AppHeightPicker, a MaterialButton and two
 * text views under a ConstraintLayout root. inflate builds the tree and bind collects the four
 * children, producing a binding only when all of them are present.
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
import com.dorvotia.common.component_height.AppHeightPicker;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationHeightBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * The picker's type comes from this project's component_height package, and the binding only
   * holds the reference.
   */
  @NonNull
  public final AppHeightPicker heightPicker;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentAccountCreationHeightBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton ctaButton, @NonNull AppHeightPicker heightPicker,
      @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.heightPicker = heightPicker;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationHeightBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so placing the root in a container is up to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationHeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params while inflating, and attaching happens separately.
    // When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_account_creation_height, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationHeightBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // Four lookups run in order. If ctaButton is present but heightPicker is absent, the second
    // check exits with id equal to R.id.heightPicker.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.heightPicker;
      AppHeightPicker heightPicker = ViewBindings.findChildViewById(rootView, id);
      if (heightPicker == null) {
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

      // The cast to ConstraintLayout requires that type at the layout's root.
      return new FragmentAccountCreationHeightBinding((ConstraintLayout) rootView, ctaButton,
          heightPicker, subtitle, title);
    }
    // getResourceName turns the failed id into its name, so the exception identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
