/*
 * Wraps the view_dating_actions_2_1 layout, a ConstraintLayout root, and exposes ten child views
 * as public typed fields. Three sets, date, down and flirtV3, each pair a ConstraintLayout with an
 * ImageFilterView and a MaterialTextView, and there is one more ImageFilterView, flirtButton.
 * Instances come only from inflate or bind. inflate creates the view tree and defers to bind,
 * which looks up every id in a fixed order. It either builds the binding with all ten views or
 * throws a NullPointerException naming the first id it could not find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.textview.MaterialTextView;

public final class ViewDatingActions21Binding implements ViewBinding {
  /**
   * Root of the inflated layout; it is private, so it is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout dateButton;

  @NonNull
  public final ImageFilterView dateIcon;

  @NonNull
  public final MaterialTextView dateText;

  @NonNull
  public final ConstraintLayout downButton;

  @NonNull
  public final ImageFilterView downIcon;

  @NonNull
  public final MaterialTextView downText;

  /**
   * dateButton, downButton and flirtV3Button are ConstraintLayout containers, but this button is
   * itself an ImageFilterView, so only View-level calls apply to all four buttons alike.
   */
  @NonNull
  public final ImageFilterView flirtButton;

  @NonNull
  public final ConstraintLayout flirtV3Button;

  @NonNull
  public final ImageFilterView flirtV3Icon;

  @NonNull
  public final MaterialTextView flirtV3Text;

  private ViewDatingActions21Binding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout dateButton, @NonNull ImageFilterView dateIcon,
      @NonNull MaterialTextView dateText, @NonNull ConstraintLayout downButton,
      @NonNull ImageFilterView downIcon, @NonNull MaterialTextView downText,
      @NonNull ImageFilterView flirtButton, @NonNull ConstraintLayout flirtV3Button,
      @NonNull ImageFilterView flirtV3Icon, @NonNull MaterialTextView flirtV3Text) {
    this.rootView = rootView;
    this.dateButton = dateButton;
    this.dateIcon = dateIcon;
    this.dateText = dateText;
    this.downButton = downButton;
    this.downIcon = downIcon;
    this.downText = downText;
    this.flirtButton = flirtButton;
    this.flirtV3Button = flirtV3Button;
    this.flirtV3Icon = flirtV3Icon;
    this.flirtV3Text = flirtV3Text;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDatingActions21Binding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDatingActions21Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout root itself rather than
    // parent, and attaching happens on the next lines. When attachToParent is true, parent must be
    // non-null.
    View root = inflater.inflate(R.layout.view_dating_actions_2_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDatingActions21Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dateButton;
      // findChildViewById is generic, so its result is typed by this assignment. A view with this
      // id but of another class fails here with ClassCastException instead of taking the break.
      ConstraintLayout dateButton = ViewBindings.findChildViewById(rootView, id);
      // Each null check breaks out with id still holding the id just tried. Later lookups are
      // skipped, so only the first missing view in this order is reported.
      if (dateButton == null) {
        break missingId;
      }

      id = R.id.dateIcon;
      ImageFilterView dateIcon = ViewBindings.findChildViewById(rootView, id);
      if (dateIcon == null) {
        break missingId;
      }

      id = R.id.dateText;
      MaterialTextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.downButton;
      ConstraintLayout downButton = ViewBindings.findChildViewById(rootView, id);
      if (downButton == null) {
        break missingId;
      }

      id = R.id.downIcon;
      ImageFilterView downIcon = ViewBindings.findChildViewById(rootView, id);
      if (downIcon == null) {
        break missingId;
      }

      id = R.id.downText;
      MaterialTextView downText = ViewBindings.findChildViewById(rootView, id);
      if (downText == null) {
        break missingId;
      }

      id = R.id.flirtButton;
      ImageFilterView flirtButton = ViewBindings.findChildViewById(rootView, id);
      if (flirtButton == null) {
        break missingId;
      }

      id = R.id.flirtV3Button;
      ConstraintLayout flirtV3Button = ViewBindings.findChildViewById(rootView, id);
      if (flirtV3Button == null) {
        break missingId;
      }

      id = R.id.flirtV3Icon;
      ImageFilterView flirtV3Icon = ViewBindings.findChildViewById(rootView, id);
      if (flirtV3Icon == null) {
        break missingId;
      }

      id = R.id.flirtV3Text;
      MaterialTextView flirtV3Text = ViewBindings.findChildViewById(rootView, id);
      if (flirtV3Text == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded. The cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new ViewDatingActions21Binding((ConstraintLayout) rootView, dateButton, dateIcon,
          dateText, downButton, downIcon, downText, flirtButton, flirtV3Button, flirtV3Icon,
          flirtV3Text);
    }
    // getResourceName turns the numeric id into package:type/entry form; a missing downIcon, for
    // example, gives a message ending in :id/downIcon.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
