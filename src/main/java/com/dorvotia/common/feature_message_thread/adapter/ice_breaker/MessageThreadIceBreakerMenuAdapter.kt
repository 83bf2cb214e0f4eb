/*
 * Backs a RecyclerView that shows either the ice breaker game menu or the WYR answer selection.
 * Each switch rebuilds the whole item list from the same gameMenu and gameCompatibleVersion. The
 * init block loads the menu, so the adapter always starts there. A tap on the WYR menu row is
 * handled inside the adapter by switchToWyrOptions, which swaps the list and then fires
 * wyrSelectedListener. A tap on the PC row is only forwarded to pcSelectedListener.
 */
package com.dorvotia.common.feature_message_thread.adapter.ice_breaker

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorvotia.common.model.ice_breaker.IceBreakerGameInfo
import com.dorvotia.common.model.ice_breaker.IceBreakerMenuRs
import com.dorvotia.common.preferences.AppPref

class MessageThreadIceBreakerMenuAdapter(
    private val gameMenu: IceBreakerMenuRs?,
    private val gameCompatibleVersion: Int?,
    private val pref: AppPref,
    val wyrSelectedListener: () -> Unit,
    val wyrQuestionShuffledListener: () -> Unit,
    val wyrAnswerSelectedListener: (IceBreakerGameInfo, String) -> Unit,
    val pcSelectedListener: () -> Unit,
) : RecyclerView.Adapter<MessageThreadIceBreakerViewHolder>() {

    /**
     * Models currently on screen; the two switch methods replace its contents wholesale.
     */
    private val dataList: MutableList<MessageThreadIceBreakerVhModel> = mutableListOf()

    init {
        // Runs after the constructor properties are assigned, so gameMenu and the version are
        // available when the menu is built.
        switchToMenu()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): MessageThreadIceBreakerViewHolder {
        return MessageThreadIceBreakerViewHolder.createVh(
            viewType = viewType,
            parent = parent,
            gameSelectedListener = { selectedViewType ->
                when (selectedViewType) {
                    // The list changes in place here, so the caller does not need to rebuild or
                    // re-attach the adapter.
                    MessageThreadIceBreakerVhModel.ViewType.MENU_WYR -> {
                        switchToWyrOptions()
                    }
                    MessageThreadIceBreakerVhModel.ViewType.MENU_PC -> {
                        pcSelectedListener.invoke()
                    }
                    else -> {}
                }
            },
            wyrAnswerSelectedListener = wyrAnswerSelectedListener,
            wyrQuestionShuffledListener = wyrQuestionShuffledListener,
        )
    }

    override fun onBindViewHolder(holder: MessageThreadIceBreakerViewHolder, position: Int) {
        // getOrNull leaves the holder unbound instead of throwing if position falls outside the
        // current list.
        dataList.getOrNull(position)
            ?.let { itemData ->
                holder.bind(itemData, pref)
            }
    }

    override fun getItemViewType(position: Int): Int {
        val model = dataList.getOrNull(position)
        // The enum ordinal is the view type, and createVh receives the same int; a missing
        // position falls back to MENU_WYR.
        return model?.viewType?.ordinal
            ?: MessageThreadIceBreakerVhModel.ViewType.MENU_WYR.ordinal
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    fun switchToMenu() {
        val modelList = MessageThreadIceBreakerVhModel.createMenu(
            gameCompatibleVersion,
            gameMenu,
        )
        dataList.clear()
        dataList.addAll(modelList)
        // A full refresh is used because every row, and its view type, may change between menu and
        // options.
        notifyDataSetChanged()
    }

    fun switchToWyrOptions() {
        val modelList = MessageThreadIceBreakerVhModel.createWyrOptions(
            gameCompatibleVersion,
            gameMenu,
        )
        dataList.clear()
        dataList.addAll(modelList)
        notifyDataSetChanged()
        // Fired after the list is replaced, so the listener already sees the WYR options on
        // screen.
        wyrSelectedListener.invoke()
    }
}
