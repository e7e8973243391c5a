/*
 * States a Resource reports: idle, succeeded, failed or in progress.
 */
package com.valnetro.android.patient.domain

enum class Status {
    NONE,
    SUCCESS,
    ERROR,
    LOADING
}
