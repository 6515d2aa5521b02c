/*
 * Snapshot of a view taken at construction: the view wrapped in a ViewReference, its class name,
 * its owning Obstruction and an optional tag, none of which change later.
 */
package app.session;

import android.view.View;

import androidx.annotation.Nullable;

import ad.viewability.session.Obstruction;

import app.viewability.reference.ViewReference;

/*
 * View information.
 */
public class ViewInfo {

  private final ViewReference viewRef;
  private final String viewClassName;
  private final Obstruction owner;
  private final String tag;

  public ViewInfo(View view, Obstruction owner, @Nullable String tag) {
    this.viewRef = new ViewReference(view);
    // The view must be non-null; getCanonicalName gives null for anonymous and local classes.
    this.viewClassName = view.getClass().getCanonicalName();
    this.owner = owner;
    this.tag = tag;
  }

  public ViewReference getViewRef() {
    return viewRef;
  }

  public String getViewClassName() {
    return viewClassName;
  }

  public Obstruction getOwner() {
    return owner;
  }

  public String getTag() {
    return tag;
  }
}
