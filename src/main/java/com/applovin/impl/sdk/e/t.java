/*
 * Merges the data of every response item held in the ad context into a single ad, checks it with
 * l.a, and then either queues an e_2 task or reports an error code to the listener. Each item
 * contributes click tracking, two text values, trackers, events and media. Accumulators are passed
 * back into their factory methods, so each later item adds to the results of earlier ones. Items
 * or list entries that lack the expected child are logged and skipped. When the ad passes the
 * check, its priority comes from the bm setting and the ad type before it is submitted through
 * S().
 */
package com.applovin.impl.sdk.e;

import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdType;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.util.HashSet;

class t extends a {
    private final AppLovinAdLoadListener c;
    private final com.applovin.impl.a.e_2 a_5;

    t(com.applovin.impl.a.e_2 adContext, AppLovinAdLoadListener listener, com.applovin.impl.sdk.m sdk) {
        super(StringDecoder.decode(""), sdk);
        this.c = listener;
        this.a_5 = adContext;
    }

    @Override
    public void run() {
        this.a(StringDecoder.decode(""));
        int itemCount = this.a_5.b().size();
        // Both sets are sized to the item count and remove duplicate trackers across items. The
        // first set takes trackers from the node and from an optional intermediate child, and the
        // second takes them from a separate child list.
        HashSet<com.applovin.impl.a.j_2> trackers = new HashSet<>(itemCount);
        HashSet<com.applovin.impl.a.j_2> extraTrackers = new HashSet<>(itemCount);
        com.applovin.impl.a.i_2 clickTracking = null;
        com.applovin.impl.a.m mediaFiles = null;
        com.applovin.impl.a.c_2 eventList = null;
        com.applovin.impl.a.d_2 media = null;
        String mainText = "";
        String extraText = "";

        for (com.applovin.impl.sdk.utils.p item : this.a_5.b()) {
            // Which child is looked up depends on l.a(item), the same test r uses to decide
            // whether to queue another x task.
            com.applovin.impl.sdk.utils.p node = item.c(StringDecoder.decode(com.applovin.impl.a.l.a(item) ? "" : ""));
            if(node != null) {
                com.applovin.impl.sdk.utils.p clickNode = node.c(StringDecoder.decode(""));
                if(clickNode != null) {
                    clickTracking = com.applovin.impl.a.i_2.a(clickNode, clickTracking, this.b_3);
                }

                // The value gathered so far is passed to l.a together with the node, and the
                // returned string replaces it.
                mainText = com.applovin.impl.a.l.a(node, StringDecoder.decode(""), mainText);
                extraText = com.applovin.impl.a.l.a(node, StringDecoder.decode(""), extraText);
                com.applovin.impl.a.l.a(node.a(StringDecoder.decode("")), trackers, this.a_5, this.b_3);
                com.applovin.impl.sdk.utils.p trackerParent = node.b(StringDecoder.decode(""));
                if(trackerParent != null) {
                    com.applovin.impl.a.l.a(trackerParent.a(StringDecoder.decode("")), trackers, this.a_5, this.b_3);
                }

                com.applovin.impl.sdk.utils.p eventNode = node.c(StringDecoder.decode(""));
                if(eventNode != null) {
                    eventList = com.applovin.impl.a.c_2.a(eventNode, eventList, this.a_5, this.b_3);
                }

                com.applovin.impl.a.l.a(node.a(StringDecoder.decode("")), extraTrackers, this.a_5, this.b_3);
                com.applovin.impl.sdk.utils.p listNode = node.b(StringDecoder.decode(""));
                if(listNode != null) {
                    // An entry supplies media files directly, or media from a nested child. An
                    // entry with neither is logged and skipped, and an entry whose nested child
                    // has no media adds nothing.
                    for (com.applovin.impl.sdk.utils.p entry : listNode.d()) {
                        com.applovin.impl.sdk.utils.p mediaNode = entry.b(StringDecoder.decode(""));
                        if(mediaNode != null) {
                            mediaFiles = com.applovin.impl.a.m.a(mediaNode, mediaFiles, this.a_5, this.b_3);
                            continue;
                        }

                        com.applovin.impl.sdk.utils.p innerNode = entry.c(StringDecoder.decode(""));
                        if(innerNode != null) {
                            com.applovin.impl.sdk.utils.p mediaChild = innerNode.c(StringDecoder.decode(""));
                            if(mediaChild != null) {
                                media = com.applovin.impl.a.d_2.a(mediaChild, media, this.a_5, this.b_3);
                            }
                            continue;
                        }

                        this.d(StringDecoder.decode("") + entry);
                    }
                }
                continue;
            }

            this.d(StringDecoder.decode("") + item);
        }

        com.applovin.impl.a.a ad = (new com.applovin.impl.a.a.a_2()).a(this.b_3).a(this.a_5.c()).b(this.a_5.d()).a(this.a_5.e()).a(this.a_5.f()).a(mainText).b(extraText).a(clickTracking).a(mediaFiles).a(media).a(eventList).a(trackers).a(eventList).b(extraTrackers).a();
        // A null code from l.a(ad) leads to queuing. Any other code is passed to l.a with the
        // context, the listener and -6, so nothing is queued.
        com.applovin.impl.a.f_2 errorCode = com.applovin.impl.a.l.a(ad);
        if(errorCode == null) {
            this.a(StringDecoder.decode("") + ad);
            ad.d().b();
            e_2 cacheTask = new e_2(ad, this.b_3, this.c);
            // Same rule as in s, but only the ad type is checked: f for REGULAR, g for
            // INCENTIVIZED, and h for any other type or when bm is off.
            o.a priority = o.a.h;
            if(this.b_3.a(com.applovin.impl.sdk.c.b.bm).booleanValue()) {
                if(ad.getType() == AppLovinAdType.REGULAR) {
                    priority = o.a.f;
                } else if(ad.getType() == AppLovinAdType.INCENTIVIZED) {
                    priority = o.a.g;
                }
            }

            this.b_3.S().a(cacheTask, priority);
        } else {
            com.applovin.impl.a.l.a(this.a_5, this.c, errorCode, -6, this.b_3);
        }
    }
}
