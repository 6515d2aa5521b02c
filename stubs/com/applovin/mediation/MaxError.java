/* Stand-in for AppLovin MAX's error (com.applovin.mediation.MaxError; the SDK is a service not rebuilt here): the app only passes it on and prints it. */
package com.applovin.mediation;

public interface MaxError {
}
