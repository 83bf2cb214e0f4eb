package com.dorvotia.common.feature_select_facebook_photo.photo_list

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.dorvotia.common.databinding.FragmentFacebookPhotosInAlbumBinding
import com.dorvotia.common.feature_select_facebook_photo.FacebookPhotoSelectionViewModel

class FacebookPhotosInAlbumFragment : Fragment() {

    private lateinit var binding: FragmentFacebookPhotosInAlbumBinding
    /**
     * Scoped to the host activity, so this fragment shares the photo data with the activity's
     * other fragments.
     */
    private val viewModel: FacebookPhotoSelectionViewModel by activityViewModels()
    private val args: FacebookPhotosInAlbumFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding =
            FragmentFacebookPhotosInAlbumBinding.inflate(inflater, container, false)

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before the list is submitted: the update step finds the adapter set here and
        // does nothing without it.
        initPhotosInAlbumList()

        val albumId = getAlbumIdFromBundle()
        val dataList = viewModel.getPhotosInAlbum(albumId)
        updatePhotosInAlbumListAdapter(dataList)
    }

    /**
     * Get album id from the navigation args bundle.
     * @return album id
     */
    private fun getAlbumIdFromBundle(): String = args.albumId

    /**
     * Initialize and return [FacebookPhotosInAlbumAdapter].
     */
    private fun initAdapter(): FacebookPhotosInAlbumAdapter {
        // Initialize the adapter
        val action = { dataItem: String ->
            this.navigateAndReturn(dataItem)
        }
        val facebookPhotosAdapter = FacebookPhotosInAlbumAdapter(action)

        return facebookPhotosAdapter
    }

    /**
     * Initialize photos in album list
     */
    private fun initPhotosInAlbumList() =
        with(binding.photosInAlbumList) {
            // Item changes don't change the list's own size
            setHasFixedSize(true)
            // Set the layout manager
            layoutManager = GridLayoutManager(this.context, 3)
            // Set list items adapter
            adapter = initAdapter()
        }

    /**
     * Update photos in album list adapter.
     * @param dataList the new photos in album list that will be displayed onto the user interface.
     */
    private fun updatePhotosInAlbumListAdapter(dataList: List<String>) {
        // Null when no adapter or another adapter type is set; the list then stays empty without
        // an error.
        val adapter = binding.photosInAlbumList.adapter as? FacebookPhotosInAlbumAdapter
        adapter?.submitList(dataList)
    }

    /**
     * Navigate back to the previous destination and send URL of the selected Facebook photo
     * @param photoUrl the URL of the selected Facebook photo
     */
    private fun navigateAndReturn(photoUrl: String) {
        // A click can arrive after the fragment is detached; the selection is then dropped.
        val activity = activity ?: return
        val intent = Intent().apply {
            // The caller that reads the activity result must use this same key.
            putExtra("KEY_SELECTED_PHOTO_URL", photoUrl)
        }
        activity.setResult(Activity.RESULT_OK, intent)
        // Finishes the whole host activity, so the result goes to whatever started it.
        activity.finish()
    }
}
