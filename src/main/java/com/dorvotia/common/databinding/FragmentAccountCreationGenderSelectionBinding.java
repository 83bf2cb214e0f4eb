/*
 * Binds the fragment_account_creation_gender_selection layout, which holds a RadioGroup, a hint
 * layout and a title under a ConstraintLayout root. inflate builds the tree and bind fetches the
 * three children, so a binding exists only when all of them are present.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationGenderSelectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final LinearLayoutCompat hintLayout;

  @NonNull
  public final MaterialTextView title;

  /**
   * Only bind calls this, after all three lookups have succeeded.
   */
  private FragmentAccountCreationGenderSelectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup genderGroup, @NonNull LinearLayoutCompat hintLayout,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.genderGroup = genderGroup;
    this.hintLayout = hintLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationGenderSelectionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent and no attaching, the root is created without layout params derived from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationGenderSelectionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attaching is
    // done separately and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_account_creation_gender_selection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationGenderSelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // With three required views, the block can be left at genderGroup, hintLayout or title, and id
    // then holds whichever lookup failed first.
    missingId: {
      id = R.id.genderGroup;
      RadioGroup genderGroup = ViewBindings.findChildViewById(rootView, id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.hintLayout;
      LinearLayoutCompat hintLayout = ViewBindings.findChildViewById(rootView, id);
      if (hintLayout == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAccountCreationGenderSelectionBinding((ConstraintLayout) rootView,
          genderGroup, hintLayout, title);
    }
    // This runs only after a break and converts the failed id to its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
