/*
 * Maps Android layout resource ids and view tags to the binding classes that wrap inflated
 * layouts. A static SparseIntArray turns each R.layout id into a small local number from 1 to 33.
 * getDataBinder switches on that number, checks the root view's tag string against the tag of each
 * known layout variant, and constructs the matching binding. getLayoutId goes the other way, from
 * a tag string to the R.layout id, and convertBrIdToString turns a binding variable id into its
 * name; both read tables held in nested holder classes. collectDependencies returns one further
 * mapper from the base adapters library. The tables and the switch must be kept in step by hand
 * whenever a layout is added, renamed or given a new configuration variant.
 */
package com.valnetro.android.patient;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valnetro.android.patient.R;
import com.valnetro.android.patient.databinding.ActivityExerciseExecutionBindingImpl;
import com.valnetro.android.patient.databinding.ActivityFeedbackBindingImpl;
import com.valnetro.android.patient.databinding.ActivityMainBindingImpl;
import com.valnetro.android.patient.databinding.ActivityWelcomeBindingImpl;
import com.valnetro.android.patient.databinding.AppBarMainBindingImpl;
import com.valnetro.android.patient.databinding.CardExerciseBindingImpl;
import com.valnetro.android.patient.databinding.FragmentAboutUsBindingImpl;
import com.valnetro.android.patient.databinding.FragmentChangePasswordBindingImpl;
import com.valnetro.android.patient.databinding.FragmentDialogPatientHealthCheckBindingImpl;
import com.valnetro.android.patient.databinding.FragmentEmailLoginBindingImpl;
import com.valnetro.android.patient.databinding.FragmentEmailLoginBindingSw600dpLandImpl;
import com.valnetro.android.patient.databinding.FragmentExerciseBindingImpl;
import com.valnetro.android.patient.databinding.FragmentExerciseInfoBindingImpl;
import com.valnetro.android.patient.databinding.FragmentExerciseInfoBindingLandImpl;
import com.valnetro.android.patient.databinding.FragmentExercisePreviewBindingImpl;
import com.valnetro.android.patient.databinding.FragmentExercisePreviewDescriptionPageBindingImpl;
import com.valnetro.android.patient.databinding.FragmentExercisePreviewInstructionsPageBindingImpl;
import com.valnetro.android.patient.databinding.FragmentFeedbackConditionBindingImpl;
import com.valnetro.android.patient.databinding.FragmentFeedbackContactBindingImpl;
import com.valnetro.android.patient.databinding.FragmentFeedbackSessionBindingImpl;
import com.valnetro.android.patient.databinding.FragmentTermsBindingImpl;
import com.valnetro.android.patient.databinding.FragmentTherapyWeekBindingImpl;
import com.valnetro.android.patient.databinding.FragmentTodaysActivitiesBindingImpl;
import com.valnetro.android.patient.databinding.FragmentTrainingInfoBindingImpl;
import com.valnetro.android.patient.databinding.FragmentTrainingWeekBindingImpl;
import com.valnetro.android.patient.databinding.LevelBarsBindingImpl;
import com.valnetro.android.patient.databinding.NumberSelectorBindingImpl;
import com.valnetro.android.patient.databinding.PatientActivityListItemTodayBindingImpl;
import com.valnetro.android.patient.databinding.ViewChangePasswordBindingImpl;
import com.valnetro.android.patient.databinding.ViewDateBindingImpl;
import com.valnetro.android.patient.databinding.ViewEmailLoginFormBindingImpl;
import com.valnetro.android.patient.databinding.ViewEmailLoginTitleBindingImpl;
import com.valnetro.android.patient.databinding.ViewEquipmentBindingImpl;
import com.valnetro.android.patient.databinding.ViewExerciseFilterCountDownBindingImpl;
import com.valnetro.android.patient.databinding.ViewExerciseVideoLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state: every table is static and is filled once, when this class or one of its
 * holder classes is initialized. After that, lookups only read the tables, so any number of
 * instances behave alike.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local layout numbers start at 1 and rise by one in the alphabetical order of the layout names.
   * None may be 0, because 0 is what INTERNAL_LAYOUT_ID_LOOKUP returns for an unknown resource id.
   * Each must be distinct, because each is a case label in getDataBinder's switch.
   */
  private static final int LAYOUT_ACTIVITYEXERCISEEXECUTION = 1;

  private static final int LAYOUT_ACTIVITYFEEDBACK = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_ACTIVITYWELCOME = 4;

  private static final int LAYOUT_APPBARMAIN = 5;

  private static final int LAYOUT_CARDEXERCISE = 6;

  private static final int LAYOUT_FRAGMENTABOUTUS = 7;

  private static final int LAYOUT_FRAGMENTCHANGEPASSWORD = 8;

  private static final int LAYOUT_FRAGMENTDIALOGPATIENTHEALTHCHECK = 9;

  /**
   * fragment_email_login has two tagged variants, the default folder and layout-sw600dp-land, yet
   * a single local number; getDataBinder tells them apart by the tag, not by this constant.
   */
  private static final int LAYOUT_FRAGMENTEMAILLOGIN = 10;

  private static final int LAYOUT_FRAGMENTEXERCISE = 11;

  /**
   * fragment_exercise_info also has two tagged variants, the default folder and layout-land,
   * sharing this one local number.
   */
  private static final int LAYOUT_FRAGMENTEXERCISEINFO = 12;

  private static final int LAYOUT_FRAGMENTEXERCISEPREVIEW = 13;

  private static final int LAYOUT_FRAGMENTEXERCISEPREVIEWDESCRIPTIONPAGE = 14;

  private static final int LAYOUT_FRAGMENTEXERCISEPREVIEWINSTRUCTIONSPAGE = 15;

  private static final int LAYOUT_FRAGMENTFEEDBACKCONDITION = 16;

  private static final int LAYOUT_FRAGMENTFEEDBACKCONTACT = 17;

  private static final int LAYOUT_FRAGMENTFEEDBACKSESSION = 18;

  private static final int LAYOUT_FRAGMENTTERMS = 19;

  private static final int LAYOUT_FRAGMENTTHERAPYWEEK = 20;

  private static final int LAYOUT_FRAGMENTTODAYSACTIVITIES = 21;

  private static final int LAYOUT_FRAGMENTTRAININGINFO = 22;

  private static final int LAYOUT_FRAGMENTTRAININGWEEK = 23;

  private static final int LAYOUT_LEVELBARS = 24;

  private static final int LAYOUT_NUMBERSELECTOR = 25;

  private static final int LAYOUT_PATIENTACTIVITYLISTITEMTODAY = 26;

  private static final int LAYOUT_VIEWCHANGEPASSWORD = 27;

  private static final int LAYOUT_VIEWDATE = 28;

  private static final int LAYOUT_VIEWEMAILLOGINFORM = 29;

  private static final int LAYOUT_VIEWEMAILLOGINTITLE = 30;

  private static final int LAYOUT_VIEWEQUIPMENT = 31;

  private static final int LAYOUT_VIEWEXERCISEFILTERCOUNTDOWN = 32;

  /**
   * The highest number, 33, equals the count of distinct layouts and the initial capacity given to
   * INTERNAL_LAYOUT_ID_LOOKUP below; a new layout would take 34.
   */
  private static final int LAYOUT_VIEWEXERCISEVIDEOLAYOUT = 33;

  /**
   * Keys are R.layout resource ids, which are neither small nor contiguous, so a sparse array maps
   * them to the dense local numbers above. The capacity of 33 is only a starting size, and the
   * array grows if more entries are put.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(33);

  static {
    // Each put pairs one layout resource with its local number. A layout missing here counts as
    // unknown, and getDataBinder returns null for it even if a case exists in the switch. Putting
    // the same resource id twice would keep only the last value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_exercise_execution, LAYOUT_ACTIVITYEXERCISEEXECUTION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_feedback, LAYOUT_ACTIVITYFEEDBACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_welcome, LAYOUT_ACTIVITYWELCOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.app_bar_main, LAYOUT_APPBARMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.card_exercise, LAYOUT_CARDEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_about_us, LAYOUT_FRAGMENTABOUTUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_change_password, LAYOUT_FRAGMENTCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_dialog_patient_health_check, LAYOUT_FRAGMENTDIALOGPATIENTHEALTHCHECK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_email_login, LAYOUT_FRAGMENTEMAILLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise, LAYOUT_FRAGMENTEXERCISE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_info, LAYOUT_FRAGMENTEXERCISEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_preview, LAYOUT_FRAGMENTEXERCISEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_preview_description_page, LAYOUT_FRAGMENTEXERCISEPREVIEWDESCRIPTIONPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_exercise_preview_instructions_page, LAYOUT_FRAGMENTEXERCISEPREVIEWINSTRUCTIONSPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_condition, LAYOUT_FRAGMENTFEEDBACKCONDITION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_contact, LAYOUT_FRAGMENTFEEDBACKCONTACT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_feedback_session, LAYOUT_FRAGMENTFEEDBACKSESSION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_terms, LAYOUT_FRAGMENTTERMS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_therapy_week, LAYOUT_FRAGMENTTHERAPYWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_todays_activities, LAYOUT_FRAGMENTTODAYSACTIVITIES);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_training_info, LAYOUT_FRAGMENTTRAININGINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_training_week, LAYOUT_FRAGMENTTRAININGWEEK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.level_bars, LAYOUT_LEVELBARS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.number_selector, LAYOUT_NUMBERSELECTOR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.patient_activity_list_item_today, LAYOUT_PATIENTACTIVITYLISTITEMTODAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_change_password, LAYOUT_VIEWCHANGEPASSWORD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_date, LAYOUT_VIEWDATE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_email_login_form, LAYOUT_VIEWEMAILLOGINFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_email_login_title, LAYOUT_VIEWEMAILLOGINTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_equipment, LAYOUT_VIEWEQUIPMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exercise_filter_count_down, LAYOUT_VIEWEXERCISEFILTERCOUNTDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_exercise_video_layout, LAYOUT_VIEWEXERCISEVIDEOLAYOUT);
  }

  /**
   * Builds the binding for a single inflated root view. layoutId is the R.layout resource id, and
   * the view's tag, a string such as layout/view_date_0, picks which configuration variant of that
   * layout was inflated. Returns null only when the layout is unknown to this mapper; for a known
   * layout it either returns a new binding or throws.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get yields 0 when the key is absent, so any resource id not put in the static
    // block lands on 0 here and skips straight to the final return.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only after the layout is known to be one of this mapper's, so a tagless
      // view of an unknown layout still gets null rather than an exception.
      final Object tag = view.getTag();
      // A known layout whose root view has no tag cannot be matched to a variant, so it fails with
      // a RuntimeException instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares the tag with equals against exact strings. The match is therefore
      // case-sensitive, and a tag that is not a String, such as an Integer, never matches and
      // reaches the throw of its case.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYEXERCISEEXECUTION: {
          if ("layout/activity_exercise_execution_0".equals(tag)) {
            return new ActivityExerciseExecutionBindingImpl(component, view);
          }
          // Reaching here means the layout is known but the tag names no variant of it. An example
          // is a tag of layout/view_date_0 on a view passed with the activity_exercise_execution
          // layout id. The message carries the received tag so the mismatch can be traced.
          throw new IllegalArgumentException("The tag for activity_exercise_execution is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFEEDBACK: {
          if ("layout/activity_feedback_0".equals(tag)) {
            return new ActivityFeedbackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_feedback is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWELCOME: {
          if ("layout/activity_welcome_0".equals(tag)) {
            return new ActivityWelcomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
        }
        case  LAYOUT_APPBARMAIN: {
          if ("layout/app_bar_main_0".equals(tag)) {
            return new AppBarMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for app_bar_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CARDEXERCISE: {
          if ("layout/card_exercise_0".equals(tag)) {
            return new CardExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for card_exercise is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTABOUTUS: {
          if ("layout/fragment_about_us_0".equals(tag)) {
            return new FragmentAboutUsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_about_us is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCHANGEPASSWORD: {
          if ("layout/fragment_change_password_0".equals(tag)) {
            return new FragmentChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPATIENTHEALTHCHECK: {
          if ("layout/fragment_dialog_patient_health_check_0".equals(tag)) {
            return new FragmentDialogPatientHealthCheckBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_patient_health_check is invalid. Received: " + tag);
        }
        // Example: layoutId R.layout.fragment_email_login maps to 10. A tag of
        // layout-sw600dp-land/fragment_email_login_0 builds
        // FragmentEmailLoginBindingSw600dpLandImpl, while layout/fragment_email_login_0 falls to
        // the next check and builds FragmentEmailLoginBindingImpl. Each check is an exact match,
        // so at most one can succeed and the order of the two checks does not change the result.
        case  LAYOUT_FRAGMENTEMAILLOGIN: {
          if ("layout-sw600dp-land/fragment_email_login_0".equals(tag)) {
            return new FragmentEmailLoginBindingSw600dpLandImpl(component, view);
          }
          if ("layout/fragment_email_login_0".equals(tag)) {
            return new FragmentEmailLoginBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_email_login is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISE: {
          if ("layout/fragment_exercise_0".equals(tag)) {
            return new FragmentExerciseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise is invalid. Received: " + tag);
        }
        // Same two-variant pattern as fragment_email_login, here for the default and layout-land
        // folders. The default is tested first, which again does not matter because the two tags
        // are distinct.
        case  LAYOUT_FRAGMENTEXERCISEINFO: {
          if ("layout/fragment_exercise_info_0".equals(tag)) {
            return new FragmentExerciseInfoBindingImpl(component, view);
          }
          if ("layout-land/fragment_exercise_info_0".equals(tag)) {
            return new FragmentExerciseInfoBindingLandImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISEPREVIEW: {
          if ("layout/fragment_exercise_preview_0".equals(tag)) {
            return new FragmentExercisePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISEPREVIEWDESCRIPTIONPAGE: {
          if ("layout/fragment_exercise_preview_description_page_0".equals(tag)) {
            return new FragmentExercisePreviewDescriptionPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise_preview_description_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXERCISEPREVIEWINSTRUCTIONSPAGE: {
          if ("layout/fragment_exercise_preview_instructions_page_0".equals(tag)) {
            return new FragmentExercisePreviewInstructionsPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_exercise_preview_instructions_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKCONDITION: {
          if ("layout/fragment_feedback_condition_0".equals(tag)) {
            return new FragmentFeedbackConditionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_condition is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKCONTACT: {
          if ("layout/fragment_feedback_contact_0".equals(tag)) {
            return new FragmentFeedbackContactBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_contact is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFEEDBACKSESSION: {
          if ("layout/fragment_feedback_session_0".equals(tag)) {
            return new FragmentFeedbackSessionBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_feedback_session is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTERMS: {
          if ("layout/fragment_terms_0".equals(tag)) {
            return new FragmentTermsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTHERAPYWEEK: {
          if ("layout/fragment_therapy_week_0".equals(tag)) {
            return new FragmentTherapyWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_therapy_week is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTODAYSACTIVITIES: {
          if ("layout/fragment_todays_activities_0".equals(tag)) {
            return new FragmentTodaysActivitiesBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_todays_activities is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAININGINFO: {
          if ("layout/fragment_training_info_0".equals(tag)) {
            return new FragmentTrainingInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_training_info is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRAININGWEEK: {
          if ("layout/fragment_training_week_0".equals(tag)) {
            return new FragmentTrainingWeekBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_training_week is invalid. Received: " + tag);
        }
        case  LAYOUT_LEVELBARS: {
          if ("layout/level_bars_0".equals(tag)) {
            return new LevelBarsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for level_bars is invalid. Received: " + tag);
        }
        case  LAYOUT_NUMBERSELECTOR: {
          if ("layout/number_selector_0".equals(tag)) {
            return new NumberSelectorBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for number_selector is invalid. Received: " + tag);
        }
        case  LAYOUT_PATIENTACTIVITYLISTITEMTODAY: {
          if ("layout/patient_activity_list_item_today_0".equals(tag)) {
            return new PatientActivityListItemTodayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for patient_activity_list_item_today is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHANGEPASSWORD: {
          if ("layout/view_change_password_0".equals(tag)) {
            return new ViewChangePasswordBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_change_password is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDATE: {
          if ("layout/view_date_0".equals(tag)) {
            return new ViewDateBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_date is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMAILLOGINFORM: {
          if ("layout/view_email_login_form_0".equals(tag)) {
            return new ViewEmailLoginFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_email_login_form is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEMAILLOGINTITLE: {
          if ("layout/view_email_login_title_0".equals(tag)) {
            return new ViewEmailLoginTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_email_login_title is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEQUIPMENT: {
          if ("layout/view_equipment_0".equals(tag)) {
            return new ViewEquipmentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_equipment is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXERCISEFILTERCOUNTDOWN: {
          if ("layout/view_exercise_filter_count_down_0".equals(tag)) {
            return new ViewExerciseFilterCountDownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_exercise_filter_count_down is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWEXERCISEVIDEOLAYOUT: {
          if ("layout/view_exercise_video_layout_0".equals(tag)) {
            return new ViewExerciseVideoLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_exercise_video_layout is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout is absent from INTERNAL_LAYOUT_ID_LOOKUP, since each of the 33
    // cases above returns or throws.
    return null;
  }

  /**
   * Overload for a layout whose inflation yields several root views. A null or empty array gives
   * null before any lookup, so views[0] below is never read out of bounds.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup and the same 0-for-unknown rule as the single-view overload.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read; the tags of views[1] onward are never inspected.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no case labels, so for every known layout with a tagged first view, control
      // falls through to return null; no layout here is mapped to a multi-root binding.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a view tag to the R.layout id. Returns 0 for a null tag and for any tag
   * not in InnerLayoutIdLookup; 0 is never a valid Android resource id, so callers can treat it as
   * not found.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // Example: both layout/fragment_exercise_info_0 and layout-land/fragment_exercise_info_0
    // return R.layout.fragment_exercise_info, so the result names the layout but not its variant.
    // Unboxing a null Integer would throw a NullPointerException, hence the explicit null check on
    // the next line.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a binding variable id to its name, for example 8 to isLoading. SparseArray.get returns
   * null for any id outside 0 to 15, and that null is passed straight to the caller.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Returns a new list on each call holding one other mapper, the base adapters mapper from the
   * androidx data binding library; this mapper itself is not included in the list.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder class: Java initializes it, and so fills the table, only on the first access to sKeys.
   * The names therefore cost nothing until convertBrIdToString is first called.
   */
  private static class InnerBrLookup {
    /**
     * Keys are binding variable ids, dense from 0 to 15, and the values are their names; that is
     * 16 entries, matching the capacity.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(16);

    static {
      // Id 0 is _all, the data binding library's reserved id that stands for every property at
      // once. Ids 1 to 15 follow the alphabetical order of the variable names.
      sKeys.put(0, "_all");
      sKeys.put(1, "exerciseConfig");
      sKeys.put(2, "exerciseDay");
      sKeys.put(3, "exercisePreviewUIHelper");
      sKeys.put(4, "helper");
      sKeys.put(5, "holder");
      sKeys.put(6, "isExercisesEnabled");
      sKeys.put(7, "isKnowledgeEnabled");
      sKeys.put(8, "isLoading");
      sKeys.put(9, "isRelaxingEnabled");
      sKeys.put(10, "isVideoLoading");
      sKeys.put(11, "presenter");
      sKeys.put(12, "stringFormatter");
      sKeys.put(13, "view");
      sKeys.put(14, "viewModel");
      sKeys.put(15, "viewReference");
    }
  }

  /**
   * Holder class for getLayoutId's table, initialized on first access to sKeys like InnerBrLookup.
   * Keys are full tag strings, folder prefix included, so each configuration variant needs its own
   * entry.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds 35 entries for 33 layouts, because fragment_email_login and fragment_exercise_info
     * each have two tags. The capacity is only a starting size for the HashMap.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(35);

    static {
      sKeys.put("layout/activity_exercise_execution_0", R.layout.activity_exercise_execution);
      sKeys.put("layout/activity_feedback_0", R.layout.activity_feedback);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/activity_welcome_0", R.layout.activity_welcome);
      sKeys.put("layout/app_bar_main_0", R.layout.app_bar_main);
      sKeys.put("layout/card_exercise_0", R.layout.card_exercise);
      sKeys.put("layout/fragment_about_us_0", R.layout.fragment_about_us);
      sKeys.put("layout/fragment_change_password_0", R.layout.fragment_change_password);
      sKeys.put("layout/fragment_dialog_patient_health_check_0", R.layout.fragment_dialog_patient_health_check);
      // Two tags share one value here, so a lookup from either returns the same layout id; the tag
      // itself still decides which binding class getDataBinder builds.
      sKeys.put("layout-sw600dp-land/fragment_email_login_0", R.layout.fragment_email_login);
      sKeys.put("layout/fragment_email_login_0", R.layout.fragment_email_login);
      sKeys.put("layout/fragment_exercise_0", R.layout.fragment_exercise);
      sKeys.put("layout/fragment_exercise_info_0", R.layout.fragment_exercise_info);
      // The layout-land tag for fragment_exercise_info likewise maps to the same id as its default
      // tag below it.
      sKeys.put("layout-land/fragment_exercise_info_0", R.layout.fragment_exercise_info);
      sKeys.put("layout/fragment_exercise_preview_0", R.layout.fragment_exercise_preview);
      sKeys.put("layout/fragment_exercise_preview_description_page_0", R.layout.fragment_exercise_preview_description_page);
      sKeys.put("layout/fragment_exercise_preview_instructions_page_0", R.layout.fragment_exercise_preview_instructions_page);
      sKeys.put("layout/fragment_feedback_condition_0", R.layout.fragment_feedback_condition);
      sKeys.put("layout/fragment_feedback_contact_0", R.layout.fragment_feedback_contact);
      sKeys.put("layout/fragment_feedback_session_0", R.layout.fragment_feedback_session);
      sKeys.put("layout/fragment_terms_0", R.layout.fragment_terms);
      sKeys.put("layout/fragment_therapy_week_0", R.layout.fragment_therapy_week);
      sKeys.put("layout/fragment_todays_activities_0", R.layout.fragment_todays_activities);
      sKeys.put("layout/fragment_training_info_0", R.layout.fragment_training_info);
      sKeys.put("layout/fragment_training_week_0", R.layout.fragment_training_week);
      sKeys.put("layout/level_bars_0", R.layout.level_bars);
      sKeys.put("layout/number_selector_0", R.layout.number_selector);
      sKeys.put("layout/patient_activity_list_item_today_0", R.layout.patient_activity_list_item_today);
      sKeys.put("layout/view_change_password_0", R.layout.view_change_password);
      sKeys.put("layout/view_date_0", R.layout.view_date);
      sKeys.put("layout/view_email_login_form_0", R.layout.view_email_login_form);
      sKeys.put("layout/view_email_login_title_0", R.layout.view_email_login_title);
      sKeys.put("layout/view_equipment_0", R.layout.view_equipment);
      sKeys.put("layout/view_exercise_filter_count_down_0", R.layout.view_exercise_filter_count_down);
      // Every tag here must match, character for character, the string compared in getDataBinder's
      // matching case, or getLayoutId and getDataBinder will disagree about that layout.
      sKeys.put("layout/view_exercise_video_layout_0", R.layout.view_exercise_video_layout);
    }
  }
}
