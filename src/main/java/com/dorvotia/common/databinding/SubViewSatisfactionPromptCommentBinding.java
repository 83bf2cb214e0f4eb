/*
 * Inflates or wraps the satisfaction prompt comment layout and exposes a comment input field, a
 * dismiss button and a submit GradientButton under a LinearLayoutCompat root. Both inflate
 * overloads end in bind. Bind looks the three children up in field order and throws with the name
 * of the first one missing, so callers get either a complete binding or an exception.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

public final class SubViewSatisfactionPromptCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final TextInputEditText commentInputField;

  @NonNull
  public final MaterialButton dismissButton;

  @NonNull
  public final GradientButton submitButton;

  /**
   * Private; bind is the only caller and passes three non-null children.
   */
  private SubViewSatisfactionPromptCommentBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull TextInputEditText commentInputField, @NonNull MaterialButton dismissButton,
      @NonNull GradientButton submitButton) {
    this.rootView = rootView;
    this.commentInputField = commentInputField;
    this.dismissButton = dismissButton;
    this.submitButton = submitButton;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewSatisfactionPromptCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params until the
    // view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewSatisfactionPromptCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is used only for layout params; attach is false so the inflater returns the root
    // itself, which is attached separately and then bound.
    View root = inflater.inflate(R.layout.sub_view_satisfaction_prompt_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewSatisfactionPromptCommentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Id is updated before each lookup so that after a break it holds the missing view's id; if
    // dismissButton and submitButton are both absent, dismissButton is the one reported.
    missingId: {
      id = R.id.commentInputField;
      TextInputEditText commentInputField = ViewBindings.findChildViewById(rootView, id);
      if (commentInputField == null) {
        break missingId;
      }

      id = R.id.dismissButton;
      MaterialButton dismissButton = ViewBindings.findChildViewById(rootView, id);
      if (dismissButton == null) {
        break missingId;
      }

      id = R.id.submitButton;
      // The target type comes from the local variable, so a view under this id that is not a
      // GradientButton makes the assignment throw ClassCastException.
      GradientButton submitButton = ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayoutCompat, the type
      // getRoot returns.
      return new SubViewSatisfactionPromptCommentBinding((LinearLayoutCompat) rootView,
          commentInputField, dismissButton, submitButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
