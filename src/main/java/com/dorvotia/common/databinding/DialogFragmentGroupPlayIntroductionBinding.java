/*
 * Binds the dialog_fragment_group_play_introduction layout, whose root must be a FrameLayout, to
 * seven typed view fields. inflate builds the view tree and passes its root to bind. bind looks up
 * each id in turn and either returns a fully populated instance or throws on the first view it
 * cannot find. Both startNowButton and startNowButtonLegacy are required ids, so the layout must
 * contain both of them.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;

public final class DialogFragmentGroupPlayIntroductionBinding implements ViewBinding {
  /**
   * The inflated root, returned by getRoot as a FrameLayout. None of the fields below can be this
   * view, because lookups skip the root.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final ImageView image;

  @NonNull
  public final LinearLayoutCompat layout;

  @NonNull
  public final MaterialButton noThanksButton;

  @NonNull
  public final MaterialButton startNowButton;

  @NonNull
  public final GradientButton startNowButtonLegacy;

  @NonNull
  public final AppTextView title;

  /**
   * Called only from bind once every view has been found. No argument can be null.
   */
  private DialogFragmentGroupPlayIntroductionBinding(@NonNull FrameLayout rootView,
      @NonNull ViewFlipper flipper, @NonNull ImageView image,
      @NonNull LinearLayoutCompat layout, @NonNull MaterialButton noThanksButton,
      @NonNull MaterialButton startNowButton, @NonNull GradientButton startNowButtonLegacy,
      @NonNull AppTextView title) {
    this.rootView = rootView;
    this.flipper = flipper;
    this.image = image;
    this.layout = layout;
    this.noThanksButton = noThanksButton;
    this.startNowButton = startNowButton;
    this.startNowButtonLegacy = startNowButtonLegacy;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentGroupPlayIntroductionBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Same as the three-argument overload with no parent and no attach. The caller must add
    // getRoot to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentGroupPlayIntroductionBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the inflated root, not parent, is what reaches bind.
    // attachToParent then adds it by hand, which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_group_play_introduction, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentGroupPlayIntroductionBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // Before each lookup, id is set to the view about to be searched. If image is missing, the
    // break leaves id equal to R.id.image, and the lookups for layout and the views after it never
    // run.
    missingId: {
      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayoutCompat layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.noThanksButton;
      MaterialButton noThanksButton = ViewBindings.findChildViewById(rootView, id);
      if (noThanksButton == null) {
        break missingId;
      }

      id = R.id.startNowButton;
      MaterialButton startNowButton = ViewBindings.findChildViewById(rootView, id);
      if (startNowButton == null) {
        break missingId;
      }

      id = R.id.startNowButtonLegacy;
      GradientButton startNowButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (startNowButtonLegacy == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // rootView is cast to FrameLayout only here, after all seven lookups. A root of another type
      // fails with ClassCastException at this point.
      return new DialogFragmentGroupPlayIntroductionBinding((FrameLayout) rootView, flipper, image,
          layout, noThanksButton, startNowButton, startNowButtonLegacy, title);
    }
    // Converts the failing id into its resource name so that the exception message names the view,
    // not a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
