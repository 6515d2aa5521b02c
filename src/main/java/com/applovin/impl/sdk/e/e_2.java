/*
 * Runs the caching steps for an ad of type com.applovin.impl.a.a, then records timing and passes
 * the ad on. run() calls the parent run(), then j() for the companion resource, k() for the asset,
 * l() for the source string, and i(), in one of three orders chosen by c.e(), c.k() and c.h().
 * Each of j(), k() and l() returns at once when b() is true. Afterwards it reports the time
 * elapsed since the ad was created, passes the ad to a(...), and calls c.b() and a().
 */
package com.applovin.impl.sdk.e;

import android.net.Uri;
import android.webkit.URLUtil;

import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.Collections;

class e_2 extends c_2 {

    /**
     * The same ad object handed to the parent constructor, read by every step below.
     */
    private final com.applovin.impl.a.a c;

    public e_2(final com.applovin.impl.a.a ad, final com.applovin.impl.sdk.m sdk, final AppLovinAdLoadListener listener) {
        super(StringDecoder.decode(""), ad, sdk, listener);
        this.c = ad;
    }

    /**
     * Leaves the ad untouched when aO() is false, or when the media, companion or content is
     * missing. Otherwise it stores either a cached Uri or processed HTML on the companion and
     * calls c.a(true).
     */
    private void j() {
        if (this.b()) {
            return;
        }
        if (!this.c.aO()) {
            this.a(StringDecoder.decode(""));
        } else {
            final com.applovin.impl.a.d_2 media = this.c.aK();
            if (media == null) {
                this.a(StringDecoder.decode(""));
            } else {
                final com.applovin.impl.a.h_2 companion = media.b();
                if (companion == null) {
                    this.d(StringDecoder.decode(""));
                } else {
                    final Uri uri = companion.b();
                    // A null Uri becomes an empty string so the checks below always receive a
                    // non-null value.
                    final String uriStr = uri != null ? uri.toString() : "";
                    final String html = companion.c();
                    // Stops only when there is neither a valid URL nor valid HTML, so a null Uri
                    // with usable HTML still goes on.
                    if (!URLUtil.isValidUrl(uriStr) && !StringUtils.isValidString(html)) {
                        this.c(StringDecoder.decode(""));
                    } else {
                        if (companion.a() == com.applovin.impl.a.h_2.a.b) {
                            this.a(StringDecoder.decode("") + uriStr + StringDecoder.decode(""));
                            // The URL itself is cached; on success the companion's Uri is replaced
                            // with the cached one, otherwise the failure is logged and c.a(true)
                            // is skipped.
                            final Uri cachedUri = this.b(uriStr, Collections.emptyList(), false);
                            if (cachedUri != null) {
                                companion.a(cachedUri);
                                this.c.a(true);
                            } else {
                                this.d(StringDecoder.decode(""));
                            }
                        } else if (companion.a() == com.applovin.impl.a.h_2.a.d) {
                            // With a URL, its fetched contents go through a(contents, ...).
                            // Without one, the inline HTML takes the same path, so either way the
                            // companion stores processed text.
                            if (StringUtils.isValidString(uriStr)) {
                                this.a(StringDecoder.decode("") + uriStr + StringDecoder.decode(""));
                                final String contents = this.f(uriStr);
                                if (StringUtils.isValidString(contents)) {
                                    final String message = StringDecoder.decode("");
                                    this.a(message);
                                    companion.a(this.a(contents, Collections.emptyList(), this.c));
                                    this.c.a(true);
                                } else {
                                    this.d(StringDecoder.decode("") + uriStr);
                                }
                            } else {
                                this.a(StringDecoder.decode("") + html);
                                companion.a(this.a(html, Collections.emptyList(), this.c));
                                this.c.a(true);
                            }
                        } else if (companion.a() == com.applovin.impl.a.h_2.a.c) {
                            // This type is only logged: nothing is cached and c.a(true) is not
                            // called.
                            this.a(StringDecoder.decode(""));
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs only when aP() is true and m() is non-null. A null asset or asset Uri ends the step
     * without a log line, and a failed cache leaves the asset's original Uri in place.
     */
    private void k() {
        if (this.b()) {
            return;
        }
        if (!this.c.aP()) {
            this.a(StringDecoder.decode(""));
        } else if (this.c.m() != null) {
            final com.applovin.impl.a.n asset = this.c.aJ();
            if (asset != null) {
                final Uri uri = asset.b();
                if (uri != null) {
                    final Uri cachedUri = this.a(uri.toString(), Collections.emptyList(), false);
                    if (cachedUri != null) {
                        this.a(StringDecoder.decode("") + cachedUri);
                        asset.a(cachedUri);
                    } else {
                        this.d(StringDecoder.decode("") + asset);
                    }
                }
            }
        }
    }

    /**
     * Takes the source from aN() fetched with F() when aN() is set, else from aM(). A valid result
     * is processed and stored back through c.a(...), and a message is logged in both cases.
     */
    private void l() {
        if (this.b()) {
            return;
        }
        String source;
        if (this.c.aN() != null) {
            this.a(StringDecoder.decode("") + this.c.aN() + StringDecoder.decode(""));
            source = this.a(this.c.aN().toString(), this.c.F());
        } else {
            source = this.c.aM();
        }

        String message;
        if (StringUtils.isValidString(source)) {
            this.c.a(this.a(source, this.c.F(), this.c));
            message = StringDecoder.decode("") + this.c.aM()
                    + StringDecoder.decode("") + this.c.getAdIdNumber();
        } else {
            message = StringDecoder.decode("");
        }
        this.a(message);
    }

    @Override
    void h() {
        this.c.d().e();
        super.h();
    }

    /**
     * Called exactly once per run() on every path; c.d().c() always runs before the parent's i().
     */
    @Override
    void i() {
        this.c.d().c();
        super.i();
    }

    @Override
    public void run() {
        super.run();

        // Ordered caching notifies either before or after the remaining resources are cached
        if (this.c.e()) {
            this.a(StringDecoder.decode("") + this.a_5.getAdIdNumber() + StringDecoder.decode(""));

            this.c();
            // When k() is true, i() runs right after c() and before any resource step; otherwise
            // it runs between the two groups of steps.
            if (this.c.k()) {
                this.i();
            }

            // The value of h() picks which group goes first. For a.b.a, j() and l() run before
            // k(); for any other value k() runs first. Each of j(), k() and l() still runs exactly
            // once.
            if (this.c.h() == com.applovin.impl.a.a.b.a) {
                this.j();
                this.l();
            } else {
                this.k();
            }
            if (!this.c.k()) {
                this.i();
            }
            if (this.c.h() == com.applovin.impl.a.a.b.a) {
                this.k();
            } else {
                this.j();
                this.l();
            }
        } else {
            // Without ordering, the three steps run in a fixed order and i() comes last.
            this.a(StringDecoder.decode("") + this.a_5.getAdIdNumber() + StringDecoder.decode(""));
            this.c();
            this.j();
            this.k();
            this.l();
            this.i();
        }

        this.a(StringDecoder.decode("") + this.c.getAdIdNumber());

        // Measured from the ad's creation, not from the start of this task: created at 1000 ms and
        // reaching here at 4500 ms gives 3500.
        final long elapsedMillis = System.currentTimeMillis() - this.c.getCreatedAtMillis();
        com.applovin.impl.sdk.d.d_2.a(this.c, this.b_3);
        com.applovin.impl.sdk.d.d_2.a(elapsedMillis, this.c, this.b_3);

        this.a(this.c);

        this.c.b();
        this.a();
    }
}
