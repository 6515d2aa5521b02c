/*
 * Serializable value holder for one exercise in a workout. All state is plain fields read and
 * written through getters and setters, with no checks except the null check on the file name.
 */
package com.torrera.home.workout.hiithomeworkout.bean;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

public final class Exercise implements Serializable {
    /***
     * 动作文件名称
     */
    @NotNull
    private String filename = "";
    /**
     * 持续时间
     */
    private long oneTime;
    /**
     * 倒计时准备的休息时间
     */
    private long restTime;
    /**
     * 同一个动作做几遍
     */
    private int repeat;
    /**
     * 本动作预估消耗的卡路里
     */
    private float calorie;
    /**
     * 动作是否可记数
     */
    private boolean countable = true;

    public final float getCalorie() {
        return calorie;
    }

    public final boolean getCountable() {
        return countable;
    }

    @NotNull
    public final String getFilename() {
        return this.filename;
    }

    public final long getOneTime() {
        return oneTime;
    }

    public final int getRepeat() {
        return this.repeat;
    }

    public final long getRestTime() {
        return this.restTime;
    }

    public final void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    /**
     * countable starts as true, so an exercise counts as countable unless a caller turns it off
     * here.
     */
    public final void setCountable(boolean countable) {
        this.countable = countable;
    }

    /**
     * Throws if given null, so this setter never stores null; before any call, the field holds an
     * empty string.
     */
    public final void setFilename(@NotNull String filename) {
        Intrinsics.checkNotNullParameter(filename, StringDecoder.decode(""));
        this.filename = filename;
    }

    public final void setOneTime(long oneTime) {
        this.oneTime = oneTime;
    }

    public final void setRepeat(int repeat) {
        this.repeat = repeat;
    }

    public final void setRestTime(long restTime) {
        this.restTime = restTime;
    }
}
