/*
 * Gives each bindable property name its own int constant, numbered in a row from 0 to 15, with one
 * name per value.
 */
package com.valnetro.android.patient;

public class BR {
  /**
   * _all takes 0, and the names after it follow alphabetical order.
   */
  public static final int _all = 0;

  public static final int exerciseConfig = 1;

  public static final int exerciseDay = 2;

  public static final int exercisePreviewUIHelper = 3;

  public static final int helper = 4;

  public static final int holder = 5;

  public static final int isExercisesEnabled = 6;

  public static final int isKnowledgeEnabled = 7;

  public static final int isLoading = 8;

  public static final int isRelaxingEnabled = 9;

  public static final int isVideoLoading = 10;

  public static final int presenter = 11;

  public static final int stringFormatter = 12;

  public static final int view = 13;

  public static final int viewModel = 14;

  public static final int viewReference = 15;
}
