/*
 * Describes one pain level by its title, its description and a numeric value that defaults to 0.
 */
package com.valnetro.android.patient.data

class PainLevel(var title: String?, var description: String?, var numericValue: Int = 0)
