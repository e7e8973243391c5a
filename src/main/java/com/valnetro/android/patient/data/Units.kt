package com.valnetro.android.patient.data
