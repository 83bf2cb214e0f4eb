/*
 * Binds the views of the fragment_match layout to twenty-two typed fields. inflate builds the view
 * tree from that layout and hands its root to bind, which checks every required id in declaration
 * order. bind either throws on the first absent id or passes all of the views to the private
 * constructor. Because construction goes only through bind, no field of a returned binding is
 * null, and getRoot returns the ConstraintLayout that was searched.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentMatchBinding implements ViewBinding {
  /**
   * Root of the bound tree, private and reached through getRoot; its type follows from the cast in
   * bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Six fields are typed MaterialCardView (emojiCard and the five whose names end in EmojiButton);
   * each holds its own card, looked up by its own id.
   */
  @NonNull
  public final MaterialCardView emojiCard;

  @NonNull
  public final MaterialCardView eyesEmojiButton;

  @NonNull
  public final MaterialCardView fireEmojiButton;

  @NonNull
  public final AppTextView fromLabel;

  /**
   * A Guideline is looked up and stored like any other child view, so it must also be present in
   * the layout or bind throws.
   */
  @NonNull
  public final Guideline gv1;

  /**
   * heart1Icon and heart2Icon are plain ImageView fields bound from two separate ids.
   */
  @NonNull
  public final ImageView heart1Icon;

  @NonNull
  public final ImageView heart2Icon;

  @NonNull
  public final MaterialCardView heartEmojiButton;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final MaterialButton keepSwipingButton;

  @NonNull
  public final MaterialCardView kissEmojiButton;

  @NonNull
  public final DownLoadingView loading;

  @NonNull
  public final MaterialCardView peachEmojiButton;

  @NonNull
  public final AppTextView profileBasicInfo;

  @NonNull
  public final AppTextView profileLocation;

  /**
   * Flow is a ConstraintLayout helper, but it is still a View with an id, so the same lookup finds
   * it and its absence fails bind like any other.
   */
  @NonNull
  public final Flow profileLocationFlow;

  @NonNull
  public final AppTextView subtitle;

  /**
   * Each ImageFilterView photo field is paired by name with a CircularProgressIndicator field that
   * adds Loading to that name; the pairing exists in the names only, since nothing here links the
   * two views.
   */
  @NonNull
  public final ImageFilterView targetProfilePhoto;

  @NonNull
  public final CircularProgressIndicator targetProfilePhotoLoading;

  @NonNull
  public final AppTextView title;

  @NonNull
  public final ImageFilterView userPhoto;

  @NonNull
  public final CircularProgressIndicator userPhotoLoading;

  /**
   * Private, so bind is the only caller; the argument order must match the one used in the return
   * statement of bind, because many parameters share a type (six MaterialCardView, six
   * AppTextView) and a swap would still compile.
   */
  private FragmentMatchBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView emojiCard, @NonNull MaterialCardView eyesEmojiButton,
      @NonNull MaterialCardView fireEmojiButton, @NonNull AppTextView fromLabel,
      @NonNull Guideline gv1, @NonNull ImageView heart1Icon, @NonNull ImageView heart2Icon,
      @NonNull MaterialCardView heartEmojiButton, @NonNull TextInputLayout inputLayout,
      @NonNull MaterialButton keepSwipingButton, @NonNull MaterialCardView kissEmojiButton,
      @NonNull DownLoadingView loading, @NonNull MaterialCardView peachEmojiButton,
      @NonNull AppTextView profileBasicInfo, @NonNull AppTextView profileLocation,
      @NonNull Flow profileLocationFlow, @NonNull AppTextView subtitle,
      @NonNull ImageFilterView targetProfilePhoto,
      @NonNull CircularProgressIndicator targetProfilePhotoLoading, @NonNull AppTextView title,
      @NonNull ImageFilterView userPhoto,
      @NonNull CircularProgressIndicator userPhotoLoading) {
    this.rootView = rootView;
    this.emojiCard = emojiCard;
    this.eyesEmojiButton = eyesEmojiButton;
    this.fireEmojiButton = fireEmojiButton;
    this.fromLabel = fromLabel;
    this.gv1 = gv1;
    this.heart1Icon = heart1Icon;
    this.heart2Icon = heart2Icon;
    this.heartEmojiButton = heartEmojiButton;
    this.inputLayout = inputLayout;
    this.keepSwipingButton = keepSwipingButton;
    this.kissEmojiButton = kissEmojiButton;
    this.loading = loading;
    this.peachEmojiButton = peachEmojiButton;
    this.profileBasicInfo = profileBasicInfo;
    this.profileLocation = profileLocation;
    this.profileLocationFlow = profileLocationFlow;
    this.subtitle = subtitle;
    this.targetProfilePhoto = targetProfilePhoto;
    this.targetProfilePhotoLoading = targetProfilePhotoLoading;
    this.title = title;
    this.userPhoto = userPhoto;
    this.userPhotoLoading = userPhotoLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root gets no layout parameters from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMatchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, which lets the parent supply layout parameters;
    // the manual addView below does the attaching and needs a non-null parent when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional addView, so a missing view throws with the root already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentMatchBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // id is overwritten before each lookup, and when a lookup returns null the break leaves id
      // set to that view's id; for example, with emojiCard through gv1 present and heart1Icon
      // absent, the message names heart1Icon and none of the remaining sixteen ids is checked.
      id = R.id.emojiCard;
      // findChildViewById searches below rootView, not rootView itself, and returns null when no
      // descendant has the id; if a view of another class carries the id, the assignment to the
      // declared type throws ClassCastException.
      MaterialCardView emojiCard = ViewBindings.findChildViewById(rootView, id);
      if (emojiCard == null) {
        break missingId;
      }

      id = R.id.eyesEmojiButton;
      MaterialCardView eyesEmojiButton = ViewBindings.findChildViewById(rootView, id);
      if (eyesEmojiButton == null) {
        break missingId;
      }

      id = R.id.fireEmojiButton;
      MaterialCardView fireEmojiButton = ViewBindings.findChildViewById(rootView, id);
      if (fireEmojiButton == null) {
        break missingId;
      }

      id = R.id.fromLabel;
      AppTextView fromLabel = ViewBindings.findChildViewById(rootView, id);
      if (fromLabel == null) {
        break missingId;
      }

      id = R.id.gv1;
      Guideline gv1 = ViewBindings.findChildViewById(rootView, id);
      if (gv1 == null) {
        break missingId;
      }

      id = R.id.heart1Icon;
      ImageView heart1Icon = ViewBindings.findChildViewById(rootView, id);
      if (heart1Icon == null) {
        break missingId;
      }

      id = R.id.heart2Icon;
      ImageView heart2Icon = ViewBindings.findChildViewById(rootView, id);
      if (heart2Icon == null) {
        break missingId;
      }

      id = R.id.heartEmojiButton;
      MaterialCardView heartEmojiButton = ViewBindings.findChildViewById(rootView, id);
      if (heartEmojiButton == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.keepSwipingButton;
      MaterialButton keepSwipingButton = ViewBindings.findChildViewById(rootView, id);
      if (keepSwipingButton == null) {
        break missingId;
      }

      id = R.id.kissEmojiButton;
      MaterialCardView kissEmojiButton = ViewBindings.findChildViewById(rootView, id);
      if (kissEmojiButton == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.peachEmojiButton;
      MaterialCardView peachEmojiButton = ViewBindings.findChildViewById(rootView, id);
      if (peachEmojiButton == null) {
        break missingId;
      }

      id = R.id.profileBasicInfo;
      AppTextView profileBasicInfo = ViewBindings.findChildViewById(rootView, id);
      if (profileBasicInfo == null) {
        break missingId;
      }

      id = R.id.profileLocation;
      AppTextView profileLocation = ViewBindings.findChildViewById(rootView, id);
      if (profileLocation == null) {
        break missingId;
      }

      id = R.id.profileLocationFlow;
      Flow profileLocationFlow = ViewBindings.findChildViewById(rootView, id);
      if (profileLocationFlow == null) {
        break missingId;
      }

      id = R.id.subtitle;
      AppTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.targetProfilePhoto;
      ImageFilterView targetProfilePhoto = ViewBindings.findChildViewById(rootView, id);
      if (targetProfilePhoto == null) {
        break missingId;
      }

      // Lookups run in declaration order, so when several views are absent, only the first of them
      // is reported.
      id = R.id.targetProfilePhotoLoading;
      CircularProgressIndicator targetProfilePhotoLoading = ViewBindings.findChildViewById(rootView, id);
      if (targetProfilePhotoLoading == null) {
        break missingId;
      }

      id = R.id.title;
      AppTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.userPhoto;
      ImageFilterView userPhoto = ViewBindings.findChildViewById(rootView, id);
      if (userPhoto == null) {
        break missingId;
      }

      id = R.id.userPhotoLoading;
      CircularProgressIndicator userPhotoLoading = ViewBindings.findChildViewById(rootView, id);
      if (userPhotoLoading == null) {
        break missingId;
      }

      // Reached only when all twenty-two lookups returned a view; the cast of rootView throws
      // ClassCastException if the inflated root is not a ConstraintLayout.
      return new FragmentMatchBinding((ConstraintLayout) rootView, emojiCard, eyesEmojiButton,
          fireEmojiButton, fromLabel, gv1, heart1Icon, heart2Icon, heartEmojiButton, inputLayout,
          keepSwipingButton, kissEmojiButton, loading, peachEmojiButton, profileBasicInfo,
          profileLocation, profileLocationFlow, subtitle, targetProfilePhoto,
          targetProfilePhotoLoading, title, userPhoto, userPhotoLoading);
    }
    // getResourceName maps the int id back to its package:type/entry name, so the message shows
    // the name of the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means bind never returns a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
