package com.valnetro.android.patient.data

// Empty data
class Empty
