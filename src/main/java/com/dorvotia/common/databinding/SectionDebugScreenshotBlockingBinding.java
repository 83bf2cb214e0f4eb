/*
 * Maps the section_debug_screenshot_blocking layout onto four typed fields: a FlagrConfig caption
 * and value text view, and two override switches. inflate produces the view tree and passes its
 * root to bind. bind requires all four children, then casts the root to LinearLayoutCompat and
 * hands everything to the private constructor.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SectionDebugScreenshotBlockingBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  public final MaterialTextView screenshotBlockingFlagrConfigCaption;

  public final MaterialTextView screenshotBlockingFlagrConfigValue;

  /**
   * The two switches are separate views; this binding ties neither one's state to the other.
   */
  public final SwitchMaterial screenshotBlockingOverrideIntentionSwitch;

  public final SwitchMaterial screenshotBlockingOverrideValueSwitch;

  private SectionDebugScreenshotBlockingBinding(LinearLayoutCompat rootView,
      MaterialTextView screenshotBlockingFlagrConfigCaption,
      MaterialTextView screenshotBlockingFlagrConfigValue,
      SwitchMaterial screenshotBlockingOverrideIntentionSwitch,
      SwitchMaterial screenshotBlockingOverrideValueSwitch) {
    this.rootView = rootView;
    this.screenshotBlockingFlagrConfigCaption = screenshotBlockingFlagrConfigCaption;
    this.screenshotBlockingFlagrConfigValue = screenshotBlockingFlagrConfigValue;
    this.screenshotBlockingOverrideIntentionSwitch = screenshotBlockingOverrideIntentionSwitch;
    this.screenshotBlockingOverrideValueSwitch = screenshotBlockingOverrideValueSwitch;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static SectionDebugScreenshotBlockingBinding inflate(LayoutInflater inflater) {
    // Detached inflate with no container for layout params.
    return inflate(inflater, null, false);
  }

  public static SectionDebugScreenshotBlockingBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the section root itself, not parent, and bind
    // needs that root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.section_debug_screenshot_blocking, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks run caption, value, intention switch, then value switch. With only the two switches
   * absent, the message names screenshotBlockingOverrideIntentionSwitch. Success yields a full
   * holder and failure an exception, never null.
   */
  public static SectionDebugScreenshotBlockingBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.screenshotBlockingFlagrConfigCaption;
      MaterialTextView screenshotBlockingFlagrConfigCaption = ViewBindings.findChildViewById(rootView, id);
      if (screenshotBlockingFlagrConfigCaption == null) {
        break missingId;
      }

      id = R.id.screenshotBlockingFlagrConfigValue;
      MaterialTextView screenshotBlockingFlagrConfigValue = ViewBindings.findChildViewById(rootView, id);
      if (screenshotBlockingFlagrConfigValue == null) {
        break missingId;
      }

      id = R.id.screenshotBlockingOverrideIntentionSwitch;
      SwitchMaterial screenshotBlockingOverrideIntentionSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenshotBlockingOverrideIntentionSwitch == null) {
        break missingId;
      }

      id = R.id.screenshotBlockingOverrideValueSwitch;
      SwitchMaterial screenshotBlockingOverrideValueSwitch = ViewBindings.findChildViewById(rootView, id);
      if (screenshotBlockingOverrideValueSwitch == null) {
        break missingId;
      }

      // The root cast runs only after the four lookups; a root that is not a LinearLayoutCompat
      // throws ClassCastException.
      return new SectionDebugScreenshotBlockingBinding((LinearLayoutCompat) rootView,
          screenshotBlockingFlagrConfigCaption, screenshotBlockingFlagrConfigValue,
          screenshotBlockingOverrideIntentionSwitch, screenshotBlockingOverrideValueSwitch);
    }
    // Resolves the int id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
