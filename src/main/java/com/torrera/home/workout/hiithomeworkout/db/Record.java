package com.torrera.home.workout.hiithomeworkout.db;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** One day of training in the history table: the day (yyyyMMdd), the time trained in ms and the kcal burnt. */
@Entity(tableName = "history")
public class Record {
    @PrimaryKey
    @NonNull
    @ColumnInfo(name = "_date")
    private final String date;

    @ColumnInfo(name = "_time")
    private long time;

    @ColumnInfo(name = "_calorie")
    private float calorie;

    public Record(@NonNull String date, long time, float calorie) {
        this.date = date;
        this.time = time;
        this.calorie = calorie;
    }

    @NonNull
    public String getDate() {
        return date;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }
}
