package com.vajro.robin.kotlin.data.database

import android.database.sqlite.SQLiteDatabase

/** The data access object of the app's database. */
class RobinDao(val database: SQLiteDatabase)
