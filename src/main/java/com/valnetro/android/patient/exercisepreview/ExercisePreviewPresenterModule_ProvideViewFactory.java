/*
 * Supplies an ExercisePreviewContract.View by asking the stored module for it on each get(). The
 * chain get, provideInstance, proxyProvideView ends in module.provideView().
 */
package com.valnetro.android.patient.exercisepreview;

import dagger.internal.Factory;

import static dagger.internal.Preconditions.checkNotNull;

public final class ExercisePreviewPresenterModule_ProvideViewFactory implements Factory<ExercisePreviewContract.View> {
    private final ExercisePreviewPresenterModule module;

    public ExercisePreviewPresenterModule_ProvideViewFactory(ExercisePreviewPresenterModule module) {
        this.module = module;
    }

    @Override
    public ExercisePreviewContract.View get() {
        return provideInstance(module);
    }

    public static ExercisePreviewContract.View provideInstance(ExercisePreviewPresenterModule module) {
        return proxyProvideView(module);
    }

    public static ExercisePreviewPresenterModule_ProvideViewFactory create(ExercisePreviewPresenterModule module) {
        return new ExercisePreviewPresenterModule_ProvideViewFactory(module);
    }

    /**
     * The component calls this directly. A null from provideView() throws NullPointerException
     * with the message shown, instead of passing null into the presenter's constructor.
     */
    public static ExercisePreviewContract.View proxyProvideView(ExercisePreviewPresenterModule instance) {
        return checkNotNull(instance.provideView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
