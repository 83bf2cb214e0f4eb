/*
 * Inflates or wraps the satisfaction prompt finish layout, whose root is a MaterialCardView, and
 * exposes its one required description text view. Inflate creates the tree and calls bind, which
 * throws with the view's resource name if the description is absent, and otherwise returns a
 * binding with both references set.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;

public final class SubViewSatisfactionPromptFinishBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView finishDescription;

  /**
   * Private, so every instance comes from bind after its lookup has succeeded.
   */
  private SubViewSatisfactionPromptFinishBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView finishDescription) {
    this.rootView = rootView;
    this.finishDescription = finishDescription;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static SubViewSatisfactionPromptFinishBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not turned into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubViewSatisfactionPromptFinishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the inflated root, not parent, is returned and bound; addView attaches it
    // when asked.
    View root = inflater.inflate(R.layout.sub_view_satisfaction_prompt_finish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubViewSatisfactionPromptFinishBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.finishDescription;
      MaterialTextView finishDescription = ViewBindings.findChildViewById(rootView, id);
      if (finishDescription == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless rootView is a MaterialCardView.
      return new SubViewSatisfactionPromptFinishBinding((MaterialCardView) rootView,
          finishDescription);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
