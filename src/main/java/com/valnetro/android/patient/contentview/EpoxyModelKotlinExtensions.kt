/*
 * Lets an EpoxyController build header, video or text models with a builder lambda.
 */
package com.valnetro.android.patient.contentview

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.headerItem(modelInitializer: HeaderItemBuilder.() -> Unit) {
    // The lambda configures the generated model before addTo registers it with this controller.
    HeaderItem_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.videoItem(modelInitializer: VideoItemBuilder.() -> Unit) {
    VideoItem_().apply { modelInitializer() }.addTo(this)
}
fun EpoxyController.textItem(modelInitializer: TextItemBuilder.() -> Unit) {
    TextItem_().apply { modelInitializer() }.addTo(this)
}
