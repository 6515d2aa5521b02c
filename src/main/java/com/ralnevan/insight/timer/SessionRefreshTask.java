/*
 * Periodically checks whether the SDK has a session id and, once it does, copies it into the
 * session state. While the id is empty or equals a fixed value, the task schedules itself again
 * after nextDelay.
 */
package com.ralnevan.insight.timer;

import android.os.Handler;
import android.text.TextUtils;

import com.ralnevan.insight.ApmInsight;
import com.ralnevan.insight.util.DebugLog;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class SessionRefreshTask extends TimedTask {


    SessionRefreshTask(Handler aHandler, long frequency, long initialDelay) {
        super(aHandler, frequency, initialDelay);
    }


    @Override
    public void run() {
        String info;
        if (ApmInsight.getSessionState().isPaused()) {
            // While the session is paused the check is skipped and the task is not rescheduled.
            return;
        }

        String sessionUUID = ApmInsight.getInstance().getSessionId();

        if (TextUtils.isEmpty(sessionUUID) || StringDecoder.decode("").equals(sessionUUID)) {
            scheduleNext(nextDelay());
            info = StringDecoder.decode("");
        } else {
            ApmInsight.getSessionState().setSessionId(sessionUUID);
            info = StringDecoder.decode("") + sessionUUID;
        }

        DebugLog.logInfo(info);
    }

}
