/*
 * Fills its text fields and flags once, in the constructor, from formatting and lookup helpers,
 * and offers empty lifecycle hooks. onAdLoaded forwards to release, so a subclass that overrides
 * only release also reacts to onAdLoaded.
 */
package com.torrera.home.workout.hiithomeworkout.lib.ads2;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.base.util.AppUtils;
import com.torrera.home.workout.hiithomeworkout.lib.ads.TextFormatter;
import com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextHelper2;

public class ConfigHolder {
    boolean ready;
    boolean available;
    String primaryText;
    String decoratedText;
    String secondaryText;
    String decoratedSecondary;
    String tagText;
    String decoratedTag;

    /**
     * Each decorated field is built from the field assigned just before it, so this order must be
     * kept; available copies ready, so the two always start equal.
     */
    public ConfigHolder() {
        this.primaryText = AppUtils.INSTANCE.formatDecimal(244.0, StringHelper.decodeString(""));
        this.decoratedText = StringHelper.decodeString("") + this.primaryText;
        this.ready = AppUtils.INSTANCE.isBitSet(100, 125);
        this.available = this.ready;
        this.secondaryText = new TextHelper2().extractGroup(StringHelper.decodeString(""));
        this.decoratedSecondary = StringHelper.decodeString("") + this.secondaryText;
        this.tagText = TextFormatter.instance.getStringOrEmpty(AppInitializer.getApplication(), 78);
        this.decoratedTag = StringHelper.decodeString("") + this.tagText;
    }

    // The ad is in its container. The walk screens override it under this name or as release().
    public void onAdLoaded() {
        release();
    }

    /**
     * Empty hooks: on a plain ConfigHolder these calls change nothing.
     */
    public void reset() {
    }

    public void setActive(boolean active) {
    }

    public void setVisible(boolean visible) {
    }

    public void release() {
    }
}
