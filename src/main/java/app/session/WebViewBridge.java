/*
 * Builds JavaScript calls as strings and runs them in a WebView through loadUrl. Most public
 * methods pick a function name from StringDecoder and pass it with their arguments to
 * callJsWithArgs. callJsWithArgs puts the name between a decoded prefix and separator, appends the
 * arguments, adds a decoded suffix and hands the text to loadOnMainThread. callJsReplacing and
 * tryLoadUrl instead fill a template or add a prefix and load directly. With a null WebView,
 * callJsWithArgs logs the name and tryLoadUrl returns false.
 */
package app.session;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import ad.viewability.session.ErrorType2;

import app.viewability.util.Logger;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONObject;

public class WebViewBridge {

  private static WebViewBridge instance = new WebViewBridge();

  private WebViewBridge() {
  }

  public final static WebViewBridge getInstance() {
    return instance;
  }

  public void callJs(WebView webView) {
    callJsWithArgs(webView, StringDecoder.decode(""));
  }

  public void callJsWithFloat(WebView webView, float value) {
    callJsWithArgs(webView, StringDecoder.decode(""), value);
  }

  public void callJsWithEventType(
      WebView webView, ErrorType2 eventType, String value) {
    // The enum's toString text becomes a string argument, quoted like any other string.
    callJsWithArgs(webView, StringDecoder.decode(""), eventType.toString(), value);
  }

  public void callJsReplacing(WebView webView, String search, String replacement) {
    // Nothing is loaded unless search is non-null and replacement is non-empty; String.replace
    // substitutes every occurrence.
    if (search != null && !TextUtils.isEmpty(replacement)) {
      String method = StringDecoder.decode("")
          .replace(StringDecoder.decode(""), search).replace(StringDecoder.decode(""), replacement);
      tryLoadUrl(webView, method);
    }
  }

  public void callJsWithJson(WebView webView, String name, JSONObject json) {
    // A null json drops the argument entirely instead of sending empty quotes.
    if (json != null) {
      callJsWithArgs(webView, StringDecoder.decode(""), name, json);
    } else {
      callJsWithArgs(webView, StringDecoder.decode(""), name);
    }
  }

  public void callJsWithJsons(
      WebView webView, String name, JSONObject json1, JSONObject json2, JSONObject json3) {
    callJsWithArgs(webView, StringDecoder.decode(""), name, json1, json2, json3);
  }

  @VisibleForTesting
  void callJsWithArgs(WebView webView, String name, Object... args) {
    if (webView != null) {
      // 128 is only the starting capacity; the builder grows as needed.
      StringBuilder sb = new StringBuilder(128);
      sb.append(StringDecoder.decode(""));
      sb.append(name);
      sb.append(StringDecoder.decode(""));
      appendArguments(sb, args);
      sb.append(StringDecoder.decode(""));
      loadOnMainThread(webView, sb);
    } else {
      Logger.logInfo(StringDecoder.decode("") + name);
    }
  }

  @VisibleForTesting
  void loadOnMainThread(final WebView webView, StringBuilder sb) {
    // The text is fixed before posting, so the Runnable never reads the builder.
    final String url = sb.toString();
    Handler handler = webView.getHandler();
    // Posts only when the view has a handler and the caller is off that handler's thread; with no
    // handler (a view not attached) loadUrl runs on the calling thread.
    if (handler != null && Looper.myLooper() != handler.getLooper()) {
      handler.post(new Runnable() {
        @Override
        public void run() {
          webView.loadUrl(url);
        }
      });
    } else {
      webView.loadUrl(url);
    }
  }

  public void callJsWithObject(WebView webView, JSONObject object) {
    callJsWithArgs(webView, StringDecoder.decode(""), object);
  }

  @VisibleForTesting
  void appendArguments(StringBuilder sb, Object[] arguments) {
    // A null or empty array appends nothing, so the call has no arguments.
    if (arguments != null && arguments.length > 0) {
      int len = arguments.length;
      for (int i = 0; i < len; i++) {
        Object obj = arguments[i];
        // A null argument becomes an empty quoted string.
        if (obj == null) {
          sb.append('"');
          sb.append('"');
        } else if (obj instanceof String) {
          String str = obj.toString();
          // Strings starting with the decoded prefix are appended unchanged; all other strings are
          // wrapped in double quotes.
          if (str.startsWith(StringDecoder.decode(""))) {
            sb.append(str);
          } else {
            sb.append('"');
            sb.append(str);
            sb.append('"');
          }
        } else {
          // Other objects go through StringBuilder.append(Object), so a JSONObject adds its JSON
          // text and a float its decimal form.
          sb.append(obj);
        }
        sb.append(StringDecoder.decode(""));
      }
      // Drop the separator after the last argument.
      sb.setLength(sb.length() - 1);
    }
  }

  public boolean tryLoadUrl(WebView webView, String url) {
    if (webView != null && !TextUtils.isEmpty(url)) {
      // The decoded prefix is prepended to the caller's text; it returns true once loadUrl has
      // been called.
      webView.loadUrl(StringDecoder.decode("") + url);
      return true;
    }
    return false;
  }

  public void notifyVoid(WebView webView) {
    callJsWithArgs(webView, StringDecoder.decode(""));
  }

  public void notifyString(WebView webView, String value) {
    callJsWithArgs(webView, StringDecoder.decode(""), value);
  }

  public void notifyJson(WebView webView, @NonNull JSONObject json) {
    // The cast passes json as a single vararg element.
    callJsWithArgs(webView, StringDecoder.decode(""), (Object) json);
  }

  public void refreshVoid(WebView webView) {
    callJsWithArgs(webView, StringDecoder.decode(""));
  }

  public void refreshString(WebView webView, String text) {
    callJsWithArgs(webView, StringDecoder.decode(""), text);
  }
}
