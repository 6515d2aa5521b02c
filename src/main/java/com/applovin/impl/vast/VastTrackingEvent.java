/*
 * Models one tracking entry parsed from an XML node: a URL plus an optional firing point given
 * either in whole seconds or as a percent of playback. parse builds the instance. It first derives
 * a percent from the event name through parsePercent, and then lets an explicit offset attribute
 * replace it. shouldTrigger later compares the playback position against whichever offset is set.
 * Only parse writes the private fields, so an instance does not change after parse returns.
 */
package com.applovin.impl.vast;

import com.applovin.impl.vast.e_2;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.CollectionUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.p;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Wraps VAST tracking event data.
 */
public class VastTrackingEvent
{

    /**
     * Read from a node attribute and used only in equals, hashCode and toString.
     */
    private String     eventType;
    private String     name;
    private String     url;
    private long       offsetSeconds; // Offset (in seconds) from start of video at which this event should fire
    private int        offsetPercent; // Offset (in percent) from start of video at which this event should fire

    /**
     * -1 in either offset means that measure is unset, and shouldTrigger never fires on an unset
     * measure.
     */
    private VastTrackingEvent()
    {
        offsetSeconds = -1L;
        offsetPercent = -1;
    }

    /**
     * Returns null when the node's c() text is not a valid string or when any step throws. Both
     * cases are logged through sdk rather than thrown. adContext may be null, which matters only
     * for the one event name in parsePercent that reads it.
     */
    public static VastTrackingEvent parse(final p trackingEventNode, final e_2 adContext, final m sdk)
    {
        // These checks sit outside the try, so a null node or sdk throws instead of returning
        // null.
        if ( trackingEventNode == null ) throw new IllegalArgumentException( StringDecoder.decode(""));
        if ( sdk == null ) throw new IllegalArgumentException( StringDecoder.decode(""));

        try
        {
            final String url = trackingEventNode.c();
            if ( StringUtils.isValidString( url ) )
            {
                final VastTrackingEvent trackingEvent = new VastTrackingEvent();

                trackingEvent.url = url;

                // Parse event type and name
                trackingEvent.eventType = (String) trackingEventNode.b().get( StringDecoder.decode(""));
                // name drives the percent derived next and is also what getName returns.
                trackingEvent.name = (String) trackingEventNode.b().get( StringDecoder.decode(""));

                // Derive a percent offset from the event name
                trackingEvent.offsetPercent = parsePercent( trackingEvent.getName(), adContext );

                // An offset attribute, when present and valid, overrides the percent just derived
                // from the name.
                final String offset = (String) trackingEventNode.b().get( StringDecoder.decode(""));
                if ( StringUtils.isValidString( offset ) )
                {
                    final String trimmedOffset = offset.trim();

                    if ( trimmedOffset.contains(StringDecoder.decode("")) )
                    {
                        // When the first decoded marker appears anywhere in the offset, the last
                        // character is dropped and the rest is parsed as the percent. The value
                        // must therefore end with exactly one character to discard. offsetSeconds
                        // stays -1 in this branch.
                        trackingEvent.offsetPercent = StringUtils.parseInt( trimmedOffset.substring( 0, trimmedOffset.length() - 1 ) );
                    }
                    else if ( trimmedOffset.contains(StringDecoder.decode("")) )
                    {
                        // Otherwise the offset is split on a decoded separator, and its fields are
                        // read from the right as seconds, minutes and hours.
                        final List<String> offsets = CollectionUtils.explode(trimmedOffset, StringDecoder.decode(""));
                        final int offsetCount = offsets.size();
                        if ( offsetCount > 0 )
                        {
                            long offsetSeconds = 0;

                            // Convert offset to seconds
                            // Iterate from right to left (seconds through hours)
                            for ( int i = offsetCount - 1; i >= 0; i-- )
                            {
                                final String unit = offsets.get( i );

                                // Skip non-numeric parts
                                if ( !StringUtils.isNumeric( unit ) ) continue;

                                final int number = Integer.parseInt( unit );
                                long offsetUnit;

                                // The unit comes from a field's position counted from the right.
                                // Fields further left than the third reach the continue below and
                                // are ignored. Example: fields "01", "02", "03" give 3 + 2*60 +
                                // 1*3600 = 3723 seconds.
                                if ( i == offsetCount - 1 )
                                {
                                    // seconds
                                    offsetUnit = number;
                                }
                                else if ( i == offsetCount - 2 )
                                {
                                    // minutes
                                    offsetUnit = TimeUnit.MINUTES.toSeconds( number );
                                }
                                else if ( i == offsetCount - 3 )
                                {
                                    // hours
                                    offsetUnit = TimeUnit.HOURS.toSeconds( number );
                                }
                                else
                                {
                                    continue;
                                }

                                offsetSeconds += offsetUnit;
                            }

                            // If every field was non-numeric, the total stays 0, so the event
                            // fires at the very start of playback.
                            trackingEvent.offsetSeconds = offsetSeconds;
                            // Clearing the percent makes seconds the only trigger; otherwise a
                            // percent derived from the name could still fire the event.
                            trackingEvent.offsetPercent = -1;
                        }
                    }
                }

                return trackingEvent;
            }
            else
            {
                // A node without a valid URL produces no event; the case is logged and null is
                // returned below.
                sdk.B().e( StringDecoder.decode(""), StringDecoder.decode(""));
            }
        }
        catch ( Throwable t )
        {
            sdk.B().b( StringDecoder.decode(""), StringDecoder.decode(""), t );
        }

        return null;
    }

    /**
     * Compares the name case-insensitively against five decoded names and returns 0, 25, 50 or 75
     * for the first four. The fifth name returns adContext.h(), or 95 when adContext is null. Any
     * other name, including null, returns -1, meaning no percent trigger.
     */
    private static int parsePercent(final String type, final e_2 adContext)
    {
        if ( StringDecoder.decode("").equalsIgnoreCase( type ) )
        {
            return 0;
        }
        else if ( StringDecoder.decode("").equalsIgnoreCase( type ) )
        {
            return 25;
        }
        else if ( StringDecoder.decode("").equalsIgnoreCase( type ) )
        {
            return 50;
        }
        else if ( StringDecoder.decode("").equalsIgnoreCase( type ) )
        {
            return 75;
        }
        else if ( StringDecoder.decode("").equalsIgnoreCase( type ) )
        {
            return adContext != null ? adContext.h() : 95;
        }
        else
        {
            return -1;
        }
    }

    public String getName()
    {
        return name;
    }

    /**
     * Whether or not this event should fire based on the current video position.
     */
    public boolean shouldTrigger(final long videoPositionSeconds, final int videoPositionPercent)
    {
        // Either measure alone is enough. Example: offsetSeconds 3723 and offsetPercent -1 fire at
        // 3800 s whatever the percent, and never fire by percent.
        final boolean shouldTriggerBySeconds = offsetSeconds >= 0 && videoPositionSeconds >= offsetSeconds;
        final boolean shouldTriggerByPercent = offsetPercent >= 0 && videoPositionPercent >= offsetPercent;
        return shouldTriggerBySeconds || shouldTriggerByPercent;
    }

    public String getUrl()
    {
        return url;
    }

    @Override
    public boolean equals(final Object o)
    {
        if ( this == o ) return true;
        if ( !( o instanceof VastTrackingEvent ) ) return false;

        final VastTrackingEvent that = (VastTrackingEvent) o;

        if ( offsetSeconds != that.offsetSeconds ) return false;
        if ( offsetPercent != that.offsetPercent ) return false;
        if ( eventType != null ? !eventType.equals( that.eventType ) : that.eventType != null ) return false;
        if ( name != null ? !name.equals( that.name ) : that.name != null ) return false;
        // url is compared without a null check; parse sets it only after isValidString accepts it.
        return url.equals( that.url );
    }

    @Override
    public int hashCode()
    {
        int result = eventType != null ? eventType.hashCode() : 0;
        result = 31 * result + ( name != null ? name.hashCode() : 0 );
        result = 31 * result + url.hashCode();
        // Folds the long into an int by XORing its upper and lower 32 bits, matching what equals
        // compares exactly.
        result = 31 * result + (int) ( offsetSeconds ^ ( offsetSeconds >>> 32 ) );
        result = 31 * result + offsetPercent;
        return result;
    }

    @Override
    public String toString()
    {
        // Null fields print as "null"; each value is preceded by a decoded label.
        return StringDecoder.decode("") + eventType + "" +
                StringDecoder.decode("") + name + "" +
                StringDecoder.decode("") + url + "" +
                StringDecoder.decode("") + offsetSeconds +
                StringDecoder.decode("") + offsetPercent + "";
    }
}
