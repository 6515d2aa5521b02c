/*
 * Lists the exercises of one day of a plan in a RecyclerView. The constructor fetches that day's
 * exercises from PlanRepository once. Each row shows the exercise's animated picture, its title
 * and how much of it to do. Picture and title are looked up by the exercise's file name through
 * PlanRepository.CacheManager. countText is also called by FinishActionAdapter, so both screens
 * write amounts the same way.
 */
package com.torrera.home.workout.hiithomeworkout.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanRepository;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.bean.Exercise;
import com.torrera.home.workout.hiithomeworkout.helpers.media.ImageLoader;

import java.util.List;
import java.util.Locale;

/** The exercises of one day of a plan (day screen). */
public final class ActionListAdapter extends RecyclerView.Adapter<ActionListAdapter.ViewHolder> {
    private final List<Exercise> actions;

    public ActionListAdapter(PlanType level, int day) {
        // Fetched once here and never reloaded, so every bind reads the list held from
        // construction.
        actions = PlanRepository.getCourse(level).getActions(day);
    }

    /** What an exercise asks for: its reps ("x12") or its time ("00:30"). */
    public static String countText(Exercise action) {
        // A counted exercise shows its repeat count, e.g. repeat 12 gives "x12".
        if (action.getCountable()) {
            return "x" + action.getRepeat();
        }
        // A timed exercise lasts oneTime (ms) per repeat; the product is cut to whole seconds.
        // E.g. oneTime 15000 and repeat 2 give 30 s, shown as "00:30", and 90 s gives "01:30".
        // Minutes go past 59 without wrapping: 3600 s gives "60:00".
        long seconds = action.getOneTime() * action.getRepeat() / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with no parent drops the layout root's own size, so the next line sets full
        // width and wrapped height.
        View view = View.inflate(parent.getContext(), R.layout.item_action_list, null);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Exercise action = actions.get(position);
        ImageLoader.loadGif(holder.image, PlanRepository.CacheManager.getGifUrl(action.getFilename()));
        holder.title.setText(PlanRepository.CacheManager.getTitle(action.getFilename()));
        holder.count.setText(countText(action));
    }

    @Override
    public int getItemCount() {
        return actions.size();
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final TextView title;
        final TextView count;

        ViewHolder(View view) {
            super(view);
            image = view.findViewById(R.id.actionImage);
            title = view.findViewById(R.id.actionTitleTv);
            count = view.findViewById(R.id.actionCountTv);
        }
    }
}
