/*
 * Answers, by reflection on an Android system service looked up by name, whether any entry the
 * service lists is flagged and reports a matching state. The constructor resolves the service and
 * two of its methods once. isStorageAvailable then calls the listing method; for each entry whose
 * boolean getter returns true, it passes the entry's string to the query method and compares the
 * answer to a fixed value. getInstance creates the single shared instance lazily.
 */
package com.bykv.vk.openvk.component.video.api.util;

import android.content.Context;

import com.bykv.vk.openvk.component.video.api.AppContextProvider;
import com.torrera.home.workout.hiithomeworkout.StringDecoder;

import java.lang.reflect.Method;

public class DeviceStateChecker {
    /**
     * Created on the first getInstance call and shared after that.
     */
    private static DeviceStateChecker instance;
    private Context context = null;
    private Object systemService = null;
    private Method entriesMethod = null;
    private Method queryMethod = null;

    private DeviceStateChecker() {
        context = AppContextProvider.getContext();
        if (context != null) {
            // If the context is missing, the service and both methods stay null and
            // isStorageAvailable returns false.
            systemService = context.getSystemService(StringDecoder.decode(""));
            try {
                // The listing method takes no parameters and the query method takes one String. A
                // failed lookup leaves the remaining Method fields null, and isStorageAvailable
                // then returns false.
                entriesMethod = systemService.getClass().getMethod(StringDecoder.decode(""));
                queryMethod = systemService.getClass().getMethod(StringDecoder.decode(""), String.class);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static DeviceStateChecker getInstance() {
        if (instance == null) {
            // The outer test skips locking once the instance exists. The inner test, run under the
            // class lock, keeps a second thread that also saw null from building another instance.
            synchronized (DeviceStateChecker.class) {
                if (instance == null) {
                    instance = new DeviceStateChecker();
                }
            }
        }
        return instance;
    }

    public boolean isStorageAvailable() {
        if (systemService != null && entriesMethod != null && queryMethod != null) {
            try {
                Object[] values = (Object[]) entriesMethod.invoke(systemService);

                if (values != null && values.length != 0) {
                    // Both getters are resolved from the first entry's class and reused for every
                    // entry, so all entries are expected to share that class.
                    Method stringGetter = values[0].getClass().getMethod(StringDecoder.decode(""));
                    Method flagGetter = values[0].getClass().getMethod(StringDecoder.decode(""));
                    if (stringGetter != null && flagGetter != null) {
                        for (Object value : values) {
                            if ((Boolean) flagGetter.invoke(value)) {
                                String key = (String) stringGetter.invoke(value);
                                // The first flagged entry whose query result equals the expected
                                // value ends the scan with true.
                                if (queryMethod.invoke(systemService, new Object[]{key}).equals(StringDecoder.decode(""))) {
                                    return true;
                                }
                            }
                        }
                        return false;
                    }
                } else {
                    return false;
                }
            } catch (Exception e) {
                // Any reflection or cast failure is printed, and the method falls through to
                // false, as it also does when a getter is null.
                e.printStackTrace();
            }
        }

        return false;
    }
}
