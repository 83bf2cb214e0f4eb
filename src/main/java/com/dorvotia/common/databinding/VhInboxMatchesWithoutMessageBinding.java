/*
 * Gives typed access to the vh_inbox_matches_without_message layout, whose root is a
 * MaterialCardView. It requires three children: avatar, matchTypeIcon and profileName. Both
 * inflate overloads end in bind, which checks those ids in that order and throws a
 * NullPointerException naming the first one absent. A returned instance therefore always has all
 * three views.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class VhInboxMatchesWithoutMessageBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final ImageFilterView avatar;

  @NonNull
  public final ImageView matchTypeIcon;

  @NonNull
  public final MaterialTextView profileName;

  /**
   * Reached only from bind, after the three lookups succeed.
   */
  private VhInboxMatchesWithoutMessageBinding(@NonNull MaterialCardView rootView,
      @NonNull ImageFilterView avatar, @NonNull ImageView matchTypeIcon,
      @NonNull MaterialTextView profileName) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.matchTypeIcon = matchTypeIcon;
    this.profileName = profileName;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhInboxMatchesWithoutMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhInboxMatchesWithoutMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the returned root is the card itself, while a non-null parent
    // still provides LayoutParams.
    View root = inflater.inflate(R.layout.vh_inbox_matches_without_message, parent, false);
    // The manual attach dereferences parent, so parent may be null only when this flag is false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhInboxMatchesWithoutMessageBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds its resource id.
    int id;
    missingId: {
      // Each lookup records its id first. For example, if only profileName is absent, avatar and
      // matchTypeIcon are found, id ends as R.id.profileName and the message names it.
      id = R.id.avatar;
      ImageFilterView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.matchTypeIcon;
      ImageView matchTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (matchTypeIcon == null) {
        break missingId;
      }

      id = R.id.profileName;
      MaterialTextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded, so a non-card root with all
      // children present fails here with ClassCastException.
      return new VhInboxMatchesWithoutMessageBinding((MaterialCardView) rootView, avatar,
          matchTypeIcon, profileName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
