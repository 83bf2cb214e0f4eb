/*
 * Gathers the background image, body and title text, cancel and call-to-action buttons, product
 * group, legal label, loading view and a LinearLayoutCompat container of the
 * dialog_fragment_flirts_paywall layout into public final fields. inflate builds the layout and
 * passes its root to bind, the only caller of the private constructor. bind looks up ten children
 * in a fixed order and throws on the first missing id, so a returned instance holds no null view.
 * The root must be a ConstraintLayout for the final cast to succeed.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_flirts_products.FlirtsProductGroup;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentFlirtsPaywallBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeableImageView background;

  @NonNull
  public final MaterialTextView body;

  /**
   * cancelButton and ctaButton share a type, so the compiler cannot catch a swap between them in
   * the constructor call.
   */
  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final View emptyArea;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialTextView legalTextLabel;

  @NonNull
  public final DownLoadingView loading;

  /**
   * A custom view type; the generic lookup casts to it, so a view of another class under this id
   * throws ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final FlirtsProductGroup productGroup;

  @NonNull
  public final MaterialTextView title;

  private DialogFragmentFlirtsPaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeableImageView background, @NonNull MaterialTextView body,
      @NonNull MaterialButton cancelButton, @NonNull MaterialButton ctaButton,
      @NonNull View emptyArea, @NonNull LinearLayoutCompat layout,
      @NonNull MaterialTextView legalTextLabel, @NonNull DownLoadingView loading,
      @NonNull FlirtsProductGroup productGroup, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.background = background;
    this.body = body;
    this.cancelButton = cancelButton;
    this.ctaButton = ctaButton;
    this.emptyArea = emptyArea;
    this.layout = layout;
    this.legalTextLabel = legalTextLabel;
    this.loading = loading;
    this.productGroup = productGroup;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFlirtsPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no parent to build layout params from, and the root
    // comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFlirtsPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false and done by addView below, so when attachToParent is true the
    // parent must not be null.
    View root = inflater.inflate(R.layout.dialog_fragment_flirts_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFlirtsPaywallBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Each lookup searches only beneath rootView, and the first null breaks out of the block
      // with id still set to the id that failed.
      id = R.id.background;
      ShapeableImageView background = ViewBindings.findChildViewById(rootView, id);
      if (background == null) {
        break missingId;
      }

      id = R.id.body;
      MaterialTextView body = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.emptyArea;
      View emptyArea = ViewBindings.findChildViewById(rootView, id);
      if (emptyArea == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.legalTextLabel;
      MaterialTextView legalTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (legalTextLabel == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.productGroup;
      FlirtsProductGroup productGroup = ViewBindings.findChildViewById(rootView, id);
      if (productGroup == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; the arguments are positional, so their
      // order must match the constructor's parameter list.
      return new DialogFragmentFlirtsPaywallBinding((ConstraintLayout) rootView, background, body,
          cancelButton, ctaButton, emptyArea, layout, legalTextLabel, loading, productGroup, title);
    }
    // For example, if layout is missing, the five views before it were found and the message names
    // the layout id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
