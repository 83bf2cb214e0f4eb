package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

/**
 * A view binding class that provides direct access to the views in the layout file
 * {@code R.layout.sub_view_filter_paywall}.
 * <p>
 * This class is used to inflate and bind a paywall view, which contains UI elements
 * like a header image, titles, a call to action button, and a section for options.
 * </p>
 *
 * @see ViewBinding
 */
public final class SubViewFilterPaywallBinding implements ViewBinding {

  /**
   * The root view of the layout, a {@link MaterialCardView}.
   */
  @NonNull
  private final MaterialCardView rootView;

  /**
   * The {@link MaterialTextView} used for a bottom label of the paywall.
   */
  @NonNull
  public final MaterialTextView bottomLabel;

  /**
   * The {@link GradientButton} for the paywall call to action.
   */
  @NonNull
  public final GradientButton ctaButton;

  /**
   * A guideline used for layout positioning.
   */
  @NonNull
  public final Guideline gv1;

  /**
   * A guideline used for layout positioning.
   */
  @NonNull
  public final Guideline gv18;

  /**
   * A guideline used for layout positioning.
   */
  @NonNull
  public final Guideline gv2;

  /**
   * A guideline used for layout positioning.
   */
  @NonNull
  public final Guideline gv3;

  /**
   * A guideline used for layout positioning.
   */
  @NonNull
  public final Guideline gv4;

  /**
   * A guideline used for layout positioning.
   */
  @NonNull
  public final Guideline gv5;

  /**
   * A guideline used for layout positioning.
   */
  @NonNull
  public final Guideline gv6;

  /**
   * A guideline used for layout positioning.
   */
  @NonNull
  public final Guideline gv7;

  /**
   * A guideline used for layout positioning.
   */
  @NonNull
  public final Guideline gv8;

  /**
   * The {@link ImageView} for the header image of the paywall.
   */
  @NonNull
  public final ImageView headerImage;

  /**
   * The {@link MaterialCardView} with the ID {@code layoutFullScreenProfileWithMask}, which is
   * the root view itself.
   */
  @NonNull
  public final MaterialCardView layoutFullScreenProfileWithMask;

  /**
   * The {@link MaterialTextView} for the subtitle of the paywall.
   */
  @NonNull
  public final MaterialTextView subtitleLabel;

  /**
   * The {@link MaterialTextView} for the title of the paywall.
   */
  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * The {@link LinearLayoutCompat} with the ID {@code triOptions}.
   */
  @NonNull
  public final LinearLayoutCompat triOptions;

  /**
   * Private constructor to ensure that instances of this class can only be created
   * through the static factory methods `inflate` and `bind`.
   *
   * @param rootView The root view of the layout.
   * @param bottomLabel The bottom label TextView.
   * @param ctaButton The call to action button.
   * @param gv1 The guideline gv1.
   * @param gv18 The guideline gv18.
   * @param gv2 The guideline gv2.
   * @param gv3 The guideline gv3.
   * @param gv4 The guideline gv4.
   * @param gv5 The guideline gv5.
   * @param gv6 The guideline gv6.
   * @param gv7 The guideline gv7.
   * @param gv8 The guideline gv8.
   * @param headerImage The image header.
   * @param layoutFullScreenProfileWithMask The root card view.
   * @param subtitleLabel The subtitle TextView.
   * @param titleLabel The title TextView.
   * @param triOptions The layout that holds the options.
   */
  private SubViewFilterPaywallBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView bottomLabel, @NonNull GradientButton ctaButton,
      @NonNull Guideline gv1, @NonNull Guideline gv18, @NonNull Guideline gv2,
      @NonNull Guideline gv3, @NonNull Guideline gv4, @NonNull Guideline gv5,
      @NonNull Guideline gv6, @NonNull Guideline gv7, @NonNull Guideline gv8,
      @NonNull ImageView headerImage,
      @NonNull MaterialCardView layoutFullScreenProfileWithMask,
      @NonNull MaterialTextView subtitleLabel, @NonNull MaterialTextView titleLabel,
      @NonNull LinearLayoutCompat triOptions) {
    // Only bind calls this, after all lookups succeeded, so every field is non-null. rootView and
    // layoutFullScreenProfileWithMask receive the same card.
    this.rootView = rootView;
    this.bottomLabel = bottomLabel;
    this.ctaButton = ctaButton;
    this.gv1 = gv1;
    this.gv18 = gv18;
    this.gv2 = gv2;
    this.gv3 = gv3;
    this.gv4 = gv4;
    this.gv5 = gv5;
    this.gv6 = gv6;
    this.gv7 = gv7;
    this.gv8 = gv8;
    this.headerImage = headerImage;
    // This is the same object as rootView, exposed under the root's own layout ID.
    this.layoutFullScreenProfileWithMask = layoutFullScreenProfileWithMask;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
    this.triOptions = triOptions;
  }

  /**
   * Returns the card that was cast from the inflated root. It is the same instance as
   * layoutFullScreenProfileWithMask.
   */
  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout and creates a new instance of {@link SubViewFilterPaywallBinding}.
   *
   * @param inflater The LayoutInflater object used to inflate the view.
   * @return The new {@link SubViewFilterPaywallBinding} instance.
   */
  @NonNull
  public static SubViewFilterPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes produce no LayoutParams until the card
    // is attached somewhere.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and creates a new instance of {@link SubViewFilterPaywallBinding}.
   *
   * @param inflater The LayoutInflater object used to inflate the view.
   * @param parent   Optional parent view to which the inflated view hierarchy is attached.
   * @param attachToParent Whether the inflated hierarchy should be attached to the parent.
   * @return The new {@link SubViewFilterPaywallBinding} instance.
   */
  @NonNull
  public static SubViewFilterPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the inflated card and not the parent. The
    // parent only determines the LayoutParams type.
    View root = inflater.inflate(R.layout.sub_view_filter_paywall, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws a NullPointerException here, before any
      // view is bound.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Binds the inflated view to the binding class.
   *
   * @param rootView The root view of the layout.
   * @return The new {@link SubViewFilterPaywallBinding} instance.
   * @throws NullPointerException if a required view is not found.
   */
  @NonNull
  public static SubViewFilterPaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // The lookup order below fixes which view is reported. Only the first missing ID reaches the
    // message, and later ones are not checked.
    missingId: {
      id = R.id.bottomLabel;
      MaterialTextView bottomLabel = ViewBindings.findChildViewById(rootView, id);
      if (bottomLabel == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      GradientButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      // Each of the nine guidelines is a required ID, and dropping any of them from the layout
      // makes bind throw. The order is by name as text, so gv18 is checked before gv2.
      id = R.id.gv1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv18;
      Guideline gv18 = ViewBindings.findChildViewById(rootView, id);
      if (gv18 == null) {
        break missingId;
      }

      id = R.id.gv2;
      Guideline gv2 = ViewBindings.findChildViewById(rootView, id);
      if (gv2 == null) {
        break missingId;
      }

      id = R.id.gv3;
      Guideline gv3 = ViewBindings.findChildViewById(rootView, id);
      if (gv3 == null) {
        break missingId;
      }

      id = R.id.gv4;
      Guideline gv4 = ViewBindings.findChildViewById(rootView, id);
      if (gv4 == null) {
        break missingId;
      }

      id = R.id.gv5;
      Guideline gv5 = ViewBindings.findChildViewById(rootView, id);
      if (gv5 == null) {
        break missingId;
      }

      id = R.id.gv6;
      Guideline gv6 = ViewBindings.findChildViewById(rootView, id);
      if (gv6 == null) {
        break missingId;
      }

      id = R.id.gv7;
      Guideline gv7 = ViewBindings.findChildViewById(rootView, id);
      if (gv7 == null) {
        break missingId;
      }

      id = R.id.gv8;
      Guideline gv8 = ViewBindings.findChildViewById(rootView, id);
      if (gv8 == null) {
        break missingId;
      }

      id = R.id.headerImage;
      ImageView headerImage = ViewBindings.findChildViewById(rootView, id);
      if (headerImage == null) {
        break missingId;
      }

      // The root carries this ID itself, and findChildViewById searches only the root's children.
      // The view is therefore taken from rootView by cast, with no null check and no entry in id.
      MaterialCardView layoutFullScreenProfileWithMask = (MaterialCardView) rootView;

      id = R.id.subtitleLabel;
      MaterialTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.triOptions;
      LinearLayoutCompat triOptions = ViewBindings.findChildViewById(rootView, id);
      if (triOptions == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as layoutFullScreenProfileWithMask. A
      // root that is not a MaterialCardView would already have failed the cast above.
      return new SubViewFilterPaywallBinding((MaterialCardView) rootView, bottomLabel, ctaButton,
          gv1, gv18, gv2, gv3, gv4, gv5, gv6, gv7, gv8, headerImage,
          layoutFullScreenProfileWithMask, subtitleLabel, titleLabel, triOptions);
    }
    // Resolves the last assigned id to its package:id/name resource name so the exception names
    // the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
