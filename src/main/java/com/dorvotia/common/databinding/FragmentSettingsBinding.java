package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the views of R.layout.fragment_settings. Every field is assigned once in the constructor,
 * and bind only builds an instance when all of them were found.
 */
public final class FragmentSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final SectionSettingsGeneralBinding generalLayout;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialButton logoutButton;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final SectionSettingsStatusBinding statusLayout;

  @NonNull
  public final SectionSettingsSubscriptionBinding subscriptionsLayout;

  @NonNull
  public final SectionSettingsSupportBinding supportLayout;

  @NonNull
  public final MaterialTextView versionLabel;

  private FragmentSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull SectionSettingsGeneralBinding generalLayout,
      @NonNull ConstraintLayout header, @NonNull DownLoadingView loading,
      @NonNull MaterialButton logoutButton, @NonNull ScrollView scrollView,
      @NonNull SectionSettingsStatusBinding statusLayout,
      @NonNull SectionSettingsSubscriptionBinding subscriptionsLayout,
      @NonNull SectionSettingsSupportBinding supportLayout, @NonNull MaterialTextView versionLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.generalLayout = generalLayout;
    this.header = header;
    this.loading = loading;
    this.logoutButton = logoutButton;
    this.scrollView = scrollView;
    this.statusLayout = statusLayout;
    this.subscriptionsLayout = subscriptionsLayout;
    this.supportLayout = supportLayout;
    this.versionLabel = versionLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to resolve the root's layout_ attributes against,
    // so the container the view is later added to decides its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root, which bind
    // needs, not the parent. When attachToParent is true, parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.fragment_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSettingsBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.closeButton;
      // findChildViewById searches only below rootView, so an id on the root itself never matches.
      // Views are checked in field order, and only the first missing one is reported.
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.generalLayout;
      View generalLayout = ViewBindings.findChildViewById(rootView, id);
      if (generalLayout == null) {
        break missingId;
      }
      // The nested section binding checks its own views, so a view missing inside that included
      // layout throws from this call rather than from the checks here.
      SectionSettingsGeneralBinding binding_generalLayout = SectionSettingsGeneralBinding.bind(generalLayout);

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.logoutButton;
      MaterialButton logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.statusLayout;
      View statusLayout = ViewBindings.findChildViewById(rootView, id);
      if (statusLayout == null) {
        break missingId;
      }
      SectionSettingsStatusBinding binding_statusLayout = SectionSettingsStatusBinding.bind(statusLayout);

      id = R.id.subscriptionsLayout;
      View subscriptionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (subscriptionsLayout == null) {
        break missingId;
      }
      SectionSettingsSubscriptionBinding binding_subscriptionsLayout = SectionSettingsSubscriptionBinding.bind(subscriptionsLayout);

      id = R.id.supportLayout;
      View supportLayout = ViewBindings.findChildViewById(rootView, id);
      if (supportLayout == null) {
        break missingId;
      }
      SectionSettingsSupportBinding binding_supportLayout = SectionSettingsSupportBinding.bind(supportLayout);

      id = R.id.versionLabel;
      MaterialTextView versionLabel = ViewBindings.findChildViewById(rootView, id);
      if (versionLabel == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException rather than the missing-view error.
      return new FragmentSettingsBinding((ConstraintLayout) rootView, closeButton,
          binding_generalLayout, header, loading, logoutButton, scrollView, binding_statusLayout,
          binding_subscriptionsLayout, binding_supportLayout, versionLabel);
    }
    // getResourceName gives the full package:type/name form of the id. An id these resources do
    // not know throws Resources.NotFoundException instead of the message below.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
