/*
 * Wraps the section_picks_preferences_group_play layout in a typed holder of its MaterialCardView
 * root and sixteen child views, including three nested cards and two ConstraintLayout helpers. The
 * inflate overloads build the tree and hand its root to bind. bind resolves each id in a fixed
 * order and aborts with a NullPointerException that names the first id not found. A returned
 * binding therefore has every field filled.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import com.google.android.material.textview.MaterialTextView;

public final class SectionPicksPreferencesGroupPlayBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  /**
   * A plain View; any widget carrying this id satisfies the lookup.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final AppTextView groupPlayCaption;

  @NonNull
  public final ImageView groupPlayCurrentPartnerArrowIcon;

  @NonNull
  public final AppTextView groupPlayCurrentPartnerCaption;

  /**
   * A MaterialCardView nested inside the root card, distinct from rootView.
   */
  @NonNull
  public final MaterialCardView groupPlayCurrentPartnerCard;

  @NonNull
  public final AppTextView groupPlayCurrentPartnerDisplayText;

  /**
   * A ConstraintLayout Group: setting its visibility applies to every view it references.
   */
  @NonNull
  public final Group groupPlayDetailsGroup;

  @NonNull
  public final AppTextView groupPlayHint;

  @NonNull
  public final MaterialCardView groupPlayHintCard;

  @NonNull
  public final AppTextView groupPlayLabel;

  @NonNull
  public final ImageView groupPlayPartnerOptionsArrowIcon;

  @NonNull
  public final AppTextView groupPlayPartnerOptionsCaption;

  @NonNull
  public final MaterialCardView groupPlayPartnerOptionsCard;

  /**
   * Unlike the other display texts, typed as MaterialTextView, so only that class's API is
   * available through this field.
   */
  @NonNull
  public final MaterialTextView groupPlayPartnerOptionsDisplayText;

  @NonNull
  public final SwitchMaterial groupPlaySwitch;

  /**
   * A ConstraintLayout Barrier, which sits at the outermost edge of its referenced views; it is
   * held like any child view.
   */
  @NonNull
  public final Barrier topOptions;

  /**
   * Private and called only from bind, with parameters in the same order as the lookups.
   */
  private SectionPicksPreferencesGroupPlayBinding(@NonNull MaterialCardView rootView,
      @NonNull View divider, @NonNull AppTextView groupPlayCaption,
      @NonNull ImageView groupPlayCurrentPartnerArrowIcon,
      @NonNull AppTextView groupPlayCurrentPartnerCaption,
      @NonNull MaterialCardView groupPlayCurrentPartnerCard,
      @NonNull AppTextView groupPlayCurrentPartnerDisplayText,
      @NonNull Group groupPlayDetailsGroup, @NonNull AppTextView groupPlayHint,
      @NonNull MaterialCardView groupPlayHintCard, @NonNull AppTextView groupPlayLabel,
      @NonNull ImageView groupPlayPartnerOptionsArrowIcon,
      @NonNull AppTextView groupPlayPartnerOptionsCaption,
      @NonNull MaterialCardView groupPlayPartnerOptionsCard,
      @NonNull MaterialTextView groupPlayPartnerOptionsDisplayText,
      @NonNull SwitchMaterial groupPlaySwitch, @NonNull Barrier topOptions) {
    this.rootView = rootView;
    this.divider = divider;
    this.groupPlayCaption = groupPlayCaption;
    this.groupPlayCurrentPartnerArrowIcon = groupPlayCurrentPartnerArrowIcon;
    this.groupPlayCurrentPartnerCaption = groupPlayCurrentPartnerCaption;
    this.groupPlayCurrentPartnerCard = groupPlayCurrentPartnerCard;
    this.groupPlayCurrentPartnerDisplayText = groupPlayCurrentPartnerDisplayText;
    this.groupPlayDetailsGroup = groupPlayDetailsGroup;
    this.groupPlayHint = groupPlayHint;
    this.groupPlayHintCard = groupPlayHintCard;
    this.groupPlayLabel = groupPlayLabel;
    this.groupPlayPartnerOptionsArrowIcon = groupPlayPartnerOptionsArrowIcon;
    this.groupPlayPartnerOptionsCaption = groupPlayPartnerOptionsCaption;
    this.groupPlayPartnerOptionsCard = groupPlayPartnerOptionsCard;
    this.groupPlayPartnerOptionsDisplayText = groupPlayPartnerOptionsDisplayText;
    this.groupPlaySwitch = groupPlaySwitch;
    this.topOptions = topOptions;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    // Returns the same card that bind received as its root.
    return rootView;
  }

  @NonNull
  public static SectionPicksPreferencesGroupPlayBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the tree detached for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SectionPicksPreferencesGroupPlayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always false here, so the inflater never attaches. parent, when present, only shapes layout
    // params, and attaching is left to the addView below.
    View root = inflater.inflate(R.layout.section_picks_preferences_group_play, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SectionPicksPreferencesGroupPlayBinding bind(@NonNull View rootView) {
    // On the first missing child view, break out with its id in "id".
    int id;
    // Each check assigns id before looking the view up. Breaking out of this labeled block leaves
    // id on the failing view and skips the return.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.groupPlayCaption;
      AppTextView groupPlayCaption = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayCaption == null) {
        break missingId;
      }

      id = R.id.groupPlayCurrentPartnerArrowIcon;
      ImageView groupPlayCurrentPartnerArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayCurrentPartnerArrowIcon == null) {
        break missingId;
      }

      id = R.id.groupPlayCurrentPartnerCaption;
      AppTextView groupPlayCurrentPartnerCaption = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayCurrentPartnerCaption == null) {
        break missingId;
      }

      id = R.id.groupPlayCurrentPartnerCard;
      // findChildViewById is generic, so if the view found under this id is not a
      // MaterialCardView, the assignment throws ClassCastException instead of yielding null.
      MaterialCardView groupPlayCurrentPartnerCard = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayCurrentPartnerCard == null) {
        break missingId;
      }

      id = R.id.groupPlayCurrentPartnerDisplayText;
      AppTextView groupPlayCurrentPartnerDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayCurrentPartnerDisplayText == null) {
        break missingId;
      }

      id = R.id.groupPlayDetailsGroup;
      Group groupPlayDetailsGroup = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayDetailsGroup == null) {
        break missingId;
      }

      id = R.id.groupPlayHint;
      AppTextView groupPlayHint = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayHint == null) {
        break missingId;
      }

      id = R.id.groupPlayHintCard;
      MaterialCardView groupPlayHintCard = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayHintCard == null) {
        break missingId;
      }

      id = R.id.groupPlayLabel;
      AppTextView groupPlayLabel = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayLabel == null) {
        break missingId;
      }

      id = R.id.groupPlayPartnerOptionsArrowIcon;
      ImageView groupPlayPartnerOptionsArrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayPartnerOptionsArrowIcon == null) {
        break missingId;
      }

      id = R.id.groupPlayPartnerOptionsCaption;
      AppTextView groupPlayPartnerOptionsCaption = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayPartnerOptionsCaption == null) {
        break missingId;
      }

      id = R.id.groupPlayPartnerOptionsCard;
      MaterialCardView groupPlayPartnerOptionsCard = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayPartnerOptionsCard == null) {
        break missingId;
      }

      id = R.id.groupPlayPartnerOptionsDisplayText;
      MaterialTextView groupPlayPartnerOptionsDisplayText = ViewBindings.findChildViewById(rootView, id);
      if (groupPlayPartnerOptionsDisplayText == null) {
        break missingId;
      }

      id = R.id.groupPlaySwitch;
      SwitchMaterial groupPlaySwitch = ViewBindings.findChildViewById(rootView, id);
      if (groupPlaySwitch == null) {
        break missingId;
      }

      id = R.id.topOptions;
      // The last check; reaching the return below means all sixteen views were found.
      Barrier topOptions = ViewBindings.findChildViewById(rootView, id);
      if (topOptions == null) {
        break missingId;
      }

      // Argument order must match the constructor's. Several arguments share a type, so a swap
      // would still compile but bind the wrong views to fields.
      return new SectionPicksPreferencesGroupPlayBinding((MaterialCardView) rootView, divider,
          groupPlayCaption, groupPlayCurrentPartnerArrowIcon, groupPlayCurrentPartnerCaption,
          groupPlayCurrentPartnerCard, groupPlayCurrentPartnerDisplayText, groupPlayDetailsGroup,
          groupPlayHint, groupPlayHintCard, groupPlayLabel, groupPlayPartnerOptionsArrowIcon,
          groupPlayPartnerOptionsCaption, groupPlayPartnerOptionsCard,
          groupPlayPartnerOptionsDisplayText, groupPlaySwitch, topOptions);
    }
    // Example: if groupPlayHint and groupPlaySwitch are both absent, the break happens at
    // groupPlayHint. Only that id reaches the message, and groupPlaySwitch is not checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
