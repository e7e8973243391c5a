/*
 * Room database whose only entity is ConversionRuleRow; it exposes that table's DAO, and Room
 * generates the concrete class.
 */
package com.valnetro.android.patient.data.source.database

import androidx.room.Database
import androidx.room.RoomDatabase
import com.valnetro.android.patient.patientactivity.ConversionRuleRow

@Database(entities = [ConversionRuleRow::class], version = ValneTroDatabase.DATABASE_VERSION, exportSchema = false)
abstract class ValneTroDatabase : RoomDatabase() {

    abstract fun conversionRuleDao(): ConversionRuleDao

    companion object {
        /**
         * The schema is checked against this version, so changing the schema means raising it and
         * supplying a migration.
         */
        const val DATABASE_VERSION = 1
    }

}
