/*
 * Shows a list screen backed by adapter b. setListAdapter supplies the adapter, onStart attaches
 * it to the ListView, and an observer makes each data change hide the loading spinner and possibly
 * show an alert. setListAdapter must run before onStart and onDestroy, because both use a_4
 * without a null check. Row taps are routed by section and row ordinals either to an alert or to
 * another debugger activity, which receives the adapter's data through its initialize method. The
 * share menu item saves a screenshot of the list as a cached JPEG and offers it through a chooser.
 */
package com.applovin.impl.mediation.debugger.ui.b;

import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import com.applovin.impl.mediation.debugger.ui.d.c_2;
import com.applovin.impl.mediation.debugger.ui.list.d_2;
import com.applovin.impl.sdk.AppLovinContentProviderUtils;
import com.applovin.impl.sdk.utils.StringUtils;
import com.applovin.impl.sdk.utils.Utils;
import com.applovin.mediation.MaxDebuggerAdUnitsListActivity;
import com.applovin.mediation.MaxDebuggerDetailActivity;
import com.applovin.mediation.MaxDebuggerTestLiveNetworkActivity;
import com.applovin.sdk.R;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class a_2
        extends com.applovin.impl.mediation.debugger.ui.a_2 {
    private b a_4;

    private FrameLayout c;

    private DataSetObserver b_3;

    private com.applovin.impl.adview.a e;

    private ListView d;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(StringDecoder.decode(""));
        setContentView(R.layout.list_view);

        // The root content frame is kept so that b() can layer the progress indicator over the
        // list.
        c = (FrameLayout) findViewById(android.R.id.content);
        d = (ListView) findViewById(R.id.listView);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.mediation_debugger_activity_menu, menu);
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        a_4.unregisterDataSetObserver(b_3);
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        if (R.id.action_share == item.getItemId()) {
            // The share action is consumed here; every other menu item goes to the base class.
            a();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onStart() {
        super.onStart();

        d.setAdapter(a_4);

        // While a_4.a() is false a spinner covers the list; the data observer removes it on the
        // next change.
        if (!a_4.a()) {
            b();
        }
    }

    public void setListAdapter(final b adapter, final com.applovin.impl.sdk.a_2 r) {
        // Detaches the previous observer first so that a replaced adapter stops calling back into
        // this screen.
        if (this.a_4 != null && b_3 != null) {
            this.a_4.unregisterDataSetObserver(b_3);
        }

        this.a_4 = adapter;
        b_3 = new DataSetObserver() {
            @Override
            public void onChanged() {
                // Each change first hides the spinner and then checks for the pending alert.
                c();
                a(a_2.this);
            }
        };

        // Also checked once up front, so an alert whose text is already available shows without
        // waiting for a data change.
        a(this);
        this.a_4.registerDataSetObserver(b_3);
        // Rows open a detail screen or show an alert depending on their section
        this.a_4.a(new d_2.a() {
            @Override
            public void a(final com.applovin.impl.mediation.debugger.ui.d.a section, final c_2 item) {
                // section.a() is compared with b.b_2 ordinals to pick the section, and section.b()
                // with b.a ordinals to pick the row.
                int sectionType = section.a();
                String message = null;
                String title = null;

                // Rows in section b show their own l() and m() text as an alert.
                if (sectionType == b.b_2.b.ordinal()) {
                    title = item.l();
                    message = item.m();
                } else if (sectionType == b.b_2.d.ordinal()) {
                    if (section.b() == b.a.a.ordinal()) {
                        // When e() is empty the code falls through to a fixed alert instead of
                        // opening the list screen.
                        if (a_2.this.a_4.e().size() > 0) {
                            startActivity(MaxDebuggerAdUnitsListActivity.class, r, new a<MaxDebuggerAdUnitsListActivity>() {
                                @Override
                                public void a(MaxDebuggerAdUnitsListActivity instance) {
                                    instance.initialize(a_2.this.a_4.e(), a_2.this.a_4.d());
                                }
                            });

                            // Returning here skips the alert at the bottom, which only the
                            // fall-through branches reach.
                            return;
                        }
                        title = StringDecoder.decode("");
                        message = StringDecoder.decode("");
                    } else if (section.b() == b.a.b.ordinal()) {
                        if (a_2.this.a_4.h().size() > 0) {
                            // Even when h() has networks, a true d().J().a() shows only an alert
                            // with the row's m() text instead of opening the test screen.
                            if (a_2.this.a_4.d().J().a()) {
                                Utils.showAlert(StringDecoder.decode(""), item.m(), a_2.this);
                            } else {
                                startActivity(MaxDebuggerTestLiveNetworkActivity.class, r, new a<MaxDebuggerTestLiveNetworkActivity>() {
                                    @Override
                                    public void a(MaxDebuggerTestLiveNetworkActivity instance) {
                                        instance.initialize(a_2.this.a_4.h(), a_2.this.a_4.d());
                                    }
                                });
                            }

                            return;
                        }
                        title = StringDecoder.decode("");
                        message = StringDecoder.decode("");
                    } else {
                        // Any other row in section d does nothing.
                        return;
                    }
                } else if (sectionType == b.b_2.e.ordinal() || sectionType == b.b_2.f.ordinal()) {
                    // In sections e and f, only rows built by ui.b.a.a open the detail screen, and
                    // they pass along their network info; other rows are ignored.
                    if (item instanceof com.applovin.impl.mediation.debugger.ui.b.a.a) {
                        startActivity(MaxDebuggerDetailActivity.class, r, new a<MaxDebuggerDetailActivity>() {
                            @Override
                            public void a(final MaxDebuggerDetailActivity instance) {
                                final com.applovin.impl.mediation.debugger.a.b.b networkInfo = ((com.applovin.impl.mediation.debugger.ui.b.a.a) item).d();
                                instance.initialize(networkInfo);
                            }
                        });
                    }
                    return;
                } else {
                    return;
                }

                // Reached only from section b or from the empty-list cases of section d, with the
                // title and message set by those branches.
                Utils.showAlert(title, message, a_2.this);
            }
        });
    }

    // Shares a screenshot of the list through the system chooser
    private void a() {
        // If the bitmap is null or the JPEG cannot be cached, sharing stops silently with no
        // feedback.
        final Bitmap screenshot = a_4.a(d);
        if (screenshot == null) return;

        final Uri screenshotUri = AppLovinContentProviderUtils.cacheJPEGImageWithFileName(screenshot, StringDecoder.decode(""));
        if (screenshotUri == null) return;

        final Intent intent = new Intent(StringDecoder.decode(""));
        intent.setType(StringDecoder.decode(""));
        intent.putExtra(StringDecoder.decode(""), screenshotUri);
        // The flag grants the app chosen in the chooser temporary read access to the content URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        startActivity(Intent.createChooser(intent, StringDecoder.decode("")));
    }

    private void a(final Context context) {
        // The alert is posted to the UI thread because a DataSetObserver runs on whichever thread
        // notified the adapter; a_4.a(true) is called before posting.
        if (StringUtils.isValidString(a_4.g()) && !a_4.c()) {
            a_4.a(true);
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Utils.showAlert(a_4.f(), a_4.g(), context);
                }
            });
        }
    }

    private void b() {
        // Any existing spinner is removed first so repeated calls never stack two indicators.
        c();

        // Built with size 50 and the large progress-bar style attribute, then tinted light gray.
        e = new com.applovin.impl.adview.a(this, 50, android.R.attr.progressBarStyleLarge);
        e.setColor(Color.LTGRAY);

        FrameLayout.LayoutParams progressParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        c.addView(e, progressParams);
        // Brought to the front so it covers the ListView inside the content frame.
        c.bringChildToFront(e);

        e.a();
    }

    private void c() {
        if (e != null) {
            // The spinner is stopped through e.b() before removal, and setting e to null makes
            // later calls do nothing.
            e.b();
            c.removeView(e);
            e = null;
        }
    }
}
