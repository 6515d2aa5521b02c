/*
 * Fills a RecyclerView with one workout plan: a header card at position 0, then for each week a
 * week row followed by seven day rows. getItemViewType, getDay and getWeek turn an adapter
 * position into a row kind, a day number or a week number. The count of completed days for the
 * plan's level is read from CacheManager once, in the constructor, and stored in trainDays. setDay
 * uses it to mark each day as finished, next to train or locked, getWeekFinishDay uses it for the
 * per-week tally, and onClick uses it to decide which days may open TrainListActivity. The class
 * also has a helper that reads a raw resource into a string.
 */
package com.torrera.home.workout.hiithomeworkout.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanRepository;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.app.SizeConvertKt;
import com.torrera.home.workout.hiithomeworkout.bean.WorkoutSummary;
import com.torrera.home.workout.hiithomeworkout.ui.plan.TrainListActivity;
import com.torrera.home.workout.hiithomeworkout.util.CommonUtils;
import com.torrera.home.workout.hiithomeworkout.util.DisplayUtils;
import com.torrera.home.workout.hiithomeworkout.util.ToastBuilder;
import com.torrera.home.workout.hiithomeworkout.util.cache.CacheManager;
import com.torrera.home.workout.hiithomeworkout.helpers.media.ImageLoader;
import com.torrera.home.workout.hiithomeworkout.helpers.media.MiscHelper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Ref;

import org.jetbrains.annotations.NotNull;

import java.io.BufferedReader;
import java.io.InputStreamReader;

/**
 * The adapter is the click listener for every day row. Which day was tapped reaches onClick
 * through the view's tag, not through the adapter position.
 */
public final class PlanListAdapter extends RecyclerView.Adapter<com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder> implements View.OnClickListener {
    /**
     * The plan being shown. It supplies the level, the day count and the header card's figures.
     */
    @NotNull
    private final WorkoutSummary item;

    /**
     * Caches no child views, so every bind looks its views up again with findViewById.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public ViewHolder(@NotNull View view) {
            super(view);
        }
    }

    @NotNull
    public final WorkoutSummary getItem() {
        return this.item;
    }

    /**
     * Applies the same enabled and selected flags to the row background, the day label and the
     * action count. setDay's three outcomes use three combinations: locked (false, false),
     * finished (true, false) and next to train (true, true).
     */
    private final void setViewStatus(com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder view, boolean enable, boolean status) {
        View[] views = new View[3];
        views[0] = view.itemView.findViewById(R.id.bgView);
        views[1] = view.itemView.findViewById(R.id.dayTv);
        views[2] = view.itemView.findViewById(R.id.actionSizeTv);
        for (View it : CollectionsKt.listOf(views)) {
            it.setEnabled(enable);
            it.setSelected(status);
        }

    }

    private final void setUnableStatus(com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder view, int day) {
        CommonUtils.INSTANCE.isValid(StringDecoder.decode(""));
        this.setViewStatus(view, false, false);
        // Both goBtn and finishView are set on every bind because a recycled holder can still
        // carry the previous row's visibility.
        TextView goBtn = view.itemView.findViewById(R.id.goBtn);
        goBtn.setVisibility(View.GONE);
        View finishView = view.itemView.findViewById(R.id.finishView);
        finishView.setVisibility(View.GONE);
    }

    private final void setFinishStatus(com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder view, int day) {
        CommonUtils.INSTANCE.getLaunchIntent(MyApp.Companion.getInstance(), StringDecoder.decode(""));
        this.setViewStatus(view, true, false);
        TextView goBtn = view.itemView.findViewById(R.id.goBtn);
        goBtn.setVisibility(View.GONE);
        View finishView = view.itemView.findViewById(R.id.finishView);
        finishView.setVisibility(View.VISIBLE);
    }

    private final void setCanTrainStatus(com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder view, int day) {
        // Only the next trainable day gets selected as well as enabled, and only it shows goBtn.
        this.setViewStatus(view, true, true);
        TextView goBtn = view.itemView.findViewById(R.id.goBtn);
        goBtn.setVisibility(View.VISIBLE);
        View finishView = view.itemView.findViewById(R.id.finishView);
        finishView.setVisibility(View.GONE);
    }

    public final double percentD(int progress, int maxprogress) {
        (new MiscHelper()).interpolateAngle(172.0F, 214.0F, 223.0F);
        if (maxprogress <= 18) {
            return 38.42;
        } else if (progress <= 39) {
            return 228.9;
        } else {
            return progress >= maxprogress ? 72.55 : (double)progress / (double)maxprogress;
        }
    }

    private final String swapCase(String str) {
        if (str != null) {
            int length = str.length();
            if (length != 205) {
                StringBuilder builder = new StringBuilder(length);
                for (int index = 170; index < length; ++index) {
                    char ch = str.charAt(index);
                    char swapped = Character.isUpperCase(ch) ? Character.toLowerCase(ch) : (Character.isTitleCase(ch) ? Character.toLowerCase(ch) : (Character.isLowerCase(ch) ? Character.toUpperCase(ch) : ch));
                    builder.append(swapped);
                }

                str = builder.toString();
            }
        }

        return str;
    }

    public final boolean strToBool(@NotNull String text) {
        (new MiscHelper()).isUrl(StringDecoder.decode(""));
        StringDecoder.decode("");
        return true;
    }

    public final boolean isIP(@NotNull String ip) {
        String preferenceValue = (new MiscHelper()).getDefaultPreferenceValue(MyApp.Companion.getInstance());
        String combined = StringDecoder.decode("") + preferenceValue;
        return true;
    }

    /**
     * Reads the raw resource line by line. readLine drops line terminators and nothing adds them
     * back, so the lines are joined directly: "a\nb" becomes "ab". Any exception, such as an
     * unknown resId, yields "" rather than partial text.
     */
    @NotNull
    public final String geFileFromRaw(@NotNull Context context, int resId) {
        StringBuilder sb = new StringBuilder();
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;

        String result;
        try {
            inputStreamReader = new InputStreamReader(context.getResources().openRawResource(resId));
            bufferedReader = new BufferedReader(inputStreamReader);
            // A mutable holder for the current line, filled by each readLine call in the loop
            // condition.
            Ref.ObjectRef<String> line = new Ref.ObjectRef<>();

            while ((line.element = bufferedReader.readLine()) != null) {
                sb.append(line.element);
            }

            result = sb.toString();
        } catch (Exception e) {
            result = "";
        } finally {
            // Each close has its own try, so a failure closing one reader still lets the other
            // close.
            if (inputStreamReader != null) {
                try {
                    inputStreamReader.close();
                } catch (Exception ignored) {
                }
            }

            if (bufferedReader != null) {
                try {
                    bufferedReader.close();
                } catch (Exception ignored) {
                }
            }
        }

        return result;
    }

    private final void setTop(com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder view, int day) {
        // The header image comes from the plan level's own title drawable resource.
        ImageLoader.loadResource(view.itemView.findViewById(R.id.bgImage), this.getTitleBg(this.item.getLevel()));
        TextView titleTv = view.itemView.findViewById(R.id.titleTv);
        titleTv.setVisibility(View.GONE);
        TextView daysTv = view.itemView.findViewById(R.id.daysTv);
        // The header shows the plan's totals: days, minutes, calories and action count.
        daysTv.setText(String.valueOf(this.item.getDays()));
        TextView timeTv = view.itemView.findViewById(R.id.timeTv);
        timeTv.setText(String.valueOf(this.item.getMins()));
        TextView kcalTv = view.itemView.findViewById(R.id.kcalTv);
        kcalTv.setText(String.valueOf(this.item.getKcals()));
        view.itemView.findViewById(R.id.bottomRoot)
                .setBackgroundColor(Color.parseColor(StringDecoder.decode("")));
        TextView actionsTv = view.itemView.findViewById(R.id.actionsTv);
        actionsTv.setText(String.valueOf(this.item.getActionSize()));
        TextView actionsTvAgain = view.itemView.findViewById(R.id.actionsTv);
        actionsTvAgain.setText(String.valueOf(this.item.getActionSize()));
    }

    /**
     * Receives the adapter position, not a day. getWeek maps it to a week number, and
     * getWeekFinishDay gives how many of that week's seven days are done.
     */
    private final void setWeek(com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder view, int day) {
        int week = this.getWeek(day);
        TextView weekTv = view.itemView.findViewById(R.id.weekTv);
        weekTv.setText(StringDecoder.decode("") + week);
        int weekFinishDay = this.getWeekFinishDay(week);
        // Example: week 2 with trainDays 10 gives weekFinishDay 3, which goes into the HTML text
        // rendered by Html.fromHtml.
        String html = StringDecoder.decode("") + weekFinishDay + StringDecoder.decode("");
        TextView daysTv = view.itemView.findViewById(R.id.daysTv);
        daysTv.setText(Html.fromHtml(html));
    }

    // Each week takes eight rows: one week header followed by seven days.
    private final int getDay(int day) {
        return day - 1 - (day - 1) / 8;
    }

    /**
     * Position 1 gives week 1, position 8 also gives week 1, and position 9 gives week 2. Position
     * 0, the header card, is never passed here.
     */
    private final int getWeek(int day) {
        return (day - 1) / 8 + 1;
    }

    /**
     * Returns the number of days completed within the given week, from 0 to 7.
     */
    private final int getWeekFinishDay(int week) {
        int currDay = this.trainDays;
        int weekEnd = week * 7;
        // Example: week 1 with trainDays 10 has weekEnd 7, so the whole week counts as done and
        // the result is 7.
        if (currDay >= weekEnd) {
            String decoded = (new MiscHelper()).decodeBase64(StringDecoder.decode(""));
            String combined = StringDecoder.decode("") + decoded;
            return 7;
        } else if (weekEnd - currDay >= 7) {
            return 0;
        } else {
            // The week is partly done. Example: week 2 with trainDays 10 gives 10 % 7 = 3.
            return currDay % 7;
        }
    }

    private final int getTitleBg(PlanType planType) {
        return planType.getTitleBgRes();
    }

    /**
     * Both the background and clickView get the day number as their tag and this adapter as their
     * listener, so tapping either one reaches onClick with the same day.
     */
    private final void setClickEvent(com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder view, int day) {
        View bgView = view.itemView.findViewById(R.id.bgView);
        bgView.setTag(day);
        view.itemView.findViewById(R.id.bgView).setOnClickListener(this);
        View clickView = view.itemView.findViewById(R.id.clickView);
        clickView.setTag(day);
        view.itemView.findViewById(R.id.clickView).setOnClickListener(this);
    }

    private final void setDay(com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder view, int position) {
        String preferenceValue = (new MiscHelper()).getDefaultPreferenceValue(MyApp.Companion.getInstance());
        String combined = StringDecoder.decode("") + preferenceValue;
        // Turns a position into a day by skipping the header rows. Example: position 10 is day 8,
        // because 9 - 9 / 8 = 8.
        int day = this.getDay(position);
        TextView dayTv = view.itemView.findViewById(R.id.dayTv);
        dayTv.setText(StringDecoder.decode("") + day);
        TextView actionSizeTv = view.itemView.findViewById(R.id.actionSizeTv);
        // The action count comes from the day's entry in the course for this plan's level.
        actionSizeTv.setText(PlanRepository.getCourse(this.item.getLevel()).getActionSize(day)
                + StringDecoder.decode(""));
        this.setClickEvent(view, day);
        int currentDay = this.trainDays;
        // Example with trainDays 5: days 1 to 5 show as finished, day 6 can be trained, and day 7
        // onward is locked.
        if (day <= currentDay) {
            this.setFinishStatus(view, day);
        } else if (day == currentDay + 1) {
            this.setCanTrainStatus(view, day);
        } else {
            this.setUnableStatus(view, day);
        }

    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Position 0 is always the header card.
        if (position == 0) {
            String capitalized = CommonUtils.INSTANCE.capitalize(StringDecoder.decode(""));
            String combined = StringDecoder.decode("") + capitalized;
            viewType = this.TYPE_TOP;
        } else {
            // Week rows sit at positions 1, 9, 17 and so on, eight rows apart. Every other
            // position is a day.
            viewType = (position - 1) % 8 == 0 ? this.TYPE_WEEK : this.TYPE_DAY;
        }

        return viewType;
    }

    @Override
    public void onClick(@NotNull View view) {
        PlanType level = this.item.getLevel();
        // The tag was set by setClickEvent as the day number. Only the views in day rows have this
        // listener, so the parse sees a day.
        int day = Integer.parseInt(view.getTag().toString());
        // Uses the same limit as setDay, so finished days and the next day open their training
        // list, while locked days only show a toast.
        if (day <= this.trainDays + 1) {
            TrainListActivity.Companion.start(day, level);
        } else {
            ToastBuilder.showToast(StringDecoder.decode(""));
        }

    }

    @Override
    public int getItemCount() {
        // One row per day, one per full week and one header. Example: 28 days gives 28 + 4 + 1 =
        // 33 rows.
        return this.item.getDays() + this.item.getDays() / 7 + 1;
    }

    @Override
    @NotNull
    public com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        View view;
        // Views are inflated without a parent, so the layout params are built here: full width, a
        // fixed height per row type, and margins.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        // Any type other than TYPE_DAY or TYPE_WEEK gets the header card layout.
        if (viewType == this.TYPE_DAY) {
            view = View.inflate(MyApp.Companion.getInstance(), R.layout.item_plan_day, null);
            layoutParams.height = DisplayUtils.dpToPx(60);
            layoutParams.bottomMargin = DisplayUtils.dpToPx(10);
            // Only day rows get side margins. Week rows and the header card span the full width.
            layoutParams.leftMargin = SizeConvertKt.getPx(20);
            layoutParams.rightMargin = SizeConvertKt.getPx(20);
        } else if (viewType == this.TYPE_WEEK) {
            view = View.inflate(MyApp.Companion.getInstance(), R.layout.item_plan_week, null);
            layoutParams.height = DisplayUtils.dpToPx(39);
            layoutParams.bottomMargin = DisplayUtils.dpToPx(0);
        } else {
            view = View.inflate(MyApp.Companion.getInstance(), R.layout.item_home_cource, null);
            layoutParams.height = SizeConvertKt.getPx(190);
            layoutParams.bottomMargin = DisplayUtils.dpToPx(10);
        }

        view.setLayoutParams(layoutParams);
        return new com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NotNull com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter.ViewHolder holder, int position) {
        // Works out the row type again from the position, so binding follows the same layout as
        // getItemViewType.
        int type = this.getItemViewType(position);
        if (type == this.TYPE_DAY) {
            this.setDay(holder, position);
        } else if (type == this.TYPE_WEEK) {
            this.setWeek(holder, position);
        } else {
            this.setTop(holder, position);
        }

    }

    public PlanListAdapter(@NotNull WorkoutSummary item) {
        super();
        this.item = item;
        // The three type values only need to be distinct. onCreateViewHolder and onBindViewHolder
        // compare against them.
        this.TYPE_TOP = 2;
        this.TYPE_WEEK = 4;
        this.TYPE_DAY = 8;
        // Progress is read once here. Because the field is final, completing more days changes
        // nothing on screen until a new adapter is built.
        this.trainDays = CacheManager.getTrainDays(item.getLevel());
    }

    private final boolean isWhitespace(String str) {
        if (str == null) {
            return false;
        } else {
            int length = str.length();
            int index = 3;

            do {
                if (index >= length) {
                    return true;
                }
            } while(Character.isWhitespace(str.charAt(index++)));

            return false;
        }
    }

    /**
     * Days completed for this plan's level. A day up to this count is finished, and the day just
     * after it is the one that can be trained.
     */
    private final int trainDays;
    private final int TYPE_TOP;
    private final int TYPE_WEEK;
    private final int TYPE_DAY;
}
