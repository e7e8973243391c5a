/*
 * Lets a controller build header, field and save-button rows from a builder block: each call
 * creates the generated model, applies the block, then adds it to this controller.
 */
package com.valnetro.android.patient.userdetails

import com.airbnb.epoxy.EpoxyController

fun EpoxyController.headerItem(modelInitializer: HeaderItemBuilder.() -> Unit) {
    HeaderItem_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.fieldItem(modelInitializer: FieldItemBuilder.() -> Unit) {
    FieldItem_().apply { modelInitializer() }.addTo(this)
}

fun EpoxyController.saveButton(modelInitializer: SaveButtonBuilder.() -> Unit) {
    SaveButton_().apply { modelInitializer() }.addTo(this)
}
