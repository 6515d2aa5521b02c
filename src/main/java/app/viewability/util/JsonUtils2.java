/*
 * Helpers that build and compare the JSON used for viewability: pixel rectangles converted to dp,
 * screen size, page data, plain string fields and an array of view records. A static density and a
 * static window manager are shared by every call. Until init supplies an application context, the
 * density comes from system resources and the window manager stays null, so screen size reads 0 by
 * 0 on API 17 and above. The write helpers catch JSONException and log it instead of throwing.
 * areEquivalent compares two view records field by field and recurses into their child arrays.
 */
package app.viewability.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.page.PageInfo;
import app.session.ViewInfo;

import com.torrera.home.workout.hiithomeworkout.StringDecoder;

public class JsonUtils2 {

    /**
     * Starts at the system display density so pxToDp already works before init; init overwrites it
     * with the application's density.
     */
    static float density = Resources.getSystem().getDisplayMetrics().density;
    /**
     * Four keys that haveSameDoubles reads as numbers; every one of them must match for two
     * records to be equivalent.
     */
    private static String []keys = new String[] {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")
    };
    /**
     * Set only by init; while it is null, getScreenSize reports 0 by 0 on API 17 and above.
     */
    private static WindowManager windowManager;

    // convert pixels to dp, based on density
    static float pxToDp(int px) {
        // Plain float division with no rounding, e.g. 300 px at density 2.0 gives 150.0 dp.
        return px / density;
    }

    /**
     * All four values pass through pxToDp, so the object holds dp. If a put fails, the error is
     * logged and the partly filled object is still returned.
     */
    public static JSONObject rectToJson(int x, int y, int width, int height) {
        JSONObject rect = new JSONObject();
        try {
            rect.put(StringDecoder.decode(""), pxToDp(x));
            rect.put(StringDecoder.decode(""), pxToDp(y));
            rect.put(StringDecoder.decode(""), pxToDp(width));
            rect.put(StringDecoder.decode(""), pxToDp(height));
        } catch (JSONException e) {
            Logger.logError(StringDecoder.decode(""), e);
        }
        return rect;
    }

    /**
     * A null context leaves both the density and the window manager unchanged.
     */
    public static void init(Context applicationContext) {
        if (applicationContext != null) {
            density = applicationContext.getResources().getDisplayMetrics().density;
            windowManager = (WindowManager) applicationContext
                    .getSystemService(StringDecoder.decode(""));
        }
    }

    /**
     * The size is read before anything is written, because below API 17 it is derived from the
     * view-record array already stored in this same object.
     */
    public static void putScreenSize(JSONObject jsonObject) {
        Size screenSize = getScreenSize(jsonObject);
        try {
            jsonObject.put(StringDecoder.decode(""), screenSize.width);
            jsonObject.put(StringDecoder.decode(""), screenSize.height);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    /**
     * Copies every URL into a new array, then writes that array and the current view's url, title
     * and description. pageInfo and its view info must be non-null.
     */
    public static void putPageInfo(JSONObject jsonObject, PageInfo pageInfo) {
        ViewInfo currentPageInfo = pageInfo.getViewInfo();
        JSONArray jsonUrls = new JSONArray();
        for(String url : pageInfo.getUrls()) {
            jsonUrls.put(url);
        }
        try {
            jsonObject.put(StringDecoder.decode(""), jsonUrls);
            jsonObject.put(StringDecoder.decode(""), currentPageInfo
                    .getUrl());
            jsonObject.put(StringDecoder.decode(""), currentPageInfo
                    .getTitle());
            jsonObject.put(StringDecoder.decode(""), currentPageInfo.getDescription());
        } catch (JSONException e) {
            Logger.logError(StringDecoder.decode(""), e);
        }
    }

    public static void putString(JSONObject json, String string) {
        try {
            json.put(StringDecoder.decode(""), string);
        } catch (JSONException e) {
            Logger.logError(StringDecoder.decode(""), e);
        }
    }

    /**
     * The failing key is placed in the logged message, which shows which put failed.
     */
    public static void putValue(final JSONObject jsonObject, String key, Object value) {
        try {
            jsonObject.put(key, value);
        } catch (JSONException e) {
            Logger.logError(StringDecoder.decode("")
                + key + StringDecoder.decode(""), e);
        }
    }

    /**
     * The array is created and stored on first use, so later calls append to that same array in
     * call order.
     */
    public static void appendToArray(JSONObject json, JSONObject object) {
        try {
            JSONArray array = json.optJSONArray(StringDecoder.decode(""));
            if(array == null)
            {
                array = new JSONArray();
                json.put(StringDecoder.decode(""), array);
            }
            array.put(object);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Two nulls count as the same length; exactly one null does not.
     */
    private static boolean sameLength(JSONArray object1, JSONArray object2) {

        if(object1 == null && object2 == null) {
            return true;
        }

        if(object1 == null || object2 == null) {
            return false;
        }

        if(object1.length() != object2.length()) {
            return false;
        }

        return true;
    }

    /**
     * From API 17 on, the result is the default display's real size converted to dp.
     */
    private static Size getScreenSize(JSONObject jsonObject) {
        float width =0 ;
        float height = 0;
        if (Build.VERSION.SDK_INT >= 17) {
            if (windowManager != null) {
                Point size = new Point(0, 0);
                windowManager.getDefaultDisplay().getRealSize(size);
                width = pxToDp(size.x);
                height = pxToDp(size.y);
            }
        } else {
            // Below API 17, the size is the far edge of all recorded views. For example, views at
            // x=0, w=360 and x=20, w=400 give a width of 420. An absent array leaves 0 by 0.
            JSONArray viewTree = jsonObject.optJSONArray(StringDecoder.decode(""));
            if (viewTree != null) {
                int len = viewTree.length();
                for (int i = 0; i < len; i++) {
                    JSONObject viewData = viewTree.optJSONObject(i);
                    if (viewData != null) {
                        double x = viewData.optDouble(StringDecoder.decode(""));
                        double y = viewData.optDouble(StringDecoder.decode(""));
                        double w = viewData.optDouble(StringDecoder.decode(""));
                        double h = viewData.optDouble(StringDecoder.decode(""));
                        width = (float) Math.max(width, x + w);
                        height = (float) Math.max(height, y + h);
                    }
                }
            }
        }
        return new Size(width, height);
    }

    private static class Size {
        final float width;
        final float height;
        Size(float width, float height) {
            this.width = width;
            this.height = height;
        }
    }

    public static void putStringField(JSONObject jsonObject, String q) {
        try {
            jsonObject.put(StringDecoder.decode(""), q);
        } catch (JSONException e) {
            Logger.logError(StringDecoder.decode(""), e);
        }
    }

    /**
     * Two nulls are equal and one null is not; the recursive call can pass nulls that come from
     * optJSONObject. The checks run in order: numeric fields, one string, a string array, then the
     * child-record array, and the first mismatch returns false.
     */
    public static boolean areEquivalent(@NonNull JSONObject json1, @Nullable JSONObject json2) {
        if(json1 == null && json2 == null) {
            return true;
        }

        if(json1 == null || json2 == null) {
            return false;
        }

        if(!haveSameDoubles(json1, json2)) {
            return false;
        }

        if(!haveSameStrings(json1, json2)) {
            return false;
        }

        if(!haveSameStringArrays(json1, json2)) {
            return false;
        }

        if(!haveSameObjectArrays(json1, json2)) {
            return false;
        }

        return true;
    }

    private static boolean haveSameDoubles(JSONObject json1, JSONObject json2) {
        for(String key : keys) {
            if(json1.optDouble(key) != json2.optDouble(key)) {
                return false;
            }
        }
        return true;
    }

    /**
     * A missing string reads as empty, so a missing value matches an empty one.
     */
    private static boolean haveSameStrings(JSONObject json1, JSONObject json2) {
        String obj1string = json1.optString(StringDecoder.decode(""), "");
        String obj2string = json2.optString(StringDecoder.decode(""), "");

        if(!obj1string.equals(obj2string)) {
            return false;
        }

        return true;
    }

    /**
     * Missing on both sides counts as equal. Otherwise the lengths must match, and the entries are
     * compared index by index as strings.
     */
    private static boolean haveSameStringArrays(JSONObject json1, JSONObject json2) {
        JSONArray obj1Arr = json1.optJSONArray(StringDecoder.decode(""));
        JSONArray obj2Arr = json2.optJSONArray(StringDecoder.decode(""));

        if(obj1Arr == null && obj2Arr == null) {
            return true;
        }

        if(!sameLength(obj1Arr, obj2Arr)) {
            return false;
        }

        for(int i = 0; i < obj1Arr.length(); ++i) {
            String key1 = obj1Arr.optString(i, "");
            String key2 = obj2Arr.optString(i, "");

            if(!key1.equals(key2)) {
                return false;
            }
        }

        return true;
    }

    /**
     * Child records are compared pairwise by index through areEquivalent, so order matters and the
     * recursion follows the nesting of the records.
     */
    private static boolean haveSameObjectArrays(JSONObject json1, JSONObject json2) {
        JSONArray obj1 = json1.optJSONArray(StringDecoder.decode(""));
        JSONArray obj2 = json2.optJSONArray(StringDecoder.decode(""));

        if(obj1 == null && obj2 == null) {
            return true;
        }

        if(!sameLength(obj1, obj2)) {
            return false;
        }

        for(int i = 0; i < obj1.length(); ++i) {
            JSONObject viewData1 = obj1.optJSONObject(i);
            JSONObject viewData2 = obj2.optJSONObject(i);

            if(!areEquivalent(viewData1, viewData2)) {
                return false;
            }
        }

        return true;
    }
}
