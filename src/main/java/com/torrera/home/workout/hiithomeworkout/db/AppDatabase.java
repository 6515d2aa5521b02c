/*
 * Room database over the history table of Record rows. It is opened as one shared instance per
 * process through Companion.getInstance and read through recordDao.
 */
package com.torrera.home.workout.hiithomeworkout.db;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

/** The app's database: the history of the days trained. */
@Database(entities = {Record.class}, version = 1, exportSchema = false)
public abstract class AppDatabase extends RoomDatabase {
    public static final Companion Companion = new Companion();

    public abstract RecordDao recordDao();

    public static final class Companion {
        private volatile AppDatabase instance;

        private Companion() {
        }

        public AppDatabase getInstance(Context context) {
            // Double-checked locking: the volatile field lets later calls skip the lock, and the
            // second check stops two threads that both saw null from building two databases.
            if (instance == null) {
                synchronized (this) {
                    if (instance == null) {
                        instance = Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class,
                                "workout.db").build();
                    }
                }
            }
            return instance;
        }
    }
}
