/*
 * Supplies Hilt's singleton component with a ZendeskHelper built from the application context.
 */
package com.dorvotia.common.third_party_service.zendesk

import android.content.Context
import com.dorvotia.common.third_party_service.ZendeskHelper
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object ZendeskModule {

    @Provides
    fun provideZendeskHelper(
        @ApplicationContext appContext: Context
    ): ZendeskHelper {
        val zendeskHelper = ZendeskHelper(appContext)
        // initial() runs before the helper is returned, so each call of this provider hands out a
        // helper that is already initialized.
        zendeskHelper.initial()
        return zendeskHelper
    }
}
