/*
 * Runs one workout as a state machine driven by a one-second ticker on the presenter's handler:
 * start leads to the ready countdown, whose CountText callback starts the first exercise, and each
 * exercise counts down into a rest before the next one, or into the finish. Flags record the live
 * phase and guard every public action. Exercises whose time ran out go to ItemRegistry, whose
 * items are summed at the end into the PrefsManager totals and today's Room Record. The activity
 * calls onPause and onResume to hold and restart the clock.
 */
package com.torrera.home.workout.hiithomeworkout.ui.train.vm;

import android.view.View;

import com.torrera.home.workout.hiithomeworkout.alarm.ItemRegistry;
import com.torrera.home.workout.hiithomeworkout.alarm.PlanRepository;
import com.torrera.home.workout.hiithomeworkout.alarm.SoundEffectPlayer;
import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.bean.Exercise;
import com.torrera.home.workout.hiithomeworkout.databinding.ActivityTrainingBinding;
import com.torrera.home.workout.hiithomeworkout.db.AppDatabase;
import com.torrera.home.workout.hiithomeworkout.db.Record;
import com.torrera.home.workout.hiithomeworkout.db.RecordDao;
import com.torrera.home.workout.hiithomeworkout.helpers.media.ImageLoader;
import com.torrera.home.workout.hiithomeworkout.lib.base.ActivityPresenter;
import com.torrera.home.workout.hiithomeworkout.settings.PrefsManager;
import com.torrera.home.workout.hiithomeworkout.ui.train.TrainActivity;
import com.torrera.home.workout.hiithomeworkout.util.CalendarUtils;
import com.torrera.home.workout.hiithomeworkout.util.ThreadUtils;
import com.torrera.home.workout.hiithomeworkout.widget.train.CountText;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * The workout player: the ready countdown, then each exercise of the day (its time, or its reps at
 * oneTime ms each) with a rest before the next one, pause, quit confirmation, previous/next, and at
 * the end the day marked done, the day's record stored and the finish screen.
 */
public final class TrainVm extends ActivityPresenter<TrainActivity> implements CountText.ReadyCallBack {
    private static final long TICK = 1000L;
    /**
     * Added to both left and restTotal, so the rest progress keeps a matching total.
     */
    private static final long ADD_REST = 20000L;

    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            tick();
        }
    };

    private List<Exercise> actions;
    private int index;
    /** ms left of the exercise or of the rest. */
    private long left;
    private long restTotal;
    private boolean counting;
    private boolean resting;
    private boolean running;
    private boolean paused;
    private boolean exitShowing;
    /**
     * Whether onPause or the quit screen stopped a running clock; resuming restarts only a clock
     * that had been running.
     */
    private boolean runningBeforeStop;
    private boolean finished;
    private boolean soundOn;

    public TrainVm(TrainActivity activity) {
        super(activity);
        soundOn = PrefsManager.isSoundOn();
    }

    private ActivityTrainingBinding binding() {
        return activity.binding;
    }

    /** Starts the day's workout: after delay ms, the ready countdown, then the first exercise. */
    public void start(long delay) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // A copy of the activity's list as it is when the delay ends, so later changes to
                // the activity's list cannot shift index.
                actions = new ArrayList<>(activity.getActions());
                index = 0;
                showReady();
            }
        }, delay);
    }

    private void showReady() {
        // Throws on an empty day, so the list must hold at least one exercise.
        Exercise first = actions.get(0);
        binding().includeReady.titleText.setText(PlanRepository.CacheManager.getTitle(first.getFilename()));
        ImageLoader.loadGif(binding().bgImage, PlanRepository.CacheManager.getGifUrl(first.getFilename()));
        showOnly(binding().includeReady.getRoot());
        // While counting, pause, previous and next are refused until onCountFinished clears it.
        counting = true;
        binding().includeReady.countDownText.setCallBack(this);
        binding().includeReady.countDownText.start();
        beep();
    }

    @Override
    public void onCountFinished() {
        counting = false;
        startExercise(0);
    }

    private void startExercise(int position) {
        // Clears any pending tick and the rest and pause flags, so previous, next, restart and
        // skip all start from a clean state.
        stopClock();
        index = position;
        resting = false;
        paused = false;
        Exercise action = actions.get(index);
        // e.g. oneTime 3000 and repeat 10 give left = 30000 ms.
        left = action.getOneTime() * action.getRepeat();
        binding().includeTrain.titleTv.setText(PlanRepository.CacheManager.getTitle(action.getFilename()));
        ImageLoader.loadGif(binding().includeTrain.gifIv, PlanRepository.CacheManager.getGifUrl(action.getFilename()));
        ImageLoader.loadGif(binding().bgImage, PlanRepository.CacheManager.getGifUrl(action.getFilename()));
        showCount();
        showOnly(binding().includeTrain.getRoot());
        startClock();
        beep();
    }

    private void startRest() {
        resting = true;
        // Reached only when index + 1 < size; the rest length comes from the next exercise, not
        // the finished one.
        Exercise next = actions.get(index + 1);
        restTotal = next.getRestTime();
        left = restTotal;
        binding().includeRest.titleText.setText(PlanRepository.CacheManager.getTitle(next.getFilename()));
        ImageLoader.loadGif(binding().includeRest.gifView, PlanRepository.CacheManager.getGifUrl(next.getFilename()));
        showRestCount();
        showOnly(binding().includeRest.getRoot());
        startClock();
        beep();
    }

    private void tick() {
        if (!running) {
            return;
        }
        // A tick that brings left to 0 or below ends the phase at once, so with 1000 left the next
        // tick ends it without showing zero.
        left -= TICK;
        if (left > 0) {
            if (resting) {
                showRestCount();
            } else {
                showCount();
            }
            handler.postDelayed(ticker, TICK);
        } else if (resting) {
            // Rest over: the exercise after the finished one starts; a rest adds nothing to
            // ItemRegistry.
            startExercise(index + 1);
        } else {
            endExercise();
        }
    }

    private void endExercise() {
        stopClock();
        // Only exercises whose clock ran out are recorded; next, previous and restart go to
        // startExercise directly and bypass this.
        ItemRegistry.instance.addItem(actions.get(index));
        if (index + 1 < actions.size()) {
            startRest();
        } else {
            finish();
        }
    }

    /** The exercise's count: reps done of its reps, or the time left. */
    private void showCount() {
        Exercise action = actions.get(index);
        String text;
        if (action.getCountable()) {
            long total = action.getOneTime() * action.getRepeat();
            // Reps done is elapsed time over oneTime, rounded down: oneTime 3000, repeat 10 and
            // left 20500 give elapsed 9500, shown as 3/10.
            text = (total - left) / action.getOneTime() + "/" + action.getRepeat();
        } else {
            text = clock(left);
        }
        binding().includeTrain.countTv.setText(text);
    }

    private void showRestCount() {
        // Rounded up so a part second still shows: left 1500 shows 2, left 1000 shows 1.
        int seconds = (int) ((left + 999) / 1000);
        binding().includeRest.progressView.setProgress(seconds, (int) (restTotal / 1000));
        binding().includeRest.countText.setText(String.valueOf(seconds));
    }

    private static String clock(long millis) {
        // Rounded up the same way: 60001 ms and 61000 ms both show 01:01.
        long seconds = (millis + 999) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    private void startClock() {
        // Set before posting, since tick returns at once while running is false.
        running = true;
        handler.removeCallbacks(ticker);
        handler.postDelayed(ticker, TICK);
    }

    private void stopClock() {
        running = false;
        handler.removeCallbacks(ticker);
    }

    private void showOnly(View view) {
        ActivityTrainingBinding binding = binding();
        View[] layers = {binding.includeReady.getRoot(), binding.includeTrain.getRoot(),
                binding.includeRest.getRoot(), binding.includePause.getRoot(), binding.includeExit.getRoot()};
        for (View layer : layers) {
            // Exactly one of the five layers stays visible; pause and exit instead set only their
            // own layer, so it shows over the current one.
            layer.setVisibility(layer == view ? View.VISIBLE : View.GONE);
        }
    }

    private void beep() {
        if (soundOn) {
            SoundEffectPlayer.instance.play();
        }
    }

    /** The day is done: progress, totals and the day's record are saved, then the finish screen shows. */
    private void finish() {
        // Set first, so pause, showExitDialog, canExit and onResume ignore any later call.
        finished = true;
        stopClock();
        long millis = 0;
        double kcal = 0;
        for (Exercise action : ItemRegistry.instance.getItems()) {
            // Sums the planned time of each recorded exercise, not wall time with pauses; kcal is
            // summed as a double and cast to int for the totals, dropping the fraction.
            millis += action.getOneTime() * action.getRepeat();
            kcal += action.getCalorie();
        }
        activity.saveProgress();
        PrefsManager.addWorkout(millis, (int) kcal);
        saveRecord(millis, (float) kcal);
        activity.toFinish();
    }

    /** Adds the workout to today's record of the history (a worker thread: Room refuses the main one). */
    private static void saveRecord(final long millis, final float kcal) {
        final String today = CalendarUtils.INSTANCE.getToday().format();
        ThreadUtils.INSTANCE.executeAsync(new Runnable() {
            @Override
            public void run() {
                RecordDao dao = AppDatabase.Companion.getInstance(MyApp.Companion.getContext()).recordDao();
                // An existing record of today gets this workout's time and kcal added, otherwise a
                // new one is made; insert is used in both cases.
                Record record = dao.getOne(today);
                if (record == null) {
                    record = new Record(today, millis, kcal);
                } else {
                    record.setTime(record.getTime() + millis);
                    record.setCalorie(record.getCalorie() + kcal);
                }
                dao.insert(record);
            }
        });
    }

    /** Pause button: the clock stops and the pause screen shows the exercise. */
    public void pause() {
        // Pause works only during an exercise: not before start, during the ready countdown, in a
        // rest or after the end.
        if (actions == null || finished || resting || counting) {
            return;
        }
        stopClock();
        paused = true;
        Exercise action = getCurrentAction();
        binding().includePause.titleText.setText(PlanRepository.CacheManager.getTitle(action.getFilename()));
        ImageLoader.loadGif(binding().includePause.gifView, PlanRepository.CacheManager.getGifUrl(action.getFilename()));
        binding().includePause.getRoot().setVisibility(View.VISIBLE);
    }

    public void resumeFromPause() {
        paused = false;
        binding().includePause.getRoot().setVisibility(View.GONE);
        // The clock resumes from the left it had, so the exercise goes on where it stopped.
        startClock();
    }

    /** Restart on the pause screen: the exercise starts again from its beginning. */
    public void restart() {
        startExercise(index);
    }

    /** Close or back: the clock stops and the quit screen asks. */
    public void showExitDialog() {
        if (finished || exitShowing) {
            return;
        }
        exitShowing = true;
        // Read before stopClock clears running, so resumeFromExit knows whether to restart the
        // clock.
        runningBeforeStop = running;
        stopClock();
        if (counting) {
            binding().includeReady.countDownText.pause();
        }
        // actions is null until start's delay ends; the exit layer then keeps its earlier title
        // and image.
        if (actions != null) {
            Exercise action = getCurrentAction();
            binding().includeExit.titleText.setText(PlanRepository.CacheManager.getTitle(action.getFilename()));
            ImageLoader.loadGif(binding().includeExit.gifView, PlanRepository.CacheManager.getGifUrl(action.getFilename()));
        }
        binding().includeExit.getRoot().setVisibility(View.VISIBLE);
    }

    /** Resume on the quit screen: back to where the workout was. */
    public void resumeFromExit() {
        exitShowing = false;
        binding().includeExit.getRoot().setVisibility(View.GONE);
        if (counting) {
            binding().includeReady.countDownText.resume();
        }
        // Not restarted while the pause screen is still up; resumeFromPause restarts it from
        // there.
        if (runningBeforeStop && !paused) {
            runningBeforeStop = false;
            startClock();
        }
    }

    public boolean canExit() {
        return !exitShowing && !finished;
    }

    public boolean hasLast() {
        // During a rest, index still points at the finished exercise, so previous goes to the one
        // before that.
        return actions != null && !counting && index > 0;
    }

    public void showLast() {
        startExercise(index - 1);
    }

    public boolean hasNext() {
        // During a rest, next starts index + 1, the exercise the rest leads to, as skipRest does.
        return actions != null && !counting && index + 1 < actions.size();
    }

    public void showNext() {
        startExercise(index + 1);
    }

    /** +20 s of rest. */
    public void addRestTime() {
        if (resting) {
            // e.g. 10 s left of a 30 s rest becomes 30 s left of 50 s.
            left += ADD_REST;
            restTotal += ADD_REST;
            showRestCount();
        }
    }

    /** Ends the rest: the next exercise starts. */
    public void skipRest() {
        if (resting) {
            startExercise(index + 1);
        }
    }

    /** The exercise being done (or just done, during the rest). */
    public Exercise getCurrentAction() {
        return actions.get(index);
    }

    /** The exercise the rest leads to. */
    public Exercise getRestAction() {
        // Clamped to the last exercise, so the index never goes past the end of the list.
        return actions.get(Math.min(index + 1, actions.size() - 1));
    }

    /** The sound button was pressed while the sound was on (wasOn) or off. */
    public void onSoundSwitched(boolean wasOn) {
        // Takes the state before the press and inverts it.
        soundOn = !wasOn;
    }

    /** The screen went away: the clock and the countdown hold until it is back. */
    public void onPause() {
        if (running) {
            // Marked only if the clock ran, so a workout the user paused stays paused on return.
            runningBeforeStop = true;
            stopClock();
        }
        if (counting) {
            binding().includeReady.countDownText.pause();
        }
        SoundEffectPlayer.instance.pause();
    }

    public void onResume() {
        SoundEffectPlayer.instance.resume();
        if (counting && !exitShowing) {
            binding().includeReady.countDownText.resume();
        }
        // Restarts only if onPause or the quit screen stopped the clock and neither the pause
        // screen, the quit screen nor the end holds it.
        if (runningBeforeStop && !paused && !exitShowing && !finished) {
            runningBeforeStop = false;
            startClock();
        }
    }
}
