/*
 * Public entry point that passes URL rewriting to the package-private UrlRewriter.
 */
package app.measure;

public final class UrlBuilder {
    private UrlBuilder() {
    }

    public static String buildUrl(String domain, String originalUrl) {
        return UrlRewriter.rewriteUrl(domain, originalUrl);
    }
}
