/*
 * Resolves layout resource ids and root-view tags into binding objects for ten layouts.
 * getDataBinder turns an R.layout id into a local constant through INTERNAL_LAYOUT_ID_LOOKUP. It
 * then checks that the root view's tag names that same layout and constructs the matching binding
 * class. getLayoutId works in the other direction, from tag to R.layout id, through
 * InnerLayoutIdLookup. convertBrIdToString turns variable ids from BR into names. All tables are
 * static and filled once in static initializers, so every instance shares them and nothing changes
 * them afterwards.
 */
package com.drabelix.ai;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.drabelix.ai.databinding.ActivityAllPlanBindingImpl;
import com.drabelix.ai.databinding.ActivityCameraBindingImpl;
import com.drabelix.ai.databinding.ActivityChatBindingImpl;
import com.drabelix.ai.databinding.ActivityFreeTrialBindingImpl;
import com.drabelix.ai.databinding.ActivityHistoryBindingImpl;
import com.drabelix.ai.databinding.ActivityImagePreviewBindingImpl;
import com.drabelix.ai.databinding.ActivitySettingBindingImpl;
import com.drabelix.ai.databinding.ActivitySplashBinding;
import com.drabelix.ai.databinding.RowHistoryChatBindingImpl;
import com.drabelix.ai.databinding.SampleLayoutBindingImpl;

import java.lang.IllegalArgumentException;
import java.lang.Object;
import java.lang.Override;
import java.lang.RuntimeException;
import java.lang.String;
import java.util.ArrayList;
import java.util.List;

/**
 * Maps each data binding layout to its binding class, by the tag its root carries.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local constants start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 can
   * only mean the layout is not one of these ten.
   */
  private static final int LAYOUT_ACTIVITYALLPLAN = 1;

  private static final int LAYOUT_ACTIVITYCAMERA = 2;

  private static final int LAYOUT_ACTIVITYCHAT = 3;

  private static final int LAYOUT_ACTIVITYFREETRIAL = 4;

  private static final int LAYOUT_ACTIVITYHISTORY = 5;

  private static final int LAYOUT_ACTIVITYIMAGEPREVIEW = 6;

  private static final int LAYOUT_ACTIVITYSETTING = 7;

  private static final int LAYOUT_ACTIVITYSPLASH = 8;

  private static final int LAYOUT_ROWHISTORYCHAT = 9;

  private static final int LAYOUT_SAMPLELAYOUT = 10;

  /**
   * Its keys are R.layout ids and its values are the local constants above; the capacity of 10
   * matches the ten entries put below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_all_plan, LAYOUT_ACTIVITYALLPLAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_camera, LAYOUT_ACTIVITYCAMERA);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_chat, LAYOUT_ACTIVITYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_free_trial, LAYOUT_ACTIVITYFREETRIAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_history, LAYOUT_ACTIVITYHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_preview, LAYOUT_ACTIVITYIMAGEPREVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_setting, LAYOUT_ACTIVITYSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_history_chat, LAYOUT_ROWHISTORYCHAT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sample_layout, LAYOUT_SAMPLELAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An unknown layout id gives 0, skips the whole switch and reaches the final return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The root's tag is what proves the view came from this layout. A root with no tag cannot be
      // checked, so it is rejected with an exception rather than a null result.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only one exact tag string. For example, R.layout.activity_chat looks up
      // to 3, and a root tagged "layout/activity_chat_0" yields an ActivityChatBindingImpl. Any
      // other tag, such as "layout/activity_camera_0", throws IllegalArgumentException with the
      // received tag in its message.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYALLPLAN: {
          if ("layout/activity_all_plan_0".equals(tag)) {
            return new ActivityAllPlanBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_all_plan is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCAMERA: {
          if ("layout/activity_camera_0".equals(tag)) {
            return new ActivityCameraBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_camera is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCHAT: {
          if ("layout/activity_chat_0".equals(tag)) {
            return new ActivityChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFREETRIAL: {
          if ("layout/activity_free_trial_0".equals(tag)) {
            return new ActivityFreeTrialBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_free_trial is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHISTORY: {
          if ("layout/activity_history_0".equals(tag)) {
            return new ActivityHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGEPREVIEW: {
          if ("layout/activity_image_preview_0".equals(tag)) {
            return new ActivityImagePreviewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_preview is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSETTING: {
          if ("layout/activity_setting_0".equals(tag)) {
            return new ActivitySettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            // activity_splash is bound by a concrete class with no Impl subclass, so that class is
            // constructed directly.
            return new ActivitySplashBinding(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWHISTORYCHAT: {
          if ("layout/row_history_chat_0".equals(tag)) {
            return new RowHistoryChatBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_history_chat is invalid. Received: " + tag);
        }
        case  LAYOUT_SAMPLELAYOUT: {
          if ("layout/sample_layout_0".equals(tag)) {
            return new SampleLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for sample_layout is invalid. Received: " + tag);
        }
      }
    }
    // Only layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP get here; every listed layout either
    // returns a binding or throws inside the switch.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // No layout here has a merge root, so none binds several root views.
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0, the same value as an unknown tag, so callers see one result for both
    // cases.
    if (tag == null) {
      return 0;
    }
    // For example, "layout/activity_setting_0" gives R.layout.activity_setting, while
    // "layout/activity_setting_1" is not a key and comes back as 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id it lacks, so an unknown variable id yields null
    // instead of throwing; BR.model, which is 5, yields "model".
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The list is empty, so this mapper brings in no further mappers.
    return new ArrayList<DataBinderMapper>(0);
  }

  /**
   * Java initializes a nested class on first use, so this table is built only when
   * convertBrIdToString first reads sKeys, and the same holds for InnerLayoutIdLookup with
   * getLayoutId.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(4);

    static {
      sKeys.put(BR._all, "_all");
      sKeys.put(BR.activity, "activity");
      sKeys.put(BR.model, "model");
      sKeys.put(BR.viewModel, "viewModel");
    }
  }

  private static class InnerLayoutIdLookup {
    static final java.util.HashMap<String, Integer> sKeys = new java.util.HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_all_plan_0", R.layout.activity_all_plan);
      sKeys.put("layout/activity_camera_0", R.layout.activity_camera);
      sKeys.put("layout/activity_chat_0", R.layout.activity_chat);
      sKeys.put("layout/activity_free_trial_0", R.layout.activity_free_trial);
      sKeys.put("layout/activity_history_0", R.layout.activity_history);
      sKeys.put("layout/activity_image_preview_0", R.layout.activity_image_preview);
      sKeys.put("layout/activity_setting_0", R.layout.activity_setting);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/row_history_chat_0", R.layout.row_history_chat);
      sKeys.put("layout/sample_layout_0", R.layout.sample_layout);
    }
  }
}
