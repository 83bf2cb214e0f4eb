/*
 * Builds the two kinds of rows in a visitor filter list: a selectable config filter and a distance
 * row that opens or closes. createVh inflates the layout for the view type and attaches both
 * callbacks, which live on the shared base class, before any bind call. Each bind then draws its
 * model and sets a click handler that passes the model's id or opened flag to those callbacks.
 */
package com.dorvotia.common.feature_visitors.filter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.R
import com.dorvotia.common.databinding.VhVisitorsConfigFilterBinding
import com.dorvotia.common.databinding.VhVisitorsDistanceFilterBinding
import com.dorvotia.common.utils.setSafeOnClickListener

sealed class VisitorsFilterViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    /**
     * Stays null until createVh assigns it; the safe-call invocations turn a click made before
     * then into a no-op.
     */
    internal var configFilterClickedListener: ((String) -> Unit)? = null
    internal var distanceChangedListener: ((Boolean) -> Unit)? = null

    companion object {
        const val VIEW_TYPE_DISTANCE = 1
        const val VIEW_TYPE_CONFIG = 0

        @Retention(AnnotationRetention.SOURCE)
        @IntDef(VIEW_TYPE_CONFIG, VIEW_TYPE_DISTANCE)
        annotation class VisitorsFilterViewType

        fun createVh(
            parent: ViewGroup,
            @VisitorsFilterViewType viewType: Int,
            configFilterClickedListener: (String) -> Unit,
            distanceChangedListener: (Boolean) -> Unit
        ): VisitorsFilterViewHolder {
            // Any value other than VIEW_TYPE_DISTANCE, e.g. 5, falls through to a Config holder.
            val viewTypeBinding = when (viewType) {
                VIEW_TYPE_DISTANCE -> Distance(
                    VhVisitorsDistanceFilterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
                else -> Config(
                    VhVisitorsConfigFilterBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

           // Both callbacks go on either subclass, though each subclass invokes only one.
           return viewTypeBinding.apply {
               this.configFilterClickedListener = configFilterClickedListener
               this.distanceChangedListener = distanceChangedListener
           }
        }
    }

    abstract fun bind(model: VisitorsFilterVhModel)

    data class Config(private val binding: VhVisitorsConfigFilterBinding) : VisitorsFilterViewHolder(binding.root) {
        override fun bind(model: VisitorsFilterVhModel) {
            // A model of the other subtype is ignored, so the row keeps whatever it showed before.
            if (model !is VisitorsFilterVhModel.Config) return
            // The handler is reset on each bind so a recycled row reports the id of its current
            // model.
            binding.root.setSafeOnClickListener { configFilterClickedListener?.invoke(model.configFilterId) }
            binding.filterFrame.setBackgroundResource(if (model.select) R.drawable.bg_gradient else R.color.grey_25)
            binding.filterLabel.apply {
                text = model.configFilterLabel
                setTextColor(ContextCompat.getColor(itemView.context, if (model.select) android.R.color.white else R.color.grey_27))
            }
        }
    }

    data class Distance(private val binding: VhVisitorsDistanceFilterBinding) : VisitorsFilterViewHolder(binding.root) {
        override fun bind(model: VisitorsFilterVhModel) {
            if (model !is VisitorsFilterVhModel.Distance) return
            // Sends the current opened state, not the toggled one; the receiver decides the new
            // state.
            binding.root.setSafeOnClickListener { distanceChangedListener?.invoke(model.opened) }
            binding.distanceLabel.text = "${model.distanceInMiles} miles"
            binding.arrowIcon.rotation = if (model.opened) 90f else -90f
        }
    }
}
