/*
 * Wraps the view_3some_partner_options layout so callers get its three option rows as typed
 * SubView3somePartnerOptionBinding objects. Both inflate overloads end in bind. bind finds
 * option1, option2 and option3 in that order and passes each one to the nested binding's bind. The
 * object is built only when all three are found; otherwise a NullPointerException names the first
 * id that was missing.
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

public final class View3somePartnerOptionsBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final SubView3somePartnerOptionBinding option1;

  @NonNull
  public final SubView3somePartnerOptionBinding option2;

  @NonNull
  public final SubView3somePartnerOptionBinding option3;

  private View3somePartnerOptionsBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull SubView3somePartnerOptionBinding option1,
      @NonNull SubView3somePartnerOptionBinding option2,
      @NonNull SubView3somePartnerOptionBinding option3) {
    this.rootView = rootView;
    this.option1 = option1;
    this.option2 = option2;
    this.option3 = option3;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static View3somePartnerOptionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static View3somePartnerOptionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root layout params from that parent. Because
    // attachToRoot is false, root stays this layout's own root, which bind needs, so the add is
    // done by hand below.
    View root = inflater.inflate(R.layout.view_3some_partner_options, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static View3somePartnerOptionsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break leaves it on the failing id. With option2
      // absent, the message ends in :id/option2, and the binding already built for option1 is
      // dropped.
      id = R.id.option1;
      View option1 = ViewBindings.findChildViewById(rootView, id);
      if (option1 == null) {
        break missingId;
      }
      SubView3somePartnerOptionBinding binding_option1 = SubView3somePartnerOptionBinding.bind(option1);

      id = R.id.option2;
      View option2 = ViewBindings.findChildViewById(rootView, id);
      if (option2 == null) {
        break missingId;
      }
      SubView3somePartnerOptionBinding binding_option2 = SubView3somePartnerOptionBinding.bind(option2);

      id = R.id.option3;
      View option3 = ViewBindings.findChildViewById(rootView, id);
      if (option3 == null) {
        break missingId;
      }
      SubView3somePartnerOptionBinding binding_option3 = SubView3somePartnerOptionBinding.bind(option3);

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat.
      return new View3somePartnerOptionsBinding((LinearLayoutCompat) rootView, binding_option1,
          binding_option2, binding_option3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
