/*
 * Maps the popup_flirts_sent layout onto typed view fields. Either inflate overload builds the
 * view tree and passes its root to bind, which resolves the body, layout and title children and
 * builds the holder only if all three are present. The constructor is private and every field is
 * final, so bind is the only way to get an instance, and its references never change afterwards.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class PopupFlirtsSentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final MaterialTextView body;

  public final LinearLayoutCompat layout;

  public final MaterialTextView title;

  private PopupFlirtsSentBinding(ConstraintLayout rootView, MaterialTextView body,
      LinearLayoutCompat layout, MaterialTextView title) {
    this.rootView = rootView;
    this.body = body;
    this.layout = layout;
    this.title = title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static PopupFlirtsSentBinding inflate(LayoutInflater inflater) {
    // Passes a null parent, so the root is inflated without layout params from any container and
    // stays detached.
    return inflate(inflater, null, false);
  }

  public static PopupFlirtsSentBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false on purpose: inflate then returns the layout root rather than parent,
    // and bind must cast that root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.popup_flirts_sent, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static PopupFlirtsSentBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.body;
      MaterialTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PopupFlirtsSentBinding((ConstraintLayout) rootView, body, layout, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
