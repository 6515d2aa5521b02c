/* Stand-in for Facebook Audience Network's ad type (com.facebook.ads.Ad; the SDK is a service not rebuilt here). */
package com.facebook.ads;

public interface Ad {
}
