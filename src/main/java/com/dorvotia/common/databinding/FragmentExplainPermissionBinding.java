/*
 * Gives typed, non-null access to the views of the fragment_explain_permission layout: two
 * buttons, one text view and eight Guideline views. inflate builds the tree and delegates to bind.
 * bind looks up all eleven children by id in a fixed order and throws naming the first one
 * missing. A returned instance holds only non-null references and no other state.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentExplainPermissionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton buttonBack;

  @NonNull
  public final GradientButton buttonOpenSetting;

  /**
   * One of eight Guideline fields. Each is required by bind like any visible view, so deleting one
   * from the layout makes bind throw.
   */
  @NonNull
  public final Guideline gh1;

  @NonNull
  public final Guideline gh2;

  @NonNull
  public final Guideline gh3;

  @NonNull
  public final Guideline gh4;

  @NonNull
  public final Guideline gh5;

  @NonNull
  public final Guideline gh6;

  @NonNull
  public final Guideline gv1;

  @NonNull
  public final Guideline gv2;

  @NonNull
  public final MaterialTextView textViewExplanation;

  /**
   * Private, so callers can only get an instance from bind, after all eleven references have been
   * checked for null.
   */
  private FragmentExplainPermissionBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton buttonBack, @NonNull GradientButton buttonOpenSetting,
      @NonNull Guideline gh1, @NonNull Guideline gh2, @NonNull Guideline gh3,
      @NonNull Guideline gh4, @NonNull Guideline gh5, @NonNull Guideline gh6, @NonNull Guideline gv1,
      @NonNull Guideline gv2, @NonNull MaterialTextView textViewExplanation) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.buttonOpenSetting = buttonOpenSetting;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.gh3 = gh3;
    this.gh4 = gh4;
    this.gh5 = gh5;
    this.gh6 = gh6;
    this.gv1 = gv1;
    this.gv2 = gv2;
    this.textViewExplanation = textViewExplanation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplainPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout_ attributes are not resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplainPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that bind sees the layout's own root. If attachToParent
    // is true, parent must be non-null for the manual addView below.
    View root = inflater.inflate(R.layout.fragment_explain_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplainPermissionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the view about to be searched, so a break leaves id naming
    // the failure. Only a failed lookup reaches the code after this block, because success returns
    // inside it.
    missingId: {
      // Ids in this layout use underscores, while fields drop them: button_back is stored in
      // buttonBack. The error message shows the underscore form.
      id = R.id.button_back;
      MaterialButton buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }

      id = R.id.button_open_setting;
      GradientButton buttonOpenSetting = ViewBindings.findChildViewById(rootView, id);
      if (buttonOpenSetting == null) {
        break missingId;
      }

      id = R.id.gh_1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.gh_2;
      Guideline gh2 = ViewBindings.findChildViewById(rootView, id);
      if (gh2 == null) {
        break missingId;
      }

      id = R.id.gh_3;
      Guideline gh3 = ViewBindings.findChildViewById(rootView, id);
      if (gh3 == null) {
        break missingId;
      }

      id = R.id.gh_4;
      Guideline gh4 = ViewBindings.findChildViewById(rootView, id);
      if (gh4 == null) {
        break missingId;
      }

      id = R.id.gh_5;
      Guideline gh5 = ViewBindings.findChildViewById(rootView, id);
      if (gh5 == null) {
        break missingId;
      }

      id = R.id.gh_6;
      Guideline gh6 = ViewBindings.findChildViewById(rootView, id);
      if (gh6 == null) {
        break missingId;
      }

      id = R.id.gv_1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.gv_2;
      Guideline gv2 = ViewBindings.findChildViewById(rootView, id);
      if (gv2 == null) {
        break missingId;
      }

      id = R.id.text_view_explanation;
      MaterialTextView textViewExplanation = ViewBindings.findChildViewById(rootView, id);
      if (textViewExplanation == null) {
        break missingId;
      }

      // Needs the layout's root element to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentExplainPermissionBinding((ConstraintLayout) rootView, buttonBack,
          buttonOpenSetting, gh1, gh2, gh3, gh4, gh5, gh6, gv1, gv2, textViewExplanation);
    }
    // Example: if every view up to gh_3 is found but gh_4 is not, id is R.id.gh_4. getResourceName
    // yields the full package:id/gh_4 name, which is appended to the message. The views after gh_4
    // are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
