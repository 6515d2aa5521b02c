/*
 * Caches the resources of one ad and reports the outcome to an AppLovinAdLoadListener. A
 * subclass's run drives the steps: c() caches the Uris from ay() and az(), the HTML method
 * rewrites each prefixed link in the ad's markup to a local file Uri, e() caches one url, and i()
 * or h() notify the listener. The caching helpers work through the object d and record into the
 * shared object f, which a(AppLovinAdBase) passes on at the end. The flag g is set by a matching
 * mediation event or by a failed resource listed in the ad's E(), and is polled through b() so
 * that running work stops early.
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.os.Bundle;

import com.applovin.impl.sdk.AppLovinAdBase;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinSdkUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.UnsupportedEncodingException;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Base task that handles all resource caching of an ad.
 */

public abstract class c_2 extends a implements com.applovin.impl.mediation.h_2.a
{

    /**
     * The ad being cached; the constructor rejects null, so every method may dereference it.
     */
    protected final com.applovin.impl.sdk.ad.e_2 a_5;

    private final com.applovin.impl.sdk.r d;
    /**
     * Characters that end a link during the HTML scan, built once by j() in the constructor.
     */
    private final Collection<Character> e;
    private final com.applovin.impl.sdk.d.e_2 f; // Tracks caching stats
    /**
     * Cancel flag read through b(); nothing resets it, so once true the HTML scan returns its
     * input unchanged and d_2.k skips video caching.
     */
    private boolean g;
    /**
     * Listener to notify; h() and the runnable posted by i() set it to null after calling it, so
     * whichever of them first finds it non-null is the only one that reports.
     */
    private AppLovinAdLoadListener c;


    c_2(String taskName, final com.applovin.impl.sdk.ad.e_2 ad, final com.applovin.impl.sdk.m sdkImpl, AppLovinAdLoadListener listener)
    {
        super(taskName, sdkImpl);
        // Fails fast on a null ad before any field is assigned.
        if ( ad == null ) throw new IllegalArgumentException( StringDecoder.decode("") );

        this.a_5 = ad;
        this.c = listener;
        d = sdkImpl.aa();
        e = j();
        f = new com.applovin.impl.sdk.d.e_2();
    }

    /**
     * Caches the resource behind the given uri and returns the cached uri,
     * or null if the uri is missing or could not be cached
     */
    private Uri a(Uri rawUri, String uriIdentifier) {
        Uri resourceUri;
        if (rawUri != null) {
            String urlString = rawUri.toString();
            if (StringUtils.isValidString(urlString)) {
                a(StringDecoder.decode("") + uriIdentifier + StringDecoder.decode(""));
                // A usable uri is cached through g, which uses the ad's F() list as fallbacks and
                // passes extendCache true; null and empty uris only log and yield null.
                resourceUri = g(urlString);
            } else {
                a(StringDecoder.decode("") + uriIdentifier + StringDecoder.decode(""));
                resourceUri = null;
            }
        } else {
            a(StringDecoder.decode("") + uriIdentifier + StringDecoder.decode(""));
            resourceUri = null;
        }
        return resourceUri;
    }

    private Uri a(String baseUrl, String resourceUrl)
    {
        // The file key is the rewritten resourceUrl, prefixed with a_5.G() when that value is
        // valid.
        String fixedResourceUrl = resourceUrl.replace(StringDecoder.decode(""), StringDecoder.decode(""));
        String path = a_5.G();
        if (StringUtils.isValidString(path))
            fixedResourceUrl = path + fixedResourceUrl;

        // A null File from d.a gives a null Uri, and the HTML scan then treats the link as not
        // cached.
        final File cachedResource = d.a(fixedResourceUrl, b_3.L());
        if (cachedResource == null)
        {
            return null;
        }

        // Ensure that the file was cached
        if (cachedResource.exists())
        {
            // Track bytes served from cache
            f.b(cachedResource.length());

            return Uri.parse(StringDecoder.decode("") + cachedResource.getAbsolutePath());
        }
        else
        {
            // The download uses baseUrl plus the unmodified resourceUrl, while the file was
            // located by the rewritten key; baseUrl alone is the fallback list.
            String sourceUrl = baseUrl + resourceUrl;
            List<String> fallbackUrl = Arrays.asList(baseUrl);
            if (!d.a(cachedResource, sourceUrl, fallbackUrl, f))
            {
                return null;
            }

            return Uri.parse(StringDecoder.decode("") + cachedResource.getAbsolutePath());
        }
    }

    private Uri g(String str)
    {
        return b(str, a_5.F(), true);
    }

    private Collection<Character> j()
    {
        Collection<Character> terminatorSet = new HashSet<>();

        // Each character of the b_3.a value for key bq becomes a terminator; repeated characters
        // collapse in the HashSet.
        char[] terminatorCharacters = b_3.a(com.applovin.impl.sdk.c.b.bq).toCharArray();
        for (char terminator : terminatorCharacters)
        {
            terminatorSet.add(terminator);
        }

        // Quotes also terminate a link
        terminatorSet.add('"');

        return terminatorSet;
    }

    /**
     * Helper to cache a resource and return the resolved {@link Uri}
     */
    Uri a(String str, List<String> fallbackUri, boolean extendCache) {
        if (StringUtils.isValidString(str)) {
            a(StringDecoder.decode("") + str + StringDecoder.decode(""));
            // Unlike b(), an invalid result here also fails the load through h() and sends a
            // report; a null File only logs through d(String) and returns null.
            String cached = d.a(f(), str, a_5.G(), fallbackUri, extendCache, f);
            if (StringUtils.isValidString(cached)) {
                Uri cachedUri = null;
                String message = null;
                File cachedFile = d.a(cached, f());
                if (cachedFile != null) {
                    cachedUri = Uri.fromFile(cachedFile);

                    if (cachedUri != null) {
                        a(StringDecoder.decode("") + a_5.getAdIdNumber() + StringDecoder.decode("") + cached);
                        return cachedUri;
                    } else {
                        message = StringDecoder.decode("") + cachedFile;
                    }
                } else {
                    message = StringDecoder.decode("") + str + StringDecoder.decode("");
                }
                d(message);
            } else {
                d(StringDecoder.decode(""));
                h();

                // Report the caching error
                Bundle bundle = new Bundle();
                // The report carries the ad id, the int from f.j() and, when f.i() holds an
                // exception, its message.
                bundle.putLong(StringDecoder.decode(""), a_5.getAdIdNumber());
                bundle.putInt(StringDecoder.decode(""), f.j());
                Exception exception = f.i();
                if (exception != null) {
                    bundle.putString(StringDecoder.decode(""), exception.getMessage());
                }

                // Log cache error
                b_3.ag().a(bundle, StringDecoder.decode(""));
            }
        }
        return null;
    }

    /**
     * Reads the resource at the url as a string, from the cache when present,
     * otherwise fetching and caching it
     */
    String a(String str, List<String> fallbackUri) {
        Uri resolvedUri;
        String resolvedString = null;
        if (StringUtils.isValidString(str)) {
            resolvedUri = Uri.parse(str);
            if (resolvedUri == null) {
                a(StringDecoder.decode(""));
                return null;
            }

            // The cache key is the url's last path segment, prefixed with a_5.G() when valid; for
            // example, segment "x.js" with G() "g/" gives "g/x.js".
            String lastPath = resolvedUri.getLastPathSegment();
            if (StringUtils.isValidString(a_5.G())) {
                lastPath = a_5.G() + lastPath;
            }
            final File cachedResource = d.a(lastPath, f());
            ByteArrayOutputStream resultStream = null;
            if (cachedResource != null && cachedResource.exists()) {
                resultStream = d.a(cachedResource);
            }
            // If this object is not in the cache, fetch it
            if (resultStream == null) {
                // On a miss the url is fetched with the fallbacks, and a non-null result is
                // written to cachedResource and counted.
                resultStream = d.a(str, fallbackUri, true, f);

                if (resultStream != null) {
                    d.a(resultStream, cachedResource);

                    // Track bytes returned
                    f.a((long) resultStream.size());
                }
            } else {
                // Track bytes served from cache
                f.b(resultStream.size());
            }
            try {
                // A stream that is still null also ends in the Throwable branch, so every failure
                // returns null instead of throwing.
                resolvedString = resultStream.toString(StringDecoder.decode(""));
            } catch (UnsupportedEncodingException ue) {
                a(StringDecoder.decode(""), ue);
            } catch (Throwable th) {
                a(StringDecoder.decode("") + str + StringDecoder.decode(""), th);
            }
        }
        return resolvedString;
    }

    /**
     * Helper method to cache resources linked inside html content
     */
    String a(String baseHtml, List<String> fallbackUrls, com.applovin.impl.sdk.ad.e_2 adToCache) {
        // Null or empty input and a false br setting both return the input untouched.
        if (!StringUtils.isValidString(baseHtml)) {
            return baseHtml;
        }
        if (!b_3.a(com.applovin.impl.sdk.c.b.br)) {
            a(StringDecoder.decode(""));
            return baseHtml;
        }

        StringBuilder builder = new StringBuilder(baseHtml);
        // Find each prefixed link in the HTML; a link ends at one of the terminator characters
        boolean cacheConditionShouldCancel = adToCache.shouldCancelHtmlCachingIfShown();
        boolean hasShown = adToCache.aH();
        List<String> adList = adToCache.E();
        // Each entry of fallbackUrls is used as a link prefix, and the whole builder is scanned
        // once per prefix, so text inserted for an earlier prefix is searched again for later
        // ones.
        for (String prefix : fallbackUrls) {
            int linkStartPosition = 0;
            int lastSafeCharacterPos = 0;
            while (linkStartPosition < builder.length()) {
                // Checked before every search so that a cancel from an event or a
                // required-resource failure abandons all rewriting and returns the original HTML.
                if (b()) {
                    return baseHtml;
                }
                linkStartPosition = builder.indexOf(prefix, lastSafeCharacterPos);
                if (linkStartPosition == -1) {
                    break;
                }
                int builderLength = builder.length();
                lastSafeCharacterPos = linkStartPosition;
                while (lastSafeCharacterPos < builderLength && !e.contains(builder.charAt(lastSafeCharacterPos))) {
                    lastSafeCharacterPos++;
                }
                // A terminator right at the prefix start, or none before the end, returns the
                // original HTML and discards replacements already made in builder.
                if (lastSafeCharacterPos <= linkStartPosition || lastSafeCharacterPos == builderLength) {
                    d(StringDecoder.decode(""));
                    return baseHtml;
                }
                // The link excludes the prefix: a 4-char prefix found at 10 with a quote at 20
                // gives the 6 chars from 14 to 19.
                final String resolvedImageLink = builder.substring(linkStartPosition + prefix.length(), lastSafeCharacterPos);
                if (StringUtils.isValidString(resolvedImageLink)) {
                    if (cacheConditionShouldCancel
                            && adToCache.hasShown()) {
                        a(StringDecoder.decode(""));
                        f.a();
                        return baseHtml;
                    }
                    // A link equal to c() is left in place when aH() was true; the scan position
                    // is already past it, so continue does not loop.
                    if (hasShown
                            && adToCache.c().equals(prefix + resolvedImageLink)) {
                        a(StringDecoder.decode("") + resolvedImageLink + StringDecoder.decode(""));
                        continue;
                    }
                    // A successful cache replaces prefix and link together. lastSafeCharacterPos
                    // is not shifted for the length change, so a 20-char link replaced by a
                    // 60-char path resumes the search 40 chars before the inserted path ends.
                    Uri cachedImageUri = a(prefix, resolvedImageLink);
                    if (cachedImageUri != null) {
                        // Replace the link with the path to the local image
                        builder.replace(linkStartPosition, lastSafeCharacterPos, cachedImageUri.toString());

                        // Expose cached uri to ad object
                        adToCache.b(cachedImageUri);

                        // Increment the cache counter
                        f.e();
                    } else if (adList.contains(prefix + resolvedImageLink)) {
                        // A failed link listed in E() fails the load and sets g, so the next loop
                        // pass returns the original HTML; other failed links stay as they are.
                        h();
                        g = true;
                        f.f();
                    } else {
                        // Increment the rejected cache counter
                        f.f();
                    }
                } else {
                    // Reached when the terminator directly follows the prefix, giving an empty
                    // link.
                    a(StringDecoder.decode("") + resolvedImageLink);
                }
            }
        }
        return builder.toString();
    }

    protected void a()
    {
        // Calls b_3.H().b(this), as the event handler does after every event; d_2.run calls this
        // as its last step.
        b_3.H().b(this);
    }

    @Override
    public void a(com.applovin.impl.mediation.a.a event)
    {
        // If there is a matching event for this ad, then cancel the task
        if (event.f().equalsIgnoreCase(a_5.I())) {
            d(StringDecoder.decode(""));
            g = true;
        }
        b_3.H().b(this);
    }

    protected boolean b() {
        return g;
    }

    void c() {
        a(StringDecoder.decode(""));
        // The Uris from ay() and az() are cached separately; a null result leaves the ad's
        // matching value unchanged.
        Uri cachedCustomImage = a(a_5.ay(), StringDecoder.decode(""));
        if (cachedCustomImage != null) {
            a_5.c(cachedCustomImage);
        }
        Uri cachedCustomLogoImage = a(a_5.az(), StringDecoder.decode(""));
        if (cachedCustomLogoImage != null) {
            a_5.d(cachedCustomLogoImage);
        }
        a(StringDecoder.decode("") + a_5.ay() + StringDecoder.decode("") + a_5.az());
    }

    /**
     * Helper method to trigger cache for a url
     */
    Uri e(String str) {
        // Uses the path that fails the load, so when d.a returns no valid name, h() fires.
        return a(str, a_5.F(), true);
    }

    /**
     * Helper method to trigger string fetch url
     */
    String f(String httpUrl) {
        if (!StringUtils.isValidString(httpUrl)) {
            return null;
        }

        final com.applovin.impl.sdk.network.c_2 request = ((com.applovin.impl.sdk.network.c_2.a) com.applovin.impl.sdk.network.c_2.a(b_3)
                .a(httpUrl)
                .b(StringDecoder.decode("")))
                .a((Object) "")
                .a(0)
                .a();

        // The anonymous callback can only write to a final holder, so an AtomicReference carries
        // the response out; it stays null after the error callback.
        final AtomicReference<String> result = new AtomicReference<String>(null);

        b_3.R().a(request, new com.applovin.impl.sdk.network.b.a(), new com.applovin.impl.sdk.network.b.c_2<String>() {
            @Override
            public void a(String response, int statusCode) {
                result.set(response);
            }

            @Override
            public void a(int errorCode, String errorMessage, String response) {
                c_2.this.d(StringDecoder.decode("") + httpUrl + StringDecoder.decode(""));
            }
        });

        // Read as soon as b_3.R().a returns, so a response is seen only if the success callback
        // ran before that return; otherwise null is returned.
        String resultStr = result.get();
        // Track bytes returned only on success
        if (resultStr != null) {
            // Counts the chars of the response string.
            f.a((long) resultStr.length());
        }
        return resultStr;
    }

    void h()
    {
        if (c != null)
        {
            // Clearing c after the call keeps later h() or i() calls from notifying again.
            c.failedToReceiveAd(-202);
            c = null;
        }
    }

    void i()
    {
        a(StringDecoder.decode("") + a_5);
        // The null check runs on the UI thread, so an h() that clears c before the posted runnable
        // runs suppresses adReceived.
        AppLovinSdkUtils.runOnUiThread(new Runnable() {
            @Override
            public void run()
            {
                if ( c != null )
                {
                    c.adReceived( a_5 );
                    c = null;
                }
            }
        });
    }

    @Override
    public void run() {
        // Subclasses call this first; when a_5.H() is true the task passes itself to b_3.H().a,
        // and a() or the event handler later pass it to b_3.H().b.
        if (a_5.H()) {
            a(StringDecoder.decode(""));
            b_3.H().a(this);
        }
    }

    Uri b(String str, List<String> fallbackUri, boolean extendCache) {
        try {
            Uri cachedUri = null;
            String message = null;
            // Same lookup as a(String, List, boolean) but without failing the load or reporting;
            // any Throwable is logged and null returned.
            String cached = d.a(f(), str, a_5.G(), fallbackUri, extendCache, f);
            if (StringUtils.isValidString(cached)) {
                File cachedFile = d.a(cached, f());
                if (cachedFile != null) {
                    cachedUri = Uri.fromFile(cachedFile);

                    if (cachedUri != null) {
                        return cachedUri;
                    } else {
                        message = StringDecoder.decode("");
                    }
                } else {
                    message = StringDecoder.decode("") + cached;
                }
                d(message);
            }
        } catch (Throwable throwable) {
            a(StringDecoder.decode("") + str, throwable);
        }
        return null;
    }

    void a(AppLovinAdBase appLovinAdBase) {
        // Hands the stats in f, the ad and b_3 to com.applovin.impl.sdk.d.d_2.a; d_2.run calls
        // this after caching.
        com.applovin.impl.sdk.d.d_2.a(f, appLovinAdBase, b_3);
    }
}
