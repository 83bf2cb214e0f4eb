/*
 * Binds the section_settings_status layout: a LinearLayoutCompat root with nine children. Six are
 * AppTextView captions and statuses, and the rest are a MaterialTextView, a MaterialCardView and a
 * plain View. Callers either inflate, which builds the hierarchy and hands it to bind, or call
 * bind on an existing view. bind checks the nine IDs in a fixed order and builds the binding only
 * when all are found, so every public field is non-null for the life of the instance.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SectionSettingsStatusBinding implements ViewBinding {
  /**
   * Returned by getRoot with its concrete LinearLayoutCompat type, so callers need no cast.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppTextView flirtCaption;

  @NonNull
  public final MaterialTextView flirtsHint;

  @NonNull
  public final AppTextView membershipCaption;

  @NonNull
  public final AppTextView membershipStaus;

  @NonNull
  public final AppTextView photoVerifiedCaption;

  @NonNull
  public final MaterialCardView photoVerifiedCard;

  /**
   * Typed as plain View, so any view class placed under this ID satisfies bind.
   */
  @NonNull
  public final View photoVerifiedDivider;

  @NonNull
  public final AppTextView photoVerifiedStatus;

  @NonNull
  public final AppTextView remainingFlirt;

  private SectionSettingsStatusBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppTextView flirtCaption, @NonNull MaterialTextView flirtsHint,
      @NonNull AppTextView membershipCaption, @NonNull AppTextView membershipStaus,
      @NonNull AppTextView photoVerifiedCaption, @NonNull MaterialCardView photoVerifiedCard,
      @NonNull View photoVerifiedDivider, @NonNull AppTextView photoVerifiedStatus,
      @NonNull AppTextView remainingFlirt) {
    this.rootView = rootView;
    this.flirtCaption = flirtCaption;
    this.flirtsHint = flirtsHint;
    this.membershipCaption = membershipCaption;
    this.membershipStaus = membershipStaus;
    this.photoVerifiedCaption = photoVerifiedCaption;
    this.photoVerifiedCard = photoVerifiedCard;
    this.photoVerifiedDivider = photoVerifiedDivider;
    this.photoVerifiedStatus = photoVerifiedStatus;
    this.remainingFlirt = remainingFlirt;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static SectionSettingsStatusBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means no layout params are derived from a container and the root stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionSettingsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout root rather than the parent, which
    // keeps bind working on the right view; attaching happens explicitly below. attachToParent
    // true requires a non-null parent, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.section_settings_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionSettingsStatusBinding bind(@NonNull View rootView) {
    // Looks up each required child; on a miss, id holds the missing view's ID.
    int id;
    // Lookups run in field order and stop at the first miss. For example, if flirtCaption,
    // flirtsHint and membershipCaption resolve but membershipStaus does not, id still holds
    // R.id.membershipStaus at the break. The five later IDs are never checked, and the exception
    // names membershipStaus.
    missingId: {
      id = R.id.flirtCaption;
      AppTextView flirtCaption = ViewBindings.findChildViewById(rootView, id);
      if (flirtCaption == null) {
        break missingId;
      }

      id = R.id.flirtsHint;
      // The declared type must match the view inflated under this ID; a view of another class
      // fails with ClassCastException on this assignment rather than returning null.
      MaterialTextView flirtsHint = ViewBindings.findChildViewById(rootView, id);
      if (flirtsHint == null) {
        break missingId;
      }

      id = R.id.membershipCaption;
      AppTextView membershipCaption = ViewBindings.findChildViewById(rootView, id);
      if (membershipCaption == null) {
        break missingId;
      }

      id = R.id.membershipStaus;
      AppTextView membershipStaus = ViewBindings.findChildViewById(rootView, id);
      if (membershipStaus == null) {
        break missingId;
      }

      id = R.id.photoVerifiedCaption;
      AppTextView photoVerifiedCaption = ViewBindings.findChildViewById(rootView, id);
      if (photoVerifiedCaption == null) {
        break missingId;
      }

      id = R.id.photoVerifiedCard;
      MaterialCardView photoVerifiedCard = ViewBindings.findChildViewById(rootView, id);
      if (photoVerifiedCard == null) {
        break missingId;
      }

      id = R.id.photoVerifiedDivider;
      View photoVerifiedDivider = ViewBindings.findChildViewById(rootView, id);
      if (photoVerifiedDivider == null) {
        break missingId;
      }

      id = R.id.photoVerifiedStatus;
      AppTextView photoVerifiedStatus = ViewBindings.findChildViewById(rootView, id);
      if (photoVerifiedStatus == null) {
        break missingId;
      }

      id = R.id.remainingFlirt;
      AppTextView remainingFlirt = ViewBindings.findChildViewById(rootView, id);
      if (remainingFlirt == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayoutCompat.
      return new SectionSettingsStatusBinding((LinearLayoutCompat) rootView, flirtCaption,
          flirtsHint, membershipCaption, membershipStaus, photoVerifiedCaption, photoVerifiedCard,
          photoVerifiedDivider, photoVerifiedStatus, remainingFlirt);
    }
    // Only a break from the block reaches here, and getResourceName turns the failed ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
