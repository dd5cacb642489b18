package com.vajro.robin.kotlin.data.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/**
 * The app's one database, opened on the application context. No table is read or written yet, so
 * it creates none.
 */
class RobinDatabase private constructor(context: Context) : SQLiteOpenHelper(context, "robin.db", null, 1) {

    override fun onCreate(db: SQLiteDatabase) {}

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {}

    /**
     * SQLiteOpenHelper caches its writable database, so every dao wraps the same open connection.
     */
    fun dao(): RobinDao = RobinDao(writableDatabase)

    companion object {
        @Volatile
        private var instance: RobinDatabase? = null

        // The volatile read skips the lock once the instance is set. The second check stops two
        // threads from each building a helper.
        fun getInstance(context: Context): RobinDatabase = instance ?: synchronized(this) {
            instance ?: RobinDatabase(context.applicationContext).also { instance = it }
        }
    }
}
