/*
 * Binds the fragment_edit_profile_ethnicity layout: a ConstraintLayout root with a header, back
 * and save buttons, a title, a loading view, a ScrollView and a RadioGroup with id ethnicityGroup.
 * The inflate overloads inflate the layout and forward its root to bind. bind can also be called
 * directly on a tree inflated elsewhere. It checks seven ids in a fixed order and throws at the
 * first absent one, so a returned holder always has every field set.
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

public final class FragmentEditProfileEthnicityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final RadioGroup ethnicityGroup;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialButton saveButton;

  /**
   * A ScrollView found by id under the root; since the root is a ConstraintLayout, the two are
   * always different views.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so only bind can create a holder, and only after all seven lookups return non-null.
   */
  private FragmentEditProfileEthnicityBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull RadioGroup ethnicityGroup,
      @NonNull ConstraintLayout header, @NonNull DownLoadingView loading,
      @NonNull MaterialButton saveButton, @NonNull ScrollView scrollView,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.ethnicityGroup = ethnicityGroup;
    this.header = header;
    this.loading = loading;
    this.saveButton = saveButton;
    this.scrollView = scrollView;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileEthnicityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the caller attaches getRoot() and the root gets no container layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileEthnicityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false makes inflate return the layout root even when parent is present;
    // attaching follows separately.
    View root = inflater.inflate(R.layout.fragment_edit_profile_ethnicity, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileEthnicityBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so that, after a break, the error message can name that very
    // view.
    int id;
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      // Example: if backButton is found but ethnicityGroup is not, id stays R.id.ethnicityGroup
      // and the five later lookups never run.
      id = R.id.ethnicityGroup;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // RadioGroup throws ClassCastException here.
      RadioGroup ethnicityGroup = ViewBindings.findChildViewById(rootView, id);
      if (ethnicityGroup == null) {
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

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout, or ClassCastException is
      // thrown.
      return new FragmentEditProfileEthnicityBinding((ConstraintLayout) rootView, backButton,
          ethnicityGroup, header, loading, saveButton, scrollView, title);
    }
    // getResourceName converts the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
