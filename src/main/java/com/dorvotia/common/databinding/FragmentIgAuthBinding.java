/*
 * Wraps a layout whose only view is a WebView that is also its root, so the rootView and webView
 * fields point to the same object. bind needs no id lookup: it checks the given view for null and
 * casts it.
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

public final class FragmentIgAuthBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView webView;

  private FragmentIgAuthBinding(@NonNull WebView rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentIgAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentIgAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so that bind receives the WebView itself, then attaches it by hand if
    // asked.
    View root = inflater.inflate(R.layout.fragment_ig_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentIgAuthBinding bind(@NonNull View rootView) {
    // The explicit check turns a null argument into an exception whose message names the
    // parameter, despite the non-null annotation.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The passed view must itself be a WebView; anything else fails with a ClassCastException.
    WebView webView = (WebView) rootView;

    return new FragmentIgAuthBinding((WebView) rootView, webView);
  }
}
