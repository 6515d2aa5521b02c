/*
 * Dispatches named calls, each with a JSON parameter object, to handlers registered once in the
 * constructor, and returns the chosen handler's JSON result. The host f_2 is held only weakly, so
 * handlers that need it fetch it again on each call and fall back to null or an empty object once
 * it is gone. Some handlers pass the call on to the host, or to the handler object the host
 * supplies through l(). Others start or stop accelerometer and gyroscope listeners through h_2, or
 * trigger a vibration, and report a numeric status. The two listener fields push each sensor
 * reading back to the host as a named event until b() unregisters them.
 */
package com.bytedance.sdk.openadsdk.j;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import org.json.JSONArray;
import org.json.JSONObject;

public class d_2 {
    /**
     * Contract for one registered handler: it takes the caller's parameters, which may be null,
     * and returns the response object or null; any Throwable it raises is caught by the dispatcher
     * a(String, JSONObject).
     */
    interface a {
        JSONObject a(JSONObject params) throws Throwable;
    }

    /**
     * Weak so that this bridge does not keep the host alive; d() is the only reader and may return
     * null.
     */
    private WeakReference<f_2> b;
    /**
     * Handler table keyed by method name and filled by c(); because put replaces, two
     * registrations under an equal name leave only the later one.
     */
    private Map<String, a> c = new HashMap<String, a>();

    /**
     * Field initializers for the map and both listeners have already run when this body starts, so
     * c() finds c ready to fill. The Context comes from host.a() and is held strongly, unlike the
     * host.
     */
    public d_2(f_2 host) {
        this.a = host.a();
        this.b = new WeakReference<f_2>(host);
        c();
    }

    /**
     * Returns the live host, or null when the reference was never set or the host has been
     * collected.
     */
    private f_2 d() {
        if (b == null) {
            return null;
        }

        return b.get();
    }

    /**
     * Called once from the constructor, so the set of method names is fixed after construction.
     */
    private void c() {
        // Returns the host's n() object directly, or null when there is no host.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) {
                f_2 host = d_2.this.d();
                if (host != null) {
                    return host.n();
                }

                return null;
            }
        });

        // Builds a description object from two fixed string entries, the array of all registered
        // method names, five host values, and then the host's b() map. The custom keys are written
        // last, so a custom key equal to a fixed key replaces that entry.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                JSONObject ret = new JSONObject();

                ret.put(StringDecoder.decode(""), StringDecoder.decode(""));
                ret.put(StringDecoder.decode(""), StringDecoder.decode(""));
                JSONArray jhandlerNames = new JSONArray();
                // Iterates the live key set, so the list includes this handler's own name.
                for (String handlerName : d_2.this.a()) {
                    jhandlerNames.put(handlerName);
                }
                ret.put(StringDecoder.decode(""), jhandlerNames);

                f_2 host = d_2.this.d();
                if (host != null) {
                    ret.put(StringDecoder.decode(""), host.g());
                    ret.put(StringDecoder.decode(""), host.k());
                    ret.put(StringDecoder.decode(""), host.d());
                    ret.put(StringDecoder.decode(""), host.e());
                    ret.put(StringDecoder.decode(""), host.f());

                    Map<String, String> custom = host.b();
                    for (String key : custom.keySet()) {
                        ret.put(key, custom.get(key));
                    }
                }

                return ret;
            }
        });

        // Answers with the two fixed string entries only; both the host and params are ignored.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                JSONObject ret = new JSONObject();

                ret.put(StringDecoder.decode(""), StringDecoder.decode(""));
                ret.put(StringDecoder.decode(""), StringDecoder.decode(""));

                return ret;
            }
        });

        // Passes params to a() of the handler object supplied by the host and answers null whether
        // or not the call was passed on.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) {
                com.bytedance.sdk.openadsdk.j.a bridgeHandler = d_2.this.e();
                if (bridgeHandler == null) {
                    return null;
                }

                bridgeHandler.a(params);
                return null;
            }
        });

        // Same as the previous handler, but calls b() on the handler object.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) {
                com.bytedance.sdk.openadsdk.j.a bridgeHandler = d_2.this.e();
                if (bridgeHandler == null) {
                    return null;
                }

                bridgeHandler.b(params);
                return null;
            }
        });

        // Unlike the pass-through handlers, a missing host yields an empty object rather than
        // null, so callers still get a JSON body here.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                f_2 host = d_2.this.d();
                if (host == null) {
                    return new JSONObject();
                }

                JSONObject ret = new JSONObject();
                ret.put(StringDecoder.decode(""), host.i());

                return ret;
            }
        });

        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                f_2 host = d_2.this.d();
                if (host == null) {
                    return new JSONObject();
                }

                JSONObject ret = new JSONObject();
                ret.put(StringDecoder.decode(""), host.h());

                return ret;
            }
        });

        // Returns host.m() as it is, which may itself be null.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                f_2 host = d_2.this.d();
                if (host == null) {
                    return new JSONObject();
                }

                return host.m();
            }
        });

        // Starts the accelerometer listener d. The rate comes from params and defaults to
        // SENSOR_DELAY_UI when the key is absent or not an int; h_2 maps an unknown value such as
        // 7 back to SENSOR_DELAY_UI.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                JSONObject json = new JSONObject();

                try {
                    int rate = SensorManager.SENSOR_DELAY_UI;
                    if (params != null) {
                        rate = params.optInt(StringDecoder.decode(""), SensorManager.SENSOR_DELAY_UI);
                    }
                    h_2.a(d_2.this.a, d_2.this.d, rate);
                    // h_2 catches its own registration errors and returns normally, so status 0
                    // does not prove the listener was registered.
                    json.put(StringDecoder.decode(""), 0);
                } catch (Throwable t) {
                    e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);

                    json.put(StringDecoder.decode(""), -2);
                    json.put(StringDecoder.decode(""), t.toString());
                }

                return json;
            }
        });

        // Stops the accelerometer listener; the listener is passed to unregisterListener even if
        // it was never registered.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                JSONObject json = new JSONObject();

                try {
                    h_2.a(d_2.this.a, d_2.this.d);
                    json.put(StringDecoder.decode(""), 0);
                } catch (Throwable t) {
                    e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);
                    json.put(StringDecoder.decode(""), -2);
                    json.put(StringDecoder.decode(""), t.toString());
                }

                return json;
            }
        });

        // Starts the gyroscope listener e, reading the rate from params in the same way as the
        // accelerometer handler.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                JSONObject json = new JSONObject();
                try {
                    int rate = SensorManager.SENSOR_DELAY_UI;
                    if (params != null) {
                        rate = params.optInt(StringDecoder.decode(""), SensorManager.SENSOR_DELAY_UI);
                    }
                    h_2.b(d_2.this.a, d_2.this.e, rate);
                    json.put(StringDecoder.decode(""), 0);
                } catch (Throwable t) {
                    e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);

                    json.put(StringDecoder.decode(""), -2);
                    json.put(StringDecoder.decode(""), t.toString());
                }

                return json;
            }
        });

        // Stops the gyroscope listener.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                JSONObject json = new JSONObject();
                try {
                    h_2.a(d_2.this.a, d_2.this.e);
                    json.put(StringDecoder.decode(""), 0);
                } catch (Throwable t) {
                    e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);

                    json.put(StringDecoder.decode(""), -2);
                    json.put(StringDecoder.decode(""), t.toString());
                }

                return json;
            }
        });

        // Triggers the vibration. h_2.a(Context) has no try block, so a failure there, such as a
        // null Vibrator, reaches this catch and yields -2 with the exception text.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                JSONObject json = new JSONObject();
                try {
                    h_2.a(d_2.this.a);
                    json.put(StringDecoder.decode(""), 0);
                } catch (Throwable t) {
                    e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);

                    json.put(StringDecoder.decode(""), -2);
                    json.put(StringDecoder.decode(""), t.toString());
                }

                return json;
            }
        });

        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                f_2 host = d_2.this.d();
                if (host != null) {
                    return host.c();
                }

                return null;
            }
        });

        // Calls host.o() only for its side effect and always answers null.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                f_2 host = d_2.this.d();
                if (host != null) {
                    host.o();
                }

                return null;
            }
        });

        // A registered name with no behaviour: it ignores params and always answers null.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                return null;
            }
        });

        // Relays an event from params to host.b(). The name falls back to null, and the data is
        // null when it is missing or not an object; both are passed on unchecked.
        c.put(StringDecoder.decode(""), new a() {
            public JSONObject a(JSONObject params) throws Throwable {
                f_2 host = d_2.this.d();
                if (host == null) {
                    return null;
                }

                if (params == null) {
                    return null;
                }

                String event = params.optString(StringDecoder.decode(""), null);
                JSONObject data = params.optJSONObject(StringDecoder.decode(""));
                host.b(event, data);
                return null;
            }
        });
    }

    /**
     * Gets the handler object through the host's l(); the result is null when the host is gone or
     * l() returns null.
     */
    private com.bytedance.sdk.openadsdk.j.a e() {
        f_2 host = d();
        if (host == null) {
            return null;
        }

        return host.l();
    }

    /**
     * Sends each accelerometer reading to host.a under a fixed event name, as the raw x, y and z
     * floats; readings from other sensor types are ignored.
     */
    private SensorEventListener d = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_ACCELEROMETER) {
                f_2 host = d_2.this.d();
                if (host == null) {
                    return;
                }

                float x = event.values[0];
                float y = event.values[1];
                float z = event.values[2];

                try {
                    JSONObject data = new JSONObject();
                    data.put(StringDecoder.decode(""), x);
                    data.put(StringDecoder.decode(""), y);
                    data.put(StringDecoder.decode(""), z);
                    host.a(StringDecoder.decode(""), data);
                } catch (Throwable t) {
                    // A JSON failure silently drops this one reading; the next sensor event tries
                    // again.
                    return;
                }
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Works like d but for the gyroscope, and converts each axis from radians to degrees first;
     * for example, 1.5708 becomes about 90.0.
     */
    private SensorEventListener e = new SensorEventListener() {
        public void onSensorChanged(SensorEvent event) {
            if (event.sensor.getType() == Sensor.TYPE_GYROSCOPE) {
                f_2 host = d_2.this.d();
                if (host == null) {
                    return;
                }

                float alpha = (float) Math.toDegrees(event.values[0]);
                float beta = (float) Math.toDegrees(event.values[1]);
                float gamma = (float) Math.toDegrees(event.values[2]);

                try {
                    JSONObject data = new JSONObject();
                    data.put(StringDecoder.decode(""), alpha);
                    data.put(StringDecoder.decode(""), beta);
                    data.put(StringDecoder.decode(""), gamma);
                    host.a(StringDecoder.decode(""), data);
                } catch (Throwable t) {
                    return;
                }
            }
        }

        public void onAccuracyChanged(Sensor sensor, int accuracy) {
        }
    };

    /**
     * Context used for every sensor and vibration call; it is set once in the constructor.
     */
    private Context a;

    /**
     * Exposes the handler table's live key set rather than a copy, so later changes to the map
     * show through it.
     */
    public Set<String> a() {
        return c.keySet();
    }

    // Stops both sensor listeners.
    public void b() {
        // Both listeners are unregistered whichever of them were started; h_2 returns at once if
        // the context is null.
        h_2.a(a, d);
        h_2.a(a, e);
    }

    /**
     * Looks the name up and runs its handler. A null result can mean an unknown name, a missing
     * host, a handler that answers nothing, or a caught failure, which is handed to e_2.a.
     */
    public JSONObject a(String methodName, JSONObject params) {
        try {
            a handler = c.get(methodName);
            if (handler == null) {
                return null;
            }

            return handler.a(params);
        } catch (Throwable t) {
            e_2.a(StringDecoder.decode(""), StringDecoder.decode(""), t);
        }

        return null;
    }
}
