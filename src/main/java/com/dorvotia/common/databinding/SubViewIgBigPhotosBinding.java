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
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class that provides direct access to the XML views in {@code R.layout.sub_view_ig_big_photos}.
 */
public final class SubViewIgBigPhotosBinding implements ViewBinding {

  /**
   * The root view of the layout. For this layout, it is a {@link ConstraintLayout}.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with the ID {@code igBigPhotoList}.
   */
  @NonNull
  public final RecyclerView igBigPhotoList;

  /**
   * The view with the ID {@code igLabel}.
   */
  @NonNull
  public final MaterialTextView igLabel;

  /**
   * Private constructor to be used by the static factory methods.
   *
   * @param rootView The root view of the layout.
   * @param igBigPhotoList The RecyclerView for displaying a list of photos.
   * @param igLabel The TextView for the label.
   */
  private SubViewIgBigPhotosBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView igBigPhotoList, @NonNull MaterialTextView igLabel) {
    // Only bind calls this, after both lookups succeeded, so neither view field is null.
    this.rootView = rootView;
    this.igBigPhotoList = igBigPhotoList;
    this.igLabel = igLabel;
  }

  /**
   * The root of this layout is a ConstraintLayout, not a card, and this return type reflects that.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout XML file into a new {@link SubViewIgBigPhotosBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @return An inflated {@link SubViewIgBigPhotosBinding} instance.
   */
  @NonNull
  public static SubViewIgBigPhotosBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes produce no LayoutParams until the view is
    // added to a parent.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout XML file into a new {@link SubViewIgBigPhotosBinding} instance.
   *
   * @param inflater The LayoutInflater used to inflate the XML layout.
   * @param parent The optional parent view used for layout parameters and, if requested, attachment.
   * @param attachToParent Whether to attach the inflated layout as a child of the parent.
   * @return An inflated {@link SubViewIgBigPhotosBinding} instance.
   */
  @NonNull
  public static SubViewIgBigPhotosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the inflated ConstraintLayout itself. The parent
    // only supplies the LayoutParams type.
    View root = inflater.inflate(R.layout.sub_view_ig_big_photos, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true. Otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds an existing root {@link View} to this binding class.
   *
   * @param rootView The root {@link View} that has already been inflated.
   * @return A new instance of {@link SubViewIgBigPhotosBinding} bound to the view.
   *
   * @throws NullPointerException if a required view ID is not found in the layout.
   */
  @NonNull
  public static SubViewIgBigPhotosBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // If igBigPhotoList is missing, the block exits before igLabel is looked up, so only the
    // list's ID is reported.
    missingId: {
      id = R.id.igBigPhotoList;
      RecyclerView igBigPhotoList = ViewBindings.findChildViewById(rootView, id);
      if (igBigPhotoList == null) {
        break missingId;
      }

      id = R.id.igLabel;
      MaterialTextView igLabel = ViewBindings.findChildViewById(rootView, id);
      if (igLabel == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails this cast with ClassCastException instead of
      // the missing-view message.
      return new SubViewIgBigPhotosBinding((ConstraintLayout) rootView, igBigPhotoList, igLabel);
    }
    // Converts the failed ID into its package:id/name resource name for a readable exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
