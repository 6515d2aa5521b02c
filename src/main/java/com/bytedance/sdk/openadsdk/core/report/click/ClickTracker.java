/*
 * Holds a click listener and weak references to a target view and a click view, and turns a
 * reported touch into an ExpressClickInfo for the listener. reportClick reads the click type from
 * the view's plain tag and hands off to dispatchClick. dispatchClick measures the target view's
 * location and size and reads an optional extra tag. It combines these with the touch coordinates
 * and with the down time, up time and interaction type inherited from ItemHolder. Nothing is
 * dispatched until a non-null listener has been set.
 */
package com.bytedance.sdk.openadsdk.core.report.click;

import android.util.SparseArray;
import android.view.View;

import com.bytedance.ad.interaction.AdRenderListener;
import com.bytedance.ad.sdk.render.view.layout.AdLayoutInfo;
import com.bytedance.sdk.component.utils.ResourceHelper;
import com.bytedance.sdk.openadsdk.core.click.ItemHolder;
import com.bytedance.sdk.openadsdk.core.config.ExpressClickInfo;
import com.bytedance.sdk.openadsdk.utils.ViewUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.WeakReference;

public class ClickTracker extends ItemHolder implements AdLayoutInfo {

    private AdRenderListener clickListener;
    /**
     * Weak references let the views be garbage collected while this tracker still points at them.
     */
    protected WeakReference<View> clickView;
    protected WeakReference<View> targetView;

    @Override
    public void setClickListener(AdRenderListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void setTargetView(View view) {
        this.targetView = new WeakReference<>(view);
    }

    @Override
    public void setClickView(View clickView) {
        this.clickView = new WeakReference<>(clickView);
    }

    @Override
    public void reportClick(View view, float motionX, float motionY, float rawX, float rawY, SparseArray<ItemData> rule, boolean shake) {
        // The view's plain tag must hold a non-null Integer, since both the cast and the unboxing
        // into dispatchClick's int parameter throw otherwise.
        Integer type = (Integer) view.getTag();
        dispatchClick(view, type, motionX, motionY, rawX, rawY, rule);
    }

    private void dispatchClick(View clickView, int type, float motionX, float motionY, float rawX, float rawY, SparseArray<ItemData> rule) {
        if (clickListener != null) {
            // Location and size stay at zero when no target view was set.
            int[] loc = new int[]{0, 0};
            int[] size = new int[]{0, 0};
            if (targetView != null) {
                loc = ViewUtils.getLocation(targetView.get());
                size = ViewUtils.getSize(targetView.get());
            }
            // Stays empty when the resource id lookup throws or the view has no tag under that id.
            String tagValue = "";
            try {
                // optional tag stored on the view under a resource id looked up by name
                int tagResId = ResourceHelper.getId(clickView.getContext(), StringDecoder.decode(""));
                Object tagObject = clickView.getTag(tagResId);
                if (tagObject != null) {
                    tagValue = String.valueOf(tagObject);
                }
            } catch (Exception ignore) {
            }

            // downTime, upTime and interactionType are not declared here; they come from
            // ItemHolder as it last stored them.
            ExpressClickInfo res = new ExpressClickInfo.Builder()
                    .setMotionX(motionX)
                    .setMotionY(motionY)
                    .setRawX(rawX)
                    .setRawY(rawY)
                    .setDownTime(downTime)
                    .setUpTime(upTime)
                    .setLocationX(loc[0])
                    .setLocationY(loc[1])
                    .setWidth(size[0])
                    .setHeight(size[1])
                    .setTouchData(rule)
                    .setInteractionType(interactionType)
                    .setTag(tagValue)
                    .build();

            // The listener receives the view passed to reportClick, because the parameter shadows
            // the stored clickView field.
            clickListener.onClick(clickView, type, res);
        }
    }

}
