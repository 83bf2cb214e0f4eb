/*
 * Binds the fragment_debug_rating_prompt_location layout, whose LinearLayoutCompat root holds a
 * checkbox, a RecyclerView, two MaterialButtons, three MaterialRadioButtons and a RadioGroup.
 * Callers inflate through either overload or bind an existing tree; both routes reach bind. bind
 * checks eight ids in the order the fields are declared and returns a holder only when every view
 * exists. The first missing id is reported through a NullPointerException whose message carries
 * that id's resource name. The holder keeps the very view objects bind found and creates none of
 * its own.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;

public final class FragmentDebugRatingPromptLocationBinding implements ViewBinding {
  /**
   * Private and exposed through getRoot, whose return type is narrowed to LinearLayoutCompat.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton clearAllButton;

  @NonNull
  public final AppCompatCheckBox enableCheckBox;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final MaterialRadioButton nativePrompt;

  @NonNull
  public final MaterialRadioButton satisPrompt;

  @NonNull
  public final MaterialButton selectAllButton;

  @NonNull
  public final MaterialRadioButton storeReviewPrompt;

  @NonNull
  public final RadioGroup styleRadioGroup;

  /**
   * Private, so only bind, after all eight null checks, can build an instance.
   */
  private FragmentDebugRatingPromptLocationBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton clearAllButton, @NonNull AppCompatCheckBox enableCheckBox,
      @NonNull RecyclerView list, @NonNull MaterialRadioButton nativePrompt,
      @NonNull MaterialRadioButton satisPrompt, @NonNull MaterialButton selectAllButton,
      @NonNull MaterialRadioButton storeReviewPrompt, @NonNull RadioGroup styleRadioGroup) {
    this.rootView = rootView;
    this.clearAllButton = clearAllButton;
    this.enableCheckBox = enableCheckBox;
    this.list = list;
    this.nativePrompt = nativePrompt;
    this.satisPrompt = satisPrompt;
    this.selectAllButton = selectAllButton;
    this.storeReviewPrompt = storeReviewPrompt;
    this.styleRadioGroup = styleRadioGroup;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugRatingPromptLocationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means no container layout parameters; the caller must attach the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugRatingPromptLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout parameters here; with false, inflate returns the layout root,
    // which bind requires.
    View root = inflater.inflate(R.layout.fragment_debug_rating_prompt_location, parent, false);
    // When true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugRatingPromptLocationBinding bind(@NonNull View rootView) {
    // Example: if the first four lookups succeed and satisPrompt is absent, id still equals
    // R.id.satisPrompt after the break, so the message names satisPrompt and the last three views
    // are never looked up.
    int id;
    missingId: {
      id = R.id.clearAllButton;
      MaterialButton clearAllButton = ViewBindings.findChildViewById(rootView, id);
      if (clearAllButton == null) {
        break missingId;
      }

      id = R.id.enableCheckBox;
      AppCompatCheckBox enableCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (enableCheckBox == null) {
        break missingId;
      }

      id = R.id.list;
      // The type comes from the assignment target; a view with this id that is not a RecyclerView
      // fails with ClassCastException here rather than through the missing-id path.
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.nativePrompt;
      MaterialRadioButton nativePrompt = ViewBindings.findChildViewById(rootView, id);
      if (nativePrompt == null) {
        break missingId;
      }

      id = R.id.satisPrompt;
      MaterialRadioButton satisPrompt = ViewBindings.findChildViewById(rootView, id);
      if (satisPrompt == null) {
        break missingId;
      }

      id = R.id.selectAllButton;
      MaterialButton selectAllButton = ViewBindings.findChildViewById(rootView, id);
      if (selectAllButton == null) {
        break missingId;
      }

      id = R.id.storeReviewPrompt;
      MaterialRadioButton storeReviewPrompt = ViewBindings.findChildViewById(rootView, id);
      if (storeReviewPrompt == null) {
        break missingId;
      }

      id = R.id.styleRadioGroup;
      RadioGroup styleRadioGroup = ViewBindings.findChildViewById(rootView, id);
      if (styleRadioGroup == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayoutCompat, or ClassCastException is
      // thrown.
      return new FragmentDebugRatingPromptLocationBinding((LinearLayoutCompat) rootView,
          clearAllButton, enableCheckBox, list, nativePrompt, satisPrompt, selectAllButton,
          storeReviewPrompt, styleRadioGroup);
    }
    // Turns the integer id left by the break into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
