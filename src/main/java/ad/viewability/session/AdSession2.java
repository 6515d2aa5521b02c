/*
 * Abstract ad session API with a single factory. The factory checks that the measurement layer is
 * initialised and that config and context are non-null, then always returns an AdSession3. Callers
 * drive a session through start, view registration, obstruction and error reporting, pause and
 * finish.
 */
package ad.viewability.session;

import android.view.View;

import androidx.annotation.Nullable;

import app.measure.sdk.lib.core.media.MediaEvents2;
import app.viewability.util.Preconditions;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public abstract class AdSession2 {

    public static AdSession2 createSession(AdConfig config, AdSessionContext2 context) {
        Preconditions.requireInitialized();
        Preconditions.requireNonNull(config, StringDecoder.decode(""));
        Preconditions.requireNonNull(context, StringDecoder.decode(""));
        // Every session made here is an AdSession3, so MeasurementSession.create can cast the
        // AdSession2 it receives.
        return new AdSession3(config, context);
    }

    public abstract void addFriendlyObstruction(View view, Obstruction reason, @Nullable String description);

    public abstract void finish();

    public abstract String getAdSessionId();

    public abstract MediaEvents2 getMediaEvents();

    public abstract void pause();

    public abstract void registerAdView(View view);

    public abstract void removeAdView(View view);

    public abstract void sendError(ErrorType2 errorType, String message);

    public abstract void start();
}
