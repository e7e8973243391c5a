/*
 * Dagger module for the terms screen: it binds the view given at construction and supplies the
 * presenter's named CompositeDisposable. It also supplies a TextViewHelper, both terms use cases
 * and the content provider. The provider methods carry no scope annotation, so Dagger calls them
 * again for each injection. Both use cases are built from the same ThreadExecutor and
 * PatientDataSource taken from the graph.
 */
package com.valnetro.android.patient.terms

import android.content.Context
import com.valnetro.android.patient.core.executor.ThreadExecutor
import com.valnetro.android.patient.data.source.PatientDataSource
import com.valnetro.android.patient.domain.GetTermsUseCase
import com.valnetro.android.patient.domain.UpdateTermsUseCase
import com.valnetro.android.patient.text.TextViewHelper
import dagger.Module
import dagger.Provides
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Named

@Module
class TermsPresenterModule(private val view: TermsContract.View) {

    @Provides
    fun provideView(): TermsContract.View {
        return view
    }

    /**
     * The "disposables" name must match the qualifier on the presenter's constructor parameter.
     */
    @Provides
    @Named("disposables")
    fun provideDisposables(): CompositeDisposable {
        return CompositeDisposable()
    }

    @Provides
    fun provideTextViewHelper(): TextViewHelper {
        return TextViewHelper()
    }

    @Provides
    fun provideGetTermsUseCase(
        threadExecutor: ThreadExecutor,
        patientRemoteDataSource: PatientDataSource
    ): GetTermsUseCase {
        return GetTermsUseCase(
            threadExecutor,
            patientRemoteDataSource
        )
    }

    @Provides
    fun provideUpdateTermsUseCase(
        threadExecutor: ThreadExecutor,
        patientRemoteDataSource: PatientDataSource
    ): UpdateTermsUseCase {
        return UpdateTermsUseCase(
            threadExecutor,
            patientRemoteDataSource
        )
    }

    @Provides
    fun provideTermsContentProvider(context: Context): TermsContentProvider {
        return TermsContentProvider(context)
    }
}
