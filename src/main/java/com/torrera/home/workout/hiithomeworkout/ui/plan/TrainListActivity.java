/*
 * Shows the exercise list for one plan level and day, and opens TrainActivity when the start
 * button is tapped. Companion.start puts the day and level into an intent as extras, and initData
 * reads them back. initData then sets the title from the day and builds the ActionListAdapter from
 * both values. Every time the screen comes to the front, onResume empties ItemRegistry.
 * findCachedView keeps looked-up views in a map that is created on first use, and clearCachedViews
 * empties it.
 */
package com.torrera.home.workout.hiithomeworkout.ui.plan;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.adapter.ActionListAdapter;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityActionListBinding;
import com.torrera.home.workout.hiithomeworkout.alarm.CommonUtils;
import com.torrera.home.workout.hiithomeworkout.alarm.ItemRegistry;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.alarm.SoundEffectPlayer;
import com.torrera.home.workout.hiithomeworkout.alarm.StatusBarHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;
import com.torrera.home.workout.hiithomeworkout.ui.train.TrainActivity;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.HashMap;

public final class TrainListActivity extends AbsActivity<ActivityActionListBinding, ActivityPresenter<?>> {
    private ActionListAdapter mAdapter;
    private PlanType mLevel;
    private int mDay;
    private int mScrollY;
    private HashMap viewCache;

    @Override
    protected void initData() {
        setTitleBarVisible(false);
        setBackVisible(false);
        // getSerializableExtra returns null when the extra is absent, so mLevel can be null and
        // reaches the adapter unchanged.
        Serializable serializableExtra = getIntent().getSerializableExtra(StringDecoder.decode(""));
        mLevel = (PlanType) serializableExtra;
        // If the extra is missing, the day defaults to 0, and the title then ends in 0.
        mDay = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        TextView tvTitle = mBinding.titleView;
        // The title is the decoded prefix text with the day number appended.
        tvTitle.setText(StringDecoder.decode("") + mDay);
        RecyclerView recyclerView = mBinding.listView;
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built from level and day, so it has to be created after both extras are
        // read.
        mAdapter = new ActionListAdapter(mLevel, mDay);
        RecyclerView listView = mBinding.listView;
        listView.setAdapter(mAdapter);
    }

    @Override
    public void onClickView(@Nullable View view) {
        // computed but not used
        String appInfo = CommonUtils.INSTANCE.getAppInfo(MyApp.Companion.getInstance());
        String tag = StringDecoder.decode("") + appInfo;
        // Views are matched by reference against binding fields, and clicks on any other view do
        // nothing.
        if (view == mBinding.backBtn) {
            finish();
        } else if (view == mBinding.startBtn) {
            // This activity is not finished here, so pressing back in the training screen returns
            // to this list with the same level and day.
            TrainActivity.launcher.start(this, mLevel, mDay);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The system UI flags are set before super.onCreate, and the sound player is prepared
        // after it.
        StatusBarHelper.INSTANCE.setSystemUiFlags(this, false);
        super.onCreate(savedInstanceState);
        SoundEffectPlayer.INSTANCE.prepare();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The registry is cleared on every resume, including the return from TrainActivity, so it
        // starts empty whenever this list is showing.
        ItemRegistry.instance.clearItems();
    }

    @Override
    @NotNull
    protected ActivityActionListBinding getmBinding() {
        // The binding is stored in mBinding before it is returned, so initData and onClickView use
        // this same instance.
        ActivityActionListBinding binding = DataBindingUtil.inflate(getLayoutInflater(), R.layout.activity_action_list,
                null, false);
        mBinding = binding;
        return binding;
    }

    public View findCachedView(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // A null from findViewById is stored too, and the next call sees null again and repeats
        // the lookup.
        View view = (View) viewCache.get(id);
        if (view == null) {
            view = findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    @Nullable
    protected ActivityPresenter<?> getViewModel() {
        return null;
    }

    public void clearCachedViews() {
        HashMap map = viewCache;
        if (map != null) {
            map.clear();
        }
    }

    public TrainListActivity() {
        super();
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {

        /**
         * The activity is started from the application instance, so no activity is needed, and
         * starting from that non-activity context requires FLAG_ACTIVITY_NEW_TASK. The extra keys
         * must match the ones initData reads.
         */
        public final void start(int day, @NotNull PlanType level) {
            Application application = MyApp.Companion.getInstance();
            Intent intent = new Intent(application, TrainListActivity.class);
            intent.putExtra(StringDecoder.decode(""), day);
            intent.putExtra(StringDecoder.decode(""), level);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            application.startActivity(intent);
        }

        private Companion() {
            super();
        }
    }
}
