/*
 * Holds a result id together with the UploadToken that carries its form fields.
 */
package com.valnetro.android.patient.data

class ExerciseResultResponse(var id: Long, var uploadToken: UploadToken)
