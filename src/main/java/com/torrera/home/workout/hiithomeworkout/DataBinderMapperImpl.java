/*
 * Maps Android layout resource ids to the generated data-binding classes, so a binding can be
 * built for an inflated view. A static SparseIntArray turns each R.layout id into a small local id
 * from 1 to 27. The single-view getDataBinder switches on that local id, checks the root view's
 * tag against an expected string, and constructs the matching *BindingImpl. getLayoutId runs the
 * other way, from a tag string to an R.layout id, through a nested holder class that the JVM
 * initializes on first use. convertBrIdToString reads a one-entry SparseArray, and
 * collectDependencies returns the library's base-adapter mapper as this mapper's one dependency.
 * Every table is filled in a static initializer and only read afterwards.
 */
package com.torrera.home.workout.hiithomeworkout;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.databinding.ActivityActionListBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityDetailsBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityExitBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityFinishBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityHomeBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityLaunchBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityPermissionsBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityPlanListBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivitySetDailyGoalBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityStartStepBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityStepOverBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityStepReadyBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivitySteppingBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityTrainingBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.FragmentCourceBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.FragmentHistoryBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.FragmentSettingsBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.FragmentStepBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.IncludeExitBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.IncludePauseBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.IncludeReadyBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.IncludeRestBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.IncludeStepLockBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.IncludeStepPauseBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.IncludeTrainBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ItemFinishActionBindingImpl;
import com.torrera.home.workout.hiithomeworkout.databinding.ItemPermissionBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Equals the number of layouts registered below, which is also the highest local id, since the
   * ids run from 1 to 27 without gaps.
   */
  private static final int LAYOUT_COUNT = 27;

  /**
   * Keyed by R.layout id, valued by local id. SparseIntArray.get returns 0 for a missing key, so
   * the local ids start at 1 and 0 means the layout is not one of this mapper's.
   */
  private static final SparseIntArray LAYOUT_CODES = new SparseIntArray(27);

  /**
   * The local ids serve only as switch labels in getDataBinder. Adding a layout needs a fresh id
   * here, a put in LAYOUT_CODES, a case in the switch, and an entry in InnerLayoutIdLookup, or the
   * layouts fall out of step.
   */
  private static final int ACTIVITY_ACTION_LIST_ID = 1;

  private static final int ACTIVITY_DETAILS_ID = 2;

  private static final int ACTIVITY_EXIT_ID = 3;

  private static final int ACTIVITY_FINISH_ID = 4;

  private static final int ACTIVITY_HOME_ID = 5;

  private static final int ACTIVITY_LAUNCH_ID = 6;

  private static final int ACTIVITY_PERMISSIONS_ID = 7;

  private static final int ACTIVITY_PLAN_LIST_ID = 8;

  private static final int ACTIVITY_SET_DAILY_GOAL_ID = 9;

  private static final int ACTIVITY_START_STEP_ID = 10;

  private static final int ACTIVITY_STEP_OVER_ID = 11;

  private static final int ACTIVITY_STEP_READY_ID = 12;

  private static final int ACTIVITY_STEPPING_ID = 13;

  private static final int ACTIVITY_TRAINING_ID = 14;

  private static final int FRAGMENT_COURCE_ID = 15;

  private static final int FRAGMENT_HISTORY_ID = 16;

  private static final int FRAGMENT_SETTINGS_ID = 17;

  private static final int FRAGMENT_STEP_ID = 18;

  private static final int INCLUDE_EXIT_ID = 19;

  private static final int INCLUDE_PAUSE_ID = 20;

  private static final int INCLUDE_READY_ID = 21;

  private static final int INCLUDE_REST_ID = 22;

  private static final int INCLUDE_STEP_LOCK_ID = 23;

  private static final int INCLUDE_STEP_PAUSE_ID = 24;

  private static final int INCLUDE_TRAIN_ID = 25;

  private static final int ITEM_FINISH_ACTION_ID = 26;

  private static final int ITEM_PERMISSION_ID = 27;

  static {
    // Each put pairs a build-time resource id with its local id. SparseIntArray keeps its keys
    // sorted, so the order of these calls does not affect lookups. A duplicated resource id would
    // keep only the last local id.
    LAYOUT_CODES.put(R.layout.activity_action_list, ACTIVITY_ACTION_LIST_ID);
    LAYOUT_CODES.put(R.layout.activity_details, ACTIVITY_DETAILS_ID);
    LAYOUT_CODES.put(R.layout.activity_exit, ACTIVITY_EXIT_ID);
    LAYOUT_CODES.put(R.layout.activity_finish, ACTIVITY_FINISH_ID);
    LAYOUT_CODES.put(R.layout.activity_home, ACTIVITY_HOME_ID);
    LAYOUT_CODES.put(R.layout.activity_launch, ACTIVITY_LAUNCH_ID);
    LAYOUT_CODES.put(R.layout.activity_permissions, ACTIVITY_PERMISSIONS_ID);
    LAYOUT_CODES.put(R.layout.activity_plan_list, ACTIVITY_PLAN_LIST_ID);
    LAYOUT_CODES.put(R.layout.activity_set_daily_goal, ACTIVITY_SET_DAILY_GOAL_ID);
    LAYOUT_CODES.put(R.layout.activity_start_step, ACTIVITY_START_STEP_ID);
    LAYOUT_CODES.put(R.layout.activity_step_over, ACTIVITY_STEP_OVER_ID);
    LAYOUT_CODES.put(R.layout.activity_step_ready, ACTIVITY_STEP_READY_ID);
    LAYOUT_CODES.put(R.layout.activity_stepping, ACTIVITY_STEPPING_ID);
    LAYOUT_CODES.put(R.layout.activity_training, ACTIVITY_TRAINING_ID);
    LAYOUT_CODES.put(R.layout.fragment_cource, FRAGMENT_COURCE_ID);
    LAYOUT_CODES.put(R.layout.fragment_history, FRAGMENT_HISTORY_ID);
    LAYOUT_CODES.put(R.layout.fragment_settings, FRAGMENT_SETTINGS_ID);
    LAYOUT_CODES.put(R.layout.fragment_step, FRAGMENT_STEP_ID);
    LAYOUT_CODES.put(R.layout.include_exit, INCLUDE_EXIT_ID);
    LAYOUT_CODES.put(R.layout.include_pause, INCLUDE_PAUSE_ID);
    LAYOUT_CODES.put(R.layout.include_ready, INCLUDE_READY_ID);
    LAYOUT_CODES.put(R.layout.include_rest, INCLUDE_REST_ID);
    LAYOUT_CODES.put(R.layout.include_step_lock, INCLUDE_STEP_LOCK_ID);
    LAYOUT_CODES.put(R.layout.include_step_pause, INCLUDE_STEP_PAUSE_ID);
    LAYOUT_CODES.put(R.layout.include_train, INCLUDE_TRAIN_ID);
    LAYOUT_CODES.put(R.layout.item_finish_action, ITEM_FINISH_ACTION_ID);
    LAYOUT_CODES.put(R.layout.item_permission, ITEM_PERMISSION_ID);
  }

  /**
   * The list is sized for and holds exactly one mapper, a new instance of the base-adapters
   * mapper, created on each call.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for one root view. Worked case: layoutId R.layout.activity_home maps to
   * local id 5, the tag check passes, and a new ActivityHomeBindingImpl is returned. A layoutId
   * absent from LAYOUT_CODES gives 0, which skips every check and returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    // Only registered layouts read the tag, so unrelated views are never inspected and can have
    // any tag, including null.
    if(localizedLayoutId > 0) {
      // The view must be non-null here, because getTag on a null reference throws
      // NullPointerException.
      final Object tag = view.getTag();
      // A null tag is rejected once, before the switch, so no case below has to handle it.
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(""));
      }
      // Every local id put into LAYOUT_CODES has a case, and each case either returns or throws,
      // so a registered layout never reaches the final return.
      switch(localizedLayoutId) {
        case  ACTIVITY_ACTION_LIST_ID: {
          // equals is called on the expected string, not on the tag. A tag of another type, or a
          // different string, compares false and raises IllegalArgumentException whose message
          // ends with the actual tag.
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          // The view passed in becomes the root of the new binding, and the caller's component is
          // passed through unchanged.
          return new ActivityActionListBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_DETAILS_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivityDetailsBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_EXIT_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivityExitBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_FINISH_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivityFinishBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_HOME_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivityHomeBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_LAUNCH_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivityLaunchBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_PERMISSIONS_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivityPermissionsBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_PLAN_LIST_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivityPlanListBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_SET_DAILY_GOAL_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivitySetDailyGoalBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_START_STEP_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivityStartStepBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_STEP_OVER_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivityStepOverBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_STEP_READY_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivityStepReadyBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_STEPPING_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivitySteppingBindingImpl(bindingComponent, view);
        }
        case  ACTIVITY_TRAINING_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ActivityTrainingBindingImpl(bindingComponent, view);
        }
        // Fragment layouts use the same tag rule as the activity layouts above. Only the binding
        // class differs.
        case  FRAGMENT_COURCE_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new FragmentCourceBindingImpl(bindingComponent, view);
        }
        case  FRAGMENT_HISTORY_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new FragmentHistoryBindingImpl(bindingComponent, view);
        }
        case  FRAGMENT_SETTINGS_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new FragmentSettingsBindingImpl(bindingComponent, view);
        }
        case  FRAGMENT_STEP_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new FragmentStepBindingImpl(bindingComponent, view);
        }
        // The include_* layouts get their own root bindings here, each built from the view handed
        // to this method.
        case  INCLUDE_EXIT_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new IncludeExitBindingImpl(bindingComponent, view);
        }
        case  INCLUDE_PAUSE_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new IncludePauseBindingImpl(bindingComponent, view);
        }
        case  INCLUDE_READY_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new IncludeReadyBindingImpl(bindingComponent, view);
        }
        case  INCLUDE_REST_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new IncludeRestBindingImpl(bindingComponent, view);
        }
        case  INCLUDE_STEP_LOCK_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new IncludeStepLockBindingImpl(bindingComponent, view);
        }
        case  INCLUDE_STEP_PAUSE_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new IncludeStepPauseBindingImpl(bindingComponent, view);
        }
        case  INCLUDE_TRAIN_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new IncludeTrainBindingImpl(bindingComponent, view);
        }
        // The item_* layouts follow the same path. A new binding is built on every call, because
        // nothing is cached.
        case  ITEM_FINISH_ACTION_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ItemFinishActionBindingImpl(bindingComponent, view);
        }
        case  ITEM_PERMISSION_ID: {
          if (!StringDecoder.decode("").equals(tag)) {
            throw new IllegalArgumentException(StringDecoder.decode("") + tag);
          }
          return new ItemPermissionBindingImpl(bindingComponent, view);
        }
      }
    }
    // Reached only for layout ids this mapper does not know.
    return null;
  }

  /**
   * The variant for layouts with several root views. A null or empty array returns null before any
   * lookup. For a registered layout, only views[0] is checked for a null tag, which throws. Every
   * other input returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same table as the single-view method, so the two methods agree on which layouts are
    // known.
    int localizedLayoutId = LAYOUT_CODES.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException(StringDecoder.decode(""));
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 without touching the map. 0 is also the answer for unknown tags, so
    // callers cannot tell the two apart.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here triggers its static initializer on the first call only.
    // Later calls read the already-filled map.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check comes before unboxing, because unboxing a missing value to int would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * SparseArray.get returns null for absent keys, so any localId other than 0 yields null instead
   * of throwing.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * A holder class whose one entry is created on first use of convertBrIdToString. Key 0 is the
   * only registered BR id.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 1 matches the single put below. More entries would still fit, since SparseArray
     * grows as needed.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, StringDecoder.decode(""));
    }
  }

  /**
   * Maps a view tag string to its R.layout id, the reverse direction of what getDataBinder checks.
   * Values are resource ids, not the local ids of LAYOUT_CODES.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Sized for the 27 layouts. HashMap.put replaces the value of an equal key, so each decoded
     * tag must differ from the others for all 27 layouts to remain reachable through getLayoutId.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(27);

    static {
      // The entries follow the same layout order as LAYOUT_CODES. That makes the two tables easy
      // to compare when one of them is edited.
      sKeys.put(StringDecoder.decode(""), R.layout.activity_action_list);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_details);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_exit);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_finish);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_home);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_launch);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_permissions);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_plan_list);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_set_daily_goal);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_start_step);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_step_over);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_step_ready);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_stepping);
      sKeys.put(StringDecoder.decode(""), R.layout.activity_training);
      sKeys.put(StringDecoder.decode(""), R.layout.fragment_cource);
      sKeys.put(StringDecoder.decode(""), R.layout.fragment_history);
      sKeys.put(StringDecoder.decode(""), R.layout.fragment_settings);
      sKeys.put(StringDecoder.decode(""), R.layout.fragment_step);
      sKeys.put(StringDecoder.decode(""), R.layout.include_exit);
      sKeys.put(StringDecoder.decode(""), R.layout.include_pause);
      sKeys.put(StringDecoder.decode(""), R.layout.include_ready);
      sKeys.put(StringDecoder.decode(""), R.layout.include_rest);
      sKeys.put(StringDecoder.decode(""), R.layout.include_step_lock);
      sKeys.put(StringDecoder.decode(""), R.layout.include_step_pause);
      sKeys.put(StringDecoder.decode(""), R.layout.include_train);
      sKeys.put(StringDecoder.decode(""), R.layout.item_finish_action);
      // The last of the 27 entries. It matches ITEM_PERMISSION_ID, the highest local id, in the
      // forward table.
      sKeys.put(StringDecoder.decode(""), R.layout.item_permission);
    }
  }
}
