/*
 * Provides the Hilt header bindings in the singleton component. These are the unqualified String
 * that the interceptors inject as their language, the device-info provider and the AWS
 * interceptor.
 */
package com.dorvotia.common.api.header.di

import android.content.Context
import com.dorvotia.common.api.header.AwsHeaderInterceptor
import com.dorvotia.common.api.header.XDownInfoProvider
import com.dorvotia.common.preferences.AppPref
import com.dorvotia.common.utils.getLocale
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object HeaderDiModule {

    @Provides
    fun provideLanguageHeader(@ApplicationContext appContext: Context): String {
        // getLocale is called with "-" as its argument, and the result becomes the
        // HTTP-ACCEPT-LANGUAGE header value.
        return appContext.getLocale("-")
    }

    @Provides
    fun provideXDownInfo(
        @ApplicationContext appContext: Context,
        appPref: AppPref
    ) = XDownInfoProvider(appContext, appPref)

    @Provides
    fun provideAwsHeaderInterceptor() = AwsHeaderInterceptor()
}
