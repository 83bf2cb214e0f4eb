/*
 * Gives typed access to the views of the fragment_picks_preferences_search_location layout, whose
 * root must be a ConstraintLayout. Both inflate overloads inflate that layout and pass its root to
 * bind. bind looks up nine ids under the root and wraps the mapLayout and searchResultListLayout
 * views in their own sub-bindings. It calls the private constructor only when every lookup finds a
 * view, and otherwise throws a NullPointerException naming the first id that found nothing.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.component_app_text_view.AppTextView;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

public final class FragmentPicksPreferencesSearchLocationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton backButton;

  @NonNull
  public final ViewFlipper contentFlipper;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final TextInputLayout inputLayout;

  @NonNull
  public final DownLoadingView loading;

  /**
   * Held as a sub-binding, not a View: bind passes the view found under R.id.mapLayout to
   * SubViewSearchLocationMapBinding.bind, so the map's children are reached through this object.
   */
  @NonNull
  public final SubViewSearchLocationMapBinding mapLayout;

  @NonNull
  public final AppTextView screenTitle;

  @NonNull
  public final SubViewSearchLocationListBinding searchResultListLayout;

  @NonNull
  public final MaterialButton showMapButton;

  /**
   * Private, so instances come only from bind, which calls it after all nine lookups returned
   * non-null; the references are stored without further checks.
   */
  private FragmentPicksPreferencesSearchLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialButton backButton, @NonNull ViewFlipper contentFlipper,
      @NonNull ConstraintLayout header, @NonNull TextInputLayout inputLayout,
      @NonNull DownLoadingView loading, @NonNull SubViewSearchLocationMapBinding mapLayout,
      @NonNull AppTextView screenTitle, @NonNull SubViewSearchLocationListBinding searchResultListLayout,
      @NonNull MaterialButton showMapButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.contentFlipper = contentFlipper;
    this.header = header;
    this.inputLayout = inputLayout;
    this.loading = loading;
    this.mapLayout = mapLayout;
    this.screenTitle = screenTitle;
    this.searchResultListLayout = searchResultListLayout;
    this.showMapButton = showMapButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPicksPreferencesSearchLocationBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPicksPreferencesSearchLocationBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout's own root rather than parent, while a
    // non-null parent still supplies layout params for it; attaching, when asked for, happens on
    // the next lines.
    View root = inflater.inflate(R.layout.fragment_picks_preferences_search_location, parent, false);
    if (attachToParent) {
      // attachToParent true needs a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPicksPreferencesSearchLocationBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block so its id can be reported.
    int id;
    // Lookups run in the written order and id always holds the one being tried. If both loading
    // and screenTitle are absent, id still equals R.id.loading at the break, so only loading is
    // reported.
    missingId: {
      id = R.id.backButton;
      MaterialButton backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.contentFlipper;
      ViewFlipper contentFlipper = ViewBindings.findChildViewById(rootView, id);
      if (contentFlipper == null) {
        break missingId;
      }

      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.inputLayout;
      TextInputLayout inputLayout = ViewBindings.findChildViewById(rootView, id);
      if (inputLayout == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.mapLayout;
      // Found as a plain View because only the sub-binding's bind uses it; that call runs before
      // screenTitle and the ids after it are looked up.
      View mapLayout = ViewBindings.findChildViewById(rootView, id);
      if (mapLayout == null) {
        break missingId;
      }
      SubViewSearchLocationMapBinding binding_mapLayout = SubViewSearchLocationMapBinding.bind(mapLayout);

      id = R.id.screenTitle;
      AppTextView screenTitle = ViewBindings.findChildViewById(rootView, id);
      if (screenTitle == null) {
        break missingId;
      }

      id = R.id.searchResultListLayout;
      View searchResultListLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchResultListLayout == null) {
        break missingId;
      }
      SubViewSearchLocationListBinding binding_searchResultListLayout = SubViewSearchLocationListBinding.bind(searchResultListLayout);

      id = R.id.showMapButton;
      MaterialButton showMapButton = ViewBindings.findChildViewById(rootView, id);
      if (showMapButton == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast holds only if rootView is a
      // ConstraintLayout.
      return new FragmentPicksPreferencesSearchLocationBinding((ConstraintLayout) rootView,
          backButton, contentFlipper, header, inputLayout, loading, binding_mapLayout, screenTitle,
          binding_searchResultListLayout, showMapButton);
    }
    // The label and this String share the name missingId without clashing, because Java keeps
    // statement labels in their own namespace; getResourceName turns the int id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
