/*
 * Binds the dialog_fragment_location_search layout to twenty-two typed view fields plus its
 * ConstraintLayout root. These include a Google Maps MapView, a search text field, a result list,
 * and ConstraintLayout helpers (Group, Barrier). inflate reads the layout, attaches it only on
 * request, and always passes the root to bind. bind checks every id in alphabetical order and
 * either returns a binding with all fields set or throws a NullPointerException naming the first
 * id not found. Nothing in the class configures the views; it only holds the references.
 */
package com.dorvotia.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.dorvotia.common.R;
import com.dorvotia.common.views.DownLoadingView;
import com.google.android.gms.maps.MapView;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public final class DialogFragmentLocationSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowIcon;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView backToDeviceLocationButton;

  @NonNull
  public final ImageView clearLocationSearchIcon;

  @NonNull
  public final MaterialTextView emptySearchResultEmoji;

  /**
   * A ConstraintLayout Group sets visibility on the views it references. Toggling the group
   * changes all of them together, and that can override visibility set on those views one by one.
   */
  @NonNull
  public final Group emptySearchResultGroup;

  @NonNull
  public final MaterialTextView emptySearchResultLabel;

  @NonNull
  public final ImageView flightIcon;

  @NonNull
  public final MaterialTextView goToLabel;

  @NonNull
  public final ConstraintLayout header;

  @NonNull
  public final DownLoadingView loading;

  /**
   * Also a Group helper, so its visibility is applied to every view it references.
   */
  @NonNull
  public final Group locationInfoWindowGroup;

  /**
   * A Barrier is a helper whose position follows the edges of the views it references and is not
   * drawn. It is bound only as a reference and still has to be present, or bind throws.
   */
  @NonNull
  public final Barrier locationLabelBarrierEnd;

  @NonNull
  public final ImageView locationMarkerIcon;

  @NonNull
  public final MaterialCardView locationSearchResultCardFrame;

  @NonNull
  public final ConstraintLayout locationSearchResultInfoFrame;

  /**
   * Bound without an adapter or layout manager; whoever uses the binding must set them before
   * results can show.
   */
  @NonNull
  public final RecyclerView locationSearchResultList;

  /**
   * A Maps MapView needs its host to forward lifecycle calls such as onCreate, onResume, onPause
   * and onDestroy. This binding forwards none of them and only holds the reference.
   */
  @NonNull
  public final MapView mapView;

  /**
   * Holds the text field reference only; no text listeners are attached here.
   */
  @NonNull
  public final TextInputEditText searchLocationEditText;

  @NonNull
  public final ImageView searchedLocationInfoPointer;

  @NonNull
  public final MaterialTextView searchedLocationName;

  @NonNull
  public final ImageView switchToMapIcon;

  /**
   * Private and reached only from bind once all twenty-two lookups succeed, so no field of an
   * instance is ever null.
   */
  private DialogFragmentLocationSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowIcon, @NonNull ImageView backButton,
      @NonNull ImageView backToDeviceLocationButton, @NonNull ImageView clearLocationSearchIcon,
      @NonNull MaterialTextView emptySearchResultEmoji, @NonNull Group emptySearchResultGroup,
      @NonNull MaterialTextView emptySearchResultLabel, @NonNull ImageView flightIcon,
      @NonNull MaterialTextView goToLabel, @NonNull ConstraintLayout header,
      @NonNull DownLoadingView loading, @NonNull Group locationInfoWindowGroup,
      @NonNull Barrier locationLabelBarrierEnd, @NonNull ImageView locationMarkerIcon,
      @NonNull MaterialCardView locationSearchResultCardFrame,
      @NonNull ConstraintLayout locationSearchResultInfoFrame,
      @NonNull RecyclerView locationSearchResultList, @NonNull MapView mapView,
      @NonNull TextInputEditText searchLocationEditText,
      @NonNull ImageView searchedLocationInfoPointer,
      @NonNull MaterialTextView searchedLocationName, @NonNull ImageView switchToMapIcon) {
    this.rootView = rootView;
    this.arrowIcon = arrowIcon;
    this.backButton = backButton;
    this.backToDeviceLocationButton = backToDeviceLocationButton;
    this.clearLocationSearchIcon = clearLocationSearchIcon;
    this.emptySearchResultEmoji = emptySearchResultEmoji;
    this.emptySearchResultGroup = emptySearchResultGroup;
    this.emptySearchResultLabel = emptySearchResultLabel;
    this.flightIcon = flightIcon;
    this.goToLabel = goToLabel;
    this.header = header;
    this.loading = loading;
    this.locationInfoWindowGroup = locationInfoWindowGroup;
    this.locationLabelBarrierEnd = locationLabelBarrierEnd;
    this.locationMarkerIcon = locationMarkerIcon;
    this.locationSearchResultCardFrame = locationSearchResultCardFrame;
    this.locationSearchResultInfoFrame = locationSearchResultInfoFrame;
    this.locationSearchResultList = locationSearchResultList;
    this.mapView = mapView;
    this.searchLocationEditText = searchLocationEditText;
    this.searchedLocationInfoPointer = searchedLocationInfoPointer;
    this.searchedLocationName = searchedLocationName;
    this.switchToMapIcon = switchToMapIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view that was given to bind, typed as the ConstraintLayout that bind cast it to.
    return rootView;
  }

  @NonNull
  public static DialogFragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent means the root's layout params from the layout file get no parent to resolve
    // against, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentLocationSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_location_search, parent, false);
    // A true flag needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentLocationSearchBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its id for the error message.
    int id;
    missingId: {
      // Lookups follow the alphabetical field order and stop at the first miss. If backButton and
      // mapView are both absent, the message names backButton and mapView is never looked up.
      id = R.id.arrowIcon;
      ImageView arrowIcon = ViewBindings.findChildViewById(rootView, id);
      if (arrowIcon == null) {
        break missingId;
      }

      id = R.id.backButton;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.backToDeviceLocationButton;
      ImageView backToDeviceLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (backToDeviceLocationButton == null) {
        break missingId;
      }

      id = R.id.clearLocationSearchIcon;
      ImageView clearLocationSearchIcon = ViewBindings.findChildViewById(rootView, id);
      if (clearLocationSearchIcon == null) {
        break missingId;
      }

      id = R.id.emptySearchResultEmoji;
      MaterialTextView emptySearchResultEmoji = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultEmoji == null) {
        break missingId;
      }

      id = R.id.emptySearchResultGroup;
      Group emptySearchResultGroup = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultGroup == null) {
        break missingId;
      }

      id = R.id.emptySearchResultLabel;
      MaterialTextView emptySearchResultLabel = ViewBindings.findChildViewById(rootView, id);
      if (emptySearchResultLabel == null) {
        break missingId;
      }

      id = R.id.flightIcon;
      ImageView flightIcon = ViewBindings.findChildViewById(rootView, id);
      if (flightIcon == null) {
        break missingId;
      }

      id = R.id.goToLabel;
      MaterialTextView goToLabel = ViewBindings.findChildViewById(rootView, id);
      if (goToLabel == null) {
        break missingId;
      }

      // findChildViewById searches below the root, so this matches the nested header
      // ConstraintLayout, not the outer root.
      id = R.id.header;
      ConstraintLayout header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.loading;
      DownLoadingView loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.locationInfoWindowGroup;
      Group locationInfoWindowGroup = ViewBindings.findChildViewById(rootView, id);
      if (locationInfoWindowGroup == null) {
        break missingId;
      }

      id = R.id.locationLabelBarrierEnd;
      Barrier locationLabelBarrierEnd = ViewBindings.findChildViewById(rootView, id);
      if (locationLabelBarrierEnd == null) {
        break missingId;
      }

      id = R.id.locationMarkerIcon;
      ImageView locationMarkerIcon = ViewBindings.findChildViewById(rootView, id);
      if (locationMarkerIcon == null) {
        break missingId;
      }

      id = R.id.locationSearchResultCardFrame;
      MaterialCardView locationSearchResultCardFrame = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchResultCardFrame == null) {
        break missingId;
      }

      id = R.id.locationSearchResultInfoFrame;
      ConstraintLayout locationSearchResultInfoFrame = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchResultInfoFrame == null) {
        break missingId;
      }

      id = R.id.locationSearchResultList;
      RecyclerView locationSearchResultList = ViewBindings.findChildViewById(rootView, id);
      if (locationSearchResultList == null) {
        break missingId;
      }

      // Reaching this lookup means the nineteen earlier ids were all found.
      id = R.id.mapView;
      MapView mapView = ViewBindings.findChildViewById(rootView, id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.searchLocationEditText;
      TextInputEditText searchLocationEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchLocationEditText == null) {
        break missingId;
      }

      id = R.id.searchedLocationInfoPointer;
      ImageView searchedLocationInfoPointer = ViewBindings.findChildViewById(rootView, id);
      if (searchedLocationInfoPointer == null) {
        break missingId;
      }

      id = R.id.searchedLocationName;
      MaterialTextView searchedLocationName = ViewBindings.findChildViewById(rootView, id);
      if (searchedLocationName == null) {
        break missingId;
      }

      id = R.id.switchToMapIcon;
      ImageView switchToMapIcon = ViewBindings.findChildViewById(rootView, id);
      if (switchToMapIcon == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; another root type throws
      // ClassCastException after all the lookups have already succeeded.
      return new DialogFragmentLocationSearchBinding((ConstraintLayout) rootView, arrowIcon,
          backButton, backToDeviceLocationButton, clearLocationSearchIcon, emptySearchResultEmoji,
          emptySearchResultGroup, emptySearchResultLabel, flightIcon, goToLabel, header, loading,
          locationInfoWindowGroup, locationLabelBarrierEnd, locationMarkerIcon,
          locationSearchResultCardFrame, locationSearchResultInfoFrame, locationSearchResultList,
          mapView, searchLocationEditText, searchedLocationInfoPointer, searchedLocationName,
          switchToMapIcon);
    }
    // getResourceName gives the package:type/entry name, for example ending in id/switchToMapIcon
    // when only that last view is missing. If the id has no resource name, this call throws
    // Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
