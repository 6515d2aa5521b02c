/*
 * Walks the guided workout through Robolectric, one stage per test. It covers the courses tab's
 * pages and a card opening the plan, and the plan list's rows by finished-day progress with a day
 * opening the day screen. It runs the player through countdown, exercise, pause, rest, skip and
 * exit, then plays a full day to its end and checks the record, the totals and the summary screen.
 * It ends with the reset dialog clearing progress. Screens are built from the intents Robolectric
 * records for started activities. Timers run on the main looper's clock through idle, while click
 * also waits real time. Progress lives in PrefsManager and records in the app database, so tests
 * compare against values read before they act.
 */
package com.torrera.home.workout.hiithomeworkout.workout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.torrera.home.workout.hiithomeworkout.TabHost;
import com.torrera.home.workout.hiithomeworkout.R;
import com.torrera.home.workout.hiithomeworkout.adapter.ActionListAdapter;
import com.torrera.home.workout.hiithomeworkout.adapter.HomeCourceAdapter;
import com.torrera.home.workout.hiithomeworkout.adapter.PlanListAdapter;
import com.torrera.home.workout.hiithomeworkout.alarm.ItemRegistry;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanRepository;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanType;
import com.torrera.home.workout.hiithomeworkout.bean.Exercise;
import com.torrera.home.workout.hiithomeworkout.bean.WorkoutSummary;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityFinishBinding;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityTrainingBinding;
import com.torrera.home.workout.hiithomeworkout.databinding.FragmentCourceBinding;
import com.torrera.home.workout.hiithomeworkout.db.AppDatabase;
import com.torrera.home.workout.hiithomeworkout.db.Record;
import com.torrera.home.workout.hiithomeworkout.dialog.ResetDialog;
import com.torrera.home.workout.hiithomeworkout.dialog.callback.DialogCallBack;
import com.torrera.home.workout.hiithomeworkout.fragment.CourceFragment;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;
import com.torrera.home.workout.hiithomeworkout.ui.plan.PlanListActivity;
import com.torrera.home.workout.hiithomeworkout.ui.plan.TrainListActivity;
import com.torrera.home.workout.hiithomeworkout.ui.train.OverActivity;
import com.torrera.home.workout.hiithomeworkout.ui.train.TrainActivity;
import com.torrera.home.workout.hiithomeworkout.util.CalendarUtils;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Executors;

/**
 * The guided workout: courses tab, plan and day screens, player, finish, reset. The plan and details
 * screens stop in onCreate at StatusBarHelper's hidden colour, and the day and player screens read the
 * day from an extra that shares its hidden key with the plan: those steps are fed below that line.
 */
@RunWith(RobolectricTestRunner.class)
public class WorkoutFlowTest {
    /**
     * Every test uses this plan; progress, lookups and the expected card all key on it.
     */
    private static final PlanType PLAN = PlanType.GROUP1_PLAN1;

    @Before
    public void setUp() {
        // ItemRegistry.instance is shared across tests, so clearing it here starts each test from
        // an empty registry.
        ItemRegistry.instance.clearItems();
    }

    private static void idle(long millis) {
        // idleFor moves the looper's clock forward and runs each task that falls due, so the
        // player's timers fire without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The player ignores clicks less than a second (wall time) apart. */
    private static void click(TrainActivity player, int id) throws InterruptedException {
        // The looper clock does not count for this gap: Thread.sleep passes real time, and 1001 ms
        // is just over one second.
        Thread.sleep(1001);
        player.findViewById(id).performClick();
    }

    private static Intent nextStarted() {
        // Removes and returns a recorded started-activity intent, so each call sees a new one, or
        // null when none is left.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static <T> T onWorker(Callable<T> work) throws Exception {
        // Database reads run off the main thread here too; get() waits and rethrows any failure.
        return Executors.newSingleThreadExecutor().submit(work).get();
    }

    @Test
    public void coursesTabHasAPageOfPlanCardsPerGroupAndACardOpensThePlan() {
        // not shown: binding a card stops at DisplayUtils.getScreenSize (hidden service name), so the
        // tab's pages are built and a card's click is fed to the card adapter directly
        TabHost host = Robolectric.buildActivity(TabHost.class).create().start().get();
        CourceFragment fragment = new CourceFragment();
        host.getSupportFragmentManager().beginTransaction().add(TabHost.CONTAINER, fragment).commitNow();

        ViewPager pager = ((FragmentCourceBinding) fragment.binding).viewPager;
        // Three plan groups give three pages, and the card counts expected per page are 3, 3 and
        // 4.
        assertEquals(3, pager.getAdapter().getCount());
        int[] cards = {3, 3, 4};
        HomeCourceAdapter first = null;
        for (int group = 0; group < 3; group++) {
            // instantiateItem builds each page directly, without the pager laying it out.
            RecyclerView page = (RecyclerView) pager.getAdapter().instantiateItem(pager, group);
            assertEquals(cards[group], page.getAdapter().getItemCount());
            // Keeps the first page's adapter for the click below.
            first = first == null ? (HomeCourceAdapter) page.getAdapter() : first;
        }

        View card = new View(host);
        // The handler gets the card from this tag. 0 picks the first card, which the assertions
        // below show is PLAN.
        card.setTag(0);
        first.onClick(card);
        Intent opened = nextStarted();
        assertEquals(PlanListActivity.class.getName(), opened.getComponent().getClassName());
        WorkoutSummary summary = (WorkoutSummary) opened.getSerializableExtra("");
        assertEquals(PLAN, summary.getLevel());
        assertEquals(PLAN.getDescription(), summary.getTitle());
        // The plan runs for 14 days.
        assertEquals(14, summary.getDays());
    }

    @Test
    public void planScreenShowsProgressAndADayOpensTheDayScreenWithItsExercises() {
        // With one day done, day 1 shows its finish mark, day 2 shows its go button and day 3 has
        // a disabled background.
        PrefsManager.saveFinishedDay(PLAN, 1);
        WorkoutSummary summary = PlanRepository.Companion.forType(PLAN).toCoureItem(PLAN);
        PlanListAdapter adapter = new PlanListAdapter(summary);
        FrameLayout parent = new FrameLayout(RuntimeEnvironment.getApplication());
        // rows: 0 top, 1 week 1, 2..8 days 1..7
        PlanListAdapter.ViewHolder dayOne = bind(adapter, parent, 2);
        PlanListAdapter.ViewHolder dayTwo = bind(adapter, parent, 3);
        PlanListAdapter.ViewHolder dayThree = bind(adapter, parent, 4);
        assertEquals(View.VISIBLE, dayOne.itemView.findViewById(R.id.finishView).getVisibility());
        assertEquals(View.VISIBLE, dayTwo.itemView.findViewById(R.id.goBtn).getVisibility());
        assertFalse(dayThree.itemView.findViewById(R.id.bgView).isEnabled());

        // Tapping day two's row starts the day screen, TrainListActivity.
        dayTwo.itemView.findViewById(R.id.clickView).performClick();
        Intent opened = nextStarted();
        assertEquals(TrainListActivity.class.getName(), opened.getComponent().getClassName());

        TabHost host = Robolectric.buildActivity(TabHost.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new ActionListAdapter(PLAN, 2));
        host.setContentView(list);
        // measure(0, 0) passes UNSPECIFIED specs. layout then gives the list a 1080 by 4000 area,
        // so it creates rows and findViewByPosition(0) finds the first one.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        List<Exercise> day = PlanRepository.getCourse(PLAN).getActions(2);
        // The list has one row per exercise of day 2.
        assertEquals(day.size(), list.getAdapter().getItemCount());
        TextView title = list.getLayoutManager().findViewByPosition(0).findViewById(R.id.actionTitleTv);
        // Row titles come from each exercise's file name through CacheManager.getTitle.
        assertEquals(PlanRepository.CacheManager.getTitle(day.get(0).getFilename()), title.getText().toString());
    }

    private static PlanListAdapter.ViewHolder bind(PlanListAdapter adapter, ViewGroup parent, int position) {
        // Creates and binds a holder as RecyclerView would, using the view type of that position.
        PlanListAdapter.ViewHolder holder = adapter.onCreateViewHolder(parent, adapter.getItemViewType(position));
        adapter.onBindViewHolder(holder, position);
        return holder;
    }

    /** Starts the player the way the day screen does; the day, whose extra the plan overwrites, is set after. */
    private static ActivityController<TrainActivity> startPlayer(int day) throws Exception {
        // launcher.start records an intent rather than opening a screen, and the player is built
        // from that intent.
        TabHost from = Robolectric.buildActivity(TabHost.class).setup().get();
        TrainActivity.launcher.start(from, PLAN, day);
        ActivityController<TrainActivity> player = Robolectric.buildActivity(TrainActivity.class, nextStarted());
        // setup runs onCreate with the day the extra gave, so writing mDay afterwards affects only
        // the steps that read it later.
        player.setup();
        Field dayField = TrainActivity.class.getDeclaredField("mDay");
        dayField.setAccessible(true);
        dayField.setInt(player.get(), day);
        return player;
    }

    private static ActivityTrainingBinding training(ActivityController<TrainActivity> player) {
        return player.get().binding;
    }

    @Test
    public void playerRunsAnExerciseToTheRestAndTheNextOnePausesAndAsksBeforeQuitting() throws Exception {
        ActivityController<TrainActivity> player = startPlayer(1);
        ActivityTrainingBinding binding = training(player);
        List<Exercise> day = PlanRepository.getCourse(PLAN).getActions(1);
        // The ready panel shows first, before the countdown ends.
        assertEquals(View.VISIBLE, binding.includeReady.getRoot().getVisibility());

        idle(6000); // the 3-2-1 countdown
        assertEquals(View.VISIBLE, binding.includeTrain.getRoot().getVisibility());
        assertEquals(PlanRepository.CacheManager.getTitle(day.get(0).getFilename()),
                binding.includeTrain.titleTv.getText().toString());

        click(player.get(), R.id.pauseBtn);
        // The count shown at the pause must still read the same 3 seconds later, while the pause
        // panel stays up.
        CharSequence held = binding.includeTrain.countTv.getText();
        idle(3000);
        assertEquals(View.VISIBLE, binding.includePause.getRoot().getVisibility());
        assertEquals(held.toString(), binding.includeTrain.countTv.getText().toString());
        click(player.get(), R.id.resumeBtn);
        assertEquals(View.GONE, binding.includePause.getRoot().getVisibility());

        // An exercise lasts oneTime × repeat ms. With oneTime 2000 and repeat 15 that is 30,000
        // ms, plus a 500 ms margin, after which the rest panel names the next exercise.
        idle(day.get(0).getOneTime() * day.get(0).getRepeat() + 500);
        assertEquals(View.VISIBLE, binding.includeRest.getRoot().getVisibility());
        assertEquals(PlanRepository.CacheManager.getTitle(day.get(1).getFilename()),
                binding.includeRest.titleText.getText().toString());
        // Waits 1.5 s into the rest before skipping it.
        idle(1500);
        click(player.get(), R.id.restSkipBtn);
        assertEquals(View.VISIBLE, binding.includeTrain.getRoot().getVisibility());
        assertEquals(PlanRepository.CacheManager.getTitle(day.get(1).getFilename()),
                binding.includeTrain.titleTv.getText().toString());

        // Back shows the exit panel instead of leaving. Resume hides the panel, and back followed
        // by quit finishes the player.
        player.get().onBackPressed();
        assertEquals(View.VISIBLE, binding.includeExit.getRoot().getVisibility());
        click(player.get(), R.id.quitResumeBtn);
        assertEquals(View.GONE, binding.includeExit.getRoot().getVisibility());
        player.get().onBackPressed();
        click(player.get(), R.id.quitBtn);
        assertTrue(player.get().isFinishing());
    }

    @Test
    public void finishingTheDayShowsTheSummaryStoresTheRecordAndMarksTheDayDone() throws Exception {
        String today = CalendarUtils.INSTANCE.getToday().format();
        // Today's record may not exist yet, in which case the earlier time counts as 0.
        Record before = onWorker(() -> AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication())
                .recordDao().getOne(today));
        long timeBefore = before == null ? 0 : before.getTime();
        int sessionsBefore = PrefsManager.getTotalWorkouts();
        long totalBefore = PrefsManager.getTotalMillis();
        ActivityController<TrainActivity> player = startPlayer(1);
        List<Exercise> day = PlanRepository.getCourse(PLAN).getActions(1);
        long millis = 0;
        float kcal = 0;
        for (Exercise action : day) {
            // A day lasts the sum of each exercise's active time and its rest. Two exercises of
            // 30,000 ms with 10,000 ms rests give 80,000 ms, played after the 6000 ms countdown.
            millis += action.getOneTime() * action.getRepeat() + action.getRestTime();
            kcal += action.getCalorie();
        }
        idle(6000 + millis);

        assertEquals(1, PrefsManager.getFinishedDays(PLAN));
        Intent finish = nextStarted();
        assertEquals(OverActivity.class.getName(), finish.getComponent().getClassName());
        Record record = null;
        // The record is written away from the main thread, so this polls up to 50 times, 20 ms
        // apart, until today's record exists with a changed time.
        for (int i = 0; i < 50 && (record == null || record.getTime() == timeBefore); i++) {
            Thread.sleep(20);
            record = onWorker(() -> AppDatabase.Companion.getInstance(RuntimeEnvironment.getApplication())
                    .recordDao().getOne(today));
        }
        assertNotNull(record);
        long done = 0;
        for (Exercise action : day) {
            // Stored time counts only active time, not the rests that were added to the play
            // length above.
            done += action.getOneTime() * action.getRepeat();
        }
        // The day's time is added to whatever today's record already held.
        assertEquals(timeBefore + done, record.getTime());
        assertEquals(sessionsBefore + 1, PrefsManager.getTotalWorkouts());
        assertEquals(totalBefore + done, PrefsManager.getTotalMillis());

        OverActivity over = Robolectric.buildActivity(OverActivity.class, finish).setup().get();
        ActivityFinishBinding summary = over.binding;
        // The header shows the exercise count, and the calories are cast to int, so 45.7 reads
        // "45".
        assertEquals(String.valueOf(day.size()), summary.headerTv.getText().toString());
        assertEquals(String.valueOf((int) kcal), summary.calorieTv.getText().toString());
        assertEquals(1, summary.viewPager.getAdapter().getCount());
    }

    @Test
    public void resetClearsThePlansProgress() {
        // Three days are marked finished first, so the reset has progress to clear.
        PrefsManager.saveFinishedDay(PLAN, 3);
        TabHost host = Robolectric.buildActivity(TabHost.class).setup().get();
        final boolean[] reset = {false};
        // The assertions show that the reset button ends in onNo, not onYes, so onNo is the one
        // that sets the flag.
        ResetDialog dialog = new ResetDialog(host, PLAN, new DialogCallBack() {
            @Override
            public void onNo() {
                reset[0] = true;
            }

            @Override
            public void onYes() {
            }
        });
        dialog.showDialog(host.getSupportFragmentManager());
        // 100 ms of looper time lets the dialog's fragment transaction run, so getView returns its
        // view.
        idle(100);

        dialog.getView().findViewById(R.id.resetBtn).performClick();
        assertEquals(0, PrefsManager.getFinishedDays(PLAN));
        assertTrue(reset[0]);
    }
}
