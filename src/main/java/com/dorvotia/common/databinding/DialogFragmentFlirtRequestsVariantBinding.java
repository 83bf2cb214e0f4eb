/*
 * Gathers the header, loading indicator, later button, title, a ViewFlipper and two included
 * layouts of the dialog_fragment_flirt_requests_variant screen into public final fields. inflate
 * builds the layout and passes its root to bind, the only caller of the private constructor. bind
 * looks up eight children in a fixed order, wraps each of the two included views in its own
 * binding class, and throws on the first missing id. The root must be a ConstraintLayout for the
 * final cast to succeed.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentFlirtRequestsVariantBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final Flow headerFlow;

  @NonNull
  public final MaterialCardView laterButton;

  @NonNull
  public final DownLoadingView loading;

  /**
   * profileView and tutorialView hold nested bindings that bind builds from included layouts, not
   * the included views themselves.
   */
  @NonNull
  public final ViewFlirtRequestsProfileBinding profileView;

  @NonNull
  public final MaterialTextView title;

  @NonNull
  public final ViewFlirtRequestTutorialBinding tutorialView;

  @NonNull
  public final ViewFlipper viewFlipper;

  private DialogFragmentFlirtRequestsVariantBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout header, @NonNull Flow headerFlow,
      @NonNull MaterialCardView laterButton, @NonNull DownLoadingView loading,
      @NonNull ViewFlirtRequestsProfileBinding profileView, @NonNull MaterialTextView title,
      @NonNull ViewFlirtRequestTutorialBinding tutorialView, @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.header = header;
    this.headerFlow = headerFlow;
    this.laterButton = laterButton;
    this.loading = loading;
    this.profileView = profileView;
    this.title = title;
    this.tutorialView = tutorialView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentFlirtRequestsVariantBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentFlirtRequestsVariantBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by the addView below rather than by the inflater; when it is true
    // it needs a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.dialog_fragment_flirt_requests_variant, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentFlirtRequestsVariantBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order, and each failure breaks out at once, so no later id is
      // searched after a miss.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.headerFlow;
      Flow headerFlow = ViewBindings.findChildViewById(rootView, id);
      if (headerFlow == null) {
        break missingId;
      }

      id = R.id.laterButton;
      MaterialCardView laterButton = ViewBindings.findChildViewById(rootView, id);
      if (laterButton == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.profileView;
      View profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }
      // The included view is wrapped only after its null check passes, so the nested bind never
      // receives null from here.
      ViewFlirtRequestsProfileBinding binding_profileView = ViewFlirtRequestsProfileBinding.bind(profileView);

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tutorialView;
      View tutorialView = ViewBindings.findChildViewById(rootView, id);
      if (tutorialView == null) {
        break missingId;
      }
      ViewFlirtRequestTutorialBinding binding_tutorialView = ViewFlirtRequestTutorialBinding.bind(tutorialView);

      id = R.id.viewFlipper;
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast needs a ConstraintLayout root; any other root type throws ClassCastException
      // after all eight lookups have succeeded.
      return new DialogFragmentFlirtRequestsVariantBinding((ConstraintLayout) rootView, header,
          headerFlow, laterButton, loading, binding_profileView, title, binding_tutorialView,
          viewFlipper);
    }
    // For example, with profileView and tutorialView both absent, id still holds R.id.profileView,
    // so the message names that view by its package:type/entry resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
