/*
 * Binds the fragment_webview_paywall layout, whose top element is itself the WebView, so bind does
 * no child search and has no missing-view path.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dorvotia.common.R;

public final class FragmentWebviewPaywallBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  /**
   * Always the same instance as rootView, because bind passes the one root view to both
   * constructor parameters.
   */
  @NonNull
  public final WebView webView;

  private FragmentWebviewPaywallBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWebviewPaywallBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWebviewPaywallBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attaching is done by the addView below.
    View root = inflater.inflate(R.layout.fragment_webview_paywall, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWebviewPaywallBinding bind(@NonNull View rootView) {
    // An explicit check despite the annotation, so a null argument fails with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    WebView webView = (WebView) rootView;

    return new FragmentWebviewPaywallBinding((WebView) rootView, webView);
  }
}
