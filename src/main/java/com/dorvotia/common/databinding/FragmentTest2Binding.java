/*
 * Binds the fragment_test2 layout, a ConstraintLayout root holding two MaterialTextView labels, an
 * ImageView and a media3 PlayerView, to typed public fields. Both inflate overloads finish in
 * bind, which looks up each child by ID in a fixed order. bind either returns a fully populated
 * binding or throws a NullPointerException naming the first ID it could not find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentTest2Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView descriptionLabel;

  @NonNull
  public final ImageView logo;

  /**
   * Only the view is referenced; no Player is assigned to it here, so the caller must attach one
   * before anything plays.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final MaterialTextView titleLabel;

  private FragmentTest2Binding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView descriptionLabel, @NonNull ImageView logo,
      @NonNull PlayerView playerView, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.descriptionLabel = descriptionLabel;
    this.logo = logo;
    this.playerView = playerView;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTest2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTest2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root itself, not the parent; the
    // parent, if any, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.fragment_test2, parent, false);
    if (attachToParent) {
      // Adding after inflation means passing true with a null parent fails here with
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTest2Binding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.descriptionLabel;
      MaterialTextView descriptionLabel = ViewBindings.findChildViewById(rootView, id);
      if (descriptionLabel == null) {
        break missingId;
      }

      // If descriptionLabel is found but logo is absent, id is left as R.id.logo and the break
      // skips the playerView and titleLabel lookups.
      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.playerView;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentTest2Binding((ConstraintLayout) rootView, descriptionLabel, logo,
          playerView, titleLabel);
    }
    // Converts the numeric ID into its package:type/entry name so the message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
