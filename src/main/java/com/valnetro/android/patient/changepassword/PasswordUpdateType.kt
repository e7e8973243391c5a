/*
 * Selects between patching directly (FORCE) and verifying the old password first (CHANGE).
 */
package com.valnetro.android.patient.changepassword

enum class PasswordUpdateType {
    FORCE, CHANGE
}
