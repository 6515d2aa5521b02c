/*
 * Tracks whether the measurement setup has run and performs it once. startSetup checks the context
 * on every call. Only the first call sets the started flag and initialises the volume controller,
 * foreground monitor, JSON utilities and context holder, in that order.
 */
package app.measure;

import android.content.Context;

import app.session.ContextHolder;
import app.session.ForegroundMonitor;
import app.session.VolumeController;
import app.viewability.util.JsonUtils2;
import app.viewability.util.Preconditions;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class SdkState {
    private boolean started = false;

    private void initStorage(Context appContext) {
        Preconditions.requireNonNull(appContext, StringDecoder.decode(""));
    }

    String getName() {
        return StringDecoder.decode("");
    }

    void startSetup(Context appContext) {
        initStorage(appContext);
        if (!isStarted()) {
            // The flag is set before the singletons are initialised, so any later call to
            // startSetup skips them.
            setStarted(true);

            VolumeController.getInstance().init(appContext);
            ForegroundMonitor.getInstance().register(appContext);
            JsonUtils2.init(appContext);
            ContextHolder.getInstance().setContext(appContext);
        }
    }

    void setStarted(boolean started) {
        this.started = started;
    }

    boolean isStarted() {
        return started;
    }

}
