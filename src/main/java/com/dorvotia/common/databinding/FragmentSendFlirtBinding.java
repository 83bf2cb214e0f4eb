/*
 * Binds the send-flirt layout to typed fields through the same inflate-then-bind path: the inflate
 * overloads create the view tree and call bind, which looks up every child by id and passes the
 * results to the private constructor. The mainFrame field is the one exception to the lookups,
 * since it is the root view itself, so mainFrame and getRoot() return the same object. A missing
 * id stops bind with an exception that names the first absent view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Each instance belongs to one inflated tree. Its fields are final, and once the object is
 * constructed they all hold non-null views.
 */
public final class FragmentSendFlirtBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final AppTextView body;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final GradientButton ctaButtonLegacy;

  /**
   * Typed only as View, so callers get no widget-specific methods without casting.
   */
  @NonNull
  public final View emptyArea;

  @NonNull
  public final ViewFlipper flipper;

  /**
   * A nested ConstraintLayout found by id, separate from the root held in mainFrame.
   */
  @NonNull
  public final ConstraintLayout frame;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final DownLoadingView loading;

  /**
   * Same object as rootView: bind assigns it from the root rather than finding it by lookup.
   */
  @NonNull
  public final ConstraintLayout mainFrame;

  @NonNull
  public final AppTextView orLabel;

  @NonNull
  public final View presetListMask;

  @NonNull
  public final ViewPager2 presetMessagesPager;

  @NonNull
  public final MaterialCardView remainingFlirtsCard;

  @NonNull
  public final MaterialTextView remainingFlirtsLabel;

  @NonNull
  public final AppTextView title;

  /**
   * bind passes the same reference to both rootView and mainFrame.
   */
  private FragmentSendFlirtBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView background, @NonNull AppTextView body,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton ctaButton,
      @NonNull GradientButton ctaButtonLegacy, @NonNull View emptyArea,
      @NonNull ViewFlipper flipper, @NonNull ConstraintLayout frame,
      @NonNull TextInputLayout inputLayout, @NonNull DownLoadingView loading,
      @NonNull ConstraintLayout mainFrame, @NonNull AppTextView orLabel,
      @NonNull View presetListMask, @NonNull ViewPager2 presetMessagesPager,
      @NonNull MaterialCardView remainingFlirtsCard,
      @NonNull MaterialTextView remainingFlirtsLabel, @NonNull AppTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.body = body;
    this.cancelButton = cancelButton;
    this.ctaButton = ctaButton;
    this.ctaButtonLegacy = ctaButtonLegacy;
    this.emptyArea = emptyArea;
    this.flipper = flipper;
    this.frame = frame;
    this.inputLayout = inputLayout;
    this.loading = loading;
    this.mainFrame = mainFrame;
    this.orLabel = orLabel;
    this.presetListMask = presetListMask;
    this.presetMessagesPager = presetMessagesPager;
    this.remainingFlirtsCard = remainingFlirtsCard;
    this.remainingFlirtsLabel = remainingFlirtsLabel;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSendFlirtBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches the view here. When attachToParent is true, the root is added
   * through addView, so a null parent must be paired with false.
   */
  @NonNull
  public static FragmentSendFlirtBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_send_flirt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each view in turn, and the first null breaks out with id still holding that view's
   * resource id. For example, if loading is missing, id is R.id.loading and later lookups such as
   * orLabel are never tried.
   */
  @NonNull
  public static FragmentSendFlirtBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      AppTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.ctaButtonLegacy;
      GradientButton ctaButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (ctaButtonLegacy == null) {
        break missingId;
      }

      id = R.id.emptyArea;
      View emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.frame;
      ConstraintLayout frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById searches only below it. It is
      // cast directly instead, which throws ClassCastException before orLabel is looked up if the
      // root is not a ConstraintLayout.
      ConstraintLayout mainFrame = (ConstraintLayout) rootView;

      id = R.id.orLabel;
      AppTextView orLabel = ViewBindings.findChildViewById(rootView, id);
      if (orLabel == null) {
        break missingId;
      }

      id = R.id.presetListMask;
      View presetListMask = ViewBindings.findChildViewById(rootView, id);
      if (presetListMask == null) {
        break missingId;
      }

      id = R.id.presetMessagesPager;
      ViewPager2 presetMessagesPager = ViewBindings.findChildViewById(rootView, id);
      if (presetMessagesPager == null) {
        break missingId;
      }

      id = R.id.remainingFlirtsCard;
      MaterialCardView remainingFlirtsCard = ViewBindings.findChildViewById(rootView, id);
      if (remainingFlirtsCard == null) {
        break missingId;
      }

      id = R.id.remainingFlirtsLabel;
      MaterialTextView remainingFlirtsLabel = ViewBindings.findChildViewById(rootView, id);
      if (remainingFlirtsLabel == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Casts rootView again for the rootView field. Both casts yield the same object as
      // mainFrame.
      return new FragmentSendFlirtBinding((ConstraintLayout) rootView, background, body,
          cancelButton, ctaButton, ctaButtonLegacy, emptyArea, flipper, frame, inputLayout,
          loading, mainFrame, orLabel, presetListMask, presetMessagesPager, remainingFlirtsCard,
          remainingFlirtsLabel, title);
    }
    // Converts the int id to its package:type/entry name for the message. This path always throws
    // and never returns a binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
