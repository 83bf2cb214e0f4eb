/*
 * Inflates one height row and shows the model's ready-made display text in the row's root view,
 * which is itself the text view.
 */
package com.dorvotia.common.component_height.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.VhHeightBinding

class AppHeightViewHolder(private val binding: VhHeightBinding) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(model: AppHeightVhModel) {
        with(binding) {
            root.text = model.display
        }
    }

    companion object {

        fun createVh(parent: ViewGroup): AppHeightViewHolder {
            // The row is not attached here, because the RecyclerView adds it to the parent itself.
            val binding = VhHeightBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return AppHeightViewHolder(binding)
        }
    }
}
