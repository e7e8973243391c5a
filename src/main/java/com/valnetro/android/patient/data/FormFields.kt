package com.valnetro.android.patient.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * The form fields of an upload token; key is the storage key template with a "${filename}"
 * placeholder.
 */
@Parcelize
class FormFields(var key: String) : Parcelable
