/*
 * Feeds a grid of profile cards. It shows placeholder cells while loading and real profiles
 * afterwards. loading() and updateProfileList set the shared isLoading flag before they submit a
 * new list. Each bind then passes that flag and the current columnRatio to the holder.
 */
package com.dorvotia.common.feature_fresh_faces.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.dorvotia.common.databinding.VhFreshFacesItemBinding
import com.dorvotia.common.databinding.VhFreshFacesPlaceholderBinding
import com.dorvotia.common.model.profile.Profile
import com.dorvotia.common.view_extensions.setSafeOnClickListener

/**
 * Changing columnRatio does not rebind anything by itself, so existing cells keep their old ratio
 * until they are bound again.
 */
class FreshFacesProfileAdapter(
    private val fragment: Fragment?,
    var columnRatio: FreshFacesColumnRatio,
    private val tapListener: (Profile) -> Unit,
) : ListAdapter<FreshFacesVhModel, FreshFacesViewHolder>(DiffCallback()) {

    /**
     * This starts true, so cells bound before the first updateProfileList count as loading.
     */
    private var isLoading = true

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FreshFacesViewHolder {
        return if (viewType == ViewType.PLACEHOLDER.value) {
            val binding = VhFreshFacesPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FreshFacesViewHolder.PlaceHolder(binding)
        } else {
            val binding = VhFreshFacesItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            FreshFacesViewHolder.Item(binding)
        }
    }

    override fun onBindViewHolder(holder: FreshFacesViewHolder, position: Int) {
        val model = getItem(position)
        holder.bind(fragment, columnRatio, model, isLoading)
        holder.itemView.setSafeOnClickListener {
            val profile = model.profile ?: return@setSafeOnClickListener
            // isLoading is read when the tap happens, not at bind time, so taps are ignored from
            // the moment loading() runs, even on cells bound earlier.
            if (!isLoading) tapListener(profile)
        }
    }

    override fun getItemViewType(position: Int) = getItem(position).viewType.value

    fun loading() {
        isLoading = true
        submitList(FreshFacesVhModel.createPlaceHolders())
    }

    fun updateProfileList(newProfileList: List<Profile>, readyCallback: () -> Unit) {
        isLoading = false
        // readyCallback runs only after the diffed list has been committed to the adapter.
        submitList(FreshFacesVhModel.createItems(newProfileList)) {
            readyCallback()
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<FreshFacesVhModel>() {

        /**
         * Items match on view type alone, so any two profile cells count as the same item. A
         * different uuid then fails areContentsTheSame, and the cell is rebound in place rather
         * than moved.
         */
        override fun areItemsTheSame(oldItem: FreshFacesVhModel, newItem: FreshFacesVhModel) =
            oldItem.viewType == newItem.viewType

        override fun areContentsTheSame(oldItem: FreshFacesVhModel, newItem: FreshFacesVhModel) =
            oldItem.profile?.uuid == newItem.profile?.uuid
    }
}
