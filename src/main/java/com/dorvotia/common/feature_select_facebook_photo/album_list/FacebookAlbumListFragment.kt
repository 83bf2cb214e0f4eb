/*
 * Shows the Facebook album list held by the activity-scoped FacebookPhotoSelectionViewModel.
 * onViewCreated attaches the adapter before it starts observing, so every result finds an adapter
 * to submit to. A Fail result hides the loading indicator and shows the warning. A Success result
 * shows the warning only for an empty list and hides loading once the list is submitted. Tapping
 * an album passes its id to navigation toward the photos in that album.
 */
package com.dorvotia.common.feature_select_facebook_photo.album_list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.databinding.FragmentFacebookAlbumListBinding
import com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionViewModel
import com.dorvotia.common.feature_select_facebook_photo.model.FacebookAlbumDataModel
import com.dorvotia.common.utils.createSlideNavOptions
import com.dorvotia.common.utils.navigateInGraph

class FacebookAlbumListFragment : Fragment() {

  private lateinit var binding: FragmentFacebookAlbumListBinding
  /**
   * activityViewModels hands every fragment of the host activity the same instance, so album data
   * outlives this fragment's view.
   */
  private val viewModel: FacebookPhotoSelectionViewModel by activityViewModels()

  override fun onCreateView(
      inflater: LayoutInflater,
      container: ViewGroup?,
      savedInstanceState: Bundle?
  ): View =
      FragmentFacebookAlbumListBinding.inflate(inflater, container, false).also { binding = it }
          .run { root }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    initAlbumList()
    observeLiveData()
  }

  override fun onDestroyView() {
    super.onDestroyView()
    removeObservers()
  }

  private fun observeLiveData() {
    // Loading changes nothing, so the indicator keeps its layout state until a Fail or Success
    // arrives.
    viewModel.albumListLiveData.observe(viewLifecycleOwner) { albumListStatus ->
      when (albumListStatus) {
        is IoStatus.Fail -> {
          hideLoading()
          updateWarningLabelVisibility(true)
        }

        is IoStatus.Loading -> {}

        is IoStatus.Success -> {
          updateWarningLabelVisibility(albumListStatus.data.isEmpty())
          updateAlbumListAdapter(albumListStatus.data)
        }
      }
    }
  }

  private fun removeObservers() {
    viewModel.albumListLiveData.removeObservers(viewLifecycleOwner)
  }

  private fun hideLoading() {
    binding.loading.isVisible = false
  }

  private fun updateWarningLabelVisibility(visible: Boolean) {
    binding.warning.isVisible = visible
  }

  private fun initAlbumList() {
    binding.albumList.apply {
      // Tells RecyclerView its own size does not depend on adapter content, so list updates skip
      // relayout of the view itself.
      setHasFixedSize(true)
      adapter = initAlbumListAdapter()
    }
  }

  private fun initAlbumListAdapter(): FacebookAlbumListAdapter {
    // The click lambda receives the album id string used as the navigation argument.
    return FacebookAlbumListAdapter({
      navigateToAlbumPhotoList(it)
    })
  }

  private fun updateAlbumListAdapter(dataList: List<FacebookAlbumDataModel>) {
    // Loading indicator is hidden once the list diff has been applied
    (binding.albumList.adapter as? FacebookAlbumListAdapter)?.submitList(dataList) {
      hideLoading()
    }
  }

  private fun navigateToAlbumPhotoList(albumId: String) {
    navigateInGraph(
        FacebookAlbumListFragmentDirections.toPhotosInAlbum(albumId),
        createSlideNavOptions()
    )
  }
}
