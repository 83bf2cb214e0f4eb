/*
 * Shows inbound snap match requests as rows with an avatar, a progress bar that fills from
 * creation to expiry, and a minutes:seconds countdown. Binding draws the current state once. For
 * requests not yet expired it then starts a one-second CountDownTimer on the holder, which keeps
 * redrawing that row. Timers live on holders, so a recycled holder cancels its old one, and in a
 * map by position, which stopTimers walks. updateDataList calls stopTimers before it swaps the
 * list.
 */
package com.dorvotia.common.feature_snap_match

import android.os.CountDownTimer
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.dorvotia.common.databinding.VhSmInboundRqV3Binding
import com.dorvotia.common.model.SnapMatchRequest
import com.dorvotia.common.utils.formatToMinutes
import com.dorvotia.common.utils.formatToSeconds
import com.dorvotia.common.utils.loadSnapMatch
import com.dorvotia.common.utils.setSafeOnClickListener

class SnapMatchInboundRequestAdapter(private val listener: (SnapMatchRequest) -> Unit) :
    RecyclerView.Adapter<SnapMatchInboundRequestAdapter.ViewHolder>() {

  private val dataList = mutableListOf<SnapMatchRequest>()
  /**
   * Keyed by adapter position. Rebinding a position replaces its entry with that holder's latest
   * timer.
   */
  private val timerMap = mutableMapOf<Int, CountDownTimer?>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
    val binding = VhSmInboundRqV3Binding
        .inflate(LayoutInflater.from(parent.context), parent, false)
    return ViewHolder(binding)
  }

  override fun onBindViewHolder(holder: ViewHolder, position: Int) {
    // An out-of-range position binds nothing and starts no timer.
    val data = dataList.getOrNull(position) ?: return
    // stop previous expired timer before binding view
    holder.timer?.cancel()

    holder.bind(data)
    if (!data.hasExpired())
      // The duration is the milliseconds left until expiry. For example, 90,500 ms left gives
      // ticks about a second apart, and each tick passes the remaining time to the label.
      holder.timer = object : CountDownTimer(data.expiredUnixTime - System.currentTimeMillis(), 1000L) {
        override fun onTick(timeRemaining: Long) {
          holder.updateProgressFromTimer(
              currentTime = System.currentTimeMillis() - data.createdUnixTime,
              expiredAt = data.expiredUnixTime - data.createdUnixTime
          )
          holder.updateTimeRemainingFromTimer(timeRemaining)
        }

        // 1 over 1 maps to the bar's max, which also dims the row to 0.5 alpha.
        override fun onFinish() {
          // make sure progressbar full when timer finish
          holder.updateProgressFromTimer(currentTime = 1, expiredAt = 1)
        }
      }
    // For an expired request no new timer is made, so holder.timer still points at the previous,
    // already cancelled timer, and that is what goes into the map.
    if (!data.hasExpired())
      holder.timer?.start()
    timerMap[position] = holder.timer // put to map to stop later

    // tap on adapter view
    holder.itemView.setSafeOnClickListener {
      listener.invoke(data)
    }
  }

  override fun getItemCount(): Int = dataList.size

  fun updateDataList(dataList: List<SnapMatchRequest>) {
    stopTimers() // stop all timers before update list
    this.dataList.clear()
    this.dataList.addAll(dataList)
    notifyDataSetChanged()
  }

  fun stopTimers() {
    timerMap.forEach { it.value?.cancel() }
  }

  // ======================================= View Holder ======================================= //

  inner class ViewHolder(val binding: VhSmInboundRqV3Binding) : RecyclerView.ViewHolder(binding.root) {
    var timer: CountDownTimer? = null

    /**
     * With no target profile the avatar load is skipped.
     */
    fun bind(data: SnapMatchRequest) = with(binding) {
      data.targetProfile?.let {
        this.avatarImage
            .loadSnapMatch(it.fullSizePictureUrl, it.mediumThumbnailPictureUrl, it.lowThumbnailPictureUrl)
      }

      // update timer to got correct time remaining
      updateProgressFromTimer(
          currentTime = System.currentTimeMillis() - data.createdUnixTime,
          expiredAt = data.expiredUnixTime - data.createdUnixTime
      )
      updateTimeRemainingFromTimer(timeRemaining = data.expiredUnixTime - System.currentTimeMillis())
    }

    fun updateProgressFromTimer(currentTime: Long, expiredAt: Long) = with(binding) {
      // This is the elapsed fraction of the request's lifetime scaled to the bar's max. For
      // example, created at 0, expiring at 600000, now 150000 and max 100 gives 0.25 × 100 = 25.
      val progress = ((currentTime.toDouble() / expiredAt) * this.progress.max).toInt()
      this.progress.setProgressCompat(progress, true)
      // A full or overfull bar marks the request as expired and fades the row.
      root.alpha = if (progress >= this.progress.max) 0.5F else 1F
    }

    fun updateTimeRemainingFromTimer(timeRemaining: Long) = with(binding) {
      val minutes = timeRemaining.formatToMinutes("%d")
      val seconds = timeRemaining.formatToSeconds()
      countdownLabel.text = "$minutes:$seconds"
    }
  }
}
