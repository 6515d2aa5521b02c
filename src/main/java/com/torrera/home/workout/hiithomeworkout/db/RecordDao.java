/*
 * Room DAO for the history table, with results ordered by _date. It reads all rows, the rows for a
 * list of dates or the row for one date, and writes single records.
 */
package com.torrera.home.workout.hiithomeworkout.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import f.h0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.util.List;

@Dao
@h0(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/torrera/home/workout/hiithomeworkout/db/RecordDao;", "", "delete", "", "record", "Lcom/torrera/home/workout/hiithomeworkout/db/Record;", "getAll", "", "getOne", "date", "", "getThese", "dates", "insert", "app_release"}, k = 1, mv = {1, 1, 16})
public abstract interface RecordDao {

    @Query(value = "SELECT * FROM history ORDER BY _date ASC")
    @NotNull
    List<Record> getAll();

    @Query(value = "SELECT * FROM history WHERE  _date in (:dates) ORDER BY _date ASC")
    @NotNull
    List<Record> getThese(@NotNull List<String> dates);

    // Null when no row has this date.
    @Query(value = "SELECT * FROM history WHERE  _date =:date")
    @Nullable
    Record getOne(@NotNull String date);

    // REPLACE overwrites the existing row with the same key instead of failing on the conflict.
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insert(@NotNull Record record);

    // The row is matched by its key alone, so the record's other fields need not match the stored
    // row.
    @Delete
    void delete(@NotNull Record record);
}
