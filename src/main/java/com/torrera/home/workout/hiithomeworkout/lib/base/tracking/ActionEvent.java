/*
 * An event that carries one Action and one payload, either a ViewHelper or a ConfigHelper, built
 * through ActionBuilder.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.tracking;

import com.torrera.home.workout.hiithomeworkout.lib.event.EventMessage;
import com.torrera.home.workout.hiithomeworkout.lib.format.ConfigHelper;
import com.torrera.home.workout.hiithomeworkout.lib.format.ViewHelper;

/** What TransitionController decides for a placement, sent through EventDispatcher with its ViewHelper or ConfigHelper. */
public class ActionEvent extends EventMessage {
    private final Action action;

    /**
     * Private, so instances come only from ActionBuilder.build().
     */
    private ActionEvent(Action action, Object payload) {
        super(payload);
        this.action = action;
    }

    /**
     * Each constant pairs a step (start, stop, resume, retry, finish) with a screen (launch,
     * workout, home, result, exit, settings), giving 30 in all.
     */
    public enum Action {
        START_LAUNCH, START_WORKOUT, START_HOME, START_RESULT, START_EXIT, START_SETTINGS,
        STOP_LAUNCH, STOP_WORKOUT, STOP_HOME, STOP_RESULT, STOP_EXIT, STOP_SETTINGS,
        RESUME_LAUNCH, RESUME_WORKOUT, RESUME_HOME, RESUME_RESULT, RESUME_EXIT, RESUME_SETTINGS,
        RETRY_LAUNCH, RETRY_WORKOUT, RETRY_HOME, RETRY_RESULT, RETRY_EXIT, RETRY_SETTINGS,
        FINISH_LAUNCH, FINISH_WORKOUT, FINISH_HOME, FINISH_RESULT, FINISH_EXIT, FINISH_SETTINGS
    }

    public static class ActionBuilder {
        private final Action action;
        private Object payload;

        public ActionBuilder(Action action) {
            this.action = action;
        }

        /**
         * withArgs and withRequest write the same payload field, so the last one called wins; if
         * neither is called, the payload is null.
         */
        public ActionBuilder withArgs(ViewHelper args) {
            payload = args;
            return this;
        }

        public ActionBuilder withRequest(ConfigHelper request) {
            payload = request;
            return this;
        }

        public ActionEvent build() {
            return new ActionEvent(action, payload);
        }
    }
}
