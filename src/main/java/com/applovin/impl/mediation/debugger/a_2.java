/*
 * Loads mediation debugger data through a background task and, as that task's callback, turns the
 * JSON response into sorted lists handed to the list adapter e, or hands it nulls on failure. a()
 * queues the load at most once at a time. c() calls a() and then launches MaxDebuggerActivity,
 * binding e to it once lifecycle callbacks report it started. Networks must be parsed before the a
 * list, because a's constructor resolves network names through map f, which network parsing fills.
 * The static fields b_3 and a_4 are shared by all instances, so a launch pending or shown from one
 * instance blocks launches from another.
 */
package com.applovin.impl.mediation.debugger;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import com.applovin.impl.mediation.debugger.model.a;
import com.applovin.impl.sdk.task.o;
import com.applovin.impl.sdk.m;
import com.applovin.impl.sdk.network.b;
import com.applovin.impl.sdk.utils.JsonUtils;
import com.applovin.impl.sdk.v;
import com.applovin.mediation.MaxDebuggerActivity;
import com.applovin.sdk.AppLovinSdkUtils;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONArray;
import org.json.JSONObject;

public class a_2
    implements b.c_2<JSONObject>
{

    /**
     * True from the moment c() starts a launch until a debugger activity reports started; it
     * prevents a second launch while the first is pending.
     */
    private static final AtomicBoolean b_3 = new AtomicBoolean();
    /**
     * Weak so the activity can be collected; cleared when a MaxDebuggerActivity is destroyed.
     */
    private static WeakReference<MaxDebuggerActivity> a_4;
    private final Context i;
    private final com.applovin.impl.mediation.debugger.ui.b.b e;
    /**
     * Marks a load as queued. a() sets it and only the error callback clears it, so after a
     * successful load a() queues no further task.
     */
    private final AtomicBoolean g = new AtomicBoolean();
    private final v d;
    /**
     * Networks keyed by m(). A network whose key repeats an earlier one replaces it here, while
     * both stay in the sorted list.
     */
    private final Map<String, com.applovin.impl.mediation.debugger.a.b.b> f = new HashMap<>();
    private final m c;
    /**
     * When true, a successful load opens the debugger directly instead of showing the prompt from
     * a(List).
     */
    private boolean h;

    public a_2(m sdkcore)
    {
        c = sdkcore;
        d = sdkcore.B();
        i = sdkcore.L();
        e = new com.applovin.impl.mediation.debugger.ui.b.b(i);
    }

    /**
     * Builds a entries, resolving their network names through f, then sorts them by b ignoring
     * case.
     */
    private List<a> a(JSONObject jsonobject, List<com.applovin.impl.mediation.debugger.a.b.b> list, m sdkcore)
    {
        JSONArray jsonarray = JsonUtils.getJSONArray(jsonobject, StringDecoder.decode(""), new JSONArray());
        ArrayList arraylist = new ArrayList(jsonarray.length());
        for (int i = 0; i < jsonarray.length(); i++)
        {
            JSONObject jsonobject1 = JsonUtils.getJSONObject(jsonarray, i, null);
            if (jsonobject1 != null)
            {
                arraylist.add(new a(jsonobject1, f, sdkcore));
            }
        }

        Collections.sort(arraylist);
        return arraylist;
    }

    /**
     * Creates each network, adds it to both the returned list and f, and sorts the list by the
     * network type's own ordering.
     */
    private List<com.applovin.impl.mediation.debugger.a.b.b> a(JSONObject jsonobject, m sdkcore)
    {
        JSONArray jsonarray = JsonUtils.getJSONArray(jsonobject, StringDecoder.decode(""), new JSONArray());
        ArrayList arraylist = new ArrayList(jsonarray.length());
        for (int i = 0; i < jsonarray.length(); i++)
        {
            JSONObject jsonobject1 = JsonUtils.getJSONObject(jsonarray, i, null);
            if (jsonobject1 != null)
            {
                com.applovin.impl.mediation.debugger.a.b.b network = new com.applovin.impl.mediation.debugger.a.b.b(jsonobject1, sdkcore);
                arraylist.add(network);
                f.put(network.m(), network);
            }
        }

        Collections.sort(arraylist);
        return arraylist;
    }

    /**
     * The do-while runs once per network. continue re-tests the always-true condition for the next
     * element, and break ends the loop either after a match sets flag1 or when the iterator runs
     * out with flag1 still false. For networks [n1, n2] where only n2 has e() true and a() equal
     * to c, the first pass continues and the second sets flag1 and breaks.
     */
    private void a(List<com.applovin.impl.mediation.debugger.a.b.b> list)
    {
        boolean flag = false;
        Iterator iterator = list.iterator();
        boolean flag1;
        // Look for the first network that matches; if one does, offer to open the debugger
        do
        {
            flag1 = flag;
            if (iterator.hasNext())
            {
                com.applovin.impl.mediation.debugger.a.b.b network = (com.applovin.impl.mediation.debugger.a.b.b)iterator.next();
                if (!network.e() || network.a() != com.applovin.impl.mediation.debugger.a.b.b.a.c)
                {
                    continue;
                }
                flag1 = true;
            }
            break;
        } while (true);
        if (flag1)
        {
            // The prompt appears two seconds later on the UI thread over the activity returned by
            // c.ae().a(). Its positive button calls c(); the negative button has no listener, so
            // it only closes the dialog.
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {

                @Override
                public void run()
                {
                    Activity activity = a_2.this.c.ae().a();
                    (new AlertDialog.Builder(activity)).setTitle(StringDecoder.decode("")).setMessage(StringDecoder.decode("")).setPositiveButton(StringDecoder.decode(""), new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialoginterface, int i)
                        {
                            a_2.this.c();
                        }
                    }).setNegativeButton(StringDecoder.decode(""), null).create().show();
                }
            }, TimeUnit.SECONDS.toMillis(2L));
        }
    }

    public boolean b()
    {
        return h;
    }

    private boolean f()
    {
        WeakReference<MaxDebuggerActivity> weakreference = a_4;
        return weakreference != null && weakreference.get() != null;
    }

    /**
     * Error callback: logs the code, passes nulls to the adapter in place of every list and
     * string, and clears g so a later a() can queue a new load.
     */
    @Override
    public void a(int i, String s, JSONObject jsonobject)
    {
        d.e(StringDecoder.decode(""), (new StringBuilder()).append(StringDecoder.decode("")).append(i).toString());
        v.i(StringDecoder.decode(""), StringDecoder.decode(""));
        e.a(null, null, null, null, null, c);
        g.set(false);
    }

    /**
     * Success callback: networks are parsed first because building the a list reads f. s and s1
     * come from a nested object and s2 from the top level, and all five values plus c go to the
     * adapter.
     */
    @Override
    public void a(JSONObject jsonobject, int i)
    {
        List list = a(jsonobject, c);
        List list1 = a(jsonobject, list, c);
        JSONObject jsonobject1 = JsonUtils.getJSONObject(jsonobject, StringDecoder.decode(""), null);
        String s = JsonUtils.getString(jsonobject1, StringDecoder.decode(""), null);
        String s1 = JsonUtils.getString(jsonobject1, StringDecoder.decode(""), null);
        String s2 = JsonUtils.getString(jsonobject, StringDecoder.decode(""), null);
        e.a(list, list1, s, s1, s2, c);
        // With h set, the debugger opens two seconds later without asking; otherwise a(list)
        // decides whether to prompt.
        if (b())
        {
            AppLovinSdkUtils.runOnUiThreadDelayed(new Runnable() {

                @Override
                public void run()
                {
                    a_2.this.c();
                }
            }, TimeUnit.SECONDS.toMillis(2L));
            return;
        } else
        {
            a(list);
            return;
        }
    }

    public void a()
    {
        // compareAndSet lets only the caller that flips g from false to true queue a task, so
        // concurrent calls create one task. The task is given this, which implements the two
        // callback methods above.
        if (g.compareAndSet(false, true))
        {
            com.applovin.impl.mediation.debugger.b.a task = new com.applovin.impl.mediation.debugger.b.a(this, c);
            c.S().a(task, o.a.j);
        }
    }

    public void a(boolean flag)
    {
        h = flag;
    }

    public void c()
    {
        // Runs first so the data load is queued, or skipped if one is already queued, before the
        // activity is started.
        a();
        // Launch the debugger activity only when none is shown and no launch is pending
        if (!f() && b_3.compareAndSet(false, true))
        {
            // The listener stays registered until a MaxDebuggerActivity is destroyed; at that
            // point it removes itself and clears a_4.
            c.ae().a(new com.applovin.impl.sdk.utils.a() {

                @Override
                public void onActivityDestroyed(Activity activity)
                {
                    if (activity instanceof MaxDebuggerActivity)
                    {
                        v.f(StringDecoder.decode(""), StringDecoder.decode(""));
                        a_2.this.c.ae().b(this);
                        a_2.a_4 = null;
                    }
                }

                @Override
                public void onActivityStarted(Activity activity)
                {
                    if (activity instanceof MaxDebuggerActivity)
                    {
                        v.f(StringDecoder.decode(""), StringDecoder.decode(""));
                        // Rebinds only when no activity is tracked or a different instance
                        // started, so restarting the tracked activity keeps its adapter; b_3 is
                        // cleared either way.
                        if (!a_2.this.f() || a_2.a_4.get() != activity)
                        {
                            MaxDebuggerActivity debuggeractivity = (MaxDebuggerActivity)activity;
                            a_2.a_4 = new WeakReference<MaxDebuggerActivity>(debuggeractivity);
                            debuggeractivity.setListAdapter(a_2.this.e, a_2.this.c.ae());
                        }
                        a_2.b_3.set(false);
                    }
                }
            });
            Intent intent = new Intent(i, MaxDebuggerActivity.class);
            // 0x10000000 is Intent.FLAG_ACTIVITY_NEW_TASK, which Android requires when
            // startActivity is called on a Context that is not an Activity.
            intent.setFlags(0x10000000);
            v.f(StringDecoder.decode(""), StringDecoder.decode(""));
            i.startActivity(intent);
        } else
        {
            // Reached when a debugger activity is already tracked or a launch is still pending;
            // nothing is started.
            v.i(StringDecoder.decode(""), StringDecoder.decode(""));
        }
    }

    @Override
    public String toString()
    {
        return (new StringBuilder()).append(StringDecoder.decode("")).append(e).append(StringDecoder.decode("")).toString();
    }

}
