/* Stand-in for AppLovin MAX's revenue listener (com.applovin.mediation.MaxAdRevenueListener; the SDK is a service not rebuilt here). */
package com.applovin.mediation;

public interface MaxAdRevenueListener {
    void onAdRevenuePaid(MaxAd ad);
}
