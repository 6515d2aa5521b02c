/*
 * Holds one click-tracking URL and identifier read from XML nodes. merge either starts a new
 * instance or fills only the fields still lacking a valid string in an existing one, so across
 * repeated merges the first valid value for each field is kept. equals and hashCode use both
 * fields, so two merged results compare by content.
 */
package com.applovin.impl.vast;

import androidx.annotation.NonNull;

import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.p;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * Wraps VAST click tracking data.
 */
public class VastClickTracking
{

    /**
     * Stays null until merge finds a valid string for it; once set, later merges leave it
     * unchanged.
     */
    private String url;
    private String identifier;

    private VastClickTracking() {}

    /**
     * Returns existingClickTracking with its blank fields filled from xmlNode, or a new instance
     * when existingClickTracking is null. It returns null, after logging through sdk, if anything
     * inside the try throws, so callers must handle null even when they pass an existing instance.
     */
    public static VastClickTracking merge(final p xmlNode, final VastClickTracking existingClickTracking, final m sdk)
    {
        // These null checks sit outside the try, so a null node or sdk throws to the caller
        // instead of yielding null.
        if ( xmlNode == null ) throw new IllegalArgumentException( StringDecoder.decode(""));
        if ( sdk == null ) throw new IllegalArgumentException( StringDecoder.decode(""));

        try
        {
            // Create new click tracking object if we're starting fresh
            VastClickTracking clickTracking = ( existingClickTracking != null ) ? existingClickTracking : new VastClickTracking();

            // Inflate click tracking data
            if ( !StringUtils.isValidString( clickTracking.url ) )
            {
                final String uriString = xmlNode.c();
                // Text from c() that is not a valid string leaves url as it was, so a blank node
                // neither sets nor clears it.
                if ( StringUtils.isValidString( uriString ) )
                {
                    clickTracking.url = uriString;
                }
            }

            if ( !StringUtils.isValidString( clickTracking.identifier ) )
            {
                // The identifier is read from the map returned by b() under a decoded key. If that
                // entry is not a String, the cast throws and the catch below turns the call into a
                // null result.
                final String identifierAttr = (String) xmlNode.b().get( StringDecoder.decode(""));
                if ( StringUtils.isValidString( identifierAttr ) )
                {
                    clickTracking.identifier = identifierAttr;
                }
            }

            return clickTracking;
        }
        catch ( Throwable t )
        {
            sdk.B().b( StringDecoder.decode(""), StringDecoder.decode(""), t );
            return null;
        }
    }

    public String getUrl()
    {
        return url;
    }

    @Override
    public boolean equals(final Object o)
    {
        if ( this == o ) return true;

        if ( !( o instanceof VastClickTracking ) ) return false;

        final VastClickTracking that = (VastClickTracking) o;

        // Null-safe comparison: two null urls are equal, and a null url never equals a non-null
        // one.
        if ( url != null ? !url.equals( that.url ) : that.url != null ) return false;
        return !( identifier != null ? !identifier.equals( that.identifier ) : that.identifier != null );

    }

    @Override
    public int hashCode()
    {
        // A null field adds 0, which keeps the hash consistent with the null-safe equals.
        int result = url != null ? url.hashCode() : 0;
        result = 31 * result + ( identifier != null ? identifier.hashCode() : 0 );
        return result;
    }

    @Override
    @NonNull
    public String toString()
    {
        return StringDecoder.decode("") + url + "" +
                StringDecoder.decode("") + identifier + "";
    }
}
