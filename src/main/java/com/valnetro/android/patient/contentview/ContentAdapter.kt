/*
 * Runs a build callback once: buildModels(build) stores it and requests a rebuild, whose
 * buildModels invokes it and then clears it.
 */
package com.valnetro.android.patient.contentview

import com.airbnb.epoxy.EpoxyController

class ContentAdapter : EpoxyController() {

    private var buildCb: ((EpoxyController) -> Unit)? = null

    override fun buildModels() {
        buildCb?.invoke(this)
        buildCb = null
    }

    fun buildModels(build: (EpoxyController) -> Unit) {
        buildCb = build
        requestModelBuild()
    }
}
