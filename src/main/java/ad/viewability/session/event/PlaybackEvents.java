package ad.viewability.session.event;

import ad.viewability.session.AdSession;
import app.measure.AdSessionImpl;

import app.session.VolumeController;
import ad.viewability.util.JsonUtils;
import app.viewability.util.Preconditions;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

/**
 * Sends media playback events of an ad session to the session's publisher.
 */
public final class PlaybackEvents {

    private final AdSessionImpl adSession;

    private PlaybackEvents(AdSessionImpl adSession) {
        this.adSession = adSession;
    }

    public static PlaybackEvents createFor(AdSession adSession) {
        AdSessionImpl adSession1 = (AdSessionImpl) adSession;
        Preconditions.requireNonNull(adSession, StringDecoder.a(""));
        Preconditions.checkFinished(adSession1);
        Preconditions.checkNotInitiated(adSession1);
        Preconditions.checkNotLocked(adSession1);
        Preconditions.checkNoEndCallback(adSession1);
        final PlaybackEvents impressionServiceStrategy = new PlaybackEvents(adSession1);
        adSession1.getMediaEvents().setPlaybackEvents(impressionServiceStrategy);
        return impressionServiceStrategy;
    }

    private void checkPositive(final float value) {
        if (value <= 0) {
            throw new IllegalArgumentException(StringDecoder.a(""));
        }
    }

    private void checkUnitRange(final float value) {
        if (value < 0 || value > 1) {
            throw new IllegalArgumentException(StringDecoder.a(""));
        }
    }

    public void sendSessionStart() {
        Preconditions.checkStateForStart(adSession);
        adSession.getMediaEvents().publishEvent(StringDecoder.a(""));
    }

    /**
     * Sends the media player's volume together with the device volume.
     *
     * @param mediaPlayerVolume the media player's volume, from 0 to 1.
     * @throws IllegalArgumentException If the volume is outside 0 to 1
     */
    public void sendVolumeChange(final float mediaPlayerVolume) {
        checkUnitRange(mediaPlayerVolume);
        Preconditions.checkStateForStart(adSession);

        final JSONObject data = new JSONObject();
        JsonUtils.putValue(data, StringDecoder.a(""), mediaPlayerVolume);
        final float deviceVolume = VolumeController.getInstance().getVolume();
        JsonUtils.putValue(data, StringDecoder.a(""), deviceVolume);

        adSession.getMediaEvents().publishEventData(StringDecoder.a(""), data);
    }

    /**
     * Sends the video duration and the media player's volume together with the device volume.
     *
     * @param videoDuration          a positive video duration
     * @param videoMediaPlayerVolume the media player's volume, from 0 to 1.
     * @throws IllegalArgumentException If the duration is not positive or the volume is outside 0 to 1
     */
    public void sendDurationAndVolume(final float videoDuration, final float videoMediaPlayerVolume) {
        checkPositive(videoDuration);
        checkUnitRange(videoMediaPlayerVolume);
        Preconditions.checkStateForStart(adSession);

        final JSONObject data = new JSONObject();
        JsonUtils.putValue(data, StringDecoder.a(""), videoDuration);
        JsonUtils.putValue(data, StringDecoder.a(""), videoMediaPlayerVolume);
        final float deviceVolume = VolumeController.getInstance().getVolume();
        JsonUtils.putValue(data, StringDecoder.a(""), deviceVolume);

        adSession.getMediaEvents().publishEventData(StringDecoder.a(""), data);
    }

    /**
     * Sends the current state of the ad's media player.
     *
     * @param playerState the current state of the ad's media player.
     */
    public void sendPlayerState(final PlayerState playerState) {
        Preconditions.requireNonNull(playerState, StringDecoder.a(""));
        Preconditions.checkStateForStart(adSession);

        final JSONObject data = new JSONObject();
        JsonUtils.putValue(data, StringDecoder.a(""), playerState);

        adSession.getMediaEvents().publishEventData(StringDecoder.a(""), data);
    }

    /**
     * Send a media event.
     *
     * @param eventType the eventType for the current event being triggered.
     */
    public void sendMediaEvent(final MediaEvent eventType) {
        Preconditions.requireNonNull(eventType, StringDecoder.a(""));
        Preconditions.checkStateForStart(adSession);

        final JSONObject data = new JSONObject();
        JsonUtils.putValue(data, StringDecoder.a(""), eventType);

        adSession.getMediaEvents().publishEventData(StringDecoder.a(""), data);

    }

    public void sendComplete() {
        Preconditions.checkStateForStart(adSession);
        adSession.getMediaEvents().publishEvent(StringDecoder.a(""));
    }

    public void sendPause() {
        Preconditions.checkStateForStart(adSession);
        adSession.getMediaEvents().publishEvent(StringDecoder.a(""));
    }

    public void sendResume() {
        Preconditions.checkStateForStart(adSession);
        adSession.getMediaEvents().publishEvent(StringDecoder.a(""));
    }

    public void sendFirstQuartile() {
        Preconditions.checkStateForStart(adSession);
        adSession.getMediaEvents().publishEvent(StringDecoder.a(""));
    }

    public void sendMidpoint() {
        Preconditions.checkStateForStart(adSession);
        adSession.getMediaEvents().publishEvent(StringDecoder.a(""));
    }

    public void sendThirdQuartile() {
        Preconditions.checkStateForStart(adSession);
        adSession.getMediaEvents().publishEvent(StringDecoder.a(""));
    }

    public void sendSkip() {
        Preconditions.checkStateForStart(adSession);
        adSession.getMediaEvents().publishEvent(StringDecoder.a(""));
    }

    public void sendBufferStart() {
        Preconditions.checkStateForStart(adSession);
        adSession.getMediaEvents().publishEvent(StringDecoder.a(""));
    }
}
