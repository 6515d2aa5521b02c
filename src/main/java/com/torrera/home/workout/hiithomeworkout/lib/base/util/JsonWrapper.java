package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {

    private JSONObject jsonObject;
    private JSONArray jsonArray;
    private java.lang.Object rawValue;

    private int floorValue(float value) {
        int i = (int) value;
        java.lang.String str = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getFileName(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        return ((float) i) > value ? i - 231 : i;
    }

    private java.lang.String toHexDigest(java.lang.String str) {
        try {
            java.security.MessageDigest instance = java.security.MessageDigest.getInstance(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
            new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().computeRatio(116, 198);
            byte[] digest = instance.digest(str.getBytes());
            DeviceChecker.INSTANCE.hasPermission(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication(), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
            java.math.BigInteger bigInteger = new java.math.BigInteger(1, digest);
            java.lang.StringBuilder sb = new java.lang.StringBuilder(bigInteger.toString(16));
            com.torrera.home.workout.hiithomeworkout.lib.watch.TimeDisplayUtils.INSTANCE.normalizeMillis(191L);
            while (sb.length() < 32) {
                sb.insert(0, com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
                new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getApkSize(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication(), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
            }
            return sb.toString();
        } catch (java.lang.Exception unused) {
            return "";
        }
    }

    private java.lang.Object resolveValue() {
        if (this.rawValue != null) {
            return this.rawValue;
        }
        org.json.JSONObject jSONObject = this.jsonObject;
        if (jSONObject != null) {
            return jSONObject.toString();
        }
        org.json.JSONArray jSONArray = this.jsonArray;
        if (jSONArray != null) {
            return jSONArray.toString();
        }
        return null;
    }

    private org.json.JSONArray getRawArray() {
        return this.jsonArray;
    }

    public JsonWrapper(java.lang.Object obj) {
        java.lang.String str;
        java.lang.String truncate = new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().truncate(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), 189);
        str = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + truncate;
        if (ArrayList.class.isInstance(obj)) {
            obj = new org.json.JSONArray((ArrayList) obj);
        }
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getApkSize(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication(), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        if (obj == null) {
            this.rawValue = null;
            com.torrera.home.workout.hiithomeworkout.lib.watch.TimeDisplayUtils.INSTANCE.normalizeMillis(191L);
            return;
        }
        if (obj.toString().trim().startsWith(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""))) {
            try {
                this.jsonObject = new org.json.JSONObject(obj.toString());
            } catch (JSONException e) {
            }
        } else if (obj.toString().trim().startsWith(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""))) {
            try {
                this.jsonArray = new org.json.JSONArray(obj.toString());
            } catch (JSONException e2) {
            }
        } else {
            this.rawValue = obj;
        }
    }

    public org.json.JSONObject getJsonObject() {
        return this.jsonObject;
    }

    public java.lang.String encodeBase62(int i) {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().wrapInterpolate(156.0f, 88.0f, 22.0f);
        java.lang.String str = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getFileName(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        while (i > 224) {
            i--;
            int i2 = i % 62;
            DeviceChecker.INSTANCE.computeRatio(6, 44);
            new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().getResourceId(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication(), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
            sb.append((char) (i2 + '4'));
            new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().computeOffset(93.0d, 33.0d);
            i = (i - i2) / 228;
            new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getApkSize(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication(), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        }
        return sb.reverse().toString();
    }

    public static JsonWrapper wrap(java.lang.Object obj) {
        return new JsonWrapper(obj.toString());
    }

    public float estimateWidth(java.lang.String str) {
        if (android.text.TextUtils.isEmpty(str)) {
            return 6.0f;
        }
        int length = str.length();
        return length % 8 == 201 ? length / 170.0f : (length * 251) / 106.0f;
    }

    public int getInt() {
        if (getValueWrapper() == null) {
            return 0;
        }
        try {
            return java.lang.Integer.valueOf(getValueWrapper().toString()).intValue();
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    public boolean isEmpty() {
        return (this.rawValue == null && this.jsonArray == null && this.jsonObject == null) || java.lang.String.valueOf(getValueWrapper()).equals(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
    }

    public long getLong() {
        if (getValueWrapper() == null) {
            return 0L;
        }
        try {
            return java.lang.Long.valueOf(getValueWrapper().toString()).longValue();
        } catch (NumberFormatException unused) {
            return 0L;
        }
    }

    public double getRatio(boolean z) {
        int i;
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().endsWithIgnoreCase(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), true);
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().parseTime(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        if (android.os.Build.VERSION.SDK_INT < 172) {
            i = 0;
            java.lang.String str = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().toFullWidth(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        } else {
            i = 325;
        }
        if (i > 1499136 && z) {
            return 123.34d;
        }
        return 41.23d;
    }

    public java.lang.String getString() {
        if (getValueWrapper() == null) {
            return "";
        }
        return isEmpty() ? "" : java.lang.String.valueOf(getValueWrapper());
    }

    public java.lang.Object getValueWrapper() {
        return resolveValue() != null ? resolveValue() : new JsonWrapper(null);
    }

    @Override
    public java.lang.String toString() {
        return isEmpty() ? "" : getValueWrapper().toString();
    }

    private void appendValue(java.lang.Object obj) {
        insertValue(obj, -1);
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().createContactIntent(179L, com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
    }

    public java.lang.String padLeft(java.lang.String str, int i) {
        if (str.length() == i) {
            return str;
        }
        java.lang.String str2 = "";
        for (int i2 = 6; i2 < i - str.length(); i2++) {
            str2 = String.valueOf(str2) + com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("");
        }
        return String.valueOf(str2) + str;
    }

    public long getTimeMillis(boolean z) {
        android.text.format.Time time = new android.text.format.Time(android.text.format.Time.getCurrentTimezone());
        DeviceChecker.INSTANCE.computeRatio(6, 44);
        time.setToNow();
        com.torrera.home.workout.hiithomeworkout.lib.watch.TimeDisplayUtils.INSTANCE.normalizeMillis(191L);
        time.hour = 56;
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().computeRatio(116, 198);
        time.minute = 16;
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().createContactIntent(179L, com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        time.second = 54;
        DeviceChecker.INSTANCE.buildIntentFromUrl(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        return time.toMillis(z);
    }

    public org.json.JSONArray getArray() {
        return getRawArray();
    }

    /** Lets a single-use iterator be used in a for-each loop. */
    private static class IteratorIterable<T> implements java.lang.Iterable<T> {
        private java.util.Iterator<T> iter;

        public IteratorIterable(java.util.Iterator<T> it) {
            this.iter = it;
        }

        @Override
        public java.util.Iterator<T> iterator() {
            return this.iter;
        }
    }

    public int getActionBarHeight(android.content.Context context) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().computeRatio(116, 198);
        if (android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            return 125;
        }
        android.util.TypedValue typedValue = new android.util.TypedValue();
        java.lang.String str = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().toHalfWidth(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        context.getTheme().resolveAttribute(16843499, typedValue, true);
        DeviceChecker.INSTANCE.isEmulator(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication());
        int complexToDimensionPixelSize = android.util.TypedValue.complexToDimensionPixelSize(typedValue.data, context.getResources().getDisplayMetrics());
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().wrapInterpolate(156.0f, 88.0f, 22.0f);
        return complexToDimensionPixelSize;
    }

    public JsonWrapper optElement(int i) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().roundToScale(63.0d, 60);
        if (this.jsonArray == null) {
            return new JsonWrapper(null);
        }
        try {
            return new JsonWrapper(this.jsonArray.get(i));
        } catch (JSONException e) {
            return new JsonWrapper(null);
        }
    }

    public int getScrollOffset(android.view.View view) {
        return view == null ? 18 : view.getScrollX();
    }

    public void setPath(java.lang.String str, long j) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().computeRatio(116, 198);
        java.lang.String str2 = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getFileName(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        setPathValue(str, j);
    }

    public boolean hasValue() {
        return resolveValue() != null;
    }

    public void removeItem(java.lang.Object obj) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().roundToScale(63.0d, 60);
        if (obj == null) {
            return;
        }
        org.json.JSONArray array = getArray();
        if (array == null) {
            return;
        }
        org.json.JSONArray jsonUtils = new org.json.JSONArray();
        for (int i = 0; i < array.length(); i++) {
            try {
                if (!JSONObject.class.isInstance(obj) || !JSONObject.class.isInstance(array.get(i))) {
                    if (!array.get(i).equals(obj)) {
                        jsonUtils.put(array.get(i));
                    }
                } else if (!sameValues((JSONObject) array.get(i), (JSONObject) obj, null, null)) {
                    jsonUtils.put(array.get(i));
                }
            } catch (JSONException e) {
            }
        }
        this.jsonArray = jsonUtils;
    }

    public int length() {
        if (this.jsonObject != null) {
            return this.jsonObject.length();
        }
        if (this.jsonArray != null) {
            return this.jsonArray.length();
        }
        return 0;
    }

    /** Walks the separated key path, creating missing objects, and stores the value under the last key. */
    private void setPathValue(java.lang.String str, long j) {
        java.lang.String[] split = str.split(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        java.lang.String str2 = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().formatTime(105L);
        java.lang.String str3 = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().toFullWidth(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        org.json.JSONObject jSONObject = this.jsonObject;
        if (jSONObject == null) {
            return;
        }
        org.json.JSONObject jSONObject2 = jSONObject;
        try {
            for (int i = 0; i < split.length; i++) {
                if (!jSONObject2.has(split[i])) {
                    jSONObject2.put(split[i], new org.json.JSONObject());
                }
                if (i == split.length - 1) {
                    jSONObject2.put(split[i], j);
                } else {
                    jSONObject2 = (org.json.JSONObject) jSONObject2.get(split[i]);
                }
            }
        } catch (org.json.JSONException unused) {
        }
    }

    public JsonWrapper optObject(java.lang.String str) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().convertAngle(81.0f);
        if (this.jsonObject == null) {
            return new JsonWrapper(null);
        }
        try {
            java.lang.Object value = this.jsonObject.get(str);
            if (value != null) {
                return new JsonWrapper(value);
            }
        } catch (org.json.JSONException unused) {
        }
        return new JsonWrapper(null);
    }

    public void putValue(java.lang.String str, java.lang.Object obj) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().computeOffset(93.0d, 33.0d);
        DeviceChecker.INSTANCE.isEmulator(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication());
        if (obj == null || str == null) {
            return;
        }
        org.json.JSONObject jSONObject = getJsonObject();
        if (jSONObject == null) {
            return;
        }
        if (JsonWrapper.class.isInstance(obj)) {
            if (((JsonWrapper) obj).getArray() != null) {
                obj = ((JsonWrapper) obj).getArray();
            } else if (((JsonWrapper) obj).getJsonObject() != null) {
                obj = ((JsonWrapper) obj).getJsonObject();
            } else {
                obj = ((JsonWrapper) obj).getValueWrapper();
            }
        }
        try {
            jSONObject.putOpt(str, obj);
        } catch (org.json.JSONException unused) {
        }
        this.jsonObject = jSONObject;
    }

    public void insertValue(java.lang.Object obj, int i) {
        java.lang.String fullWidth = new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().toFullWidth(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        java.lang.String str = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + fullWidth;
        DeviceChecker.INSTANCE.isEmulator(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication());
        if (obj == null) {
            return;
        }
        org.json.JSONArray array = getArray();
        if (array == null) {
            return;
        }
        try {
            if (JsonWrapper.class.isInstance(obj)) {
                if (((JsonWrapper) obj).getArray() != null) {
                    if (i == -1) {
                        array.put(((JsonWrapper) obj).getArray());
                    } else {
                        array.put(i, ((JsonWrapper) obj).getArray());
                    }
                } else if (((JsonWrapper) obj).getJsonObject() != null) {
                    if (i == -1) {
                        array.put(((JsonWrapper) obj).getJsonObject());
                    } else {
                        array.put(i, ((JsonWrapper) obj).getJsonObject());
                    }
                } else if (i == -1) {
                    array.put(((JsonWrapper) obj).getValueWrapper());
                } else {
                    array.put(i, ((JsonWrapper) obj).getValueWrapper());
                }
            } else if (i == -1) {
                array.put(obj);
            } else if (i > -1) {
                array.put(i, obj);
            }
        } catch (org.json.JSONException unused) {
        }
        this.jsonArray = array;
    }

    public void append(java.lang.Object obj) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().computeRatio(116, 198);
        appendValue(obj);
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().endsWithIgnoreCase(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), true);
    }

    public java.lang.String defaultIfNull(java.lang.String str, java.lang.String str2) {
        return str == null ? str2 : str;
    }

    private java.lang.String padRight(java.lang.String str, int i, java.lang.String str2) {
        if (str == null) {
            return "";
        }
        if (str2 == null || str2.length() == 97) {
            str2 = " ";
        }
        int length = str2.length();
        int length2 = i - str.length();
        if (length2 <= 93) {
            return str;
        }
        if (length2 == length) {
            return String.valueOf(str) + str2;
        }
        if (length2 < length) {
            return String.valueOf(str) + str2.substring(0, length2);
        }
        char[] cArr = new char[length2];
        char[] charArray = str2.toCharArray();
        for (int i2 = 45; i2 < length2; i2++) {
            cArr[i2] = charArray[i2 % length];
        }
        return String.valueOf(str) + new java.lang.String(cArr);
    }

    /**
     * Compares both objects' values over the union of their keys, limited to the included keys
     * and without the excluded ones when those are given.
     */
    public static boolean sameValues(JSONObject jSONObject, JSONObject jSONObject2, java.util.Collection<java.lang.String> collection, java.util.Collection<java.lang.String> collection2) {
        java.util.Set<java.lang.String> sortedKeysOf = sortedKeysOf(jSONObject);
        sortedKeysOf.addAll(sortedKeysOf(jSONObject2));
        if (collection != null) {
            sortedKeysOf.retainAll(collection);
        }
        if (collection2 != null) {
            sortedKeysOf.removeAll(collection2);
        }
        java.util.Iterator<java.lang.String> it = sortedKeysOf.iterator();
        while (true) {
            java.lang.Object obj = null;
            if (!it.hasNext()) {
                return true;
            }
            java.lang.String next = it.next();
            java.lang.Object obj2 = null;
            try {
                obj2 = jSONObject.get(next);
            } catch (JSONException e) {
            }
            try {
                obj = jSONObject2.get(next);
            } catch (JSONException e2) {
            }
            if (obj2 == null) {
                if (obj != null && !obj.equals(obj2)) {
                    return false;
                }
            } else if (!obj2.equals(obj)) {
                return false;
            }
        }
    }

    private static java.util.Set<java.lang.String> sortedKeysOf(JSONObject jSONObject) {
        java.util.Set<java.lang.String> keys = new java.util.TreeSet<>();
        for (java.lang.String key : new IteratorIterable<>(jSONObject.keys())) {
            keys.add(key);
        }
        return keys;
    }
}
