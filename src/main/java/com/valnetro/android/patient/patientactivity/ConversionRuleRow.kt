/*
 * Flat rule record that the DAO returns and ConversionRules reads. createFromResponse turns a
 * parsed response into these rows.
 */
package com.valnetro.android.patient.patientactivity

data class ConversionRuleRow(
    val id: Int,
    val slope: Float,
    val intercept: Float,
    val type: String
) {
    companion object {
        /**
         * Makes one row per rule, in the same order. It keeps attributes.type, not the outer
         * ConversionRule.type, and an empty data list gives an empty list.
         */
        fun createFromResponse(conversionRulesResponse: ConversionRulesResponse): List<ConversionRuleRow> {
            return conversionRulesResponse.data.map {
                ConversionRuleRow(
                    it.id,
                    it.attributes.slope,
                    it.attributes.intercept,
                    it.attributes.type
                )
            }
        }
    }
}
