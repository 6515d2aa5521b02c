/*
 * Wraps a root view and caches findViewById results by id in a SparseArray, so repeated setters on
 * one id search the tree only once; instances come from create.
 */
package com.torrera.home.workout.hiithomeworkout.dialog;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.IdRes;

public class ViewHolder {
  private View rootView;
  private SparseArray<View> views;

  private ViewHolder(View rootView) {
    this.rootView = rootView;
    this.views = new SparseArray<>();
  }

  public void setBackgroundRes(int viewId, int resId) {
    this.findView(viewId).setBackgroundResource(resId);
  }

  public void setTextRes(int viewId, int resId) {
    ((TextView) this.findView(viewId)).setText(resId);
  }

  /**
   * colorId goes to TextView.setTextColor(int), which takes a color value rather than a resource
   * id.
   */
  public void setTextColor(int viewId, int colorId) {
    ((TextView) this.findView(viewId)).setTextColor(colorId);
  }

  public void setText(int viewId, String text) {
    ((TextView) this.findView(viewId)).setText(text);
  }

  public void setBackgroundColor(int viewId, int colorId) {
    this.findView(viewId).setBackgroundColor(colorId);
  }

  public void setOnClick(int viewId, View.OnClickListener listener) {
    this.findView(viewId).setOnClickListener(listener);
  }

  public <T extends View> T findView(@IdRes int viewId) {
    View view = this.views.get(viewId);
    // An id missing from the tree is cached as null and searched again next time; the setters then
    // throw NullPointerException.
    if (view == null) {
      view = this.rootView.findViewById(viewId);
      this.views.put(viewId, view);
    }
    // Unchecked cast: asking for the wrong type fails with ClassCastException at the caller.
    return (T) view;
  }

  public static ViewHolder create(View view) {
    return new ViewHolder(view);
  }
}
