/*
 * Binds the sexuality edit screen: the inflate overloads build the tree from
 * R.layout.fragment_edit_profile_sexuality and hand the root to bind, which checks that seven
 * views exist and stores typed references to them. The layout's top view becomes the root and must
 * be a ConstraintLayout. Any missing ID aborts bind with a NullPointerException naming that
 * resource, so a partial binding is never returned.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding for the fragment_edit_profile_sexuality layout resource file.
 */
public final class FragmentEditProfileSexualityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Bound as a RadioGroup only; the options inside it have no fields of their own.
   */
  @NonNull
  public final RadioGroup sexualityGroup;

  @NonNull
  public final MaterialTextView title;

  /**
   * Stores the references bind found, in the order of bind's argument list; bind is the only path
   * that creates an instance.
   */
  private FragmentEditProfileSexualityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ConstraintLayout header,
      @NonNull DownLoadingView loading, @NonNull MaterialButton saveButton,
      @NonNull ScrollView scrollView, @NonNull RadioGroup sexualityGroup,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.loading = loading;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.sexualityGroup = sexualityGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileSexualityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving placement of the returned root to the
    // caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileSexualityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root, which bind needs; the parent,
    // if any, only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_edit_profile_sexuality, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileSexualityBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported below.
    int id;
    // Lookups run in a fixed order, backButton first and title last, and that order picks which ID
    // the error names when several are missing.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sexualityGroup;
      RadioGroup sexualityGroup = ViewBindings.findChildViewById(rootView, id);
      if (sexualityGroup == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a ConstraintLayout, even though all
      // seven lookups passed.
      return new FragmentEditProfileSexualityBinding((ConstraintLayout) rootView, backButton, header,
          loading, saveButton, scrollView, sexualityGroup, title);
    }
    // getResourceName yields a package:type/name string for the failing id, such as one ending in
    // sexualityGroup when that group is the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
