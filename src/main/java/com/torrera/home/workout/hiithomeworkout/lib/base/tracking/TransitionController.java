/*
 * Turns screen-level tracking events into ActionEvent actions and hands them to EventDispatcher,
 * keeping each step's input in static fields. There are three entry points: begin sends a START
 * action for types that EventLog reports active, and otherwise records the type and sends a STOP
 * action. resolve either attaches a stored result and sends RESUME, or stores the params and sends
 * RETRY, or sends FINISH. beginWithRequest either attaches a request's value and sends RESUME or
 * only labels the type. Each enter method writes its phase's static type and params, and the send
 * methods read those fields rather than their own parameters, so the fields must be set before the
 * matching send runs.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.tracking;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.torrera.home.workout.hiithomeworkout.lib.StringHelper;
import com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer;
import com.torrera.home.workout.hiithomeworkout.lib.format.ConfigHelper;
import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;

public class TransitionController {
    /**
     * Static state, grouped by phase (current, pending, start, stop, resume, retry, finish,
     * error); each group is overwritten on every call into that phase, so it reflects only the
     * most recent call.
     */
    private static EventLog.EventType currentState = null;
    private static ViewHelper currentParams = null;
    private static EventLog.EventType pendingState = null;
    private static ViewHelper pendingParams = null;
    private static Object pendingResult = null;
    private static EventLog.EventType startState = null;
    private static ViewHelper startParams = null;
    private static ActionEvent.Action startAction = null;
    private static ConfigHelper startRequest = null;
    private static EventLog.EventType stopState = null;
    private static ViewHelper stopParams = null;
    private static ActionEvent.Action stopAction = null;
    private static EventLog.EventType resumeState = null;
    private static ViewHelper resumeParams = null;
    private static ActionEvent.Action resumeAction = null;
    private static ViewHelper resumeArgs = null;
    private static ActionEvent.ActionBuilder resumeBuilder = null;
    private static EventLog.EventType retryState = null;
    private static ViewHelper retryParams = null;
    private static ActionEvent.Action retryAction = null;
    private static ViewHelper retryArgs = null;
    private static ActionEvent.ActionBuilder retryBuilder = null;
    private static EventLog.EventType finishState = null;
    private static ViewHelper finishParams = null;
    private static ActionEvent.Action finishAction = null;
    private static ViewHelper finishArgs = null;
    private static ActionEvent.ActionBuilder finishBuilder = null;
    private static EventLog.EventType errorState = null;
    private static ConfigHelper errorRequest = null;
    private static ViewHelper errorParams = null;
    /**
     * Instance fields are filled at construction, the four Context fields from
     * AppInitializer.getApplication() and the two String fields from StringHelper; none of the
     * static methods in this class read them.
     */
    private double ratio = 22.0;
    private long duration = 207L;
    private float scale = 148.0F;
    private String label = StringHelper.decodeString("");
    private Context appContext = AppInitializer.getApplication();
    private double width = 30.0;
    private double height = 104.0;
    private long startTime = 98L;
    private long endTime = 135L;
    private Context baseContext = AppInitializer.getApplication();
    private long interval = 147L;
    private long retryCount = 8L;
    private String tag = StringHelper.decodeString("");
    private float maxAlpha = 255.0F;
    private Context hostContext = AppInitializer.getApplication();
    private Intent launchIntent = new Intent();
    private int priority = 85;
    private double angle = 234.0;
    private Context viewContext = AppInitializer.getApplication();
    private int padding = 18;
    private double progress = 67.0;
    private Bundle extras = new Bundle();
    private double weight = 79.0;
    private double offset = 23.0;
    private Intent resultIntent = new Intent();
    private int level = 127;
    private boolean enabled = true;
    private float speed = 40.0F;
    private int limit = 217;

    /**
     * Stores the call in currentState and currentParams, then branches on EventLog.isActive: an
     * active type takes the start path, and any other type is first recorded in EventLog and then
     * takes the stop path.
     */
    public static void begin(EventLog.EventType type, ViewHelper viewHelper) {
        currentState = type;
        currentParams = viewHelper;
        if (EventLog.isActive(type)) {
            enterStart(currentState, currentParams);
            return;
        }
        EventLog.record(currentState);
        enterStopAction(currentState, currentParams);
    }

    /**
     * Reads stopState and stopParams, not its parameters, so enterStopAction must set them first;
     * a null stopState makes the switch throw NullPointerException, and a type matching no case
     * leaves stopAction null so nothing is dispatched.
     */
    private static void enterStop(EventLog.EventType type, ViewHelper viewHelper) {
        stopAction = null;
        switch (stopState) {
            case LAUNCH:
                stopAction = ActionEvent.Action.STOP_LAUNCH;
                break;
            case WORKOUT:
                stopAction = ActionEvent.Action.STOP_WORKOUT;
                break;
            case HOME:
                stopAction = ActionEvent.Action.STOP_HOME;
                break;
            case RESULT:
                stopAction = ActionEvent.Action.STOP_RESULT;
                break;
            case EXIT:
                stopAction = ActionEvent.Action.STOP_EXIT;
                break;
            case SETTINGS:
                stopAction = ActionEvent.Action.STOP_SETTINGS;
                break;
        }
        ActionEvent.Action action = stopAction;
        if (action != null) {
            // STOP actions carry the params directly as args, whereas START actions wrap them in a
            // ConfigHelper request.
            ActionEvent.ActionBuilder actionBuilderWithArgs = new ActionEvent.ActionBuilder(action).withArgs(stopParams);
            EventDispatcher.dispatch(actionBuilderWithArgs.build());
        }
    }

    /**
     * Saves the start phase's state before calling sendStartAction, which reads startState and
     * startParams rather than its arguments.
     */
    private static void enterStart(EventLog.EventType type, ViewHelper viewHelper) {
        startState = type;
        startParams = viewHelper;
        sendStartAction(startState, startParams);
    }

    /**
     * Sets the stop fields first because enterStop ignores its arguments and switches on
     * stopState.
     */
    private static void enterStopAction(EventLog.EventType type, ViewHelper viewHelper) {
        stopState = type;
        stopParams = viewHelper;
        enterStop(stopState, stopParams);
    }

    /**
     * Maps the type to its RESUME action and dispatches it with the params as args, keeping the
     * builder in resumeBuilder; a null type throws from the switch before anything is sent.
     */
    private static void enterResume(EventLog.EventType type, ViewHelper viewHelper) {
        resumeState = type;
        resumeParams = viewHelper;
        resumeAction = null;
        switch (resumeState) {
            case LAUNCH:
                resumeAction = ActionEvent.Action.RESUME_LAUNCH;
                break;
            case WORKOUT:
                resumeAction = ActionEvent.Action.RESUME_WORKOUT;
                break;
            case HOME:
                resumeAction = ActionEvent.Action.RESUME_HOME;
                break;
            case RESULT:
                resumeAction = ActionEvent.Action.RESUME_RESULT;
                break;
            case EXIT:
                resumeAction = ActionEvent.Action.RESUME_EXIT;
                break;
            case SETTINGS:
                resumeAction = ActionEvent.Action.RESUME_SETTINGS;
                break;
        }
        resumeArgs = resumeParams;
        ActionEvent.Action action = resumeAction;
        if (action != null) {
            resumeBuilder = new ActionEvent.ActionBuilder(action);
            resumeBuilder.withArgs(resumeArgs);
            EventDispatcher.dispatch(resumeBuilder.build());
        }
    }

    /**
     * Records the finish phase's state; sendFinishAction reads finishState and finishParams rather
     * than its parameters.
     */
    private static void enterFinish(EventLog.EventType type, ViewHelper viewHelper) {
        finishState = type;
        finishParams = viewHelper;
        sendFinishAction(finishState, finishParams);
    }

    /**
     * Records the retry phase's state; sendRetryAction reads retryState and retryParams rather
     * than its parameters.
     */
    private static void enterRetry(EventLog.EventType type, ViewHelper viewHelper) {
        retryState = type;
        retryParams = viewHelper;
        sendRetryAction(retryState, retryParams);
    }

    /**
     * Although public, it switches on startState rather than type, so a direct call uses whatever
     * enterStart last stored and throws NullPointerException if no start has happened yet.
     */
    public static void sendStartAction(EventLog.EventType type, ViewHelper viewHelper) {
        startAction = null;
        switch (startState) {
            case LAUNCH:
                startAction = ActionEvent.Action.START_LAUNCH;
                break;
            case WORKOUT:
                startAction = ActionEvent.Action.START_WORKOUT;
                break;
            case HOME:
                startAction = ActionEvent.Action.START_HOME;
                break;
            case RESULT:
                startAction = ActionEvent.Action.START_RESULT;
                break;
            case EXIT:
                startAction = ActionEvent.Action.START_EXIT;
                break;
            case SETTINGS:
                startAction = ActionEvent.Action.START_SETTINGS;
                break;
        }
        if (startAction != null) {
            // A fresh ConfigHelper receives the start params through applyPendingValue and is
            // attached with withRequest instead of withArgs.
            startRequest = new ConfigHelper(true, null);
            startRequest.applyPendingValue(startParams);
            ActionEvent.ActionBuilder actionBuilderWithArgs = new ActionEvent.ActionBuilder(startAction).withRequest(startRequest);
            EventDispatcher.dispatch(actionBuilderWithArgs.build());
        }
    }

    protected static void sendFinishAction(EventLog.EventType type, ViewHelper viewHelper) {
        finishAction = null;
        // finishArgs is copied before the switch, so it is updated even when no action results.
        finishArgs = finishParams;
        switch (finishState) {
            case LAUNCH:
                finishAction = ActionEvent.Action.FINISH_LAUNCH;
                break;
            case WORKOUT:
                finishAction = ActionEvent.Action.FINISH_WORKOUT;
                break;
            case HOME:
                finishAction = ActionEvent.Action.FINISH_HOME;
                break;
            case RESULT:
                finishAction = ActionEvent.Action.FINISH_RESULT;
                break;
            case EXIT:
                finishAction = ActionEvent.Action.FINISH_EXIT;
                break;
            case SETTINGS:
                finishAction = ActionEvent.Action.FINISH_SETTINGS;
                break;
        }
        ActionEvent.Action action = finishAction;
        if (action != null) {
            finishBuilder = new ActionEvent.ActionBuilder(action);
            finishBuilder.withArgs(finishArgs);
            EventDispatcher.dispatch(finishBuilder.build());
        }
    }

    /**
     * Loads any stored result for the type and records the type in EventLog unless it is EXIT,
     * then picks one of three outcomes from that result and the params.
     */
    public static void resolve(EventLog.EventType type, ViewHelper viewHelper) {
        pendingState = type;
        pendingParams = viewHelper;
        pendingResult = EventLog.load(type);
        if (pendingState != EventLog.EventType.EXIT) {
            EventLog.record(pendingState);
        }
        if (pendingResult == null) {
            // Nothing stored yet: keep the params and retry, unless they are missing or already visible
            ViewHelper params = pendingParams;
            // Null params, or params already reporting a visible value, end in FINISH with nothing
            // stored; e.g. resolve(HOME, null) with no stored result dispatches FINISH_HOME.
            if (params == null || params.isVisibleValue()) {
                enterFinish(pendingState, pendingParams);
                return;
            }
            // The params are stored under the type before RETRY is dispatched with them as args.
            EventLog.store(pendingState, pendingParams);
            enterRetry(pendingState, pendingParams);
            return;
        }
        // A stored result arriving with null params gets a new ViewHelper, so the result still has
        // a carrier for the RESUME action.
        if (pendingParams == null) {
            pendingParams = new ViewHelper();
        }
        // The loaded result is attached to the params, which are then passed as args to the RESUME
        // action.
        pendingParams.setPendingData(pendingResult);
        enterResume(pendingState, pendingParams);
    }

    /**
     * Reads retryState and retryParams and maps the type to its RETRY action in the same way as
     * the other phases; types matching no case send nothing.
     */
    protected static void sendRetryAction(EventLog.EventType type, ViewHelper viewHelper) {
        retryAction = null;
        switch (retryState) {
            case LAUNCH:
                retryAction = ActionEvent.Action.RETRY_LAUNCH;
                break;
            case WORKOUT:
                retryAction = ActionEvent.Action.RETRY_WORKOUT;
                break;
            case HOME:
                retryAction = ActionEvent.Action.RETRY_HOME;
                break;
            case RESULT:
                retryAction = ActionEvent.Action.RETRY_RESULT;
                break;
            case EXIT:
                retryAction = ActionEvent.Action.RETRY_EXIT;
                break;
            case SETTINGS:
                retryAction = ActionEvent.Action.RETRY_SETTINGS;
                break;
        }
        retryArgs = retryParams;
        ActionEvent.Action action = retryAction;
        if (action != null) {
            retryBuilder = new ActionEvent.ActionBuilder(action);
            retryBuilder.withArgs(retryArgs);
            EventDispatcher.dispatch(retryBuilder.build());
        }
    }

    /**
     * The error fields are overwritten first, then the method returns without dispatching or
     * storing anything when the request is null, has a null current value, or is not enabled.
     */
    public static void beginWithRequest(EventLog.EventType type, ConfigHelper configHelper) {
        errorState = type;
        errorRequest = configHelper;
        ConfigHelper request = errorRequest;
        if (request == null || request.getCurrentValue() == null || !errorRequest.isEnabled()) {
            return;
        }
        // If EventLog holds params for the type, the request's value is attached to them and
        // RESUME is dispatched through enterResume; otherwise the value is only set as the type's
        // label and nothing is dispatched.
        errorParams = EventLog.lookup(errorState);
        if (errorParams != null) {
            errorParams.setPendingData(errorRequest.getCurrentValue());
            enterResume(errorState, errorParams);
        } else {
            EventLog.setLabel(errorState, errorRequest.getCurrentValue());
        }
    }
}
