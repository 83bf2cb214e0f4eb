/*
 * Inflates one debug info row and binds a model to it, showing its title and value and passing the
 * bound model to the listener when the row is clicked.
 */
package com.dorvotia.common.feature_debug.info

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhDebugInfoBinding
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class DebugInfoViewHolder(private val binding: VhDebugInfoBinding) : RecyclerView.ViewHolder(binding.root) {

    companion object {
        fun createVh(parent: ViewGroup): DebugInfoViewHolder {
            // attachToRoot is false because RecyclerView attaches the row view itself.
            val binding = VhDebugInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return DebugInfoViewHolder(binding)
        }
    }

    fun bind(model: DebugInfoVhModel, listener: (DebugInfoVhModel) -> Unit) {
        binding.titleText.text = model.title
        binding.infoText.text = model.info
        // Each bind sets a new listener, so a recycled holder reports the model it currently
        // shows.
        binding.root.setSafeOnClickListener {
            listener.invoke(model)
        }
    }
}
