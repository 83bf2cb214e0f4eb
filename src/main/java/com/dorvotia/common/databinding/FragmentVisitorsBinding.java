/*
 * Gives typed access to the views of the fragment_visitors layout. These include a
 * SwipeRefreshLayout, a RecyclerView profile list, a filter list, a loading view, a ViewFlipper,
 * and several included sections for empty and promotion states. The inflate overloads build the
 * tree and delegate to bind. bind finds each child by ID, wraps each included section in its own
 * binding type, and passes the results to the private constructor. A missing required child aborts
 * with a NullPointerException naming its resource, so a returned instance has every field set.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_fading_edge_with_padding.FadingEdgeWithPaddingRecyclerView;
import com.dorvotia.common.views.DownLoadingView;

/**
 * Final ViewBinding with a private constructor; bind is the only way to create one.
 */
public final class FragmentVisitorsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * emptyLikeListView and noVisitorNoVipButFemaleView are both SubViewEmptyActionBinding instances
   * bound from two different child views, so a change to that binding type affects both sections.
   */
  @NonNull
  public final SubViewEmptyActionBinding emptyLikeListView;

  @NonNull
  public final ViewFlipper emptyStateViewFlipper;

  /**
   * filters is declared as the project's FadingEdgeWithPaddingRecyclerView while profileList is a
   * plain RecyclerView; each lookup result is cast to the declared field type, so the layout must
   * use matching view classes.
   */
  @NonNull
  public final FadingEdgeWithPaddingRecyclerView filters;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final SubViewEmptyVisitorAfterFilteredBinding noVisitorAfterFiltered;

  @NonNull
  public final SubViewEmptyVisitorHasVipHasSuperchargedBinding noVisitorHasVipHasSuperchargedView;

  @NonNull
  public final SubViewEmptyVisitorHasVipNoSuperchargedBinding noVisitorHasVipNoSuperchargedView;

  @NonNull
  public final SubViewEmptyActionBinding noVisitorNoVipButFemaleView;

  @NonNull
  public final SubViewEmptyVisitorNoVipBinding noVisitorNoVipView;

  @NonNull
  public final RecyclerView profileList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final ViewSuperchargePromotionBannerBinding superChargePromotionBanner;

  @NonNull
  public final ViewViewMyVisitorsBinding viewMyVisitorsView;

  /**
   * Stores the references and nested bindings that bind has already resolved; it performs no
   * checks itself.
   */
  private FragmentVisitorsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SubViewEmptyActionBinding emptyLikeListView,
      @NonNull ViewFlipper emptyStateViewFlipper,
      @NonNull FadingEdgeWithPaddingRecyclerView filters, @NonNull DownLoadingView loading,
      @NonNull SubViewEmptyVisitorAfterFilteredBinding noVisitorAfterFiltered,
      @NonNull SubViewEmptyVisitorHasVipHasSuperchargedBinding noVisitorHasVipHasSuperchargedView,
      @NonNull SubViewEmptyVisitorHasVipNoSuperchargedBinding noVisitorHasVipNoSuperchargedView,
      @NonNull SubViewEmptyActionBinding noVisitorNoVipButFemaleView,
      @NonNull SubViewEmptyVisitorNoVipBinding noVisitorNoVipView,
      @NonNull RecyclerView profileList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull ViewSuperchargePromotionBannerBinding superChargePromotionBanner,
      @NonNull ViewViewMyVisitorsBinding viewMyVisitorsView) {
    this.rootView = rootView;
    this.emptyLikeListView = emptyLikeListView;
    this.emptyStateViewFlipper = emptyStateViewFlipper;
    this.filters = filters;
    this.loading = loading;
    this.noVisitorAfterFiltered = noVisitorAfterFiltered;
    this.noVisitorHasVipHasSuperchargedView = noVisitorHasVipHasSuperchargedView;
    this.noVisitorHasVipNoSuperchargedView = noVisitorHasVipNoSuperchargedView;
    this.noVisitorNoVipButFemaleView = noVisitorNoVipButFemaleView;
    this.noVisitorNoVipView = noVisitorNoVipView;
    this.profileList = profileList;
    this.refreshLayout = refreshLayout;
    this.superChargePromotionBanner = superChargePromotionBanner;
    this.viewMyVisitorsView = viewMyVisitorsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with a null parent, so the root receives no layout parameters from a container
    // here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's own top view, which bind needs;
    // attaching, when requested, happens through addView below.
    View root = inflater.inflate(R.layout.fragment_visitors, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorsBinding bind(@NonNull View rootView) {
    // Looks up every required child in turn; the first missing one is reported below.
    int id;
    // A failed lookup breaks out of this block, skipping the return, with id left on the resource
    // that was not found.
    missingId: {
      id = R.id.emptyLikeListView;
      View emptyLikeListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyLikeListView == null) {
        break missingId;
      }
      // The section is bound as soon as it is found, before any later ID is looked up; an
      // exception from this nested bind propagates as is, and the remaining IDs go unchecked.
      SubViewEmptyActionBinding binding_emptyLikeListView = SubViewEmptyActionBinding.bind(emptyLikeListView);

      id = R.id.emptyStateViewFlipper;
      ViewFlipper emptyStateViewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateViewFlipper == null) {
        break missingId;
      }

      id = R.id.filters;
      FadingEdgeWithPaddingRecyclerView filters = ViewBindings.findChildViewById(rootView, id);
      if (filters == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.noVisitorAfterFiltered;
      View noVisitorAfterFiltered = ViewBindings.findChildViewById(rootView, id);
      if (noVisitorAfterFiltered == null) {
        break missingId;
      }
      SubViewEmptyVisitorAfterFilteredBinding binding_noVisitorAfterFiltered = SubViewEmptyVisitorAfterFilteredBinding.bind(noVisitorAfterFiltered);

      id = R.id.noVisitorHasVipHasSuperchargedView;
      View noVisitorHasVipHasSuperchargedView = ViewBindings.findChildViewById(rootView, id);
      if (noVisitorHasVipHasSuperchargedView == null) {
        break missingId;
      }
      SubViewEmptyVisitorHasVipHasSuperchargedBinding binding_noVisitorHasVipHasSuperchargedView = SubViewEmptyVisitorHasVipHasSuperchargedBinding.bind(noVisitorHasVipHasSuperchargedView);

      id = R.id.noVisitorHasVipNoSuperchargedView;
      View noVisitorHasVipNoSuperchargedView = ViewBindings.findChildViewById(rootView, id);
      if (noVisitorHasVipNoSuperchargedView == null) {
        break missingId;
      }
      SubViewEmptyVisitorHasVipNoSuperchargedBinding binding_noVisitorHasVipNoSuperchargedView = SubViewEmptyVisitorHasVipNoSuperchargedBinding.bind(noVisitorHasVipNoSuperchargedView);

      id = R.id.noVisitorNoVipButFemaleView;
      View noVisitorNoVipButFemaleView = ViewBindings.findChildViewById(rootView, id);
      if (noVisitorNoVipButFemaleView == null) {
        break missingId;
      }
      SubViewEmptyActionBinding binding_noVisitorNoVipButFemaleView = SubViewEmptyActionBinding.bind(noVisitorNoVipButFemaleView);

      id = R.id.noVisitorNoVipView;
      View noVisitorNoVipView = ViewBindings.findChildViewById(rootView, id);
      if (noVisitorNoVipView == null) {
        break missingId;
      }
      SubViewEmptyVisitorNoVipBinding binding_noVisitorNoVipView = SubViewEmptyVisitorNoVipBinding.bind(noVisitorNoVipView);

      // Lookups follow lexical name order, so if both refreshLayout and profileList were missing,
      // the error would name profileList.
      id = R.id.profileList;
      RecyclerView profileList = ViewBindings.findChildViewById(rootView, id);
      if (profileList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.superChargePromotionBanner;
      View superChargePromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (superChargePromotionBanner == null) {
        break missingId;
      }
      ViewSuperchargePromotionBannerBinding binding_superChargePromotionBanner = ViewSuperchargePromotionBannerBinding.bind(superChargePromotionBanner);

      id = R.id.viewMyVisitorsView;
      View viewMyVisitorsView = ViewBindings.findChildViewById(rootView, id);
      if (viewMyVisitorsView == null) {
        break missingId;
      }
      ViewViewMyVisitorsBinding binding_viewMyVisitorsView = ViewViewMyVisitorsBinding.bind(viewMyVisitorsView);

      // Reached only when every lookup and nested bind succeeded; the cast fails with
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentVisitorsBinding((ConstraintLayout) rootView, binding_emptyLikeListView,
          emptyStateViewFlipper, filters, loading, binding_noVisitorAfterFiltered,
          binding_noVisitorHasVipHasSuperchargedView, binding_noVisitorHasVipNoSuperchargedView,
          binding_noVisitorNoVipButFemaleView, binding_noVisitorNoVipView, profileList, refreshLayout,
          binding_superChargePromotionBanner, binding_viewMyVisitorsView);
    }
    // getResourceName converts the last tried ID into its package:type/name form; only that first
    // missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
