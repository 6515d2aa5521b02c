/*
 * Reads the plan data file from the assets the first time any lookup needs it, then builds one
 * WorkoutPlan per PlanType when first asked and keeps it. getPlan and data are synchronized on the
 * single instance, so concurrent callers parse the file and each plan only once. Titles and
 * descriptions are read from the parsed JSON on every call, while picture URLs are built from the
 * file name alone and need no data. Unreadable or malformed data surfaces as
 * IllegalStateException, not as an empty result.
 */
package com.torrera.home.workout.hiithomeworkout.alarm;

import com.torrera.home.workout.hiithomeworkout.app.MyApp;
import com.torrera.home.workout.hiithomeworkout.bean.Exercise;
import com.torrera.home.workout.hiithomeworkout.bean.WorkoutPlan;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.EnumMap;
import java.util.Map;

/**
 * The workout plans and the exercises they use, read once from the data file assets/plans.json:
 * "exercises" maps an exercise's file name to its title and description, "plans" maps each
 * PlanType's name to its days, each day a list of exercises (fields as in bean.Exercise, times in ms).
 */
public final class PlanRepository {
    /**
     * The only instance; getCourse and Companion.forType both go through it.
     */
    public static final PlanRepository CacheManager = new PlanRepository();
    public static final Companion Companion = new Companion();

    private static final String DATA_FILE = "plans.json";
    private static final String PICTURE_DIR = "file:///android_asset/actions/";

    /**
     * Built plans by type; a type is added only after its whole plan parsed.
     */
    private final Map<PlanType, WorkoutPlan> plans = new EnumMap<>(PlanType.class);
    /**
     * The parsed file, null until the first data() call succeeds.
     */
    private JSONObject data;

    private PlanRepository() {
    }

    /** The plan of the given type. */
    public static WorkoutPlan getCourse(PlanType type) {
        return CacheManager.getPlan(type);
    }

    public synchronized WorkoutPlan getPlan(PlanType type) {
        WorkoutPlan plan = plans.get(type);
        if (plan == null) {
            try {
                // The key is the enum constant's name, e.g. "GROUP1_PLAN1"; a missing "plans"
                // section or type throws JSONException, rethrown below.
                JSONArray days = data().getJSONObject("plans").getJSONArray(type.name());
                // One row per day, each row as long as that day's exercise count, so days may
                // differ in length.
                Exercise[][] list = new Exercise[days.length()][];
                for (int day = 0; day < days.length(); day++) {
                    JSONArray exercises = days.getJSONArray(day);
                    list[day] = new Exercise[exercises.length()];
                    for (int i = 0; i < exercises.length(); i++) {
                        list[day][i] = toExercise(exercises.getJSONObject(i));
                    }
                }
                plan = new WorkoutPlan();
                plan.setList(list);
                // Cached only after every day parsed, so a failure leaves nothing stored and the
                // next call tries again.
                plans.put(type, plan);
            } catch (JSONException e) {
                throw new IllegalStateException("Broken plan data for " + type, e);
            }
        }
        return plan;
    }

    /** The exercise's name. */
    public String getTitle(String filename) {
        // An exercise missing from the data falls back to its file name as the title.
        return exercise(filename).optString("title", filename);
    }

    /** How the exercise is done. */
    public String getDescription(String filename) {
        // Missing exercises or descriptions give "".
        return exercise(filename).optString("description", "");
    }

    /** The exercise's picture, shipped with the app. */
    public String getGifUrl(String filename) {
        return PICTURE_DIR + filename + ".gif";
    }

    private JSONObject exercise(String filename) {
        try {
            // A missing "exercises" section throws, but an unknown exercise name gives an empty
            // object, so callers fall back to their defaults.
            JSONObject exercise = data().getJSONObject("exercises").optJSONObject(filename);
            return exercise != null ? exercise : new JSONObject();
        } catch (JSONException e) {
            throw new IllegalStateException("Broken exercise data", e);
        }
    }

    /**
     * All six fields are required; a missing or mistyped one throws JSONException. Calorie is
     * narrowed from double to float.
     */
    private static Exercise toExercise(JSONObject json) throws JSONException {
        Exercise exercise = new Exercise();
        exercise.setFilename(json.getString("filename"));
        exercise.setOneTime(json.getLong("oneTime"));
        exercise.setRestTime(json.getLong("restTime"));
        exercise.setRepeat(json.getInt("repeat"));
        exercise.setCalorie((float) json.getDouble("calorie"));
        exercise.setCountable(json.getBoolean("countable"));
        return exercise;
    }

    /**
     * Also called from getPlan while it holds the same lock; Java monitors are reentrant, so this
     * does not block.
     */
    private synchronized JSONObject data() {
        if (data == null) {
            try (InputStream in = MyApp.Companion.getContext().getAssets().open(DATA_FILE)) {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, read);
                }
                data = new JSONObject(new String(bytes.toByteArray(), StandardCharsets.UTF_8));
            } catch (IOException | JSONException e) {
                // data stays null on failure, so a later call tries to read the file again.
                throw new IllegalStateException("Can't read " + DATA_FILE, e);
            }
        }
        return data;
    }

    /**
     * Forwards to getCourse, so it shares the same cache.
     */
    public static final class Companion {
        private Companion() {
        }

        public WorkoutPlan forType(PlanType type) {
            return getCourse(type);
        }
    }
}
