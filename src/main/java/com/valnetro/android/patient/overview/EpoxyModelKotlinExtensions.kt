/*
 * Builds an OverviewItem_ model from a builder lambda and adds it to this controller.
 */
package com.valnetro.android.patient.overview

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.overviewItem(modelInitializer: OverviewItemBuilder.() -> Unit)
        = OverviewItem_().apply(modelInitializer).addTo(this)
