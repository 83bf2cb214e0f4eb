/*
 * Binds the vh_debug_info layout, a MaterialCardView root holding a title text and an info text.
 * Both inflate overloads end in bind. bind checks infoText and then titleText, and returns the
 * binding only when both are found. Otherwise it throws a NullPointerException naming the first
 * absent id. The binding keeps the root and both text views as fixed references.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhDebugInfoBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView infoText;

  @NonNull
  public final MaterialTextView titleText;

  private VhDebugInfoBinding(@NonNull MaterialCardView rootView, @NonNull MaterialTextView infoText,
      @NonNull MaterialTextView titleText) {
    this.rootView = rootView;
    this.infoText = infoText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhDebugInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhDebugInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached, so the layout params come from the parent while attaching
    // stays optional. addView runs only for attachToParent true, which then requires a parent.
    View root = inflater.inflate(R.layout.vh_debug_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhDebugInfoBinding bind(@NonNull View rootView) {
    // Breaks out of the block with the id of the first missing view.
    int id;
    missingId: {
      // infoText is checked before titleText, so when both are missing the error reports infoText.
      id = R.id.infoText;
      MaterialTextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }

      id = R.id.titleText;
      MaterialTextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Requires the layout root to be a MaterialCardView; otherwise the cast throws a
      // ClassCastException.
      return new VhDebugInfoBinding((MaterialCardView) rootView, infoText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
