/*
 * Typed shortcuts on any Activity for the views of the My Clinic info screen, each looked up by id
 * when it is read. They find the views only after that layout has been set as the activity's
 * content.
 */
@file:Suppress("unused")
// Hand-written stand-in for what the removed kotlin-android-extensions plugin generated for
// layout/activity_my_clinic_info.xml (no caching; same names and types as the layout's ids/classes).
package kotlinx.android.synthetic.main.activity_my_clinic_info

import android.app.Activity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.valnetro.android.patient.R

/**
 * Every read repeats the search of the activity's current content. The declared types allow no
 * null, so read these only while that layout is shown.
 */
val Activity.myClinicAppBarLayout: AppBarLayout get() = findViewById(R.id.myClinicAppBarLayout)
val Activity.myClinicToolbar: Toolbar get() = findViewById(R.id.myClinicToolbar)
val Activity.frameLoading: LinearLayout get() = findViewById(R.id.frameLoading)
val Activity.frameError: LinearLayout get() = findViewById(R.id.frameError)
val Activity.errorText: TextView get() = findViewById(R.id.errorText)
val Activity.frameData: LinearLayout get() = findViewById(R.id.frameData)
val Activity.myClinicinfoLogo: ImageView get() = findViewById(R.id.myClinicinfoLogo)
val Activity.myClinicInfoHeadline: TextView get() = findViewById(R.id.myClinicInfoHeadline)
val Activity.myClinicinfoAddressLine1: TextView get() = findViewById(R.id.myClinicinfoAddressLine1)
val Activity.myClinicinfoAddressLine2: TextView get() = findViewById(R.id.myClinicinfoAddressLine2)
val Activity.myClinicinfoContactLine1: TextView get() = findViewById(R.id.myClinicinfoContactLine1)
val Activity.myClinicinfoContactLine2: TextView get() = findViewById(R.id.myClinicinfoContactLine2)
val Activity.myClinicinfoContactLine3: TextView get() = findViewById(R.id.myClinicinfoContactLine3)
/**
 * The parent that holds one child per clinic video; MyClinicTest counts its children to check the
 * number of videos.
 */
val Activity.myClinicinfoVideosContainer: LinearLayout get() = findViewById(R.id.myClinicinfoVideosContainer)
