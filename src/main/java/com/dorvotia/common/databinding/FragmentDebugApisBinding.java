/*
 * Binds the views of the fragment_debug_apis layout: a ConstraintLayout root holding radio
 * buttons, a RadioGroup, a text input layout, a text label, a send button and a loading view.
 * Callers either use an inflate overload, which always ends in bind, or call bind directly on a
 * view tree they already have. bind looks up all nine required children by id in a fixed order. It
 * builds the holder only when every one is found; otherwise it throws and names the first absent
 * id. Every field is final and set once in the private constructor, so a holder never switches to
 * other views.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

/**
 * Implements ViewBinding so generic code can reach the layout root through getRoot() without
 * knowing this class.
 */
public final class FragmentDebugApisBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot, which narrows the return type to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton dateRadioButton;

  @NonNull
  public final RadioButton downRadioButton;

  @NonNull
  public final RadioButton flirtRadioButton;

  @NonNull
  public final RadioGroup functionGroup;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final TextInputLayout manualTypingInternalInputField;

  @NonNull
  public final RadioButton previewProfileRadioButton;

  @NonNull
  public final MaterialTextView remainingFlirts;

  @NonNull
  public final MaterialButton sendButton;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentDebugApisBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton dateRadioButton, @NonNull RadioButton downRadioButton,
      @NonNull RadioButton flirtRadioButton, @NonNull RadioGroup functionGroup,
      @NonNull DownLoadingView loading, @NonNull TextInputLayout manualTypingInternalInputField,
      @NonNull RadioButton previewProfileRadioButton,
      @NonNull MaterialTextView remainingFlirts, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.dateRadioButton = dateRadioButton;
    this.downRadioButton = downRadioButton;
    this.flirtRadioButton = flirtRadioButton;
    this.functionGroup = functionGroup;
    this.loading = loading;
    this.manualTypingInternalInputField = manualTypingInternalInputField;
    this.previewProfileRadioButton = previewProfileRadioButton;
    this.remainingFlirts = remainingFlirts;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugApisBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout parameters from a container, and the
    // caller must attach getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugApisBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with false even when attaching, so parent only supplies layout parameters; passing
    // true would make inflate return parent instead of the layout root that bind expects.
    View root = inflater.inflate(R.layout.fragment_debug_apis, parent, false);
    // A true flag with a null parent makes addView throw a NullPointerException, so attaching
    // needs a real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugApisBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; a failed lookup breaks out with id still set, so the
    // error message names exactly that view.
    int id;
    // The labeled block lets any missing view jump straight to the shared error path after it;
    // reaching the return means all nine lookups succeeded.
    missingId: {
      id = R.id.dateRadioButton;
      // findChildViewById is generic and the cast happens at this assignment, so a view with this
      // id but of another type raises ClassCastException instead of taking the missing-id path.
      RadioButton dateRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (dateRadioButton == null) {
        break missingId;
      }

      id = R.id.downRadioButton;
      RadioButton downRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (downRadioButton == null) {
        break missingId;
      }

      // Example: if dateRadioButton and downRadioButton are found but this one is not, id stays
      // R.id.flirtRadioButton and the remaining six lookups never run.
      id = R.id.flirtRadioButton;
      RadioButton flirtRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (flirtRadioButton == null) {
        break missingId;
      }

      id = R.id.functionGroup;
      RadioGroup functionGroup = ViewBindings.findChildViewById(rootView, id);
      if (functionGroup == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.manualTypingInternalInputField;
      TextInputLayout manualTypingInternalInputField = ViewBindings.findChildViewById(rootView, id);
      if (manualTypingInternalInputField == null) {
        break missingId;
      }

      id = R.id.previewProfileRadioButton;
      RadioButton previewProfileRadioButton = ViewBindings.findChildViewById(rootView, id);
      if (previewProfileRadioButton == null) {
        break missingId;
      }

      id = R.id.remainingFlirts;
      MaterialTextView remainingFlirts = ViewBindings.findChildViewById(rootView, id);
      if (remainingFlirts == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // The cast requires the bound root to be a ConstraintLayout; any other root type raises
      // ClassCastException here.
      return new FragmentDebugApisBinding((ConstraintLayout) rootView, dateRadioButton,
          downRadioButton, flirtRadioButton, functionGroup, loading, manualTypingInternalInputField,
          previewProfileRadioButton, remainingFlirts, sendButton);
    }
    // getResourceName turns the numeric id into its resource name, so the message names the absent
    // view rather than an opaque integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
