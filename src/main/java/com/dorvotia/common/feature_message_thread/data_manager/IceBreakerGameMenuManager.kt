/*
 * Holds the ice breaker game menu, fetched through WebAppRepository and also stored in AppPref.
 * requestGameMenu replaces both copies only when the fetch returns a menu, and getGameMenu prefers
 * the in-memory copy, falling back to the stored one.
 */
package com.dorvotia.common.feature_message_thread.data_manager

import com.dorvotia.common.api.repository.WebAppRepository
import com.dorvotia.common.model.ice_breaker.IceBreakerGameInfo
import com.dorvotia.common.model.ice_breaker.IceBreakerMenuRs
import com.dorvotia.common.model.ice_breaker.getPcQuestionList
import com.dorvotia.common.preferences.AppPref
import java.util.concurrent.atomic.AtomicBoolean
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class IceBreakerGameMenuManager @Inject constructor(
    private val webappRepo: WebAppRepository,
    private val pref: AppPref
) {
    /**
     * Null until a fetch in this process succeeds.
     */
    private var gameMenu: IceBreakerMenuRs? = null
    private val isRequesting = AtomicBoolean(false)

    suspend fun requestGameMenu() {
        // Only the caller that flips the flag from false to true fetches; overlapping calls return
        // at once.
        if (!isRequesting.compareAndSet(false, true)) return //if already requesting, ignore duplicate request

        val gameMenu1 = webappRepo.getIceBreakerGameMenu()
        if (gameMenu1 != null) {
            gameMenu = gameMenu1
            pref.saveIceBreakerGameMenu(gameMenu1)
        }

        // Clears the flag whether or not a menu arrived, so a later call can try again.
        isRequesting.set(false)
    }

    fun getGameMenu(): IceBreakerMenuRs? {
        return gameMenu ?: pref.getIceBreakerGameMenu()
    }

    fun getPcQuestionList(gameCompatibleVersion: Int?): List<IceBreakerGameInfo>? {
        return getGameMenu()?.getPcQuestionList(gameCompatibleVersion)
    }
}
