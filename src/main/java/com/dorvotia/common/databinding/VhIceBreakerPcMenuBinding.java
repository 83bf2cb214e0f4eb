/*
 * Holds typed references to the root ConstraintLayout and seven required children of the
 * vh_ice_breaker_pc_menu layout: two text icons, a description, a title image, two ImageFilterView
 * backgrounds and a button. inflate builds the view tree and hands its root to bind. bind resolves
 * each child by ID in a fixed order and throws at the first miss, so any instance it returns has
 * all fields non-null. The private constructor only stores the views, so instances come from
 * inflate or bind.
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

public final class VhIceBreakerPcMenuBinding implements ViewBinding {
  /**
   * Private and reached only through getRoot; it is typed ConstraintLayout because bind casts the
   * root to that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView cameraIcon;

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

  @NonNull
  public final MaterialTextView starIcon;

  private VhIceBreakerPcMenuBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView cameraIcon, @NonNull AppTextView gameDescription,
      @NonNull ImageView gameTitleImg, @NonNull ImageFilterView innerBg,
      @NonNull ImageFilterView outerBg, @NonNull MaterialButton playNowButton,
      @NonNull MaterialTextView starIcon) {
    this.rootView = rootView;
    this.cameraIcon = cameraIcon;
    this.gameDescription = gameDescription;
    this.gameTitleImg = gameTitleImg;
    this.innerBg = innerBg;
    this.outerBg = outerBg;
    this.playNowButton = playNowButton;
    this.starIcon = starIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhIceBreakerPcMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the view comes back detached, and the root's layout_*
    // attributes are not applied for lack of a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhIceBreakerPcMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so this returns the inflated view; a non-null parent only supplies
    // layout parameters.
    View root = inflater.inflate(R.layout.vh_ice_breaker_pc_menu, parent, false);
    // A null parent throws NullPointerException here. Otherwise the view is added before bind
    // runs, so it stays in parent even if bind then throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhIceBreakerPcMenuBinding bind(@NonNull View rootView) {
    // On the first required child that is missing, break out and report its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id so that a break leaves the missing view's ID for the
      // message. If cameraIcon and gameDescription are found but gameTitleImg is absent, the error
      // names gameTitleImg and the later four lookups never run.
      id = R.id.cameraIcon;
      MaterialTextView cameraIcon = ViewBindings.findChildViewById(rootView, id);
      if (cameraIcon == null) {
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

      id = R.id.starIcon;
      MaterialTextView starIcon = ViewBindings.findChildViewById(rootView, id);
      if (starIcon == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. A root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new VhIceBreakerPcMenuBinding((ConstraintLayout) rootView, cameraIcon, gameDescription,
          gameTitleImg, innerBg, outerBg, playNowButton, starIcon);
    }
    // getResourceName gives the ID's package:type/name text used in the exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
