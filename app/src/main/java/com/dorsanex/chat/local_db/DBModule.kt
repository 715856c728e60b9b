/*
 * Hilt module giving the app one ChatDB and its ChatDao. The DAO provider takes the database, so
 * both share the same instance.
 */
package com.dorsanex.chat.local_db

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
object DBModule {

    @Provides
    @Singleton
    fun provideChatDatabase(@ApplicationContext context: Context): ChatDB {
        // With destructive fallback, a version change without a migration drops and recreates the
        // tables, deleting the stored chats.
        return Room.databaseBuilder(
            context,
            ChatDB::class.java,
            "chat_message_bb"
        ).fallbackToDestructiveMigration()
            .build()
    }

    @Provides
    @Singleton
    fun provideChatDao(db: ChatDB): ChatDao {
        return db.getChatDbDao()
    }
}
