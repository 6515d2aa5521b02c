/* Stand-in for AppLovin MAX's loaded ad (com.applovin.mediation.MaxAd; the SDK is a service not rebuilt here): only the members the app calls. */
package com.applovin.mediation;

public interface MaxAd {
    double getRevenue();

    String getNetworkName();

    String getAdUnitId();

    String getPlacement();
}
