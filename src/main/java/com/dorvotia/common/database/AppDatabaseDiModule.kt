/*
 * Provides one app-wide AppDatabase for Hilt injection, built on the application context; since
 * the builder registers no migrations, a version change without a migration path drops and
 * recreates all tables, losing stored rows.
 */
package com.dorvotia.common.database

import android.content.Context
import androidx.room.Room
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object AppDatabaseDiModule {
    @Provides
    @Singleton
    fun provideAppDatabase(
        @ApplicationContext appContext: Context
    ) = Room.databaseBuilder(
        appContext,
        AppDatabase::class.java,
        "database-name"
    )
        .fallbackToDestructiveMigration(dropAllTables = true).build()
}
