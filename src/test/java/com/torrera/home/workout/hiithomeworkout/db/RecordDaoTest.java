/*
 * Exercises the Room record DAO against the app's database singleton: three inserts, one of them
 * for a date already stored, a lookup by a list of dates and a lookup by one date. Every DAO call
 * goes through onWorker so it runs off the main thread.
 */
package com.torrera.home.workout.hiithomeworkout.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RecordDaoTest {

    /** Room refuses the main thread, as the app's callers do: the queries run on a worker. */
    private static <T> T onWorker(java.util.concurrent.Callable<T> work) throws Exception {
        // A fresh single-thread executor for each call, shut down in finally so its thread ends;
        // get() blocks until the work is done and rethrows its failure wrapped in an
        // ExecutionException.
        ExecutorService worker = Executors.newSingleThreadExecutor();
        try {
            return worker.submit(work).get();
        } finally {
            worker.shutdown();
        }
    }

    @Test
    public void insertedDaysComeBackByDateInOrderAndReplaceTheirOldValues() throws Exception {
        RecordDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).recordDao();
        List<Record> these = onWorker(() -> {
            dao.insert(new Record("20261203", 600_000L, 80f));
            dao.insert(new Record("20261201", 300_000L, 40f));
            dao.insert(new Record("20261203", 900_000L, 120f));
            // Three dates are asked for, but 20261205 was never inserted.
            return dao.getThese(Arrays.asList("20261201", "20261203", "20261205"));
        });

        // Two rows, not three: the second insert for 20261203 replaced the first instead of adding
        // a row.
        assertEquals(2, these.size());
        // The earlier date comes first although 20261203 was inserted first, so rows come back
        // ordered by date.
        assertEquals("20261201", these.get(0).getDate());
        assertEquals(900_000L, these.get(1).getTime());
        assertEquals(120f, these.get(1).getCalorie(), 0f);
        // A date with no row gives null, not an exception.
        assertNull(onWorker(() -> dao.getOne("20261205")));
    }
}
