/* Stand-in for Adjust's attribution SDK entry point (com.adjust.sdk.Adjust; an analytics service not rebuilt here): only the member the app calls; it sends nothing. */
package com.adjust.sdk;

public class Adjust {
    public static void trackAdRevenue(AdjustAdRevenue adRevenue) {
    }
}
