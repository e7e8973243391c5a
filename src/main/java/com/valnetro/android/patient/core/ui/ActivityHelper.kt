/*
 * Stateless helpers for fragment transactions and action-bar setup, each acting only on the
 * activity passed to it.
 */
package com.valnetro.android.patient.core.ui

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class ActivityHelper {

    fun replaceFragment(activity: AppCompatActivity, fragment: Fragment, containerViewId: Int, tag: String){
        // Removes any fragments already in the container first; commit() runs asynchronously and
        // records no back-stack entry.
        activity.supportFragmentManager.beginTransaction().replace(containerViewId, fragment, tag).commit()
    }

    fun addNonSupportedFragment(activity: AppCompatActivity, fragment: Fragment, containerViewId: Int, tag: String){
        // Unlike replace, this leaves existing fragments in the container.
        activity.supportFragmentManager.beginTransaction().add(containerViewId, fragment, tag).commit()
    }

    fun addBackArrowToActionBar(activity: AppCompatActivity) {
        activity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity.supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun clearbackstack(activity: AppCompatActivity){
        // Passing null with INCLUSIVE pops every back-stack entry before returning.
        activity.supportFragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

}
