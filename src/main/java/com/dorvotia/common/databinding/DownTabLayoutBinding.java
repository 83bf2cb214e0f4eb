/*
 * Binds a card-shaped layout whose root MaterialCardView is also exposed as cardBg, with a second
 * card and a RadioGroup looked up beneath it. inflate builds the tree and hands it to bind. Only
 * the two child ids can be missing, and bind throws naming whichever one it finds absent first.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;

public final class DownTabLayoutBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * Same object as rootView and getRoot(); it is taken from the root, not found by id.
   */
  @NonNull
  public final MaterialCardView cardBg;

  @NonNull
  public final MaterialCardView cardIndicator;

  @NonNull
  public final RadioGroup radioGroupElements;

  private DownTabLayoutBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialCardView cardBg, @NonNull MaterialCardView cardIndicator,
      @NonNull RadioGroup radioGroupElements) {
    this.rootView = rootView;
    this.cardBg = cardBg;
    this.cardIndicator = cardIndicator;
    this.radioGroupElements = radioGroupElements;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DownTabLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownTabLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes layout params only; attaching is done below on request, which then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.down_tab_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownTabLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root directly, so this step cannot fail and sets no id; id is still
      // assigned before any break can occur.
      MaterialCardView cardBg = (MaterialCardView) rootView;

      id = R.id.card_indicator;
      MaterialCardView cardIndicator = ViewBindings.findChildViewById(rootView, id);
      if (cardIndicator == null) {
        break missingId;
      }

      id = R.id.radio_group_elements;
      RadioGroup radioGroupElements = ViewBindings.findChildViewById(rootView, id);
      if (radioGroupElements == null) {
        break missingId;
      }

      return new DownTabLayoutBinding((MaterialCardView) rootView, cardBg, cardIndicator,
          radioGroupElements);
    }
    // Only a missing card_indicator or radio_group_elements can reach here, and id holds whichever
    // was checked last.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
