/*
 * Binds the sub_view_edit_profile_highlight layout, whose root is a MaterialCardView, to its four
 * required children: an arrow image, a plain background view, an ImageFilterView and a title
 * label. inflate creates the tree and hands it to bind; bind can also wrap an existing tree. bind
 * either returns a binding with every field set or throws naming the first missing child ID.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewEditProfileHighlightBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * Declared as a plain View, so any widget type with this ID satisfies the lookup.
   */
  @NonNull
  public final View sectionBackground;

  /**
   * ImageFilterView is a ConstraintLayout utility widget; a layout using a plain ImageView under
   * this ID would fail the typed assignment in bind.
   */
  @NonNull
  public final ImageFilterView selectedHighlightImage;

  @NonNull
  public final MaterialTextView titleLabel;

  private SubViewEditProfileHighlightBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageView arrow, @NonNull View sectionBackground,
      @NonNull ImageFilterView selectedHighlightImage, @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.arrow = arrow;
    this.sectionBackground = sectionBackground;
    this.selectedHighlightImage = selectedHighlightImage;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewEditProfileHighlightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewEditProfileHighlightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the card itself; parent only
    // supplies layout parameters here.
    View root = inflater.inflate(R.layout.sub_view_edit_profile_highlight, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewEditProfileHighlightBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // The code after this block is reached only through a break, which leaves id set to the lookup
    // that returned null.
    missingId: {
      id = R.id.arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.sectionBackground;
      View sectionBackground = ViewBindings.findChildViewById(rootView, id);
      if (sectionBackground == null) {
        break missingId;
      }

      id = R.id.selectedHighlightImage;
      ImageFilterView selectedHighlightImage = ViewBindings.findChildViewById(rootView, id);
      if (selectedHighlightImage == null) {
        break missingId;
      }

      // Last check; if only titleLabel is missing, the three earlier lookups succeed and the
      // message ends with id/titleLabel.
      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // The cast requires the root to be a MaterialCardView; any other root type throws
      // ClassCastException.
      return new SubViewEditProfileHighlightBinding((MaterialCardView) rootView, arrow,
          sectionBackground, selectedHighlightImage, titleLabel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
