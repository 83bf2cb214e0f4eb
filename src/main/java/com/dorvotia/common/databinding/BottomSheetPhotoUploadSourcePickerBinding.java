/*
 * Binds the photo upload source picker bottom sheet: a MaterialCardView and a RecyclerView of
 * sources on a ConstraintLayout root. inflate builds the layout and passes its root to bind, which
 * finds both views by id or throws, naming the missing one.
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
import com.google.android.material.card.MaterialCardView;

public final class BottomSheetPhotoUploadSourcePickerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView card;

  @NonNull
  public final RecyclerView sourceList;

  private BottomSheetPhotoUploadSourcePickerBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialCardView card, @NonNull RecyclerView sourceList) {
    this.rootView = rootView;
    this.card = card;
    this.sourceList = sourceList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPhotoUploadSourcePickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPhotoUploadSourcePickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root instead of the parent. The root is
    // added to the parent afterwards, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bottom_sheet_photo_upload_source_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPhotoUploadSourcePickerBinding bind(@NonNull View rootView) {
    int id;
    // card is looked up before sourceList, so a layout lacking both reports card.
    missingId: {
      id = R.id.card;
      MaterialCardView card = ViewBindings.findChildViewById(rootView, id);
      if (card == null) {
        break missingId;
      }

      id = R.id.sourceList;
      RecyclerView sourceList = ViewBindings.findChildViewById(rootView, id);
      if (sourceList == null) {
        break missingId;
      }

      // Casts the root to ConstraintLayout, so any other root type throws here.
      return new BottomSheetPhotoUploadSourcePickerBinding((ConstraintLayout) rootView, card, sourceList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
