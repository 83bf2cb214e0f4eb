/*
 * Wraps the fragment_account_creation_down_to_try layout: a button, a DownToTrySelectionView and a
 * title under a ConstraintLayout root. Callers inflate, or pass an existing root to bind, and then
 * use the public fields. bind verifies that all three children exist before constructing the
 * object, so none of its fields is ever null.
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
import com.dorvotia.common.component_down_to_try_selection.DownToTrySelectionView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationDownToTryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton ctaButton;

  /**
   * Declared as DownToTrySelectionView, so the view behind R.id.downToTrySelectionView must be an
   * instance of that class for bind to assign it.
   */
  @NonNull
  public final DownToTrySelectionView downToTrySelectionView;

  @NonNull
  public final MaterialTextView title;

  private FragmentAccountCreationDownToTryBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton ctaButton, @NonNull DownToTrySelectionView downToTrySelectionView, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.ctaButton = ctaButton;
    this.downToTrySelectionView = downToTrySelectionView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationDownToTryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes are not turned into LayoutParams
    // until it is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationDownToTryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_account_creation_down_to_try, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationDownToTryBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each search, which lets the shared error path after the block
    // report whichever view was absent, e.g. title when only it is missing.
    missingId: {
      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.downToTrySelectionView;
      DownToTrySelectionView downToTrySelectionView = ViewBindings.findChildViewById(rootView, id);
      if (downToTrySelectionView == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAccountCreationDownToTryBinding((ConstraintLayout) rootView, ctaButton, downToTrySelectionView, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
