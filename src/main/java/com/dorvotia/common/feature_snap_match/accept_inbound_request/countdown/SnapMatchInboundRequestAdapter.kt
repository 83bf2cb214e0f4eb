/*
 * Shows incoming snap match requests in a RecyclerView, each with a per-second countdown driven by
 * a CountDownTimer started at bind time. The single reskin flag picks the layout, so all rows
 * share one view type. Timers are stored by adapter position. Binding a position cancels the timer
 * previously stored there, and a timer whose holder has moved to another position cancels itself
 * on its next tick. updateDataList cancels every stored timer before swapping the data and
 * rebinding.
 */
package com.dorvotia.common.feature_snap_match.accept_inbound_request.countdown

import android.os.CountDownTimer
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.utils.setSafeOnClickListener

class SnapMatchInboundRequestAdapter(
    private val reskin: Boolean,
    private val listener: (SnapMatchRequest) -> Unit
) : RecyclerView.Adapter<SnapMatchInboundRequestViewHolder>() {

    private val dataList = ArrayList<SnapMatchRequest>()

    /**
     * Keyed by adapter position, not by request; a null value means the request at that position
     * had already expired when bound.
     */
    private val timerMap = mutableMapOf<Int, CountDownTimer?>()

    override fun getItemViewType(position: Int): Int {
        return if (reskin) {
            SnapMatchInboundRequestViewHolder.VIEW_TYPE_CURRENT
        } else {
            SnapMatchInboundRequestViewHolder.VIEW_TYPE_LEGACY
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SnapMatchInboundRequestViewHolder {
        return SnapMatchInboundRequestViewHolder.createVh(parent, viewType, reskin)
    }

    override fun onBindViewHolder(holder: SnapMatchInboundRequestViewHolder, position: Int) {
        val request = dataList.getOrNull(position) ?: return
        holder.bind(request)

        // For a request expiring 90 000 ms from now, the timer runs 90 s and ticks each second; an
        // expired request gets no timer.
        val durationMillis = if (!request.hasExpired()) {
            request.expiredUnixTime - System.currentTimeMillis()
        } else {
            null
        }

        val timer = durationMillis?.let {
            val countDownTimer = object : CountDownTimer(durationMillis, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                    // The holder was recycled for another row, so this timer stops instead of
                    // writing into that row.
                    if (holder.adapterPosition != position) {
                        cancel()
                        return
                    }
                    holder.updateProgress(request)
                    holder.updateTimeRemaining(millisUntilFinished)
                }

                override fun onFinish() {
                    if (holder.adapterPosition != position) return
                    holder.stopProgress()
                }
            }
            countDownTimer.start()
            countDownTimer
        }

        // Cancels the timer left from an earlier bind of this position, so only one timer per
        // position drives the views.
        timerMap[position]?.cancel()
        timerMap[position] = timer

        holder.itemView.setSafeOnClickListener {
            listener(request)
        }
    }

    fun updateDataList(dataList: List<SnapMatchRequest>) {
        // Cancelling first keeps timers from the old list from updating rows that now show
        // different requests.
        stopTimers()
        this.dataList.clear()
        this.dataList.addAll(dataList)
        notifyDataSetChanged()
    }

    fun stopTimers() {
        timerMap.values.forEach {
            it?.cancel()
        }
    }
}
