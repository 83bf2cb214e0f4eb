/*
 * Binds the view_down_to_try_selection layout, a HorizontalScrollView root containing five
 * LinearLayoutCompat rows, to typed fields. Both inflate overloads end in bind, which looks the
 * rows up in order. bind builds the binding only when all five exist, and otherwise throws with
 * the resource name of the first missing row.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class ViewDownToTrySelectionBinding implements ViewBinding {
  @NonNull
  private final HorizontalScrollView rootView;

  /**
   * The rows are separate final fields rather than a collection, so code that visits every row has
   * to name each one.
   */
  @NonNull
  public final LinearLayoutCompat row1;

  @NonNull
  public final LinearLayoutCompat row2;

  @NonNull
  public final LinearLayoutCompat row3;

  @NonNull
  public final LinearLayoutCompat row4;

  @NonNull
  public final LinearLayoutCompat row5;

  private ViewDownToTrySelectionBinding(@NonNull HorizontalScrollView rootView,
      @NonNull LinearLayoutCompat row1, @NonNull LinearLayoutCompat row2,
      @NonNull LinearLayoutCompat row3, @NonNull LinearLayoutCompat row4,
      @NonNull LinearLayoutCompat row5) {
    this.rootView = rootView;
    this.row1 = row1;
    this.row2 = row2;
    this.row3 = row3;
    this.row4 = row4;
    this.row5 = row5;
  }

  @Override
  @NonNull
  public HorizontalScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDownToTrySelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDownToTrySelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that bind receives the HorizontalScrollView root. It is
    // attached below only when asked.
    View root = inflater.inflate(R.layout.view_down_to_try_selection, parent, false);
    // A true attachToParent requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDownToTrySelectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // Lookups stop at the first absent row. If row3 is missing, row1 and row2 are found, id is
    // left at R.id.row3, and row4 and row5 are skipped.
    missingId: {
      id = R.id.row1;
      LinearLayoutCompat row1 = ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row2;
      LinearLayoutCompat row2 = ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.row3;
      LinearLayoutCompat row3 = ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }

      id = R.id.row4;
      LinearLayoutCompat row4 = ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }

      id = R.id.row5;
      LinearLayoutCompat row5 = ViewBindings.findChildViewById(rootView, id);
      if (row5 == null) {
        break missingId;
      }

      // Reached only after all five rows are found. The root must be a HorizontalScrollView for
      // this cast.
      return new ViewDownToTrySelectionBinding((HorizontalScrollView) rootView, row1, row2, row3,
          row4, row5);
    }
    // Runs only after a break and names the row whose id failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
