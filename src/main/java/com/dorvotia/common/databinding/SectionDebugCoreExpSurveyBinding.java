/*
 * Maps the section_debug_core_exp_survey layout onto typed fields: one cooldown SwitchMaterial and
 * eight MaterialTextViews. The text views come in value and Caption pairs (countdown, enabled,
 * shown in current session, last shown timestamp). inflate builds the view tree and passes its
 * root to bind, which resolves all nine children before casting the root to LinearLayoutCompat and
 * calling the private constructor. The holder only stores references; nothing here sets text,
 * listeners or switch state.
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

public final class SectionDebugCoreExpSurveyBinding implements ViewBinding {
  private final LinearLayoutCompat rootView;

  /**
   * The only interactive view in the section; every other field is a text view.
   */
  public final SwitchMaterial coreExpSurveyCooldownSwitch;

  /**
   * Each value view has a matching Caption field next to it, and both views of a pair must exist
   * in the layout for bind to succeed.
   */
  public final MaterialTextView coreExpSurveyCountdown;

  public final MaterialTextView coreExpSurveyCountdownCaption;

  public final MaterialTextView coreExpSurveyEnabled;

  public final MaterialTextView coreExpSurveyEnabledCaption;

  public final MaterialTextView coreExpSurveyHasBeenShownInCurrentSession;

  public final MaterialTextView coreExpSurveyHasBeenShownInCurrentSessionCaption;

  public final MaterialTextView coreExpSurveyLastShownTimestamp;

  public final MaterialTextView coreExpSurveyLastShownTimestampCaption;

  private SectionDebugCoreExpSurveyBinding(LinearLayoutCompat rootView,
      SwitchMaterial coreExpSurveyCooldownSwitch, MaterialTextView coreExpSurveyCountdown,
      MaterialTextView coreExpSurveyCountdownCaption, MaterialTextView coreExpSurveyEnabled,
      MaterialTextView coreExpSurveyEnabledCaption,
      MaterialTextView coreExpSurveyHasBeenShownInCurrentSession,
      MaterialTextView coreExpSurveyHasBeenShownInCurrentSessionCaption,
      MaterialTextView coreExpSurveyLastShownTimestamp,
      MaterialTextView coreExpSurveyLastShownTimestampCaption) {
    this.rootView = rootView;
    this.coreExpSurveyCooldownSwitch = coreExpSurveyCooldownSwitch;
    this.coreExpSurveyCountdown = coreExpSurveyCountdown;
    this.coreExpSurveyCountdownCaption = coreExpSurveyCountdownCaption;
    this.coreExpSurveyEnabled = coreExpSurveyEnabled;
    this.coreExpSurveyEnabledCaption = coreExpSurveyEnabledCaption;
    this.coreExpSurveyHasBeenShownInCurrentSession = coreExpSurveyHasBeenShownInCurrentSession;
    this.coreExpSurveyHasBeenShownInCurrentSessionCaption = coreExpSurveyHasBeenShownInCurrentSessionCaption;
    this.coreExpSurveyLastShownTimestamp = coreExpSurveyLastShownTimestamp;
    this.coreExpSurveyLastShownTimestampCaption = coreExpSurveyLastShownTimestampCaption;
  }

  @Override
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  public static SectionDebugCoreExpSurveyBinding inflate(LayoutInflater inflater) {
    // Inflates detached and with no container, so the root gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  public static SectionDebugCoreExpSurveyBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand, so root stays the section's own
    // LinearLayoutCompat whatever attachToParent is. Requesting attachment with a null parent
    // throws at addView.
    View root = inflater.inflate(R.layout.section_debug_core_exp_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Nine lookups run in the order below and stop at the first null. For example, a layout lacking
   * both LastShownTimestamp views reports coreExpSurveyLastShownTimestamp, since it is checked
   * before its caption. The result is a complete holder or an exception, never null.
   */
  public static SectionDebugCoreExpSurveyBinding bind(View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.coreExpSurveyCooldownSwitch;
      SwitchMaterial coreExpSurveyCooldownSwitch = ViewBindings.findChildViewById(rootView, id);
      if (coreExpSurveyCooldownSwitch == null) {
        break missingId;
      }

      id = R.id.coreExpSurveyCountdown;
      MaterialTextView coreExpSurveyCountdown = ViewBindings.findChildViewById(rootView, id);
      if (coreExpSurveyCountdown == null) {
        break missingId;
      }

      id = R.id.coreExpSurveyCountdownCaption;
      MaterialTextView coreExpSurveyCountdownCaption = ViewBindings.findChildViewById(rootView, id);
      if (coreExpSurveyCountdownCaption == null) {
        break missingId;
      }

      id = R.id.coreExpSurveyEnabled;
      MaterialTextView coreExpSurveyEnabled = ViewBindings.findChildViewById(rootView, id);
      if (coreExpSurveyEnabled == null) {
        break missingId;
      }

      id = R.id.coreExpSurveyEnabledCaption;
      MaterialTextView coreExpSurveyEnabledCaption = ViewBindings.findChildViewById(rootView, id);
      if (coreExpSurveyEnabledCaption == null) {
        break missingId;
      }

      id = R.id.coreExpSurveyHasBeenShownInCurrentSession;
      MaterialTextView coreExpSurveyHasBeenShownInCurrentSession = ViewBindings.findChildViewById(rootView, id);
      if (coreExpSurveyHasBeenShownInCurrentSession == null) {
        break missingId;
      }

      id = R.id.coreExpSurveyHasBeenShownInCurrentSessionCaption;
      MaterialTextView coreExpSurveyHasBeenShownInCurrentSessionCaption = ViewBindings.findChildViewById(rootView, id);
      if (coreExpSurveyHasBeenShownInCurrentSessionCaption == null) {
        break missingId;
      }

      id = R.id.coreExpSurveyLastShownTimestamp;
      MaterialTextView coreExpSurveyLastShownTimestamp = ViewBindings.findChildViewById(rootView, id);
      if (coreExpSurveyLastShownTimestamp == null) {
        break missingId;
      }

      id = R.id.coreExpSurveyLastShownTimestampCaption;
      MaterialTextView coreExpSurveyLastShownTimestampCaption = ViewBindings.findChildViewById(rootView, id);
      if (coreExpSurveyLastShownTimestampCaption == null) {
        break missingId;
      }

      // The cast happens last, so a missing child is reported before a wrong root type, which
      // would raise ClassCastException.
      return new SectionDebugCoreExpSurveyBinding((LinearLayoutCompat) rootView,
          coreExpSurveyCooldownSwitch, coreExpSurveyCountdown, coreExpSurveyCountdownCaption,
          coreExpSurveyEnabled, coreExpSurveyEnabledCaption,
          coreExpSurveyHasBeenShownInCurrentSession, coreExpSurveyHasBeenShownInCurrentSessionCaption,
          coreExpSurveyLastShownTimestamp, coreExpSurveyLastShownTimestampCaption);
    }
    // The reported name is the full package:type/entry form of the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
