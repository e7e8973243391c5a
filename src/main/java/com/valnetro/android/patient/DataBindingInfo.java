/*
 * Declares an empty public class with no fields or methods.
 */
package com.valnetro.android.patient;

public class DataBindingInfo {}
