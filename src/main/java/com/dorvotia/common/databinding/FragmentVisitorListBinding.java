/*
 * Binds the fragment_visitor_list layout. Plain child views are stored as they are found. Five
 * children are included layouts, and each of those is wrapped in its own binding class by calling
 * that class's bind on the found view. The inflate methods create the tree and delegate to bind,
 * which checks children in field order and builds the instance through the private constructor.
 * Callers reach views inside an included layout through the nested binding's fields rather than by
 * ID.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.SimpleLoadingView;

public final class FragmentVisitorListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, because bind takes it from the root itself rather than
   * from a child lookup.
   */
  @NonNull
  public final ConstraintLayout layoutFrame;

  /**
   * A nested binding object, not a view; it is built from the child view found under this ID, and
   * the inner views are reached through its fields.
   */
  @NonNull
  public final SubViewEmptyVisitorHasVipHasSuperchargedBinding noVisitorHasVipHasSuperchargedView;

  @NonNull
  public final SubViewEmptyVisitorHasVipNoSuperchargedBinding noVisitorHasVipNoSuperchargedView;

  @NonNull
  public final SubViewEmptyActionBinding noVisitorNoVipButFemaleView;

  @NonNull
  public final ImageView noVisitorNoVipView;

  @NonNull
  public final RecyclerView recyclerViewList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final SimpleLoadingView replyMoodLoading;

  @NonNull
  public final ViewSuperchargePromotionBannerBinding superChargePromotionBanner;

  @NonNull
  public final ViewFlipper viewFlipperEmptyVisitor;

  @NonNull
  public final ViewViewMyVisitorsBinding viewMyVisitorsView;

  /**
   * Private, so instances come only from bind, after every lookup and nested bind has succeeded.
   */
  private FragmentVisitorListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout layoutFrame,
      @NonNull SubViewEmptyVisitorHasVipHasSuperchargedBinding noVisitorHasVipHasSuperchargedView,
      @NonNull SubViewEmptyVisitorHasVipNoSuperchargedBinding noVisitorHasVipNoSuperchargedView,
      @NonNull SubViewEmptyActionBinding noVisitorNoVipButFemaleView,
      @NonNull ImageView noVisitorNoVipView, @NonNull RecyclerView recyclerViewList,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull SimpleLoadingView replyMoodLoading,
      @NonNull ViewSuperchargePromotionBannerBinding superChargePromotionBanner,
      @NonNull ViewFlipper viewFlipperEmptyVisitor,
      @NonNull ViewViewMyVisitorsBinding viewMyVisitorsView) {
    this.rootView = rootView;
    this.layoutFrame = layoutFrame;
    this.noVisitorHasVipHasSuperchargedView = noVisitorHasVipHasSuperchargedView;
    this.noVisitorHasVipNoSuperchargedView = noVisitorHasVipNoSuperchargedView;
    this.noVisitorNoVipButFemaleView = noVisitorNoVipButFemaleView;
    this.noVisitorNoVipView = noVisitorNoVipView;
    this.recyclerViewList = recyclerViewList;
    this.refreshLayout = refreshLayout;
    this.replyMoodLoading = replyMoodLoading;
    this.superChargePromotionBanner = superChargePromotionBanner;
    this.viewFlipperEmptyVisitor = viewFlipperEmptyVisitor;
    this.viewMyVisitorsView = viewMyVisitorsView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVisitorListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root's layout params are not derived from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVisitorListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent only supplies layout params, and the addView below
    // does the attaching, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_visitor_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVisitorListBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by ID.
    int id;
    // A break skips the return and falls to the error code below, with id naming the lookup that
    // failed. Nested binds also run inside this block, interleaved with the lookups in field
    // order.
    missingId: {
      // Not a lookup and not a failure point: the root itself becomes layoutFrame. A
      // non-ConstraintLayout root throws ClassCastException here, before any child is checked.
      ConstraintLayout layoutFrame = (ConstraintLayout) rootView;

      id = R.id.noVisitorHasVipHasSuperchargedView;
      View noVisitorHasVipHasSuperchargedView = ViewBindings.findChildViewById(rootView, id);
      if (noVisitorHasVipHasSuperchargedView == null) {
        break missingId;
      }
      // Any exception from a nested bind leaves this method directly, skipping the labelled
      // block's message. Children later in the order are then never searched.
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
      // Unlike the included-layout children around it, this one is an ImageView stored as it is,
      // with no nested binding.
      ImageView noVisitorNoVipView = ViewBindings.findChildViewById(rootView, id);
      if (noVisitorNoVipView == null) {
        break missingId;
      }

      id = R.id.recyclerViewList;
      RecyclerView recyclerViewList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewList == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.replyMoodLoading;
      SimpleLoadingView replyMoodLoading = ViewBindings.findChildViewById(rootView, id);
      if (replyMoodLoading == null) {
        break missingId;
      }

      id = R.id.superChargePromotionBanner;
      View superChargePromotionBanner = ViewBindings.findChildViewById(rootView, id);
      if (superChargePromotionBanner == null) {
        break missingId;
      }
      // Wrapped only after the lookup succeeds, so the nested bind never receives null from this
      // path.
      ViewSuperchargePromotionBannerBinding binding_superChargePromotionBanner = ViewSuperchargePromotionBannerBinding.bind(superChargePromotionBanner);

      id = R.id.viewFlipperEmptyVisitor;
      ViewFlipper viewFlipperEmptyVisitor = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipperEmptyVisitor == null) {
        break missingId;
      }

      id = R.id.viewMyVisitorsView;
      View viewMyVisitorsView = ViewBindings.findChildViewById(rootView, id);
      if (viewMyVisitorsView == null) {
        break missingId;
      }
      // The last child in the order; an absence here means every earlier lookup and nested bind
      // has already run.
      ViewViewMyVisitorsBinding binding_viewMyVisitorsView = ViewViewMyVisitorsBinding.bind(viewMyVisitorsView);

      // rootView is cast again here, and this cannot fail because the earlier cast to layoutFrame
      // already succeeded.
      return new FragmentVisitorListBinding((ConstraintLayout) rootView, layoutFrame,
          binding_noVisitorHasVipHasSuperchargedView, binding_noVisitorHasVipNoSuperchargedView,
          binding_noVisitorNoVipButFemaleView, noVisitorNoVipView, recyclerViewList, refreshLayout,
          replyMoodLoading, binding_superChargePromotionBanner, viewFlipperEmptyVisitor,
          binding_viewMyVisitorsView);
    }
    // Reached only through a break. The resource name of the ID left in id becomes the message
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
