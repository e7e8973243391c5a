/*
 * Base for fragments that act as MVP views. onCreate injects dependencies and loads data,
 * onCreateView hands inflation to the subclass, and onViewCreated sets up the layout. The toolbar
 * and status-bar helpers work through the host activity. The BaseView toast, progress and
 * keep-screen-on calls are forwarded to the host when it is a BaseActivity and are dropped
 * otherwise. Nothing in this class fills the injected fields, so they stay unset until something
 * injects this fragment.
 */
package com.valnetro.android.patient.view.fragment

import android.content.pm.PackageManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.CallSuper
import androidx.annotation.ColorInt
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import androidx.appcompat.app.ActionBar
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.bus.event.Events
import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.core.mvp.BaseView
import com.valnetro.android.patient.navigation.Navigator
import com.valnetro.android.patient.text.StringFormatter
import com.valnetro.android.patient.text.StringValidator
import com.valnetro.android.patient.view.UIHelper
import com.valnetro.android.patient.view.activity.BaseActivity
import javax.inject.Inject

// ------------------------------------------------------------------------------------------------

/**
 * Base of the MVP screens' fragments. The hooks run in this order: initializeInjector and
 * initializeData in onCreate, onCreateViewInternal in onCreateView, initializeLayout once the view
 * exists. The [BaseView] calls go to the hosting [BaseActivity].
 */
abstract class BaseFragment : Fragment(), BaseView {

    /**
     * Reading any of these lateinit fields before injection throws
     * UninitializedPropertyAccessException; logout depends on rxBus.
     */
    @Inject
    lateinit var uiHelper: UIHelper
    @Inject
    lateinit var navigator: Navigator
    @Inject
    lateinit var stringFormatter: StringFormatter
    @Inject
    lateinit var stringValidator: StringValidator
    @Inject
    lateinit var rxBus: RxBus
    @Inject
    lateinit var postExecutionThread: PostExecutionThread

    /**
     * The last title this fragment put on the action bar; resetToolbarTitle puts it back.
     */
    private var toolbarTitle: CharSequence? = null

    // --------------------------------------------------------------------------------------------

    override val baseActivity: BaseActivity?
        get() = activity as? BaseActivity

    /**
     * Null when the host is not an AppCompatActivity or has no action bar set, which turns every
     * title, color and back-arrow call below into a no-op.
     */
    private val supportActionBar: ActionBar?
        get() = (activity as? AppCompatActivity)?.supportActionBar

    // --------------------------------------------------------------------------------------------

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection first: initializeData and the view hooks may use injected fields.
        initializeInjector()
        // Runs before any view exists, so it must not touch views; view work belongs in
        // initializeLayout.
        initializeData()
    }

    /**
     * super.onCreateView is not called, so the view the subclass returns, possibly null, is the
     * fragment's whole view.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        onCreateViewInternal(inflater, container, savedInstanceState)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs only once the view returned above exists, so initializeLayout can look up its
        // children; a null view means this is never called.
        initializeLayout()
    }

    protected abstract fun onCreateViewInternal(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View?

    @CallSuper
    protected open fun initializeInjector() {}

    protected open fun initializeData() {}

    protected open fun initializeLayout() {}

    // --------------------------------------------------------------------------------------------

    fun setToolbarTitle(@StringRes resId: Int) {
        // getString needs the fragment attached to a context and throws IllegalStateException
        // otherwise.
        setToolbarTitle(getString(resId))
    }

    fun setToolbarTitle(title: String?) {
        // Stored even when there is no action bar, so a later resetToolbarTitle can still apply
        // it; a stored null makes that reset do nothing.
        toolbarTitle = title
        supportActionBar?.title = title
    }

    /**
     * Same effect as setToolbarTitle with a resource id, including remembering the title.
     */
    fun setActionBarTitle(@StringRes resId: Int) {
        setToolbarTitle(resId)
    }

    fun resetToolbarTitle() {
        // Puts the remembered title back after other code replaced it; with nothing remembered,
        // the bar is left as it is.
        toolbarTitle?.let { supportActionBar?.title = it }
    }

    /**
     * Unlike the helpers around it, this one is not null-tolerant: a missing host or a host that
     * is not AppCompat throws here.
     */
    fun setSupportActionBar(toolbar: Toolbar) {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
    }

    fun setActionBarBackgroundColor(@ColorInt color: Int) {
        supportActionBar?.setBackgroundDrawable(ColorDrawable(color))
    }

    fun setStatusBarBackgroundColor(@ColorInt color: Int) {
        // Does nothing while the fragment has no activity.
        activity?.window?.statusBarColor = color
    }

    fun addBackArrowToActionBar() {
        // Both flags together show the up arrow; removeBackArrowOnActionBar clears the same pair.
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
    }

    fun removeBackArrowOnActionBar() {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
    }

    // --------------------------------------------------------------------------------------------

    /**
     * True only when every one of the permissions is granted.
     */
    fun hasPermissionsGranted(permissions: Array<String>): Boolean =
        permissions.all { ContextCompat.checkSelfPermission(requireContext(), it) == PackageManager.PERMISSION_GRANTED }

    /**
     * True when the rationale should be shown for any one of the permissions.
     */
    fun shouldShowRequestPermissionRationale(permissions: Array<String>): Boolean =
        permissions.any { shouldShowRequestPermissionRationale(it) }

    /**
     * Asks the app to log out; whoever handles Events.Logout ends the session.
     */
    fun logout() {
        // Fire and forget: the event goes onto the bus and this fragment does nothing more.
        rxBus.send(Events.Logout())
    }

    // --------------------------------------------------------------------------------------------

    override fun showToast(@StringRes resId: Int) {
        // The toast is dropped without error when the host is not a BaseActivity.
        baseActivity?.showToast(resId)
    }

    override fun showToast(@PluralsRes resId: Int, quantity: Int, vararg formatArgs: Any?) {
        // The spread passes formatArgs on as separate arguments rather than as one array.
        baseActivity?.showToast(resId, quantity, *formatArgs)
    }

    override fun showToast(message: String) {
        baseActivity?.showToast(message)
    }

    override fun showDebugToast(message: String) {
        baseActivity?.showDebugToast(message)
    }

    override fun showLoadingCircularProgress() {
        baseActivity?.showLoadingCircularProgress()
    }

    /**
     * Reports false when the host is not a BaseActivity.
     */
    override fun isLoadingCircularProgressVisible(): Boolean =
        baseActivity?.isLoadingCircularProgressVisible() ?: false

    override fun hideLoadingCircularProgress() {
        baseActivity?.hideLoadingCircularProgress()
    }

    override fun finish() {
        // Finishes the whole hosting activity, not just this fragment; does nothing when detached.
        activity?.finish()
    }

    override fun addFlagKeepScreenOn() {
        baseActivity?.addFlagKeepScreenOn()
    }

    override fun clearFlagKeepScreenOn() {
        baseActivity?.clearFlagKeepScreenOn()
    }
}
