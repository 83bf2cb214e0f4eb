/*
 * Shows a single-row visitors banner while the visible flag is true, and no rows otherwise. The
 * adapter keeps one mutable VhModel. updateNewVisitorsCount and updateDiscountOfferTag change that
 * model, setVisibility changes the flag, and each call redraws the banner. ViewHolder.bind then
 * copies the model onto the inflated banner views.
 */
package com.dorvotia.common.feature_inbox.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.databinding.BannerNewVisitorsOnInboxBinding
import com.dorvotia.common.utils.glide.load
import com.dorvotia.common.view_extensions.setSafeOnClickListener

class NewVisitorsBannerAdapter(
    private val model: VhModel,
    private var visible: Boolean,
    private val listener: (View) -> Unit
) : RecyclerView.Adapter<NewVisitorsBannerAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = BannerNewVisitorsOnInboxBinding.inflate(
            /* inflater = */ LayoutInflater.from(parent.context),
            /* parent = */ parent,
            /* attachToParent = */ false
        )

        return ViewHolder(binding = binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(model = model, listener = listener)
    }

    override fun getItemCount(): Int {
        return if (visible) 1 else 0
    }

    fun updateNewVisitorsCount(newVisitorsCount: Int) {
        // Changes the model in place, so any caller still holding the same VhModel instance sees
        // the new count too.
        model.newVisitorsCount = newVisitorsCount
        notifyDataSetChanged()
    }

    fun updateDiscountOfferTag(data: Pair<String, String>?) {
        model.discountBannerText = data
        notifyDataSetChanged()
    }

    fun setVisibility(visible: Boolean) {
        this.visible = visible
        notifyDataSetChanged()
    }

    data class VhModel(
        val avatarResPath: String,
        val title: String,
        val subtitle: String,
        var newVisitorsCount: Int,
        var discountBannerText: Pair<String, String>?
    )

    class ViewHolder(private val binding: BannerNewVisitorsOnInboxBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(model: VhModel, listener: (View) -> Unit) {
            binding.avatar.load(
                url = model.avatarResPath,
                blur = true,
                circleCrop = true
            )

            binding.title.text = model.title
            binding.subtitle.text = model.subtitle

            val count = model.newVisitorsCount
            // The badge shows only for counts above zero. A count of zero or less hides it.
            binding.newVisitorsCountLabel.visibility = if (count > 0) View.VISIBLE else View.GONE

            // Caps the label at two digits: 150 shows "99+", while 99 shows "99".
            binding.newVisitorsCountLabel.text = if (count > 99) "99+" else count.toString()

            // The discount card shows whenever a pair is set. Only the pair's second value is
            // displayed, and the first is not read here.
            binding.discountCard.visibility = if (model.discountBannerText != null)
                View.VISIBLE
            else
                View.GONE

            binding.discountLabel.text = model.discountBannerText?.second ?: ""

            // Sets the click listener again on every bind, so a recycled holder always uses this
            // adapter's listener.
            binding.bannerCard.setSafeOnClickListener(onClick = listener)

        }

    }
}
