/*
 * @Parcelize generates the Parcelable code, so the form fields can travel in a Bundle or Intent.
 */
package com.valnetro.android.patient.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
class UploadToken(var formFields: FormFields) : Parcelable
