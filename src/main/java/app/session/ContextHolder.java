package app.session;

import android.annotation.SuppressLint;
import android.content.Context;

/*
 * Context holder for various usage.
 */
public class ContextHolder {

  @SuppressLint("StaticFieldLeak")
  private static ContextHolder instance = new ContextHolder();

  private Context context;

  private ContextHolder() {
  }

  public static ContextHolder getInstance() {
    return instance;
  }

  /**
   * Program context.
   */
  public Context getContext() {
    return context;
  }

  /**
   * Program context; the application context of the given one is kept.
   */
  public void setContext(Context ctx) {
    context = ctx != null ? ctx.getApplicationContext() : null;
  }
}
