/*
 * Wraps the sub_view_icon_style_action_buttons layout, a ConstraintLayout root with five
 * MaterialCardView buttons and five MaterialTextView labels, in typed fields. The flirt button and
 * its label each come in two variants, one suffixed WhenSkipButtonShows, and bind requires both
 * variants to be present. inflate creates the tree and passes it to bind. bind checks all ten IDs
 * in declaration order and throws a NullPointerException naming the first one it cannot find.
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
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewIconStyleActionButtonsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialTextView dateLabel;

  /**
   * The action buttons are typed as MaterialCardView, so the layout must use that class or a
   * subclass under each button ID.
   */
  @NonNull
  public final MaterialCardView datingActionDateButton;

  @NonNull
  public final MaterialCardView datingActionFlirtButton;

  /**
   * Second flirt button variant; bind requires it alongside datingActionFlirtButton, so both must
   * exist in the layout.
   */
  @NonNull
  public final MaterialCardView datingActionFlirtButtonWhenSkipButtonShows;

  @NonNull
  public final MaterialCardView datingActionSkipButton;

  @NonNull
  public final MaterialCardView downButton;

  /**
   * Named exactly after the R.id.downLable ID that bind looks up; a rename must change the layout
   * ID as well.
   */
  @NonNull
  public final MaterialTextView downLable;

  @NonNull
  public final MaterialTextView flirtLabel;

  @NonNull
  public final MaterialTextView flirtLabelWhenSkipButtonShows;

  @NonNull
  public final MaterialTextView skipLabel;

  private SubViewIconStyleActionButtonsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView dateLabel,
      @NonNull MaterialCardView datingActionDateButton,
      @NonNull MaterialCardView datingActionFlirtButton,
      @NonNull MaterialCardView datingActionFlirtButtonWhenSkipButtonShows,
      @NonNull MaterialCardView datingActionSkipButton,
      @NonNull MaterialCardView downButton, @NonNull MaterialTextView downLable,
      @NonNull MaterialTextView flirtLabel,
      @NonNull MaterialTextView flirtLabelWhenSkipButtonShows,
      @NonNull MaterialTextView skipLabel) {
    this.rootView = rootView;
    this.dateLabel = dateLabel;
    this.datingActionDateButton = datingActionDateButton;
    this.datingActionFlirtButton = datingActionFlirtButton;
    this.datingActionFlirtButtonWhenSkipButtonShows = datingActionFlirtButtonWhenSkipButtonShows;
    this.datingActionSkipButton = datingActionSkipButton;
    this.downButton = downButton;
    this.downLable = downLable;
    this.flirtLabel = flirtLabel;
    this.flirtLabelWhenSkipButtonShows = flirtLabelWhenSkipButtonShows;
    this.skipLabel = skipLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewIconStyleActionButtonsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach; root layout attributes are not turned into layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewIconStyleActionButtonsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the ConstraintLayout root is returned rather than the parent, which
    // is what bind must receive.
    View root = inflater.inflate(R.layout.sub_view_icon_style_action_buttons, parent, false);
    if (attachToParent) {
      // Attaching by hand; a true flag with a null parent throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewIconStyleActionButtonsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    // Ten lookups share this one exit; each sets id before searching, so a break reports exactly
    // the view that came back null.
    missingId: {
      id = R.id.dateLabel;
      MaterialTextView dateLabel = ViewBindings.findChildViewById(rootView, id);
      if (dateLabel == null) {
        break missingId;
      }

      id = R.id.datingActionDateButton;
      MaterialCardView datingActionDateButton = ViewBindings.findChildViewById(rootView, id);
      if (datingActionDateButton == null) {
        break missingId;
      }

      id = R.id.datingActionFlirtButton;
      MaterialCardView datingActionFlirtButton = ViewBindings.findChildViewById(rootView, id);
      if (datingActionFlirtButton == null) {
        break missingId;
      }

      // With the date label, date button and first flirt button present, a missing
      // datingActionFlirtButtonWhenSkipButtonShows breaks out here and the remaining six lookups
      // are skipped.
      id = R.id.datingActionFlirtButtonWhenSkipButtonShows;
      MaterialCardView datingActionFlirtButtonWhenSkipButtonShows = ViewBindings.findChildViewById(rootView, id);
      if (datingActionFlirtButtonWhenSkipButtonShows == null) {
        break missingId;
      }

      id = R.id.datingActionSkipButton;
      MaterialCardView datingActionSkipButton = ViewBindings.findChildViewById(rootView, id);
      if (datingActionSkipButton == null) {
        break missingId;
      }

      id = R.id.downButton;
      MaterialCardView downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.downLable;
      MaterialTextView downLable = ViewBindings.findChildViewById(rootView, id);
      if (downLable == null) {
        break missingId;
      }

      id = R.id.flirtLabel;
      MaterialTextView flirtLabel = ViewBindings.findChildViewById(rootView, id);
      if (flirtLabel == null) {
        break missingId;
      }

      // Both flirt label variants are required, matching the two required flirt buttons.
      id = R.id.flirtLabelWhenSkipButtonShows;
      MaterialTextView flirtLabelWhenSkipButtonShows = ViewBindings.findChildViewById(rootView, id);
      if (flirtLabelWhenSkipButtonShows == null) {
        break missingId;
      }

      id = R.id.skipLabel;
      MaterialTextView skipLabel = ViewBindings.findChildViewById(rootView, id);
      if (skipLabel == null) {
        break missingId;
      }

      // Reached only after all ten views were found; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new SubViewIconStyleActionButtonsBinding((ConstraintLayout) rootView, dateLabel,
          datingActionDateButton, datingActionFlirtButton, datingActionFlirtButtonWhenSkipButtonShows,
          datingActionSkipButton, downButton, downLable, flirtLabel, flirtLabelWhenSkipButtonShows,
          skipLabel);
    }
    // getResourceName returns the package:type/entry form, so the earlier example produces a
    // message ending with id/datingActionFlirtButtonWhenSkipButtonShows.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
