/*
 * Wraps a layout whose single view is a RecyclerView that also serves as the root, so rootView and
 * photoList hold the same object. bind performs no child lookup: it rejects null and casts the
 * given view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;

public final class FragmentIgPhotoPickerBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView photoList;

  private FragmentIgPhotoPickerBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView photoList) {
    this.rootView = rootView;
    this.photoList = photoList;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIgPhotoPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIgPhotoPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the RecyclerView itself, then attaches it manually
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_ig_photo_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIgPhotoPickerBinding bind(@NonNull View rootView) {
    // Throws with the parameter name as the message when null is passed, whatever the annotation
    // says.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The view given to bind must itself be a RecyclerView; any other type fails with a
    // ClassCastException.
    RecyclerView photoList = (RecyclerView) rootView;

    return new FragmentIgPhotoPickerBinding((RecyclerView) rootView, photoList);
  }
}
