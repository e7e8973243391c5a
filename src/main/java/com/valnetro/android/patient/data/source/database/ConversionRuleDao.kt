/*
 * Room data access object for the ConversionRuleRow table: read every row, bulk insert with
 * replace, and delete single rows.
 */
package com.valnetro.android.patient.data.source.database

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy.REPLACE
import androidx.room.Query
import com.valnetro.android.patient.patientactivity.ConversionRuleRow

@Dao
interface ConversionRuleDao {

    @Query("select * from ConversionRuleRow")
    fun getAll(): List<ConversionRuleRow>

    /**
     * With REPLACE, a row whose primary key already exists overwrites the old row instead of
     * failing.
     */
    @Insert(onConflict = REPLACE)
    fun insertOrReplaceAll(vararg conversionRuleRows: ConversionRuleRow)

    @Delete
    fun delete(conversionRuleRow: ConversionRuleRow)

}
