/*
 * Empty Dagger module listed by TrainingInfoComponent; it provides no bindings.
 */
package com.valnetro.android.patient.traininginfo

import dagger.Module

@Module
class TrainingInfoModule
