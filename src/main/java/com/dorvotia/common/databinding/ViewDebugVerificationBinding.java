/*
 * Binds the view_debug_verification layout to typed fields so callers can reach its text views
 * without looking them up themselves. Both inflate overloads turn the layout into a view tree and
 * then call bind. bind fetches sixteen MaterialTextView children by id and passes them, with the
 * ConstraintLayout root, to the private constructor. A binding is therefore built only after every
 * required child has been found, and a missing child stops construction with an exception naming
 * its id. All fields are final and set once, so one binding always refers to the same views.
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
import com.google.android.material.textview.MaterialTextView;

/**
 * Instances come only from bind, because the constructor is private and takes views that bind has
 * already checked.
 */
public final class ViewDebugVerificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed as ConstraintLayout because bind casts
   * the inflated root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is non-null whenever a binding exists, because bind throws before
   * construction if any lookup returns null.
   */
  @NonNull
  public final MaterialTextView drThresholdLabel;

  @NonNull
  public final MaterialTextView drThresholdValueLabel;

  @NonNull
  public final MaterialTextView formulaLabel;

  @NonNull
  public final MaterialTextView meanLabel;

  @NonNull
  public final MaterialTextView meanValueLabel;

  @NonNull
  public final MaterialTextView p05Label;

  @NonNull
  public final MaterialTextView p05ValueLabel;

  @NonNull
  public final MaterialTextView p50Label;

  @NonNull
  public final MaterialTextView p50ValueLabel;

  @NonNull
  public final MaterialTextView p95Label;

  @NonNull
  public final MaterialTextView p95ThresholdLabel;

  @NonNull
  public final MaterialTextView p95ThresholdValueLabel;

  @NonNull
  public final MaterialTextView p95ValueLabel;

  @NonNull
  public final MaterialTextView p95p50RatioThresholdLabel;

  @NonNull
  public final MaterialTextView p95p50RatioThresholdValueLabel;

  @NonNull
  public final MaterialTextView passFormulaLabel;

  /**
   * Only stores the views it is given and does no lookups or null checks, so it depends on bind
   * having already rejected missing children.
   */
  private ViewDebugVerificationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialTextView drThresholdLabel, @NonNull MaterialTextView drThresholdValueLabel,
      @NonNull MaterialTextView formulaLabel, @NonNull MaterialTextView meanLabel,
      @NonNull MaterialTextView meanValueLabel, @NonNull MaterialTextView p05Label,
      @NonNull MaterialTextView p05ValueLabel, @NonNull MaterialTextView p50Label,
      @NonNull MaterialTextView p50ValueLabel, @NonNull MaterialTextView p95Label,
      @NonNull MaterialTextView p95ThresholdLabel,
      @NonNull MaterialTextView p95ThresholdValueLabel,
      @NonNull MaterialTextView p95ValueLabel,
      @NonNull MaterialTextView p95p50RatioThresholdLabel,
      @NonNull MaterialTextView p95p50RatioThresholdValueLabel,
      @NonNull MaterialTextView passFormulaLabel) {
    this.rootView = rootView;
    this.drThresholdLabel = drThresholdLabel;
    this.drThresholdValueLabel = drThresholdValueLabel;
    this.formulaLabel = formulaLabel;
    this.meanLabel = meanLabel;
    this.meanValueLabel = meanValueLabel;
    this.p05Label = p05Label;
    this.p05ValueLabel = p05ValueLabel;
    this.p50Label = p50Label;
    this.p50ValueLabel = p50ValueLabel;
    this.p95Label = p95Label;
    this.p95ThresholdLabel = p95ThresholdLabel;
    this.p95ThresholdValueLabel = p95ThresholdValueLabel;
    this.p95ValueLabel = p95ValueLabel;
    this.p95p50RatioThresholdLabel = p95p50RatioThresholdLabel;
    this.p95p50RatioThresholdValueLabel = p95p50RatioThresholdValueLabel;
    this.passFormulaLabel = passFormulaLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDebugVerificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root receives no layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDebugVerificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so that it can supply layout params for the
    // root. Attaching is then done by hand with addView, so bind always receives the layout's own
    // root rather than the parent that inflate would return when attaching.
    View root = inflater.inflate(R.layout.view_debug_verification, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDebugVerificationBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    // The labeled block gives every failed lookup one exit. A break skips the return at the end of
    // the block and falls through to the exception, with id still holding the id that failed.
    missingId: {
      id = R.id.drThresholdLabel;
      MaterialTextView drThresholdLabel = ViewBindings.findChildViewById(rootView, id);
      if (drThresholdLabel == null) {
        break missingId;
      }

      id = R.id.drThresholdValueLabel;
      MaterialTextView drThresholdValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (drThresholdValueLabel == null) {
        break missingId;
      }

      id = R.id.formulaLabel;
      MaterialTextView formulaLabel = ViewBindings.findChildViewById(rootView, id);
      if (formulaLabel == null) {
        break missingId;
      }

      id = R.id.meanLabel;
      MaterialTextView meanLabel = ViewBindings.findChildViewById(rootView, id);
      if (meanLabel == null) {
        break missingId;
      }

      id = R.id.meanValueLabel;
      MaterialTextView meanValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (meanValueLabel == null) {
        break missingId;
      }

      id = R.id.p05Label;
      MaterialTextView p05Label = ViewBindings.findChildViewById(rootView, id);
      // Lookups run in field order and stop at the first null. If p05Label were absent, the five
      // earlier lookups succeed, id is left at R.id.p05Label, and the remaining ten children are
      // never looked up.
      if (p05Label == null) {
        break missingId;
      }

      id = R.id.p05ValueLabel;
      MaterialTextView p05ValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (p05ValueLabel == null) {
        break missingId;
      }

      id = R.id.p50Label;
      MaterialTextView p50Label = ViewBindings.findChildViewById(rootView, id);
      if (p50Label == null) {
        break missingId;
      }

      id = R.id.p50ValueLabel;
      MaterialTextView p50ValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (p50ValueLabel == null) {
        break missingId;
      }

      id = R.id.p95Label;
      MaterialTextView p95Label = ViewBindings.findChildViewById(rootView, id);
      if (p95Label == null) {
        break missingId;
      }

      id = R.id.p95ThresholdLabel;
      MaterialTextView p95ThresholdLabel = ViewBindings.findChildViewById(rootView, id);
      if (p95ThresholdLabel == null) {
        break missingId;
      }

      id = R.id.p95ThresholdValueLabel;
      MaterialTextView p95ThresholdValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (p95ThresholdValueLabel == null) {
        break missingId;
      }

      id = R.id.p95ValueLabel;
      MaterialTextView p95ValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (p95ValueLabel == null) {
        break missingId;
      }

      id = R.id.p95p50RatioThresholdLabel;
      MaterialTextView p95p50RatioThresholdLabel = ViewBindings.findChildViewById(rootView, id);
      if (p95p50RatioThresholdLabel == null) {
        break missingId;
      }

      id = R.id.p95p50RatioThresholdValueLabel;
      MaterialTextView p95p50RatioThresholdValueLabel = ViewBindings.findChildViewById(rootView, id);
      if (p95p50RatioThresholdValueLabel == null) {
        break missingId;
      }

      id = R.id.passFormulaLabel;
      MaterialTextView passFormulaLabel = ViewBindings.findChildViewById(rootView, id);
      if (passFormulaLabel == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups have found their views. The cast assumes the
      // layout's root element is a ConstraintLayout.
      return new ViewDebugVerificationBinding((ConstraintLayout) rootView, drThresholdLabel,
          drThresholdValueLabel, formulaLabel, meanLabel, meanValueLabel, p05Label, p05ValueLabel,
          p50Label, p50ValueLabel, p95Label, p95ThresholdLabel, p95ThresholdValueLabel,
          p95ValueLabel, p95p50RatioThresholdLabel, p95p50RatioThresholdValueLabel,
          passFormulaLabel);
    }
    // Runs only after a break. It turns the numeric id into its resource name, so the message
    // names the missing view (for example the entry for p05Label) instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The missing-view failure is reported as a NullPointerException carrying that resource name,
    // not as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
