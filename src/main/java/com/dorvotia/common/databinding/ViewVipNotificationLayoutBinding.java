/*
 * Binds the view_vip_notification_layout layout, whose LinearLayout root holds one required
 * TextView, testDateForVip. Both inflate methods end in bind, which looks that view up and builds
 * the holder, or throws naming its id if it is absent.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;

public final class ViewVipNotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView testDateForVip;

  private ViewVipNotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView testDateForVip) {
    this.rootView = rootView;
    this.testDateForVip = testDateForVip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVipNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVipNotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true requires a non-null parent, since the root is added to it by hand.
    View root = inflater.inflate(R.layout.view_vip_notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVipNotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.testDateForVip;
      // The search starts below the root, so a root that carries this id itself does not satisfy
      // the lookup.
      TextView testDateForVip = ViewBindings.findChildViewById(rootView, id);
      if (testDateForVip == null) {
        break missingId;
      }

      // Throws ClassCastException unless the root is a LinearLayout.
      return new ViewVipNotificationLayoutBinding((LinearLayout) rootView, testDateForVip);
    }
    // Reachable only through the single break above, so id here is always R.id.testDateForVip.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
