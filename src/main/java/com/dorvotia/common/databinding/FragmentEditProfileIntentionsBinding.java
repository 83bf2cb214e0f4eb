/*
 * Holds typed, non-null references to the views of the fragment_edit_profile_intentions layout.
 * Each inflate overload inflates that layout and forwards the tree to bind. bind searches for
 * seven required children in a fixed order and throws at the first one that is absent, naming it.
 * When all seven are present it returns one immutable holder.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEditProfileIntentionsBinding implements ViewBinding {
  /**
   * Root of the tree, returned by getRoot. bind casts the given view to ConstraintLayout only
   * after all seven lookups succeed, so any other root type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ConstraintLayout header;

  /**
   * Only the RecyclerView reference is stored. bind sets no adapter or layout manager on it, so
   * any such setup happens outside this class.
   */
  @NonNull
  public final RecyclerView intentionList;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  /**
   * Private, so every instance is created by bind with arguments already checked for null.
   */
  private FragmentEditProfileIntentionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ConstraintLayout header,
      @NonNull RecyclerView intentionList, @NonNull DownLoadingView loading,
      @NonNull MaterialButton saveButton, @NonNull MaterialTextView subtitle,
      @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.header = header;
    this.intentionList = intentionList;
    this.loading = loading;
    this.saveButton = saveButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileIntentionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the caller to add the returned root to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileIntentionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the method returns the layout's own root. The parent, if any, only
    // supplies matching layout params, and attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_edit_profile_intentions, parent, false);
    // With attachToParent true, parent must not be null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileIntentionsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // id is set before each search, so a break carries the failing id out of the block. For
    // example, if backButton, header and intentionList are found but loading is not, id is
    // R.id.loading, and the three remaining lookups never run.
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

      id = R.id.intentionList;
      RecyclerView intentionList = ViewBindings.findChildViewById(rootView, id);
      if (intentionList == null) {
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

      return new FragmentEditProfileIntentionsBinding((ConstraintLayout) rootView, backButton,
          header, intentionList, loading, saveButton, subtitle, title);
    }
    // Looks up the resource name, in package:type/entry form, for the failing id, so the exception
    // message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
