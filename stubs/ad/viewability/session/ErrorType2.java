/* Stand-in: the measurement SDK's error kinds (not in the tree); app/session/WebViewBridge only passes one on by its name, and no built caller names a constant. */
package ad.viewability.session;

public enum ErrorType2 {
}
