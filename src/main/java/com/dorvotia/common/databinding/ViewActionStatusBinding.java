/*
 * Binds the view_action_status layout, whose root is a MaterialCardView holding an icon ImageView
 * and a label MaterialTextView. The one-argument inflate delegates with no parent, and the
 * three-argument one inflates and optionally attaches. Both return the result of bind, which
 * requires both children to exist.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class ViewActionStatusBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView actionStatusIcon;

  @NonNull
  public final MaterialTextView actionStatusLabel;

  private ViewActionStatusBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView actionStatusIcon, @NonNull MaterialTextView actionStatusLabel) {
    this.rootView = rootView;
    this.actionStatusIcon = actionStatusIcon;
    this.actionStatusLabel = actionStatusLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewActionStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewActionStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_action_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewActionStatusBinding bind(@NonNull View rootView) {
    // id is declared before the labeled block so the throw below can report the id being looked up
    // when the break happened, e.g. actionStatusLabel if only the icon was found.
    int id;
    missingId: {
      id = R.id.actionStatusIcon;
      ImageView actionStatusIcon = ViewBindings.findChildViewById(rootView, id);
      if (actionStatusIcon == null) {
        break missingId;
      }

      id = R.id.actionStatusLabel;
      MaterialTextView actionStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (actionStatusLabel == null) {
        break missingId;
      }

      // rootView is cast to MaterialCardView, so binding a view whose root is another class throws
      // ClassCastException rather than the NullPointerException used for missing children.
      return new ViewActionStatusBinding((MaterialCardView) rootView, actionStatusIcon,
          actionStatusLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
