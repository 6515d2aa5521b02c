package com.torrera.home.workout.hiithomeworkout.db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import f.h0;

import j.b.a.d_2;
import j.b.a.e_2;

import java.util.List;

@Dao
@h0(bv = {1, 0, 3}, d1 = "", d2 = {"Lcom/torrera/home/workout/hiithomeworkout/db/RecordDao;", "", "delete", "", "record", "Lcom/torrera/home/workout/hiithomeworkout/db/Record;", "getAll", "", "getOne", "date", "", "getThese", "dates", "insert", "app_release"}, k = 1, mv = {1, 1, 16})
public abstract interface RecordDao {

    @Query(value = "SELECT * FROM history ORDER BY _date ASC")
    @d_2
    List<Record> getAll();

    @Query(value = "SELECT * FROM history WHERE  _date in (:dates) ORDER BY _date ASC")
    @d_2
    List<Record> getThese(@d_2 List<String> dates);

    @Query(value = "SELECT * FROM history WHERE  _date =:date")
    @e_2
    Record getOne(@d_2 String date);

    @Insert(onConflict = 1)
    void insert(@d_2 Record record);

    @Delete
    void delete(@d_2 Record record);
}
