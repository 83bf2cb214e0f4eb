package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class that provides direct access to the XML views in {@code R.layout.sub_view_edit_profile_ig_connection}.
 */
public final class SubViewEditProfileIgConnectionBinding implements ViewBinding {

  /**
   * The root view of the layout. For this layout, it is a {@link MaterialCardView}.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The view with the ID {@code barrier1}.
   */
  @NonNull
  public final Barrier barrier1;

  /**
   * The view with the ID {@code connectIgAccountButton}.
   */
  @NonNull
  public final MaterialButton connectIgAccountButton;

  /**
   * The view with the ID {@code igIcon}.
   */
  @NonNull
  public final ImageView igIcon;

  /**
   * The view with the ID {@code igLabel}.
   */
  @NonNull
  public final MaterialTextView igLabel;

  /**
   * The view with the ID {@code igPercentageLabel}.
   */
  @NonNull
  public final MaterialTextView igPercentageLabel;

  /**
   * The view with the ID {@code igPhotoList}.
   */
  @NonNull
  public final RecyclerView igPhotoList;

  /**
   * Private constructor to be used by the static factory methods.
   *
   * @param rootView               The root view of the layout.
   * @param barrier1 The barrier used for alignment.
   * @param connectIgAccountButton The button to connect an account.
   * @param igIcon The view for the icon.
   * @param igLabel The view for the label.
   * @param igPercentageLabel The view for the percentage label.
   * @param igPhotoList The RecyclerView for the list of photos.
   */
  private SubViewEditProfileIgConnectionBinding(@NonNull MaterialCardView rootView,
      @NonNull Barrier barrier1, @NonNull MaterialButton connectIgAccountButton,
      @NonNull ImageView igIcon, @NonNull MaterialTextView igLabel,
      @NonNull MaterialTextView igPercentageLabel, @NonNull RecyclerView igPhotoList) {
    // Only bind calls this, after each of the six lookups returned a view, so no field here is
    // null.
    this.rootView = rootView;
    this.barrier1 = barrier1;
    this.connectIgAccountButton = connectIgAccountButton;
    this.igIcon = igIcon;
    this.igLabel = igLabel;
    this.igPercentageLabel = igPercentageLabel;
    this.igPhotoList = igPhotoList;
  }

  /**
   * The returned card is the same object bind received, cast to MaterialCardView.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout XML file into a new {@link SubViewEditProfileIgConnectionBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @return An inflated {@link SubViewEditProfileIgConnectionBinding} instance.
   */
  @NonNull
  public static SubViewEditProfileIgConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes yield no LayoutParams until it is
    // attached elsewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout XML file into a new {@link SubViewEditProfileIgConnectionBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @param parent The optional parent view used for layout parameters and, if requested, attachment.
   * @param attachToParent Whether to attach the inflated layout as a child of the parent.
   * @return An inflated {@link SubViewEditProfileIgConnectionBinding} instance.
   */
  @NonNull
  public static SubViewEditProfileIgConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root the parent's LayoutParams type while
    // keeping the return value the inflated card. Attachment is done explicitly below.
    View root = inflater.inflate(R.layout.sub_view_edit_profile_ig_connection, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true. Otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing root {@link View} to this binding class.
   *
   * @param rootView The root {@link View} that has already been inflated.
   * @return A new instance of {@link SubViewEditProfileIgConnectionBinding} bound to the view.
   *
   * @throws NullPointerException if a required view ID is not found in the layout.
   */
  @NonNull
  public static SubViewEditProfileIgConnectionBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Lookups follow field order, and only the first missing view is reported. For example, if
    // both igIcon and igLabel are absent, the message names igIcon.
    missingId: {
      id = R.id.barrier1;
      Barrier barrier1 = ViewBindings.findChildViewById(rootView, id);
      if (barrier1 == null) {
        break missingId;
      }

      id = R.id.connectIgAccountButton;
      MaterialButton connectIgAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (connectIgAccountButton == null) {
        break missingId;
      }

      id = R.id.igIcon;
      ImageView igIcon = ViewBindings.findChildViewById(rootView, id);
      if (igIcon == null) {
        break missingId;
      }

      id = R.id.igLabel;
      MaterialTextView igLabel = ViewBindings.findChildViewById(rootView, id);
      if (igLabel == null) {
        break missingId;
      }

      id = R.id.igPercentageLabel;
      MaterialTextView igPercentageLabel = ViewBindings.findChildViewById(rootView, id);
      if (igPercentageLabel == null) {
        break missingId;
      }

      // Bind only locates the list. Nothing here sets an adapter or a layout manager on it.
      id = R.id.igPhotoList;
      RecyclerView igPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (igPhotoList == null) {
        break missingId;
      }

      // A root of any type other than MaterialCardView fails this cast with ClassCastException
      // rather than reaching the missing-view message.
      return new SubViewEditProfileIgConnectionBinding((MaterialCardView) rootView, barrier1,
          connectIgAccountButton, igIcon, igLabel, igPercentageLabel, igPhotoList);
    }
    // The failed ID is resolved to its package:id/name form so the exception names the absent view
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
