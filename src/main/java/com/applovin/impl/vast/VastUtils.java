/*
 * Static helpers that turn VAST tracking nodes into sets of VastTrackingEvent, expand macros in
 * their URLs, and send one request per URL through the sdk. Parsing always goes through
 * VastTrackingEvent.parse. The results go into a caller-supplied map keyed by event name, into a
 * caller-supplied set, or into a fresh set built from every ad node of an ad context. Firing runs
 * each URL through expandMacros, and URLs that fail are skipped. The class-wide dateFormat and
 * random are shared by every expansion.
 */
package com.applovin.impl.vast;

import android.net.Uri;
import android.webkit.URLUtil;

import com.applovin.impl.vast.a;
import com.applovin.impl.vast.d_2;
import com.applovin.impl.vast.e_2;
import com.applovin.impl.vast.f_2;
import com.applovin.impl.vast.h_2;
import com.applovin.impl.vast.m;
import com.applovin.impl.vast.n;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.p;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class VastUtils {

    /**
     * Created once with a decoded pattern and the US locale, so the output does not follow the
     * device locale; formatCurrentTime resets its time zone on each use.
     */
    private static final DateFormat dateFormat = new SimpleDateFormat(StringDecoder.decode(""), Locale.US);
    /**
     * Seeded from the clock when the class loads and used only by generateCacheBuster.
     */
    private static final Random random = new Random(System.currentTimeMillis());


//========================================================================================================
//***********                            TrackingEvents SYSTEM                                ***********
//========================================================================================================

    public static void fireTrackingEvents(final Set<VastTrackingEvent> trackingEvents, final long videoPlayTimeSeconds,
                                          final Uri fullClickedUri, final f_2 errorCode, final com.applovin.impl.sdk.m sdk)
    {
        // A null sdk throws. A null or empty set does nothing.
        if ( sdk == null ) throw new IllegalArgumentException( StringDecoder.decode(""));

        if ( trackingEvents != null && !trackingEvents.isEmpty() )
        {
            for ( final VastTrackingEvent event : trackingEvents )
            {
                // A null result means expandMacros rejected or failed on the URL and has already
                // logged it, so the event is skipped here without further logging.
                final Uri url = VastUtils.expandMacros(event.getUrl(), videoPlayTimeSeconds, fullClickedUri, errorCode, sdk);

                if ( url != null )
                {
                    // Requests go out in the set's iteration order, and that order is unspecified
                    // for the HashSets this class builds.
                    sdk.U().a( com.applovin.impl.sdk.network.g_2.o().c( url.toString() ).a(false).a(), false );
                }
            }
        }
    }

    public static void fireErrorTrackingEvents(final Set<VastTrackingEvent> trackingEvents,
                                               final f_2 errorCode, final com.applovin.impl.sdk.m sdk)
    {
        // -1 seconds leaves the play-time macro unexpanded and the null URI leaves the clicked-URI
        // macro unexpanded, so only the error code, cache buster and timestamp are substituted.
        fireTrackingEvents( trackingEvents, -1L, null, errorCode, sdk );
    }

    public static void fireDefaultTrackingEvents(final Set<VastTrackingEvent> trackingEvents, final com.applovin.impl.sdk.m sdk)
    {
        // Like the error variant, but always passes f_2.a as the error code.
        fireTrackingEvents( trackingEvents, -1L, null, f_2.a, sdk );
    }

    /**
     * Adds the events from one child node of trackingEvents to eventToTrackingEvents, keyed by
     * each node's name attribute. The map is changed in place, so repeated calls accumulate, and
     * duplicates collapse because VastTrackingEvent defines equals and hashCode. A null sdk
     * throws. A null node or map is only logged.
     */
    public static void parseTrackingEventMap(final p trackingEvents, final Map<String, Set<VastTrackingEvent>> eventToTrackingEvents,
                                             final e_2 adContext, final com.applovin.impl.sdk.m sdk)
    {
        if ( sdk == null ) throw new IllegalArgumentException( StringDecoder.decode(""));

        if ( trackingEvents == null )
        {
            sdk.B().e( StringDecoder.decode(""), StringDecoder.decode(""));

            return;
        }

        if ( eventToTrackingEvents == null )
        {
            sdk.B().e( StringDecoder.decode(""), StringDecoder.decode(""));

            return;
        }

        // A null lookup result means there is nothing to add, and the method returns without
        // logging.
        final p trackingNode = trackingEvents.b( StringDecoder.decode(""));

        if ( trackingNode != null )
        {
            final List<p> trackingChildNodes = trackingNode.a( StringDecoder.decode(""));

            if ( trackingChildNodes != null )
            {
                for ( final p node : trackingChildNodes )
                {
                    final String eventName = (String) node.b().get( StringDecoder.decode(""));

                    if ( StringUtils.isValidString( eventName ) )
                    {
                        final VastTrackingEvent trackingEvent = VastTrackingEvent.parse( node, adContext, sdk );

                        if ( trackingEvent != null )
                        {
                            Set<VastTrackingEvent> events = eventToTrackingEvents.get( eventName );

                            if ( events != null )
                            {
                                events.add( trackingEvent );
                            }
                            else
                            {
                                // A set is created only the first time a name appears; later
                                // events with that name join the same set.
                                events = new HashSet<>();
                                events.add( trackingEvent );

                                eventToTrackingEvents.put( eventName, events );
                            }
                        }
                    }
                    else
                    {
                        // Nodes without a valid name are logged with the node itself and skipped,
                        // and the loop goes on.
                        sdk.B().e( StringDecoder.decode(""), StringDecoder.decode("") + node );
                    }
                }
            }
        }
    }

    /**
     * Appends each event that parse accepts to the caller's set; a node parse rejects is dropped
     * without stopping the loop. A null sdk throws. Null nodes or a null set are only logged.
     */
    public static void collectTrackingEvents(final List<p> trackingNodes, final Set<VastTrackingEvent> events,
                                             final e_2 adContext, final com.applovin.impl.sdk.m sdk)
    {
        if ( sdk == null ) throw new IllegalArgumentException( StringDecoder.decode(""));

        if ( trackingNodes == null )
        {
            sdk.B().e( StringDecoder.decode(""), StringDecoder.decode(""));

            return;
        }

        if ( events == null )
        {
            sdk.B().e( StringDecoder.decode(""), StringDecoder.decode(""));

            return;
        }

        for ( final p node : trackingNodes )
        {
            final VastTrackingEvent trackingEvent = VastTrackingEvent.parse( node, adContext, sdk );
            if ( trackingEvent != null ) events.add( trackingEvent );
        }
    }

    /**
     * Builds a new set from every ad node in adContext.b(), or returns null when adContext is
     * null. For each ad node it tries one decoded child and then a second one. It reads tracking
     * nodes from whichever child it found, or from the ad node itself when neither exists.
     */
    private static Set<VastTrackingEvent> parseTrackingEvents(final e_2 adContext, final com.applovin.impl.sdk.m sdk)
    {
        if ( adContext != null )
        {
            final List<p> vastAdItems = adContext.b();

            // The capacity is only the ad count; the set grows as more events are added.
            Set<VastTrackingEvent> trackingEvents = new HashSet<>( vastAdItems.size() );
            for ( final p vastAdItem : vastAdItems )
            {
                // Look up the node holding the tracking data, with a fallback node
                p inlineOrWrapperNode = vastAdItem.c( StringDecoder.decode(""));
                if ( inlineOrWrapperNode == null )
                {
                    inlineOrWrapperNode = vastAdItem.c( StringDecoder.decode(""));
                }

                // Parse tracking events from children
                final List<p> trackingNodes = ( inlineOrWrapperNode != null ) ?
                        inlineOrWrapperNode.a( StringDecoder.decode("") ) :
                        vastAdItem.a( StringDecoder.decode("") );
                // addTrackingEvents changes and returns the same set, so this reassignment keeps
                // the same object.
                trackingEvents = addTrackingEvents( trackingEvents, trackingNodes, adContext, sdk );
            }

            sdk.B().b( StringDecoder.decode(""), StringDecoder.decode("") + trackingEvents.size() + StringDecoder.decode("") + trackingEvents );
            return trackingEvents;
        }

        // A null result passed on to fireTrackingEvents counts as nothing to fire.
        return null;
    }

    /**
     * trackingEvents must be non-null whenever trackingNodes is; null nodes leave the set as it
     * was.
     */
    private static Set<VastTrackingEvent> addTrackingEvents(Set<VastTrackingEvent> trackingEvents, final List<p> trackingNodes,
                                                                     final e_2 adContext, final com.applovin.impl.sdk.m sdk)
    {
        if ( trackingNodes != null )
        {
            for ( final p trackingNode : trackingNodes )
            {
                final VastTrackingEvent trackingEvent = VastTrackingEvent.parse( trackingNode, adContext, sdk );
                if ( trackingEvent != null ) trackingEvents.add( trackingEvent );
            }


        }

        return trackingEvents;
    }

    /**
     * Notifies the listener with errorExitValue first and then fires error tracking for every ad
     * node in adContext. A null listener skips only the notice, and a null context skips only the
     * tracking.
     */
    public static void fireErrorTrackingEvents(final e_2 adContext, final AppLovinAdLoadListener adLoadListener,
                                               final f_2 errorCode, final int errorExitValue, final com.applovin.impl.sdk.m sdk)
    {
        if ( sdk == null ) throw new IllegalArgumentException( StringDecoder.decode(""));

        if ( adLoadListener != null )
        {
            adLoadListener.failedToReceiveAd( errorExitValue );
        }

        fireErrorTrackingEvents( parseTrackingEvents( adContext, sdk ), errorCode, sdk );
    }


//========================================================================================================
//***********                               MACROS REGION                                     ***********
//========================================================================================================

    public static Uri expandMacros(String url, long videoPlayTimeSeconds, Uri fullClickedUri, final f_2 errorCode, final com.applovin.impl.sdk.m sdk)
    {
        // Returns null when URLUtil rejects url, or when expansion throws, and logs both cases. A
        // null errorCode throws inside the try on errorCode.a(), so it also yields null.
        if ( URLUtil.isValidUrl( url ) )
        {
            try
            {
                final String errorCodeString = Integer.toString( errorCode.a() );

                // Replace error code macros
                String expandedUrl = url;
                // String.replace substitutes every occurrence and leaves macros that are not
                // present untouched. The two decoded error-macro forms both get the same code.
                expandedUrl = expandedUrl.replace(StringDecoder.decode(""), errorCodeString);
                expandedUrl = expandedUrl.replace(StringDecoder.decode(""), errorCodeString);

                // Replace video play time
                if ( videoPlayTimeSeconds >= 0 )
                {
                    // Negative play time, as the error helpers pass, leaves this macro in the URL
                    // unchanged.
                    final String offset = formatDuration(videoPlayTimeSeconds);
                    expandedUrl = expandedUrl.replace(StringDecoder.decode(""), offset);
                }

                // Replace clicked uri
                if ( fullClickedUri != null )
                {
                    expandedUrl = expandedUrl.replace(StringDecoder.decode(""), fullClickedUri.toString());
                }

                // Replace cache buster
                expandedUrl = expandedUrl.replace(StringDecoder.decode(""), generateCacheBuster());

                // Replace timestamp
                expandedUrl = expandedUrl.replace(StringDecoder.decode(""), formatCurrentTime());

                // Uri.parse does not check the result, so the expanded string is returned as
                // built.
                return Uri.parse( expandedUrl );
            }
            catch ( Throwable t )
            {
                sdk.B().b( StringDecoder.decode(""), StringDecoder.decode("") + url, t );
            }
        }
        else
        {
            sdk.B().e( StringDecoder.decode(""), StringDecoder.decode(""));
        }

        return null;
    }


//========================================================================================================
//***********                               UTILITY REGION                                    ***********
//========================================================================================================


    public static f_2 determineErrorCode(final a vastAd)
    {
        // Returns null, meaning no error, when the ad has media files or companion ads, and f_2.f
        // otherwise. A null ad fails both checks and gets f_2.f.
        if ( hasMediaFiles( vastAd ) || hasCompanionAds( vastAd ) )
        {
            return null;
        }

        return f_2.f;
    }


    /**
     * The default zone is reapplied on each call, so a time-zone change after the class loads is
     * still picked up.
     */
    private static String formatCurrentTime()
    {
        // NOTE: SimpleDateFormat is not thread-safe
        dateFormat.setTimeZone( TimeZone.getDefault() );
        return dateFormat.format( new Date() );
    }

    private static String generateCacheBuster()
    {
        // nextInt(89999999) gives 0 to 89999998; adding 10000000 gives 10000000 to 99999998, so
        // the value always has eight digits.
        return Integer.toString( random.nextInt( 89999999 ) + 10000000 );
    }

    /**
     * Splits seconds into hours, minutes within the hour and seconds within the minute, for
     * example 3723 gives 1, 2 and 3. Zero or negative input returns a fixed decoded string
     * instead.
     */
    private static String formatDuration(final long totalSeconds)
    {
        if ( totalSeconds > 0 )
        {
            final long hours = TimeUnit.SECONDS.toHours( totalSeconds );
            // TimeUnit.MINUTES.toSeconds(1) is 60, used here as minutes per hour and on the next
            // line as seconds per minute.
            final long minutes = TimeUnit.SECONDS.toMinutes( totalSeconds ) % TimeUnit.MINUTES.toSeconds( 1 );
            final long seconds = totalSeconds % TimeUnit.MINUTES.toSeconds( 1 );

            return String.format( Locale.US, StringDecoder.decode(""), hours, minutes, seconds );
        }
        else
        {
            return StringDecoder.decode("");
        }
    }

    /**
     * Looks only at the last ad node of adContext.b() and returns the c() string of one decoded
     * child. It returns null when the list is empty or that child is absent. A null context
     * throws.
     */
    public static String getLastUrl(final e_2 adContext)
    {
        if ( adContext == null ) throw new IllegalArgumentException(StringDecoder.decode(""));

        final List<p> ads = adContext.b();
        final int adCount = adContext.b().size();

        final int lastInlineAdIndex = adCount - 1;
        if ( lastInlineAdIndex >= 0 )
        {
            final p inlineAd = ads.get( lastInlineAdIndex );
            final p wrapperNode = inlineAd.c(StringDecoder.decode(""));

            if ( wrapperNode != null )
            {
                return wrapperNode.c();
            }
        }

        return null;
    }

    /**
     * Returns fallback when parent has no such child or the child's text is not a valid string.
     * parent must be non-null, since it is used without a check.
     */
    public static String getChildText(final p parent, final String key, final String fallback)
    {
        final p child = parent.b(key);
        String childVal = fallback;
        if ( child != null )
        {
            String childText = child.c();
            if ( StringUtils.isValidString( childText ) )
            {
                childVal = childText;
            }
        }

        return childVal;
    }

    // Checks if node has a specific child
    public static boolean hasChild(final p node)
    {
        // A null node throws; otherwise the result is true exactly when c() finds the decoded
        // child.
        if ( node == null ) throw new IllegalArgumentException( StringDecoder.decode(""));

        return node.c( StringDecoder.decode("")) != null;
    }

    public static boolean hasChildElement(final p parentNode)
    {
        // Same shape as hasChild, but checks for its own decoded child name.
        if ( parentNode == null ) throw new IllegalArgumentException( StringDecoder.decode(""));

        return parentNode.c( StringDecoder.decode("")) != null;
    }

    public static boolean hasMediaFiles(final a vastAd)
    {
        // True only when vastAd.m() and its list are both non-null and the list has at least one
        // entry.
        if ( vastAd == null ) return false;

        final m mediaFiles = vastAd.m();
        final List<n> mediaFileList = mediaFiles != null ? mediaFiles.a() : null;
        return mediaFileList != null && !mediaFileList.isEmpty();
    }

    public static boolean hasCompanionAds(final a vastAd)
    {
        if ( vastAd == null ) return false;

        final d_2 videoCreative = vastAd.aK();
        if ( videoCreative != null )
        {
            final h_2 companionResource = videoCreative.b();

            // A companion counts when b() is non-null or c() is a valid string; a creative without
            // a resource gives false.
            return companionResource != null && (companionResource.b() != null || StringUtils.isValidString(companionResource.c()));

        }

        return false;
    }
}
