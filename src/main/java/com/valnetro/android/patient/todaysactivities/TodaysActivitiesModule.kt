/*
 * Dagger module that holds the screen's view and builds the objects tied to it: the lifecycle
 * observer, the date helper wrapper and the logout use case. The view is passed to the constructor
 * and handed out by provideView, which is how provideLifecycleObserver receives it.
 */
package com.valnetro.android.patient.todaysactivities

import com.valnetro.android.patient.core.bus.RxBus
import com.valnetro.android.patient.core.date.DateHelper
import com.valnetro.android.patient.core.executor.PostExecutionThread
import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.data.source.ApplicationDataSource
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.domain.LogoutUseCase

import dagger.Module
import dagger.Provides

@Module
class TodaysActivitiesModule(private val view: TodaysActivitiesContract.View) {

    /**
     * Returns the same view instance on every call.
     */
    @Provides
    fun provideView(): TodaysActivitiesContract.View {
        return view
    }

    /**
     * The provider is unscoped, so each injection builds a new observer around the same view.
     */
    @Provides
    fun provideLifecycleObserver(view: TodaysActivitiesContract.View,
                                 rxBus: RxBus,
                                 threadExecutor: ThreadExecutor,
                                 postExecutionThread: PostExecutionThread,
                                 applicationDataSource: ApplicationDataSource)
            : TodaysActivitiesLifecycleObserver {
        return TodaysActivitiesLifecycleObserver(view, rxBus, threadExecutor, postExecutionThread, applicationDataSource)
    }

    @Provides
    fun provideTodaysActivitiesHelper(dateHelper: DateHelper): TodaysActivitiesHelper {
        return TodaysActivitiesHelper(dateHelper)
    }

    /**
     * Builds LogoutUseCase from whatever PatientDataSource binding the component graph supplies.
     */
    @Provides
    fun provideLogoutUseCase(threadExecutor: ThreadExecutor, patientRemoteDataSource: PatientDataSource):
            LogoutUseCase {
        return LogoutUseCase(threadExecutor, patientRemoteDataSource)
    }
}
