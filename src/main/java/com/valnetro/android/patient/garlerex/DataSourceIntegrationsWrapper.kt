package com.valnetro.android.patient.garlerex

import com.valnetro.android.patient.data.ThriveIntegration

/**
 * Matches the top-level "data" object that POST v2/patients/data_source_integrations returns.
 */
data class DataSourceIntegrationsWrapper(val data: DataSourceIntegrationsData)

/**
 * The "attributes" object carries the partner user uuid the data source connector is opened with.
 */
data class DataSourceIntegrationsData(
        val id: String,
        val type: String,
        val attributes: ThriveIntegration
)
