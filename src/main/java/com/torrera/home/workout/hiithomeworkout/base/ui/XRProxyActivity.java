package com.torrera.home.workout.hiithomeworkout.base.ui;

import android.app.Activity;

/** Base of the proxy screens under base/ui: a plain activity; each screen sets its own background. */
public class XRProxyActivity extends Activity {
}
