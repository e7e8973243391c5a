/*
 * Declares counting, reading, updating and deleting a stored token, and deleting chat tokens.
 */
package com.valnetro.android.patient.data.source

interface TokenDataSource {

    fun count(): Long

    fun find(): String?

    fun update(token: String?)

    fun deleteAll()

    fun deleteChatTokens()
}
