/*
 * Holds a typed reference to each id-bearing view of the
 * dialog_fragment_flirts_returning_purchase_paywall layout, so callers use fields instead of
 * repeated lookups. Both inflate overloads end in bind. bind walks a fixed list of ids under the
 * root, stops at the first one it cannot find, and otherwise hands every found view to the private
 * constructor. Construction happens only after every lookup has succeeded, so a returned instance
 * never carries a null field. The layout root must be a ConstraintLayout, because bind casts it to
 * that type.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentFlirtsReturningPurchasePaywallBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires. It is
   * the same object that was passed to bind, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton closeButton;

  /**
   * contentFlow, footerFlow and priceFlow are ConstraintLayout Flow helpers. A Flow positions the
   * views it references instead of holding children of its own.
   */
  @NonNull
  public final Flow contentFlow;

  @NonNull
  public final MaterialCardView countdownCard;

  @NonNull
  public final MaterialTextView countdownHoursLabel;

  @NonNull
  public final MaterialTextView countdownMinutesLabel;

  @NonNull
  public final MaterialTextView countdownSecondsLabel;

  @NonNull
  public final MaterialTextView countsOfFlirtsLabel;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final MaterialTextView discountLabel;

  @NonNull
  public final MaterialTextView discountPricePerFlirtLabel;

  @NonNull
  public final Flow footerFlow;

  @NonNull
  public final MaterialTextView fullPriceLabel;

  @NonNull
  public final Guideline gh1;

  /**
   * A nested ConstraintLayout found by id like the other views. It is a different object from the
   * root returned by getRoot.
   */
  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final ImageView imageContentBg;

  @NonNull
  public final MaterialTextView legalTextLabel;

  /**
   * Declared as the module's own DownLoadingView type. The view carrying this id must be of that
   * class, or the assignment in bind fails.
   */
  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialTextView originPricePerFlirtLabel;

  @NonNull
  public final Flow priceFlow;

  @NonNull
  public final Space s0;

  @NonNull
  public final Space s1;

  @NonNull
  public final Space s2;

  @NonNull
  public final MaterialTextView subtitleLabel;

  @NonNull
  public final MaterialTextView titleLabel;

  private DialogFragmentFlirtsReturningPurchasePaywallBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton closeButton, @NonNull Flow contentFlow,
      @NonNull MaterialCardView countdownCard, @NonNull MaterialTextView countdownHoursLabel,
      @NonNull MaterialTextView countdownMinutesLabel,
      @NonNull MaterialTextView countdownSecondsLabel,
      @NonNull MaterialTextView countsOfFlirtsLabel, @NonNull MaterialButton ctaButton,
      @NonNull MaterialTextView discountLabel, @NonNull MaterialTextView discountPricePerFlirtLabel,
      @NonNull Flow footerFlow, @NonNull MaterialTextView fullPriceLabel, @NonNull Guideline gh1,
      @NonNull ConstraintLayout header, @NonNull ImageView imageContentBg,
      @NonNull MaterialTextView legalTextLabel, @NonNull DownLoadingView loading,
      @NonNull MaterialTextView originPricePerFlirtLabel, @NonNull Flow priceFlow, @NonNull Space s0,
      @NonNull Space s1, @NonNull Space s2, @NonNull MaterialTextView subtitleLabel,
      @NonNull MaterialTextView titleLabel) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.contentFlow = contentFlow;
    this.countdownCard = countdownCard;
    this.countdownHoursLabel = countdownHoursLabel;
    this.countdownMinutesLabel = countdownMinutesLabel;
    this.countdownSecondsLabel = countdownSecondsLabel;
    this.countsOfFlirtsLabel = countsOfFlirtsLabel;
    this.ctaButton = ctaButton;
    this.discountLabel = discountLabel;
    this.discountPricePerFlirtLabel = discountPricePerFlirtLabel;
    this.footerFlow = footerFlow;
    this.fullPriceLabel = fullPriceLabel;
    this.gh1 = gh1;
    this.header = header;
    this.imageContentBg = imageContentBg;
    this.legalTextLabel = legalTextLabel;
    this.loading = loading;
    this.originPricePerFlirtLabel = originPricePerFlirtLabel;
    this.priceFlow = priceFlow;
    this.s0 = s0;
    this.s1 = s1;
    this.s2 = s2;
    this.subtitleLabel = subtitleLabel;
    this.titleLabel = titleLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent. With no parent, LayoutInflater builds no LayoutParams from the root's
   * layout_ attributes.
   */
  @NonNull
  public static DialogFragmentFlirtsReturningPurchasePaywallBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to LayoutInflater only so it can build LayoutParams that fit that container.
   * parent must be non-null when attachToParent is true, or addView throws NullPointerException.
   */
  @NonNull
  public static DialogFragmentFlirtsReturningPurchasePaywallBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when attaching. With true, LayoutInflater would return parent
    // rather than the inflated root, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.dialog_fragment_flirts_returning_purchase_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Uses ViewBindings.findChildViewById, which searches the descendants of rootView but not
   * rootView itself. The result is cast to the declared field type on assignment. A view that has
   * the right id but a different class therefore throws ClassCastException instead of the
   * missing-view error below.
   */
  @NonNull
  public static DialogFragmentFlirtsReturningPurchasePaywallBinding bind(@NonNull View rootView) {
    // Breaks out with id set to the first view that is missing.
    int id;
    // id is overwritten just before each lookup, so a break leaves it naming the view that failed.
    // For example, if closeButton and contentFlow are found but countdownCard is not, the break
    // runs with id equal to R.id.countdownCard, and no later ids are checked.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.contentFlow;
      Flow contentFlow = ViewBindings.findChildViewById(rootView, id);
      if (contentFlow == null) {
        break missingId;
      }

      id = R.id.countdownCard;
      MaterialCardView countdownCard = ViewBindings.findChildViewById(rootView, id);
      if (countdownCard == null) {
        break missingId;
      }

      id = R.id.countdownHoursLabel;
      MaterialTextView countdownHoursLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownHoursLabel == null) {
        break missingId;
      }

      id = R.id.countdownMinutesLabel;
      MaterialTextView countdownMinutesLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownMinutesLabel == null) {
        break missingId;
      }

      id = R.id.countdownSecondsLabel;
      MaterialTextView countdownSecondsLabel = ViewBindings.findChildViewById(rootView, id);
      if (countdownSecondsLabel == null) {
        break missingId;
      }

      id = R.id.countsOfFlirtsLabel;
      MaterialTextView countsOfFlirtsLabel = ViewBindings.findChildViewById(rootView, id);
      if (countsOfFlirtsLabel == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.discountLabel;
      MaterialTextView discountLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountLabel == null) {
        break missingId;
      }

      id = R.id.discountPricePerFlirtLabel;
      MaterialTextView discountPricePerFlirtLabel = ViewBindings.findChildViewById(rootView, id);
      if (discountPricePerFlirtLabel == null) {
        break missingId;
      }

      id = R.id.footerFlow;
      Flow footerFlow = ViewBindings.findChildViewById(rootView, id);
      if (footerFlow == null) {
        break missingId;
      }

      id = R.id.fullPriceLabel;
      MaterialTextView fullPriceLabel = ViewBindings.findChildViewById(rootView, id);
      if (fullPriceLabel == null) {
        break missingId;
      }

      id = R.id.gh1;
      Guideline gh1 = ViewBindings.findChildViewById(rootView, id);
      if (gh1 == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.imageContentBg;
      ImageView imageContentBg = ViewBindings.findChildViewById(rootView, id);
      if (imageContentBg == null) {
        break missingId;
      }

      id = R.id.legalTextLabel;
      MaterialTextView legalTextLabel = ViewBindings.findChildViewById(rootView, id);
      if (legalTextLabel == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.originPricePerFlirtLabel;
      MaterialTextView originPricePerFlirtLabel = ViewBindings.findChildViewById(rootView, id);
      if (originPricePerFlirtLabel == null) {
        break missingId;
      }

      id = R.id.priceFlow;
      Flow priceFlow = ViewBindings.findChildViewById(rootView, id);
      if (priceFlow == null) {
        break missingId;
      }

      id = R.id.s0;
      Space s0 = ViewBindings.findChildViewById(rootView, id);
      if (s0 == null) {
        break missingId;
      }

      id = R.id.s1;
      Space s1 = ViewBindings.findChildViewById(rootView, id);
      if (s1 == null) {
        break missingId;
      }

      id = R.id.s2;
      Space s2 = ViewBindings.findChildViewById(rootView, id);
      if (s2 == null) {
        break missingId;
      }

      id = R.id.subtitleLabel;
      MaterialTextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.titleLabel;
      MaterialTextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. The cast of rootView happens here, after the
      // searches, so a root that is not a ConstraintLayout fails with ClassCastException even when
      // every child exists.
      return new DialogFragmentFlirtsReturningPurchasePaywallBinding((ConstraintLayout) rootView,
          closeButton, contentFlow, countdownCard, countdownHoursLabel, countdownMinutesLabel,
          countdownSecondsLabel, countsOfFlirtsLabel, ctaButton, discountLabel,
          discountPricePerFlirtLabel, footerFlow, fullPriceLabel, gh1, header, imageContentBg,
          legalTextLabel, loading, originPricePerFlirtLabel, priceFlow, s0, s1, s2, subtitleLabel,
          titleLabel);
    }
    // getResourceName turns the numeric id into a readable name in the package:type/entry form. It
    // throws Resources.NotFoundException for an id these resources do not know.
    String missingId = rootView.getResources().getResourceName(id);
    // The message ends with the name found above, for example one ending in id/titleLabel when
    // only the last lookup failed.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
