/*
 * Supplies each preference wrapper to the app-wide Hilt graph. Each wrapper is backed by its own
 * SharedPreferences file, opened in private mode under a fixed name. Callers get the wrapper
 * rather than the raw file, and the file name is what ties stored values together across
 * providers.
 */
package com.dorvotia.common.preferences

import android.content.Context
import android.content.SharedPreferences
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent

@Module
@InstallIn(SingletonComponent::class)
object PreferencesDiModule {

    @Provides
    fun provideAppPref(@ApplicationContext appContext: Context) = AppPref(createSharedPreference(appContext, "pref_name"))

    @Provides
    fun provideSensitiveContentPref(@ApplicationContext appContext: Context) = SensitiveContentPreferences(createSharedPreference(appContext, "sensitive_content_pref"))

    @Provides
    fun provideInstantLoginPref(@ApplicationContext appContext: Context) = InstantLoginPreferences(createSharedPreference(appContext, "instant_login"))

    @Provides
    fun provideProfileCreationPref(@ApplicationContext appContext: Context) = AccountCreationPref(createSharedPreference(appContext, "account_creation"))

    @Provides
    fun provideRatingPref(@ApplicationContext appContext: Context) = RatingPreferences(createSharedPreference(appContext, "RATING"))

    @Provides
    fun provideRuntimePermissionPref(@ApplicationContext appContext: Context) = RuntimePermissionPref(createSharedPreference(appContext, "runtime_permission"))


    /**
     * Public so code outside injection can open the same files. The name passed must match the one
     * the provider uses, or reads and writes go to a separate, empty store.
     */
    fun createSharedPreference(context: Context, name: String): SharedPreferences {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE)
    }

}
