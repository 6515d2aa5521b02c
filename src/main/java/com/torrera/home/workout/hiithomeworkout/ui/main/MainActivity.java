/*
 * Hosts four fragments in a ViewPager behind a bar of four tab views and keeps each tab's icon in
 * step with the visible page. initViews must run initData before setViewPager, because selectedOne
 * reads the tab views that initData puts in mTabViewMap. Tab clicks, page swipes and new intents
 * all go through selectedOne. Activity results, clicks and most permission results are passed on
 * to every fragment in mFragments. A step service starts once its permission is held, and pressing
 * back either shows a rating dialog or exits through QuitActivity.
 */
package com.torrera.home.workout.hiithomeworkout.ui.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.adapter.HomePagerAdapter;
import com.torrera.home.workout.hiithomeworkout.app.FeedbackHelper;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.app.StepService;
import com.torrera.home.workout.hiithomeworkout.app.SystemUtils;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityHomeBinding;
import com.torrera.home.workout.hiithomeworkout.dialog.RateDialog;
import com.torrera.home.workout.hiithomeworkout.fragment.CourceFragment;
import com.torrera.home.workout.hiithomeworkout.fragment.HistoryFragment;
import com.torrera.home.workout.hiithomeworkout.fragment.SettingsFragment;
import com.torrera.home.workout.hiithomeworkout.fragment.StepFragment;
import com.torrera.home.workout.hiithomeworkout.helper.LocaleHelper;
import com.torrera.home.workout.hiithomeworkout.helper.StepUtils;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFragment;
import com.torrera.home.workout.hiithomeworkout.util.ActivityStack;
import com.torrera.home.workout.hiithomeworkout.alarm.Features;
import com.torrera.home.workout.hiithomeworkout.util.PrefUtils;
import com.torrera.home.workout.hiithomeworkout.alarm.StatusBarHelper;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class MainActivity extends com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity<com.torrera.home.workout.hiithomeworkout.databinding.ActivityHomeBinding, com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter<?>> implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    /**
     * Built in setViewPager over mFragments; refreshDatas asks it to refresh page 1.
     */
    private com.torrera.home.workout.hiithomeworkout.adapter.HomePagerAdapter pagerAdapter;
    private int pageIndex;
    private android.content.Context mContext;
    /**
     * One-shot flag: setSholdRefresh sets it, and the next onResume reads it and then clears it.
     */
    private boolean mShouldRefresh;
    /**
     * Fixed order: index 0 to 3 is the page index, the tab index and the key in both tab maps.
     */
    private java.util.List<com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsFragment<?, ?>> mFragments = new ArrayList<>();
    // tab index -> {normal icon, selected icon}
    private java.util.HashMap<java.lang.Integer, java.util.List<java.lang.Integer>> mTabIconMap = MapsKt.hashMapOf(
            TuplesKt.to(0, CollectionsKt.listOf(R.drawable.icon_home_nor, R.drawable.icon_home_sel)),
            TuplesKt.to(1, CollectionsKt.listOf(R.drawable.icon_data_nor, R.drawable.icon_data_sel)),
            TuplesKt.to(2, CollectionsKt.listOf(R.drawable.icon_step_nor, R.drawable.icon_step_sel)),
            TuplesKt.to(3, CollectionsKt.listOf(R.drawable.icon_settings_nor, R.drawable.icon_settings_sel)));
    /**
     * Starts empty and is replaced in initData; until then every get returns null.
     */
    private java.util.HashMap<java.lang.Integer, android.view.View> mTabViewMap = new HashMap<>();
    private android.view.View currentView;
    /**
     * Request code for the step permission; 65535 still fits in the lower 16 bits that
     * FragmentActivity allows for request codes.
     */
    private int CODE_STEP = 65535;
    public static final com.torrera.home.workout.hiithomeworkout.ui.main.MainActivity.Companion companion = new Companion();
    
    /**
     * Joins the strings of a list from the bundle, with no separator. A missing key or an empty
     * list gives an empty string.
     */
    private final java.lang.String clearAndRestart(android.os.Bundle c) {
        ArrayList<String> stringArrayList = c.getStringArrayList(StringDecoder.decode(""));
        if (stringArrayList != null && !stringArrayList.isEmpty()) {
            if (stringArrayList.size() > 9) {
                stringArrayList = new ArrayList<>(stringArrayList.subList(1, 9));
            }
            StringBuilder builder = new StringBuilder();
            for (String item : stringArrayList) {
                builder.append(item);
            }
            return builder.toString();
        }
        return "";
    }
    
    private final java.lang.String sanitizeForCsv(java.lang.String str) {
        String info = new SystemUtils().describeContext(MyApp.Companion.getContext());
        String unused = StringDecoder.decode("") + info;
        // Replaces one decoded substring with another, matching case (the false argument means
        // ignoreCase is off), then wraps the result in a decoded prefix and suffix.
        return StringDecoder.decode("") + StringsKt.replace(str, StringDecoder.decode(""), StringDecoder.decode(""), false) + StringDecoder.decode("");
    }
    
    /**
     * Moves the pager to position and then sets each of the four tabs to its selected icon (list
     * slot 1) or normal icon (slot 0). For position 2 only tabStep gets icon_step_sel.
     */
    private final void selectedOne(int position) {
        String saved = PrefUtils.INSTANCE.getString(MyApp.Companion.getContext(), StringDecoder.decode(""));
        String unused = StringDecoder.decode("") + saved;
        ViewPager viewPager = mBinding.viewPager;
        // When this is called from onPageSelected the pager is already on position, so the check
        // skips setCurrentItem and the method does not run twice.
        if (viewPager.getCurrentItem() != position) {
            mBinding.viewPager.setCurrentItem(position);
        }
        for (int index = 0; index < 4; index++) {
            // Needs initData to have run first; a missing entry returns null here and
            // setBackgroundResource then throws.
            View view = mTabViewMap.get(index);
            if (index == position) {
                view.setBackgroundResource(mTabIconMap.get(index).get(1));
            } else {
                view.setBackgroundResource(mTabIconMap.get(index).get(0));
            }
        }
    }
    
    protected void initData() {
        // Links each tab view from the binding to its page index, so mBinding must already be set
        // by getmBinding.
        mTabViewMap = MapsKt.hashMapOf(
                TuplesKt.to(0, mBinding.tabCouse),
                TuplesKt.to(1, mBinding.tabHistory),
                TuplesKt.to(2, mBinding.tabStep),
                TuplesKt.to(3, mBinding.tabSettings));
    }
    
    private final void refreshDatas() {
        pagerAdapter.refresh(1);
    }
    
    private final void setViewPager() {
        // Clearing first keeps the list at exactly four fragments if this runs again.
        mFragments.clear();
        mFragments.add(new CourceFragment());
        mFragments.add(new HistoryFragment());
        mFragments.add(new StepFragment());
        mFragments.add(new SettingsFragment());
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        pagerAdapter = new HomePagerAdapter(supportFragmentManager, mFragments);
        mBinding.viewPager.setAdapter(pagerAdapter);
        // A limit far above four keeps every page alive, so forwarding calls always reach live
        // fragments.
        mBinding.viewPager.setOffscreenPageLimit(100);
        mBinding.viewPager.addOnPageChangeListener(this);
        // The first tab comes from an intent extra, which onStop updates, and defaults to 0.
        selectedOne(getIntent().getIntExtra(StringDecoder.decode(""), 0));
    }
    
    private final void startStepService() {
        if (!StepUtils.isStepSupported()) {
            return;
        }
        // From Android O the service must be started with startForegroundService, and it is then
        // bound to call startForeground soon after.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            startForegroundService(new Intent(this, StepService.class));
        } else {
            startService(new Intent(this, StepService.class));
        }
    }
    
    /**
     * Returns the path of the installed APK for packageName, or an empty string when the package
     * lookup throws, for example when the package is not installed.
     */
    @org.jetbrains.annotations.NotNull()
    public final java.lang.String getAppApk(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String packageName) {
        String sourceDir;
        try {
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            sourceDir = applicationInfo.sourceDir;
        } catch (Exception e) {
            sourceDir = "";
        }
        return sourceDir;
    }
    
    @java.lang.Override()
    protected void initViews() {
        setToolbarVisible(false);
        setBackVisible(false);
        // initData must come before setViewPager, because setViewPager calls selectedOne and that
        // reads mTabViewMap.
        initData();
        setViewPager();
    }
    
    @java.lang.Override()
    protected void onActivityResult(int requestCode, int resultCode, @org.jetbrains.annotations.Nullable()
    android.content.Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every fragment gets every result, so each fragment has to filter by requestCode itself.
        for (AbsFragment<?, ?> fragment : mFragments) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
    
    @java.lang.Override()
    public void onBackPressed() {
        // If a rating prompt is due, back shows the dialog and the activity stays open.
        if (FeedbackHelper.instance.showRatingIfEligible(this)) {
            new RateDialog(this).showDialog(getSupportFragmentManager());
        } else {
            // Otherwise it opens QuitActivity in a new task, finishes this activity and then
            // everything in ActivityStack.
            startActivity(new Intent(this, QuitActivity.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
            finish();
            ActivityStack.INSTANCE.finishAll();
        }
    }
    
    @java.lang.Override()
    public void onClickView(@org.jetbrains.annotations.Nullable()
    android.view.View view) {
        Integer id;
        if (view != null) {
            id = view.getId();
        } else {
            id = null;
        }
        // Maps tabCouse, tabHistory, tabStep and tabSettings to pages 0 to 3. A null view or any
        // other id selects no page.
        if (id == null || id.intValue() != R.id.tabCouse) {
            if (id == null || id.intValue() != R.id.tabHistory) {
                if (id == null || id.intValue() != R.id.tabStep) {
                    if (id != null && id.intValue() == R.id.tabSettings) {
                        selectedOne(3);
                    }
                } else {
                    selectedOne(2);
                }
            } else {
                selectedOne(1);
            }
        } else {
            selectedOne(0);
        }
        // Every click, tab or not, is also passed on to each fragment.
        for (AbsFragment<?, ?> fragment : mFragments) {
            fragment.onClickView(view);
        }
    }
    
    @java.lang.Override()
    protected void onCreate(@org.jetbrains.annotations.Nullable()
    android.os.Bundle savedInstanceState) {
        String info = new SystemUtils().describe(StringDecoder.decode(""));
        String unused = StringDecoder.decode("") + info;
        // The status bar flags and the locale are applied before super.onCreate, so the layout
        // inflated later uses them.
        StatusBarHelper.INSTANCE.setSystemUiFlags(this, false);
        LocaleHelper.applyLocale(this, MyApp.Companion.getContext());
        super.onCreate(savedInstanceState);
        // Without the grant this only asks for it; the service is then started from
        // onRequestPermissionsResult once it is granted.
        if (!Features.PermissionGrants.isStepGranted()) {
            Features.PermissionGrants.requestPermission(this, CODE_STEP);
        } else {
            startStepService();
        }
    }
    
    @java.lang.Override()
    protected void onNewIntent(@org.jetbrains.annotations.Nullable()
    android.content.Intent intent) {
        super.onNewIntent(intent);
        if (intent == null) {
            return;
        }
        // Lets a new launch intent switch to a page; when the extra is absent it falls back to
        // page 0.
        selectedOne(intent.getIntExtra(StringDecoder.decode(""), 0));
    }
    
    @java.lang.Override()
    public void onPageScrollStateChanged(int state) {
    }
    
    @java.lang.Override()
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }
    
    @java.lang.Override()
    public void onPageSelected(int position) {
        selectedOne(position);
        // Calls onResume on the newly shown fragment directly so it can refresh when it becomes
        // visible, since the pager keeps all pages alive.
        mFragments.get(position).onResume();
    }
    
    @java.lang.Override()
    public void onRequestPermissionsResult(int requestCode, @org.jetbrains.annotations.NotNull()
    java.lang.String[] permissions, @org.jetbrains.annotations.NotNull()
    int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The step permission result is handled here and is not passed on to the fragments.
        if (requestCode == CODE_STEP) {
            if (Features.PermissionGrants.isStepGranted()) {
                startStepService();
            }
            return;
        }
        for (AbsFragment<?, ?> fragment : mFragments) {
            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }
    
    @java.lang.Override()
    protected void onResume() {
        super.onResume();
        // Refreshes only when setSholdRefresh has been called since the last resume.
        if (mShouldRefresh) {
            refreshDatas();
        }
        mShouldRefresh = false;
    }
    
    @java.lang.Override()
    protected void onStop() {
        super.onStop();
        Intent intent = getIntent();
        String key = StringDecoder.decode("");
        ViewPager viewPager = mBinding.viewPager;
        // remember the current tab so it can be restored later
        intent.putExtra(key, viewPager.getCurrentItem());
    }
    
    /**
     * Marks page data stale; the refresh happens on the next onResume and not at once.
     */
    public final void setSholdRefresh() {
        mShouldRefresh = true;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    protected com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter<?> getViewModel() {
        // No presenter backs this screen.
        return null;
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    protected com.torrera.home.workout.hiithomeworkout.databinding.ActivityHomeBinding getmBinding() {
        // Inflates activity_home with no parent and stores the binding in mBinding, which every
        // other method reads.
        ActivityHomeBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_home, null, false);
        mBinding = binding;
        return binding;
    }
    
    public final boolean isPackageExists(@org.jetbrains.annotations.NotNull()
    android.content.Context context, @org.jetbrains.annotations.NotNull()
    java.lang.String packageName) {
        try {
            // Returns true only when PackageManager finds the package; any exception gives false.
            context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_META_DATA);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
    
    public MainActivity() {
        super();
    }
    
    public static final class Companion {
        
        public final void launch(@org.jetbrains.annotations.NotNull()
        com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity<?, ?> activity) {
            // NEW_TASK lets any AbsActivity start this screen; the fade animations replace the
            // default transition.
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activity.startActivity(intent);
            activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        }
        
        private Companion() {
            super();
        }
    }
}
