/*
 * Lists the main menu entries, of which TRAINING_WEEK is the only one.
 */
package com.valnetro.android.patient.data

enum class MainMenu {
    TRAINING_WEEK
}
