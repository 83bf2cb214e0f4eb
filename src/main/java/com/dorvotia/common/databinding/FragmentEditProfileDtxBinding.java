/*
 * Binds the fragment_edit_profile_dtx layout: a ConstraintLayout root with a header, back and save
 * controls, two labels, a loading view and an included section with id dtxView. Most children are
 * found by id and kept as typed views. dtxView is instead found as a plain View and handed to
 * ViewDtxBinding.bind, so the holder exposes a nested binding for that section. The
 * MaterialButton, the GradientButton and the ViewFlipper for saving are each required, so the
 * layout must declare all three. Both inflate overloads end in bind, which either returns a
 * complete holder or throws and names the first missing id.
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

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentEditProfileDtxBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  /**
   * Holds the ViewDtxBinding built from the view with id dtxView, not that view.
   */
  @NonNull
  public final ViewDtxBinding dtxView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialButton saveButton;

  @NonNull
  public final ViewFlipper saveButtonFlipper;

  @NonNull
  public final GradientButton saveButtonLegacy;

  @NonNull
  public final MaterialTextView subtitleLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  /**
   * Private, so instances come only from bind once every lookup has succeeded.
   */
  private FragmentEditProfileDtxBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ViewDtxBinding dtxView,
      @NonNull ConstraintLayout header, @NonNull DownLoadingView loading,
      @NonNull MaterialButton saveButton, @NonNull ViewFlipper saveButtonFlipper,
      @NonNull GradientButton saveButtonLegacy, @NonNull MaterialTextView subtitleLabel,
      @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.dtxView = dtxView;
    this.header = header;
    this.loading = loading;
    this.saveButton = saveButton;
    this.saveButtonFlipper = saveButtonFlipper;
    this.saveButtonLegacy = saveButtonLegacy;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditProfileDtxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; with no parent the root gets no container layout parameters and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditProfileDtxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the return value the layout root, which is what bind receives, while parent
    // still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_edit_profile_dtx, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditProfileDtxBinding bind(@NonNull View rootView) {
    // Example: if backButton and dtxView are found but header is not, id holds R.id.header at the
    // break, the message names header, and the later six lookups are skipped.
    int id;
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.dtxView;
      // Typed only as View because ViewDtxBinding.bind, not this class, deals with the section's
      // concrete type.
      View dtxView = ViewBindings.findChildViewById(rootView, id);
      if (dtxView == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so any exception from ViewDtxBinding.bind propagates
      // straight out before header and the later ids are checked.
      ViewDtxBinding binding_dtxView = ViewDtxBinding.bind(dtxView);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.saveButton;
      MaterialButton saveButton = ViewBindings.findChildViewById(rootView, id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.saveButtonFlipper;
      // The generic lookup casts at this assignment, so a view with this id that is not a
      // ViewFlipper throws ClassCastException instead of reaching the missing-id path.
      ViewFlipper saveButtonFlipper = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonFlipper == null) {
        break missingId;
      }

      id = R.id.saveButtonLegacy;
      GradientButton saveButtonLegacy = ViewBindings.findChildViewById(rootView, id);
      if (saveButtonLegacy == null) {
        break missingId;
      }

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

      // The cast requires the bound root to be a ConstraintLayout.
      return new FragmentEditProfileDtxBinding((ConstraintLayout) rootView, backButton,
          binding_dtxView, header, loading, saveButton, saveButtonFlipper, saveButtonLegacy,
          subtitleLabel, titleLabel);
    }
    // Resolves the id left by the break into its resource name so the exception identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
