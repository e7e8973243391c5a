/*
 * Holds one legal document's link label, toolbar title and body text, all mutable.
 */
package com.valnetro.android.patient.terms

class TermData(var label: String, var toolbarTitle: String, var content: String)
