/*
 * Binds the view_no_messages layout, whose ConstraintLayout root holds seven Guidelines and one
 * MaterialTextView, to typed public fields. inflate builds the view tree and hands it to bind.
 * bind resolves the eight children in order and constructs the binding only when none of them is
 * null; otherwise it throws, naming the first id that is absent. The fields are final, so a
 * binding never changes after construction, and getRoot returns the root that was bound.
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
import com.google.android.material.textview.MaterialTextView;

public final class ViewNoMessagesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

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
  public final Guideline gv1;

  @NonNull
  public final Guideline gv2;

  @NonNull
  public final MaterialTextView textViewExplanation;

  /**
   * Private so that bind is the only way in; each argument has already been checked there and is
   * not null.
   */
  private ViewNoMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline gh1,
      @NonNull Guideline gh2, @NonNull Guideline gh3, @NonNull Guideline gh4,
      @NonNull Guideline gh5, @NonNull Guideline gv1, @NonNull Guideline gv2,
      @NonNull MaterialTextView textViewExplanation) {
    this.rootView = rootView;
    this.gh1 = gh1;
    this.gh2 = gh2;
    this.gh3 = gh3;
    this.gh4 = gh4;
    this.gh5 = gh5;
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
  public static ViewNoMessagesBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and attach false, so the caller gets a detached root and must add it to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewNoMessagesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build LayoutParams for the root, while false keeps it
    // unattached until addView runs. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.view_no_messages, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewNoMessagesBinding bind(@NonNull View rootView) {
    // On the first missing child, breaks out with its id for the error below.
    int id;
    missingId: {
      // The field names drop the underscore of the ids: gh1 is read from R.id.gh_1, and gv1 from
      // R.id.gv_1.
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

      // The root is cast directly, so the layout's top element must be a ConstraintLayout or this
      // throws ClassCastException.
      return new ViewNoMessagesBinding((ConstraintLayout) rootView, gh1, gh2, gh3, gh4, gh5, gv1,
          gv2, textViewExplanation);
    }
    // For example, if only gh_4 is missing, the first three lookups succeed, id is R.id.gh_4 when
    // the break fires, and the message ends with that resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
