/*
 * Shows one exercise on its own screen: its title, an animated image in a square view and a
 * scrollable description, all looked up by the exercise's filename in PlanRepository.CacheManager.
 * Companion.start puts the Exercise into the launching intent, and initViews reads it back from
 * there. initViews and relayoutGifView work through the binding field that createBinding fills
 * from activity_details. The bar mode is set in onCreate before the base class runs, and the back
 * button is the only click handled.
 */
package com.torrera.home.workout.hiithomeworkout.ui.plan;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.DeviceHelper;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanRepository;
import com.torrera.home.workout.hiithomeworkout.alarm.StatusBarHelper;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.app.SizeConvertKt;
import com.torrera.home.workout.hiithomeworkout.bean.Exercise;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityDetailsBinding;
import com.torrera.home.workout.hiithomeworkout.dialog.CommonUtils;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.lib.base.common.AbsActivity;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.helpers.media.ImageLoader;

import kotlin.Metadata;
import kotlin.TypeCastException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.HashMap;

@Metadata(bv = {1, 0, 3}, d1 = {""}, d2 = {"Lcom/torrera/home/workout/hiithomeworkout/ui/plan/DetailsActivity;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/common/AbsActivity;", "Lcom/torrera/home/workout/hiithomeworkout/databinding/ActivityDetailsBinding;", "Lcom/torrera/home/workout/hiithomeworkout/lib/base/AbsVm;", "()V", "mScrollY", "", "finish", "", "getViewModel", "getmBinding", "initData", "onClickView", "view", "Landroid/view/View;", "onCreate", "savedInstanceState", "Landroid/os/Bundle;", "relayoutGifView", "Companion", "app_release"}, k = 1, mv = {1, 1, 16})
public final class DetailsActivity extends AbsActivity<ActivityDetailsBinding, ActivityPresenter<?>> {
    // Static holder for the launcher, so callers can open this screen with only an Exercise and no
    // context of their own.
    public static final DetailsActivity.Companion companion = new DetailsActivity.Companion(null);
    private int scrollY;
    // Lazily created map from view id to the view found for it; findCachedView fills it and
    // clearCachedViews empties it.
    private HashMap viewCache;

    // Makes the image view a square whose side is the screen width minus getPx(40); with getPx(40)
    // = 120 and getPx(20) = 60, a 1080 px wide screen gives a 960 by 960 view.
    private final void relayoutGifView() {
        int width = DisplayUtils.getScreenSize()[0] - SizeConvertKt.getPx(40);
        int margin = SizeConvertKt.getPx(20);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, width);
        // The side margins are half the width that was taken off, so the square and its margins
        // together fill the screen width; the bottom margin is zero.
        layoutParams.setMargins(margin, margin, margin, 0);
        ImageView gifView = this.binding.gifImageView;
        Intrinsics.checkNotNullExpressionValue(gifView, StringDecoder.decode(""));
        gifView.setLayoutParams(layoutParams);
    }

    @Override
    public void finish() {
        super.finish();
    }

    // Runs the DeviceHelper application check and then returns null, so this screen has no
    // presenter.
    @Override
    @Nullable
    protected ActivityPresenter<?> createPresenter() {
        new DeviceHelper().checkApplication(MyApp.Companion.getApplication());
        return null;
    }

    @Override
    protected void initViews() {
        String relativeTime = new CommonUtils().getRelativeTime(151L);
        String timeText = StringDecoder.decode("") + relativeTime;
        this.setTopInset(false);
        this.setHeadVisible(false);
        this.relayoutGifView();
        TextView labelView = this.binding.labelView;
        Intrinsics.checkNotNullExpressionValue(labelView, StringDecoder.decode(""));
        // Lets a long description scroll inside the TextView itself.
        labelView.setMovementMethod(ScrollingMovementMethod.getInstance());
        Serializable extra = this.getIntent().getSerializableExtra(StringDecoder.decode(""));
        // Reaching this screen without the extra throws TypeCastException, so it must be opened
        // through Companion.start or with an intent that carries the same extra.
        if (extra == null) {
            throw new TypeCastException(StringDecoder.decode(""));
        } else {
            // An extra of any other type fails here with ClassCastException.
            Exercise item = (Exercise)extra;
            TextView titleView = this.binding.titleView;
            Intrinsics.checkNotNullExpressionValue(titleView, StringDecoder.decode(""));
            // Title, image URL and description all come from the same filename key, so all three
            // must exist in the cache for that exercise.
            titleView.setText(PlanRepository.CacheManager.getTitle(item.getFilename()));
            ImageLoader.loadGif(this.binding.gifImageView, PlanRepository.CacheManager.getGifUrl(item.getFilename()));
            labelView = this.binding.labelView;
            Intrinsics.checkNotNullExpressionValue(labelView, StringDecoder.decode(""));
            labelView.setText(PlanRepository.CacheManager.getDescription(item.getFilename()));
        }
    }

    @Override
    public void onClickView(@Nullable View view) {
        // Clicks on any other view are ignored.
        if (Intrinsics.areEqual(view, this.binding.backBtn)) {
            this.finish();
        }

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The bar mode is applied before super.onCreate, ahead of the base class's setup.
        StatusBarHelper.Companion.setBarsMode(this, false);
        super.onCreate(savedInstanceState);
    }

    @Override
    @NotNull
    protected ActivityDetailsBinding createBinding() {
        new DeviceHelper().checkEnvironment(MyApp.Companion.getApplication());
        // Inflated with a null parent and without attaching; the binding is stored in the field
        // before it is returned.
        ViewDataBinding binding = DataBindingUtil.inflate(this.getLayoutInflater(), R.layout.activity_details, null, false);
        this.binding = (ActivityDetailsBinding) binding;
        Intrinsics.checkNotNullExpressionValue(binding, StringDecoder.decode(""));
        return (ActivityDetailsBinding)binding;
    }

    // Looks each id up once and then serves it from the map. A null result is also stored, but
    // because get then returns null, the lookup runs again next time.
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View)this.viewCache.get(id);
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }

    public void clearCachedViews() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }

    }

    public static final class Companion {
        private Companion() {
        }

        /**
         * Starts from the application context rather than an Activity, so FLAG_ACTIVITY_NEW_TASK
         * is required. A null item fails the parameter check before any intent is built.
         */
        public final void start(@NotNull Exercise item) {
            Intrinsics.checkNotNullParameter(item, StringDecoder.decode(""));
            Application application = MyApp.Companion.getApplication();
            Intent intent = new Intent(application, DetailsActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra(StringDecoder.decode(""), item);
            application.startActivity(intent);
        }

        /**
         * Only delegates to the private constructor; the static field uses it with a null marker.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
