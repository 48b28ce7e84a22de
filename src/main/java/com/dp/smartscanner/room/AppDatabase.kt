/*
 * Declares the app's single Room database, which holds resources, edit history, pages, scan
 * history and two full-text-search tables, with enum and Uri columns mapped through Converters.
 * Callers get it only through getDatabase, which lazily builds one shared instance, and reach the
 * four DAOs from that instance.
 */
package com.dp.smartscanner.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dp.smartscanner.room.dao.EditHistoryItemDao
import com.dp.smartscanner.room.dao.PageDao
import com.dp.smartscanner.room.dao.ScanHistoryDao
import com.dp.smartscanner.room.dao.TypedResourceDao
import com.dp.smartscanner.room.entitys.EditHistoryItemEntity
import com.dp.smartscanner.room.entitys.PageEntity
import com.dp.smartscanner.room.entitys.ScanHistoryEntity
import com.dp.smartscanner.room.entitys.ScanHistoryFtsEntity
import com.dp.smartscanner.room.entitys.TypedResourceEntity
import com.dp.smartscanner.room.entitys.TypedResourceFtsEntity

/**
 * The version is 1 and the builder adds no migrations, so changing any entity schema needs a
 * version bump and a migration, or Room will refuse to open an existing file.
 */
@Database(
    entities = [
        TypedResourceEntity::class,
        EditHistoryItemEntity::class,
        PageEntity::class,
        ScanHistoryEntity::class,
        // FTS 实体（用于全文索引创建和搜索）
        ScanHistoryFtsEntity::class,
        TypedResourceFtsEntity::class
    ],
    version = 1,
)
@TypeConverters(Converters::class)
abstract class AppDatabase : RoomDatabase() {

    abstract fun editHistoryDao(): EditHistoryItemDao
    abstract fun pageDao(): PageDao
    abstract fun scanHistoryDao(): ScanHistoryDao
    abstract fun typedResourceDao(): TypedResourceDao

    companion object {
        /**
         * This is the file name on the device, so renaming it makes the app open a new, empty
         * database.
         */
        private const val DATABASE_NAME = "smart_scanner_database"
        
        @Volatile
        private var INSTANCE: AppDatabase? = null

        /**
         * This is double-checked locking: the fast path returns the cached instance, and the
         * second check inside the lock keeps two threads racing on the first call from building
         * two databases.
         */
        fun getDatabase(context: Context): AppDatabase =
            INSTANCE ?: synchronized(this) {
                INSTANCE ?: Room.databaseBuilder(
                    context.applicationContext,
                    AppDatabase::class.java,
                    DATABASE_NAME
                ).build().also { INSTANCE = it }
            }
    }
}
