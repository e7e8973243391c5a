/*
 * Label identifiers written as label_id in LabelClickEvent bundles.
 */
package com.valnetro.android.patient._tracking.events.betterin

enum class BetterInLabel(val value: String) {
    CLINIC_INFO_LABEL("clinic_info_label")
}
