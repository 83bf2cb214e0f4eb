/*
 * Holds typed references to the root ConstraintLayout and seven required children of the
 * vh_ice_breaker_wyr_menu layout: two icon text views, a description, a title image, inner and
 * outer ImageFilterView backgrounds and a play button. Both inflate overloads build the view tree
 * and pass its root to bind. bind resolves each child by ID in a set order and throws at the first
 * that is absent, so a returned instance holds no null field. Compared with the pc menu binding,
 * cherryIcon and fireIcon take the place of cameraIcon and starIcon.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class VhIceBreakerWyrMenuBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cherryIcon;

  @NonNull
  public final MaterialTextView fireIcon;

  @NonNull
  public final AppTextView gameDescription;

  @NonNull
  public final ImageView gameTitleImg;

  @NonNull
  public final ImageFilterView innerBg;

  @NonNull
  public final ImageFilterView outerBg;

  @NonNull
  public final MaterialButton playNowButton;

  private VhIceBreakerWyrMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cherryIcon, @NonNull MaterialTextView fireIcon,
      @NonNull AppTextView gameDescription, @NonNull ImageView gameTitleImg,
      @NonNull ImageFilterView innerBg, @NonNull ImageFilterView outerBg,
      @NonNull MaterialButton playNowButton) {
    this.rootView = rootView;
    this.cherryIcon = cherryIcon;
    this.fireIcon = fireIcon;
    this.gameDescription = gameDescription;
    this.gameTitleImg = gameTitleImg;
    this.innerBg = innerBg;
    this.outerBg = outerBg;
    this.playNowButton = playNowButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIceBreakerWyrMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attaching, so the caller receives a detached view whose root
    // layout_* attributes were not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIceBreakerWyrMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so this returns the inflated view; a non-null parent only supplies
    // layout parameters for it.
    View root = inflater.inflate(R.layout.vh_ice_breaker_wyr_menu, parent, false);
    // A null parent throws NullPointerException here. Otherwise the view joins parent before bind,
    // so it remains attached even if bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhIceBreakerWyrMenuBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its ID.
    int id;
    missingId: {
      // id is set before each lookup so that a break carries the failing ID out of the block. If
      // cherryIcon is found but fireIcon is not, the message names fireIcon and the remaining five
      // lookups are skipped.
      id = R.id.cherryIcon;
      MaterialTextView cherryIcon = ViewBindings.findChildViewById(rootView, id);
      if (cherryIcon == null) {
        break missingId;
      }

      id = R.id.fireIcon;
      MaterialTextView fireIcon = ViewBindings.findChildViewById(rootView, id);
      if (fireIcon == null) {
        break missingId;
      }

      id = R.id.gameDescription;
      AppTextView gameDescription = ViewBindings.findChildViewById(rootView, id);
      if (gameDescription == null) {
        break missingId;
      }

      id = R.id.gameTitleImg;
      ImageView gameTitleImg = ViewBindings.findChildViewById(rootView, id);
      if (gameTitleImg == null) {
        break missingId;
      }

      id = R.id.innerBg;
      ImageFilterView innerBg = ViewBindings.findChildViewById(rootView, id);
      if (innerBg == null) {
        break missingId;
      }

      id = R.id.outerBg;
      ImageFilterView outerBg = ViewBindings.findChildViewById(rootView, id);
      if (outerBg == null) {
        break missingId;
      }

      id = R.id.playNowButton;
      MaterialButton playNowButton = ViewBindings.findChildViewById(rootView, id);
      if (playNowButton == null) {
        break missingId;
      }

      // Reached only once all seven lookups succeed. The root must be a ConstraintLayout, or this
      // cast throws ClassCastException.
      return new VhIceBreakerWyrMenuBinding((ConstraintLayout) rootView, cherryIcon, fireIcon,
          gameDescription, gameTitleImg, innerBg, outerBg, playNowButton);
    }
    // getResourceName converts the numeric ID into package:type/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
