/*
 * Shows one page of the finish screen's completed exercises, six per page. Several instances can
 * share one exercise list, each with its own page index, and each maps its row positions onto its
 * own slice of that list. Rows are data-bound item_finish_action views showing picture, title and
 * amount. The amount text comes from ActionListAdapter.countText.
 */
package com.torrera.home.workout.hiithomeworkout.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanRepository;
import com.torrera.home.workout.hiithomeworkout.bean.Exercise;
import com.torrera.home.workout.hiithomeworkout.databinding.ItemFinishActionBinding;
import com.torrera.home.workout.hiithomeworkout.helpers.media.ImageLoader;

import java.util.List;

/** One page of the finish screen: up to six of the exercises done. */
public final class FinishActionAdapter extends RecyclerView.Adapter<FinishActionAdapter.ViewHolder> {
    private static final int PAGE_SIZE = 6;

    private final List<Exercise> actions;
    private final int page;

    public FinishActionAdapter(List<Exercise> actions, int page) {
        this.actions = actions;
        this.page = page;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself.
        ItemFinishActionBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.item_finish_action, parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Position is relative to the page: page 1, position 2 reads index 1 * 6 + 2 = 8.
        Exercise action = actions.get(page * PAGE_SIZE + position);
        ImageLoader.loadGif(holder.binding.iconView, PlanRepository.CacheManager.getGifUrl(action.getFilename()));
        holder.binding.titleTv.setText(PlanRepository.CacheManager.getTitle(action.getFilename()));
        holder.binding.countTv.setText(ActionListAdapter.countText(action));
    }

    @Override
    public int getItemCount() {
        // The items left after earlier pages, capped at six and kept at least zero. With 14
        // exercises, pages 0, 1 and 2 show 6, 6 and 2; page 3 would get 14 - 18 = -4, raised to 0.
        return Math.max(0, Math.min(PAGE_SIZE, actions.size() - page * PAGE_SIZE));
    }

    static final class ViewHolder extends RecyclerView.ViewHolder {
        final ItemFinishActionBinding binding;

        ViewHolder(ItemFinishActionBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
