/*
 * Binds the fragment_account_creation_bio layout, which holds a TextInputEditText, a counter text
 * view, a button, and title and subtitle text views beneath a ConstraintLayout root. inflate
 * creates the view tree and passes it to bind. bind checks each child in turn and throws a
 * NullPointerException naming the first one it cannot find.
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
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class FragmentAccountCreationBioBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputEditText bioEditText;

  @NonNull
  public final MaterialTextView counter;

  @NonNull
  public final MaterialButton ctaButton;

  @NonNull
  public final MaterialTextView subtitle;

  @NonNull
  public final MaterialTextView title;

  private FragmentAccountCreationBioBinding(@NonNull ConstraintLayout rootView, @NonNull TextInputEditText bioEditText, @NonNull MaterialTextView counter, @NonNull MaterialButton ctaButton, @NonNull MaterialTextView subtitle, @NonNull MaterialTextView title) {
    this.rootView = rootView;
    this.bioEditText = bioEditText;
    this.counter = counter;
    this.ctaButton = ctaButton;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAccountCreationBioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAccountCreationBioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attachToRoot false regardless of the flag; attachToParent true
    // with a null parent would throw at parent.addView.
    View root = inflater.inflate(R.layout.fragment_account_creation_bio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAccountCreationBioBinding bind(@NonNull View rootView) {
    int id;
    // If counter is missing, id still holds R.id.counter when the break runs. The message then
    // names counter, and ctaButton, subtitle and title are never searched.
    missingId: {
      id = R.id.bioEditText;
      TextInputEditText bioEditText = ViewBindings.findChildViewById(rootView, id);
      if (bioEditText == null) {
        break missingId;
      }

      id = R.id.counter;
      MaterialTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.ctaButton;
      MaterialButton ctaButton = ViewBindings.findChildViewById(rootView, id);
      if (ctaButton == null) {
        break missingId;
      }

      id = R.id.subtitle;
      MaterialTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      MaterialTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new FragmentAccountCreationBioBinding((ConstraintLayout) rootView, bioEditText, counter, ctaButton, subtitle, title);
    }
    // The local String reuses the name missingId; Java keeps labels and variables in separate
    // namespaces, so this does not clash with the label above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
