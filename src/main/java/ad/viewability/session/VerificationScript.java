/*
 * Immutable description of a verification script, made by one of two factories. create requires a
 * vendor key, a resource URL and parameters, each checked through Preconditions. createFromUrl
 * requires only the URL and leaves the vendor key and parameters null, so callers of getVendorKey
 * and getParameters must handle null for scripts made that way.
 */
package ad.viewability.session;

import app.viewability.util.Preconditions;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.net.URL;

public final class VerificationScript {
    private final String vendorKey;
    private final URL resourceUrl;
    private final String parameters;

    private VerificationScript(String vendorKey, URL resourceUrl, String parameters) {
        this.vendorKey = vendorKey;
        this.resourceUrl = resourceUrl;
        this.parameters = parameters;
    }

    public static VerificationScript create(String vendorKey, URL resourceUrl, String parameters) {
        Preconditions.requireNonEmpty(vendorKey, StringDecoder.decode(""));
        Preconditions.requireNonNull(resourceUrl, StringDecoder.decode(""));
        Preconditions.requireNonEmpty(parameters, StringDecoder.decode(""));
        return new VerificationScript(vendorKey, resourceUrl, parameters);
    }

    public static VerificationScript createFromUrl(URL resourceUrl) {
        Preconditions.requireNonNull(resourceUrl, StringDecoder.decode(""));
        return new VerificationScript(null, resourceUrl, null);
    }

    public URL getResourceUrl() {
        return this.resourceUrl;
    }

    public String getVendorKey() {
        return this.vendorKey;
    }

    public String getParameters() {
        return parameters;
    }
}
