/*
 * Runtime-visible annotation for fields, holding an integer description, an order and an input
 * type.
 */
package com.valnetro.android.patient.domain

@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class EditableField(val desc: Int, val order: Int, val type: EditableField.Type) {

    enum class Type {
        EMAIL,
        TEXT,
        PHONE
    }
}
