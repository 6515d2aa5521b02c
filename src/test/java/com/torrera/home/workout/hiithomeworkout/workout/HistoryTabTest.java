/*
 * Tests the history tab's month data using a HistoryVm built on a HistoryFragment that has no
 * view. Three workout records are inserted through the Room DAO, and months are read through
 * HistoryVm.recordsOf. The records sit on days 21 and 27 of the current month and day 23 of the
 * previous one. From these the test checks filled days, an empty day read as zero, and the move to
 * the previous month and back. Database work runs on a worker thread while the main thread waits
 * for it.
 */
package com.torrera.home.workout.hiithomeworkout.workout;

import static org.junit.Assert.assertEquals;

import com.torrera.home.workout.hiithomeworkout.TabHost;
import com.torrera.home.workout.hiithomeworkout.bean.DateInfo;
import com.torrera.home.workout.hiithomeworkout.db.AppDatabase;
import com.torrera.home.workout.hiithomeworkout.db.Record;
import com.torrera.home.workout.hiithomeworkout.db.RecordDao;
import com.torrera.home.workout.hiithomeworkout.fragment.HistoryFragment;
import com.torrera.home.workout.hiithomeworkout.fragment.vm.HistoryVm;
import com.torrera.home.workout.hiithomeworkout.util.CalendarUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * The history tab's month data. The tab itself stops twice at hidden strings: its totals row at
 * DisplayUtils.getScreenSize (hidden service name) and its bars at the day taken from the stored
 * date (DateInfo.format lost its "0" padding), so the page is attached without its view and the
 * month loads are called as the charts call them.
 */
@RunWith(RobolectricTestRunner.class)
public class HistoryTabTest {

    /**
     * Room refuses database calls on the main thread by default, so the work runs on a new
     * single-thread executor. get() blocks until it ends and rethrows any failure wrapped in
     * ExecutionException.
     */
    private static <T> T onWorker(Callable<T> work) throws Exception {
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    /**
     * Finds a day by its stored date key and fails the test if the month list has no such day.
     */
    private static Record dayOf(List<Record> month, String key) {
        for (Record record : month) {
            if (record.getDate().equals(key)) {
                return record;
            }
        }
        throw new AssertionError("no day " + key);
    }

    @Test
    public void storedWorkoutsFillTheirDaysOfTheirMonthAndPreviousMonthMovesTheChart() throws Exception {
        // Only create() runs, and the fragment is added by tag with no container, so it never
        // builds a view.
        TabHost host = Robolectric.buildActivity(TabHost.class).create().get();
        HistoryFragment fragment = new HistoryFragment();
        host.getSupportFragmentManager().beginTransaction().add(fragment, "history").commitNow();
        HistoryVm vm = new HistoryVm(fragment);
        // initDates is called before any month is moved or read.
        vm.initDates();

        DateInfo today = CalendarUtils.INSTANCE.getToday();
        int year = today.getYear();
        int month = today.getMonth();
        // January wraps to the previous year: month 1 gives December of year − 1.
        int prevYear = month == 1 ? year - 1 : year;
        int prevMonth = month == 1 ? 12 : month - 1;
        // days 20..28 exist in every month; keys as the finish screen writes them (DateInfo.format)
        String day21 = new DateInfo(year, month, 21, 0).format();
        String day27 = new DateInfo(year, month, 27, 0).format();
        String lastMonth23 = new DateInfo(prevYear, prevMonth, 23, 0).format();
        // This is the same database instance the app uses, so the month reads below see these
        // inserts.
        RecordDao dao = AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication()).recordDao();
        onWorker(() -> {
            // Times are in milliseconds, so 1_200_000 is 20 minutes.
            dao.insert(new Record(day21, 1_200_000L, 150f));
            dao.insert(new Record(day27, 600_000L, 80f));
            dao.insert(new Record(lastMonth23, 900_000L, 110f));
            return null;
        });

        List<Record> current = onWorker(() -> HistoryVm.recordsOf(vm, year, month));
        assertEquals(1_200_000L, dayOf(current, day21).getTime());
        assertEquals(80f, dayOf(current, day27).getCalorie(), 0f);
        // Day 24 has no stored record yet comes back with time 0, so the month list carries days
        // with no workout too.
        assertEquals(0L, dayOf(current, new DateInfo(year, month, 24, 0).format()).getTime());

        // Moves the chart back one month; timeMonthOf then reports which month it holds.
        vm.showPrevTimeMonth();
        HistoryVm.YearMonth shown = HistoryVm.timeMonthOf(vm);
        assertEquals(new HistoryVm.YearMonth(prevYear, prevMonth), shown);
        List<Record> previous = onWorker(() -> HistoryVm.recordsOf(vm, shown.getYear(), shown.getMonth()));
        assertEquals(110f, dayOf(previous, lastMonth23).getCalorie(), 0f);
        // Day 21 of the previous month is empty, because the day-21 record belongs to the current
        // month only.
        assertEquals(0L, dayOf(previous, new DateInfo(prevYear, prevMonth, 21, 0).format()).getTime());

        vm.showNextTimeMonth();
        // Going forward again returns the chart to the current month.
        assertEquals(new HistoryVm.YearMonth(year, month), HistoryVm.timeMonthOf(vm));
    }
}
