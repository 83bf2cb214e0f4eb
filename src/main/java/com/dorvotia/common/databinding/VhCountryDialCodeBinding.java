/*
 * Binds the vh_country_dial_code layout, whose root is itself a MaterialCardView holding three
 * MaterialTextViews. Both inflate overloads lead to bind, which searches for the children under
 * the root using the snake_case resource IDs. bind maps text_view_country_flag,
 * text_view_country_name and text_view_dial_code to the camelCase fields. A binding exists only
 * when all three are found.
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

public final class VhCountryDialCodeBinding implements ViewBinding {
  /**
   * The card is the root view itself rather than a child, so getRoot returns a MaterialCardView.
   */
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final MaterialTextView textViewCountryFlag;

  @NonNull
  public final MaterialTextView textViewCountryName;

  @NonNull
  public final MaterialTextView textViewDialCode;

  private VhCountryDialCodeBinding(@NonNull MaterialCardView rootView,
      @NonNull MaterialTextView textViewCountryFlag,
      @NonNull MaterialTextView textViewCountryName, @NonNull MaterialTextView textViewDialCode) {
    this.rootView = rootView;
    this.textViewCountryFlag = textViewCountryFlag;
    this.textViewCountryName = textViewCountryName;
    this.textViewDialCode = textViewDialCode;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static VhCountryDialCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent. The returned root has no parent-derived layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VhCountryDialCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, shapes the layout params. Attaching is deferred to addView, which needs
    // parent non-null if attachToParent is true.
    View root = inflater.inflate(R.layout.vh_country_dial_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VhCountryDialCodeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run flag, name, dial code. id is set before each, so a break leaves it on the first
    // absent ID. If only text_view_dial_code is missing, its name appears in the exception.
    missingId: {
      id = R.id.text_view_country_flag;
      MaterialTextView textViewCountryFlag = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryFlag == null) {
        break missingId;
      }

      id = R.id.text_view_country_name;
      MaterialTextView textViewCountryName = ViewBindings.findChildViewById(rootView, id);
      if (textViewCountryName == null) {
        break missingId;
      }

      id = R.id.text_view_dial_code;
      MaterialTextView textViewDialCode = ViewBindings.findChildViewById(rootView, id);
      if (textViewDialCode == null) {
        break missingId;
      }

      // Throws ClassCastException if the root element is not a MaterialCardView.
      return new VhCountryDialCodeBinding((MaterialCardView) rootView, textViewCountryFlag,
          textViewCountryName, textViewDialCode);
    }
    // The resource name of the failed ID goes into the message, making a layout mismatch easy to
    // locate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
