/*
 * Wraps a nullable category list that stays null until one is assigned.
 */
package com.valnetro.android.patient.data

class CategoriesResponce(
    var collection: ArrayList<Category>? = null
) {

}
