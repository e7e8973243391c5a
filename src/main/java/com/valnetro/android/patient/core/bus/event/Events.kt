/*
 * Groups the bus event types in a holder that cannot be instantiated: a marker interface, two
 * signals with no payload, and an upload request carrying its result id, token and video file.
 */
package com.valnetro.android.patient.core.bus.event

import com.valnetro.android.patient.data.UploadToken

import java.io.File

class Events private constructor() {

    interface Event

    class Logout: Events.Event

    class FinishActivity: Events.Event

    class UploadExerciseVideo(val exerciseResultId: Long, val uploadToken: UploadToken, val recordedVideoFile: File) :
        Events.Event
}
