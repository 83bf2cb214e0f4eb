/*
 * Wraps the activity_app_webview layout, whose root is a LinearLayoutCompat, with typed fields for
 * its close button, header text and WebView. Both inflate() overloads end in bind(), which
 * resolves each view by ID in turn and throws a NullPointerException for the first one missing.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.google.android.material.button.MaterialButton;

public final class ActivityAppWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final MaterialButton closeButton;

  @NonNull
  public final AppTextView headerText;

  @NonNull
  public final WebView webView;

  private ActivityAppWebviewBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull MaterialButton closeButton, @NonNull AppTextView headerText,
      @NonNull WebView webView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.headerText = headerText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAppWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAppWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so a parent is used only for layout parameters; when
    // attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_app_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAppWebviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // id is reassigned before each lookup so that, on the first missing view, the break leaves id
    // set to that view's ID. If closeButton and headerText are found but webView is not, id is
    // R.id.webView when control reaches the throw.
    missingId: {
      id = R.id.closeButton;
      MaterialButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headerText;
      AppTextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Needs all three views; the root cast fails with ClassCastException if the layout's top
      // element is not a LinearLayoutCompat.
      return new ActivityAppWebviewBinding((LinearLayoutCompat) rootView, closeButton, headerText,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
