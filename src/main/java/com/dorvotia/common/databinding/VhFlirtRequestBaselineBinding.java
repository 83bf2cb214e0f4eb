/*
 * Binds the vh_flirt_request_baseline layout, a ConstraintLayout holding two avatar images with
 * their card frames, a subtitle and two buttons. The inflate overloads load the layout and hand
 * the root to bind. bind looks up all seven children by ID in a fixed sequence. It constructs the
 * binding only after every lookup succeeds, so callers can use any field without null checks. A
 * missing child ends the sequence early and raises an exception naming that child's resource ID.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.GradientButton;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhFlirtRequestBaselineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which narrows the return type to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each avatar is an ImageFilterView paired with a MaterialCardView frame under a separate ID.
   * Both members of each pair must be present in the layout.
   */
  @NonNull
  public final ImageFilterView accountAvatar;

  @NonNull
  public final MaterialCardView accountAvatarFrame;

  @NonNull
  public final MaterialButton negativeButton;

  /**
   * Typed as the project's GradientButton, whereas negativeButton is a plain MaterialButton. The
   * layout must declare the matching class for each ID.
   */
  @NonNull
  public final GradientButton positiveButton;

  @NonNull
  public final ImageFilterView profileAvatar;

  @NonNull
  public final MaterialCardView profileAvatarFrame;

  @NonNull
  public final MaterialTextView subtitle;

  private VhFlirtRequestBaselineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageFilterView accountAvatar, @NonNull MaterialCardView accountAvatarFrame,
      @NonNull MaterialButton negativeButton, @NonNull GradientButton positiveButton,
      @NonNull ImageFilterView profileAvatar, @NonNull MaterialCardView profileAvatarFrame,
      @NonNull MaterialTextView subtitle) {
    this.rootView = rootView;
    this.accountAvatar = accountAvatar;
    this.accountAvatarFrame = accountAvatarFrame;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.profileAvatar = profileAvatar;
    this.profileAvatarFrame = profileAvatarFrame;
    this.subtitle = subtitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VhFlirtRequestBaselineBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no parent-derived layout params at this point.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhFlirtRequestBaselineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while false keeps the inflater from attaching. A true
    // attachToParent then relies on parent being non-null for addView.
    View root = inflater.inflate(R.layout.vh_flirt_request_baseline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhFlirtRequestBaselineBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The seven lookups run in the order listed below, each first recording its ID in id. If, say,
    // accountAvatar and accountAvatarFrame exist but negativeButton does not, the break leaves id
    // equal to R.id.negativeButton. The later four views are not searched.
    missingId: {
      id = R.id.accountAvatar;
      ImageFilterView accountAvatar = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatar == null) {
        break missingId;
      }

      id = R.id.accountAvatarFrame;
      MaterialCardView accountAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (accountAvatarFrame == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      MaterialButton negativeButton = ViewBindings.findChildViewById(rootView, id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      GradientButton positiveButton = ViewBindings.findChildViewById(rootView, id);
      if (positiveButton == null) {
        break missingId;
      }

      id = R.id.profileAvatar;
      ImageFilterView profileAvatar = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatar == null) {
        break missingId;
      }

      id = R.id.profileAvatarFrame;
      MaterialCardView profileAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (profileAvatarFrame == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      // The constructor receives every resolved child in declaration order. The ConstraintLayout
      // cast throws ClassCastException for a root of another type.
      return new VhFlirtRequestBaselineBinding((ConstraintLayout) rootView, accountAvatar,
          accountAvatarFrame, negativeButton, positiveButton, profileAvatar, profileAvatarFrame,
          subtitle);
    }
    // Only reachable through a break, so id is always the ID that failed to resolve.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
