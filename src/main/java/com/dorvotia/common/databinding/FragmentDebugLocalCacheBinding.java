/*
 * Binds the fragment_debug_local_cache layout, a ScrollView root with two included sections. Each
 * section is found by id as a plain View and passed to that section's own binding class. The
 * holder therefore exposes nested binding objects rather than raw views. Both inflation routes end
 * in bind, which throws and names the first section id it cannot find.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class FragmentDebugLocalCacheBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * Holds the binding built from the section view, not the view itself.
   */
  @NonNull
  public final SectionDebugCoreExpSurveyBinding coreExpSurveySection;

  @NonNull
  public final SectionDebugScreenshotBlockingBinding screenshotBlockingSection;

  private FragmentDebugLocalCacheBinding(@NonNull ScrollView rootView,
      @NonNull SectionDebugCoreExpSurveyBinding coreExpSurveySection,
      @NonNull SectionDebugScreenshotBlockingBinding screenshotBlockingSection) {
    this.rootView = rootView;
    this.coreExpSurveySection = coreExpSurveySection;
    this.screenshotBlockingSection = screenshotBlockingSection;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDebugLocalCacheBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDebugLocalCacheBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so inflate returns the layout root rather than parent; attaching is then done
    // separately by addView.
    View root = inflater.inflate(R.layout.fragment_debug_local_cache, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDebugLocalCacheBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.coreExpSurveySection;
      // Looked up only as View because the concrete type matters to the section's own binding
      // class, not here.
      View coreExpSurveySection = ViewBindings.findChildViewById(rootView, id);
      if (coreExpSurveySection == null) {
        break missingId;
      }
      // The found view is the root handed to the section's bind; only the resulting binding is
      // kept.
      SectionDebugCoreExpSurveyBinding binding_coreExpSurveySection = SectionDebugCoreExpSurveyBinding.bind(coreExpSurveySection);

      // Checked only after the first section's binding exists, so a missing coreExpSurveySection
      // is reported before this id is ever looked up.
      id = R.id.screenshotBlockingSection;
      View screenshotBlockingSection = ViewBindings.findChildViewById(rootView, id);
      if (screenshotBlockingSection == null) {
        break missingId;
      }
      SectionDebugScreenshotBlockingBinding binding_screenshotBlockingSection = SectionDebugScreenshotBlockingBinding.bind(screenshotBlockingSection);

      // The cast requires the bound root to be a ScrollView.
      return new FragmentDebugLocalCacheBinding((ScrollView) rootView,
          binding_coreExpSurveySection, binding_screenshotBlockingSection);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
