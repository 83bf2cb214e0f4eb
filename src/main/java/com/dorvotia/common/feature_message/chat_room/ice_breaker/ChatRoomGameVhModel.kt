/*
 * Builds the item lists for the ice-breaker adapter. The picker list has one entry per game
 * available for the version, and the play lists hold a single item carrying one game's questions
 * filtered by version. Each item has a view type and at most one question list; the other list
 * stays null. Picker entries follow the remote-config key order, then insertion order.
 */
package com.dorvotia.common.feature_message.chat_room.ice_breaker

import com.dorvotia.common.configs.FirebaseRemoteConfig
import com.dorvotia.common.model.ChatRoomGamePhotoChallengeModel
import com.dorvotia.common.model.ChatRoomGameWouldYourRatherModel
import com.dorvotia.common.model.SnapMatchChatRoomGameModel

data class ChatRoomGameVhModel(
    val viewType: Int,
    val wouldYouRatherQuestionList: List<ChatRoomGameWouldYourRatherModel>?,
    val photoChallengeQuestionList: List<ChatRoomGamePhotoChallengeModel>?
) {
    companion object {

        /**
         * Play-mode types stay private; the adapter matches only the public picker types 0 and 1.
         */
        private const val VIEW_TYPE_WOULD_YOU_RATHER = 10
        private const val VIEW_TYPE_PHOTO_CHALLENGE = 20
        const val VIEW_TYPE_GAME_SELECT_WOULD_YOU_RATHER = 0
        const val VIEW_TYPE_GAME_SELECT_PHOTO_CHALLENGE = 1

        fun createGameSelectDataList(
            snapMatchChatRoomGameModel: SnapMatchChatRoomGameModel,
            gameCompatibleVersion: Int?
        ): List<ChatRoomGameVhModel> {
            val addedGamesMap: MutableMap<String, ChatRoomGameVhModel> = mutableMapOf()
            // Would-you-rather is offered for any non-null version, even 0, provided its question
            // list exists.
            if (snapMatchChatRoomGameModel.wouldYouRatherGameDetailsList != null && gameCompatibleVersion != null) {
                val wouldYouRatherData = ChatRoomGameVhModel(
                    VIEW_TYPE_GAME_SELECT_WOULD_YOU_RATHER,
                    null,
                    null
                )
                addedGamesMap["wyr"] = wouldYouRatherData
            }
            // Photo challenge needs version 2 or higher; a null version counts as 0 and hides it.
            if (snapMatchChatRoomGameModel.photoChallengeGameDataList != null && (gameCompatibleVersion
                    ?: 0) >= 2
            ) {
                val photoChallengeData = ChatRoomGameVhModel(
                    VIEW_TYPE_GAME_SELECT_PHOTO_CHALLENGE,
                    null,
                    null
                )
                addedGamesMap["pc"] = photoChallengeData
            }

            val addedGamesList = mutableListOf<ChatRoomGameVhModel>()

            // Games named in the remote-config order come first; any others follow in insertion order.
            FirebaseRemoteConfig.iceBreakerGameOrder.forEach {
                // Config keys with no matching game are skipped, and removing a matched key makes
                // a repeated key add nothing. Example: version 2 with order ["pc"] gives photo
                // challenge and then would-you-rather; version 1 gives would-you-rather alone.
                if (addedGamesMap[it] != null) {
                    addedGamesList.add(addedGamesMap[it]!!)
                    addedGamesMap.remove(it)
                }
            }
            // mutableMapOf keeps insertion order, so games not named in the config stay in
            // would-you-rather-first order.
            addedGamesList.addAll(addedGamesMap.values)
            return addedGamesList
        }

        fun createWouldYouRatherDataList(
            snapMatchChatRoomGameModel: SnapMatchChatRoomGameModel,
            gameCompatibleVersion: Int
        ): List<ChatRoomGameVhModel> {
            val list: MutableList<ChatRoomGameVhModel> = mutableListOf()
            // There is always exactly one item, even when the source list is null; its question
            // list is then null too.
            val data = ChatRoomGameVhModel(
                VIEW_TYPE_WOULD_YOU_RATHER,
                snapMatchChatRoomGameModel.wouldYouRatherGameDetailsList?.filter {
                    // Keeps a question when its minimum version is null or not above the caller's.
                    // With version 1, a minimum of 1 stays and a minimum of 2 is dropped.
                    gameCompatibleVersion >= (it.gameMinimumVersion ?: 0)
                },
                null
            )
            list.add(data)
            return list
        }

        fun createPhotoChallengeList(
            snapMatchChatRoomGameModel: SnapMatchChatRoomGameModel,
            gameCompatibleVersion: Int
        ): List<ChatRoomGameVhModel> {
            val list: MutableList<ChatRoomGameVhModel> = mutableListOf()
            val data = ChatRoomGameVhModel(
                VIEW_TYPE_PHOTO_CHALLENGE,
                null,
                snapMatchChatRoomGameModel.photoChallengeGameDataList?.filter {
                    // Uses the same minimum-version filter as the would-you-rather list.
                    gameCompatibleVersion >= (it.gameMinimumVersion ?: 0)
                }
            )
            list.add(data)
            return list
        }

    }


}
