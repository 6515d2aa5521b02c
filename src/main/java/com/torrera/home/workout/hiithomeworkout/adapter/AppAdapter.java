/*
 * RecyclerView adapter that shows AppInfo entries as cards with an icon, an HTML title and
 * description, and an action button. Each bind sets the item's layout margins, loads the icon and
 * wires the button. For an installed entry the button launches its package through PackageUtils;
 * otherwise it opens a link for that package. The list is held by reference, so changing it needs
 * matching notify calls.
 */
package com.torrera.home.workout.hiithomeworkout.adapter;

import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.bean.AppInfo;
import com.torrera.home.workout.hiithomeworkout.util.PackageUtils;
import com.torrera.home.workout.hiithomeworkout.helpers.media.ImageLoader;
import com.torrera.home.workout.hiithomeworkout.lib.base.DensityUtilsKt;

import java.util.List;

public class AppAdapter extends RecyclerView.Adapter<AppAdapter.AppViewHolder> implements View.OnClickListener {

    /**
     * Read on every bind and every click, so positions stored as view tags must still index valid
     * entries.
     */
    private final List<AppInfo> appList;

    public AppAdapter(List<AppInfo> appList) {
        this.appList = appList;
    }

    private void setItemLayoutParams(AppViewHolder holder, int position) {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Each item is 148 dp high with 20 dp margins on the left, top and right. Only the last
        // item also gets a bottom margin, so gaps between items come from top margins alone.
        params.height = DensityUtilsKt.dpToPxApp(148.0F);
        int margin = DensityUtilsKt.dpToPxApp(20.0F);
        if (position != appList.size() - 1) {
            params.setMargins(margin, margin, margin, 0);
        } else {
            params.setMargins(margin, margin, margin, margin);
        }
        holder.itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return appList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        setItemLayoutParams(holder, position);
        AppInfo appInfo = appList.get(position);
        ImageLoader.loadBitmap(holder.icon, appInfo.getIconUrl());
        holder.title.setText(Html.fromHtml(appInfo.getTitle()));
        holder.desc.setText(Html.fromHtml(appInfo.getDesc()));
        if (appInfo.getInstall()) {
            holder.button.setText(StringDecoder.decode(""));
        } else {
            holder.button.setText(StringDecoder.decode(""));
        }
        // The position is stored as the button's tag, and the listener reads it at click time.
        // Rebinding a recycled view resets the tag, so clicks always resolve to the entry
        // currently shown.
        holder.button.setTag(position);
        holder.button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unboxes the Integer tag. A view without an int tag would throw here.
                int clickedPosition = (int) v.getTag();
                AppInfo appInfo = appList.get(clickedPosition);
                if (appInfo.getInstall()) {
                    PackageUtils.launchPackage(appInfo.getPkg());
                } else {
                    PackageUtils.openLink(appInfo.getPkg());
                }
            }
        });
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with a null parent applies none of the XML root's layout params, so
        // setItemLayoutParams sets them on each bind.
        View itemView = View.inflate(MyApp.instance, R.layout.item_rec_app, null);
        return new AppViewHolder(itemView);
    }

    /**
     * Does nothing. Button clicks are handled by the listener set in onBindViewHolder.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Looks up the four child views by id once for each inflated item, so binding does not search
     * the view tree again.
     */
    class AppViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView desc;
        public TextView button;

        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            title = itemView.findViewById(R.id.title);
            desc = itemView.findViewById(R.id.desc);
            button = itemView.findViewById(R.id.button);
        }
    }
}
