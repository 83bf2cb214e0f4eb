/*
 * Binds the fragment_profile_creation_user_name layout, a continue button and a TextInputLayout
 * under a ConstraintLayout root. Callers get an instance through inflate or bind. Both paths end
 * in bind's lookup of the two children, which either returns a complete holder or throws a
 * NullPointerException naming the absent view.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentProfileCreationUserNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  /**
   * A TextInputLayout wraps the actual edit field, so the typed name is read through this field's
   * getEditText rather than from the layout itself.
   */
  @NonNull
  public final TextInputLayout userNameInputField;

  private FragmentProfileCreationUserNameBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton, @NonNull TextInputLayout userNameInputField) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.userNameInputField = userNameInputField;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileCreationUserNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileCreationUserNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false but a real parent still gives the root correct layout
    // params. The separate addView attaches it only when asked, and it needs a non-null parent in
    // that case.
    View root = inflater.inflate(R.layout.fragment_profile_creation_user_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileCreationUserNameBinding bind(@NonNull View rootView) {
    int id;
    // The continue button is checked first, so if both views are missing the message names
    // continueButton.
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.userNameInputField;
      TextInputLayout userNameInputField = ViewBindings.findChildViewById(rootView, id);
      if (userNameInputField == null) {
        break missingId;
      }

      // The root is cast without a check; by this point both children were found under it.
      return new FragmentProfileCreationUserNameBinding((ConstraintLayout) rootView, continueButton, userNameInputField);
    }
    // id holds the lookup that failed; getResourceName resolves it to a name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
