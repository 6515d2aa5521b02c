/*
 * Runs the parent's caching steps for a regular ad in an order set by c.e() and two flags. run
 * calls the parent run, caches the ay/az images, then the HTML links in j() and the video in k(),
 * calling i() to deliver the ad at a point that depends on the flags, and finally records timing
 * and stats.
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

/**
 * Sub class of {@link c_2} to cache regular ad.
 */
@SuppressWarnings("UnusedDeclaration")
public class d_2 extends c_2
{

    /**
     * Same object as a_5, typed as ad.a for its video and HTML accessors.
     */
    private final com.applovin.impl.sdk.ad.a c;

    /**
     * Set by a(boolean); when video is cached, true delivers the ad before HTML caching, false
     * after it.
     */
    private boolean d;

    /**
     * Set by b(boolean); run reads it as shouldCacheHtml.
     */
    private boolean e;

    public d_2(com.applovin.impl.sdk.ad.a ad, final com.applovin.impl.sdk.m sdk, AppLovinAdLoadListener listener)
    {
        super(StringDecoder.decode(""), ad, sdk, listener);
        c = ad;
    }

    private void k() {
        // Stops once g is set; a failed cache inside e() already calls h().
        if (b()) return;
        Uri videoFileUri = e(c.h());
        if (videoFileUri != null) {
            // Replace video URL in HTML
            if (c.aH()) {
                // replaceFirst treats c.d() as a regular expression, so regex metacharacters in it
                // are not matched literally.
                String updatedHtml = c.b().replaceFirst(c.d(), videoFileUri.toString());

                c.a(updatedHtml);
                a(StringDecoder.decode(""));
            }
            // Set adObject variables
            c.f();

            c.a(videoFileUri);
        }
    }

    private void j() {
        a(StringDecoder.decode(""));
        String parsedHtml = a(c.b(), c.F(), c);

        // The HTML from the scan is stored even when it comes back unchanged, and c.a(true)
        // follows either way.
        c.a(parsedHtml);
        c.a(true);

        a(StringDecoder.decode("") + c.getAdIdNumber());

        b_3.B().a(e(), StringDecoder.decode("") + c.b());
    }

    public void a(boolean videoOnly) {
        this.d = videoOnly;
    }

    public void b(boolean htmlOnly) {
        this.e = htmlOnly;
    }

    @Override
    public void run() {
        super.run();

        boolean shouldCacheVideo = c.e();
        boolean shouldCacheHtml = e;
        // With neither flag the ad is delivered after all caching; with c.e() it goes out before
        // video caching; with only e it goes out before HTML caching.
        if (!shouldCacheVideo && !shouldCacheHtml) {
            a(StringDecoder.decode("") + c.getAdIdNumber() + StringDecoder.decode(""));
            c();
            j();
            k();
            i();
        } else {
            a(StringDecoder.decode("") + c.getAdIdNumber() + StringDecoder.decode(""));
            c();
            if (shouldCacheVideo) {
                if (d) {
                    i();
                }
                j();
                if (!d) {
                    i();
                }
                k();
            } else {
                i();
                j();
            }
        }

        // Milliseconds from the ad's creation to the end of caching.
        long end = System.currentTimeMillis() - c.getCreatedAtMillis();

        com.applovin.impl.sdk.d.d_2.a(c, b_3);
        com.applovin.impl.sdk.d.d_2.a(end, c, b_3);
        a(c);
        a();
    }
}
