/*
 * Binds the dialog_fragment_photo_challenge_camera_rationale layout, rooted in a ConstraintLayout,
 * to six typed view fields. Both inflate paths inflate the layout and delegate to bind. bind
 * searches under the root for each id in a fixed order. The first id it cannot find stops the
 * search and produces a NullPointerException naming that id. Only when every view is present does
 * bind call the private constructor, so every public field of a returned instance is non-null.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentPhotoChallengeCameraRationaleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Declared as a MaterialTextView, so the view with this id must be a text view even though its
   * name suggests a glyph.
   */
  @NonNull
  public final MaterialTextView emoji;

  @NonNull
  public final MaterialButton openSettingsButton;

  /**
   * Required alongside openSettingsButton. bind fails if either of the two is absent from the
   * layout.
   */
  @NonNull
  public final GradientButton openSettingsButtonLegacy;

  @NonNull
  public final AppTextView rationale;

  @NonNull
  public final AppTextView title;

  /**
   * Private, so instances come only from bind, which supplies each argument after checking it
   * against null.
   */
  private DialogFragmentPhotoChallengeCameraRationaleBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull MaterialTextView emoji,
      @NonNull MaterialButton openSettingsButton,
      @NonNull GradientButton openSettingsButtonLegacy, @NonNull AppTextView rationale,
      @NonNull AppTextView title) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.emoji = emoji;
    this.openSettingsButton = openSettingsButton;
    this.openSettingsButtonLegacy = openSettingsButtonLegacy;
    this.rationale = rationale;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentPhotoChallengeCameraRationaleBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Convenience form that passes a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentPhotoChallengeCameraRationaleBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself. When attachToParent is
    // true, parent must not be null, or addView throws.
    View root = inflater.inflate(R.layout.dialog_fragment_photo_challenge_camera_rationale, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup covers only descendants of rootView. The found view is cast to its field type on
   * assignment, so an id on a view of the wrong class throws ClassCastException rather than the
   * message below.
   */
  @NonNull
  public static DialogFragmentPhotoChallengeCameraRationaleBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // The label lets any failed lookup jump straight to the error code. For example, a layout
    // without a rationale view breaks here with id equal to R.id.rationale, and title is never
    // searched.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.emoji;
      MaterialTextView emoji = ViewBindings.findChildViewById(rootView, id);
      if (emoji == null) {
        break missingId;
      }

      id = R.id.openSettingsButton;
      MaterialButton openSettingsButton = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButton == null) {
        break missingId;
      }

      id = R.id.openSettingsButtonLegacy;
      GradientButton openSettingsButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (openSettingsButtonLegacy == null) {
        break missingId;
      }

      id = R.id.rationale;
      AppTextView rationale = ViewBindings.findChildViewById(rootView, id);
      if (rationale == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded. A root that is not a ConstraintLayout throws
      // ClassCastException in this cast.
      return new DialogFragmentPhotoChallengeCameraRationaleBinding((ConstraintLayout) rootView,
          backButton, emoji, openSettingsButton, openSettingsButtonLegacy, rationale, title);
    }
    // The resource name in the message identifies which id was absent. An id unknown to these
    // resources makes getResourceName itself throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
