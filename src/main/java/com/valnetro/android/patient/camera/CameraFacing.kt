/*
 * Lists the camera directions the code can name, plus NONE.
 */
package com.valnetro.android.patient.camera

enum class CameraFacing {
    NONE, FRONT, BACK
}
