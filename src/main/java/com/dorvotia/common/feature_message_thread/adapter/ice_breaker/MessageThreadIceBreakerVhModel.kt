/*
 * Builds the row models for the ice breaker adapter from the menu response and the peer's
 * compatible game version. Each model pairs a view type with the question list that row needs.
 * createMenu gates each game by version: WYR needs 1 or more, PC needs 2 or more, and each also
 * needs its list in gameMenu. A null version yields an empty list from both builders.
 */
package com.dorvotia.common.feature_message_thread.adapter.ice_breaker

import com.dorvotia.common.model.ice_breaker.IceBreakerGameInfo
import com.dorvotia.common.model.ice_breaker.IceBreakerMenuRs
import com.dorvotia.common.model.ice_breaker.getWyrQuestionList

data class MessageThreadIceBreakerVhModel(
    val viewType: ViewType,
    val wyrQuestionList: List<IceBreakerGameInfo>?,
    val pcQuestionList: List<IceBreakerGameInfo>?,

    ) {
    /**
     * Ordinals double as RecyclerView view types, so reordering these values changes which int
     * maps to which layout.
     */
    enum class ViewType {
        MENU_WYR,
        MENU_PC,
        WYR_ANSWER_SELECTION,
    }

    companion object {
        fun createMenu(
            gameCompatibleVersion: Int?,
            gameMenu: IceBreakerMenuRs?,
        ): List<MessageThreadIceBreakerVhModel> {
            val itemList: MutableList<MessageThreadIceBreakerVhModel> = mutableListOf()
            // A null version offers no games, so the menu comes back empty.
            if (gameCompatibleVersion == null) return itemList
            // Example: with both lists present, version 1 gives only MENU_WYR, and version 2 gives
            // MENU_WYR followed by MENU_PC.
            createWyrMenu(gameMenu)
                ?.takeIf { gameCompatibleVersion >= 1 }
                ?.also(itemList::add)
            createPcMenu(gameMenu)
                ?.takeIf { gameCompatibleVersion >= 2 }
                ?.also(itemList::add)
            return itemList
        }

        private fun createWyrMenu(
            gameMenu: IceBreakerMenuRs?,
        ): MessageThreadIceBreakerVhModel? {
            // A null menu or a null WYR list yields no row, whatever the version.
            return gameMenu?.wyrGameList?.let { questionList ->
                MessageThreadIceBreakerVhModel(
                    viewType = ViewType.MENU_WYR,
                    wyrQuestionList = questionList,
                    pcQuestionList = null,
                )
            }
        }

        private fun createPcMenu(
            gameMenu: IceBreakerMenuRs?,
        ): MessageThreadIceBreakerVhModel? {
            return gameMenu?.pcGameList?.let { questionList ->
                MessageThreadIceBreakerVhModel(
                    viewType = ViewType.MENU_PC,
                    wyrQuestionList = null,
                    pcQuestionList = questionList,
                )
            }
        }

        fun createWyrOptions(
            gameCompatibleVersion: Int?,
            gameMenu: IceBreakerMenuRs?,
        ): List<MessageThreadIceBreakerVhModel> {
            return mutableListOf<MessageThreadIceBreakerVhModel>().apply {
                // return@apply leaves only the apply block, so an empty list is still returned
                // rather than null.
                if (gameCompatibleVersion == null) return@apply

                // The row is added whatever this returns, so the options view is always a single
                // row once a version is known.
                val wyrQuestionList = gameMenu.getWyrQuestionList(gameCompatibleVersion)

                MessageThreadIceBreakerVhModel(
                    viewType = ViewType.WYR_ANSWER_SELECTION,
                    wyrQuestionList = wyrQuestionList,
                    pcQuestionList = null,
                )
                    .also(::add)
            }
        }
    }
}
