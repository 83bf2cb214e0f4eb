/*
 * Shows a friend's photos in a swipeable pager inside a bottom-style dialog, with close, previous
 * and next buttons and a "current/total" indicator. The companion show functions put a friend id
 * and a starting index into the fragment arguments. onViewCreated wires the views, then asks the
 * repository for the photo list. Loading toggles the spinner, failure shows an API error, and
 * success fills the adapter and jumps to the stored index.
 */
package com.dorvotia.common.fragment.friend_ig_photo_theater_mode

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2

import com.dorvotia.common.R
import com.dorvotia.common.api.io.IoStatus
import com.dorvotia.common.api.io.showApiError
import com.dorvotia.common.api.repository.WebAppRepositoryK
import com.dorvotia.common.api.repository.WebAppRepositoryK_
import com.dorvotia.common.databinding.FragmentFriendIgPhotoTheaterModeBinding
import com.dorvotia.common.events.ShowMoreIgPhotosEvent
import com.dorvotia.common.fragment.SafeTransactionDialogFragment
import com.dorvotia.common.fragment.show
import com.dorvotia.common.utils.setSafeOnClickListener

class FriendIgPhotoTheaterModeFragment : SafeTransactionDialogFragment(R.style.DialogFragmentStyle_FromBottomStyle) {

    // View
    private lateinit var binding: FragmentFriendIgPhotoTheaterModeBinding
    private lateinit var photoTheaterModeAdapter: FriendIgPhotoTheaterModeAdapter
    // Service
    private lateinit var v3ApiK: WebAppRepositoryK

    /**
     * Null when there are no arguments or no "targetFriendId" key, and then no request is made.
     */
    private val targetFriendIdFromBundle: String?
        get() = arguments?.getString("targetFriendId")

    /**
     * Falls back to 0 when arguments are absent, and also when the key is missing, since
     * Bundle.getInt defaults to 0.
     */
    private val positionFromBundle: Int
        get() = arguments?.getInt("position") ?: 0

    companion object {
        fun show(activity: Activity?, event: ShowMoreIgPhotosEvent) {
            show(activity, event.targetFriendId, event.position)
        }

        fun show(
            activity: Activity?,
            friendId: String,
            position: Int
        ) {
            // Passing the values as arguments, not constructor parameters, keeps them available
            // when the system recreates the fragment.
            FriendIgPhotoTheaterModeFragment().apply {
                arguments = bundleOf(
                    "targetFriendId" to friendId,
                    "position" to position
                )
            }.show(activity)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFriendIgPhotoTheaterModeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned first because requestGetMoreIgPhotos reads this lateinit field at the end.
        // initPhotoList must also run before the button setup, because the buttons read the
        // adapter through getPhotoListCount.
        v3ApiK = WebAppRepositoryK_.getInstance_(view.context)
        initCloseButton()
        initPhotoList()
        initPreviousPageButton()
        initNexPageButton()
        requestGetMoreIgPhotos()
    }

    private fun initCloseButton() {
        binding.closeButton setSafeOnClickListener {
            dismiss()
        }
    }

    private fun initPhotoList() {
        binding.photoPager.apply {
            photoTheaterModeAdapter = FriendIgPhotoTheaterModeAdapter()
            adapter = photoTheaterModeAdapter
            // Fires for swipes and for setCurrentItem calls alike, so the buttons never update the
            // indicator or arrows themselves.
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    super.onPageSelected(position)
                    updatePageIndicatorText(position)
                    changePreviousPageButtonVisibility(position)
                    changeNextPageButtonVisibility(position)
                }
            })
        }
    }

    private fun updatePhotoList(photoList: List<String>) {
        photoTheaterModeAdapter.submitList(photoList)
    }

    private fun switchToPageAutomatically(position: Int) {
        binding.photoPager.setCurrentItem(position, true)
    }

    private fun getPreviousPage(): Int {
        // Clamped so that pressing previous on page 0 stays at 0 instead of asking for page -1.
        return (binding.photoPager.currentItem - 1).coerceAtLeast(0)
    }

    private fun getNextPage(): Int {
        return (binding.photoPager.currentItem + 1).coerceAtMost(getPhotoListCount())
    }

    private fun getPhotoListCount() = photoTheaterModeAdapter.itemCount

    private fun updatePageIndicatorText(position: Int) {
        // Position is zero-based, so index 2 with 5 photos reads "3/5".
        binding.pageIndicatorText.text = "${position + 1}/${getPhotoListCount()}"
    }

    private fun initPreviousPageButton() {
        binding.previousPageButton setSafeOnClickListener {
            switchToPageAutomatically(getPreviousPage())
        }
        // No page before 0 exists, so the button starts hidden until a later page is selected.
        changePreviousPageButtonVisibility(0)
    }

    private fun changePreviousPageButtonVisibility(position: Int) {
        binding.previousPageButton.isVisible = position > 0
    }

    private fun initNexPageButton() {
        binding.nextPageButton setSafeOnClickListener {
            switchToPageAutomatically(getNextPage())
        }
        // Before data arrives the count is 0, so 0 < -1 is false and the button starts hidden.
        changeNextPageButtonVisibility(0)
    }

    private fun changeNextPageButtonVisibility(position: Int) {
        // Visible only when a later page exists: with 5 photos, position 3 shows it (3 < 4) and
        // position 4 hides it.
        binding.nextPageButton.isVisible = position < getPhotoListCount() - 1
    }

    private fun changeLoadingVisibility(loading: Boolean) {
        binding.loading.isVisible = loading
    }

    private fun requestGetMoreIgPhotos() {
        // Observed against viewLifecycleOwner, so the observation follows the view's lifecycle
        // rather than the fragment's.
        targetFriendIdFromBundle?.let { targetFriendId ->
            v3ApiK.loadMoreIgPhotos(targetFriendId).observe(viewLifecycleOwner, { status ->
                when (status) {
                    // 任務失敗
                    is IoStatus.Fail -> {
                        context?.showApiError()
                    }
                    // 任務載入中
                    is IoStatus.Loading -> {
                        changeLoadingVisibility(status.loading)
                    }
                    // 任務成功
                    is IoStatus.Success -> {
                        updatePhotoList(status.data)
                        // The stored index is applied only after the list is submitted, because
                        // the pager has no pages to move to before then.
                        switchToPageAutomatically(positionFromBundle)
                    }
                }
            })
        }
    }

}
