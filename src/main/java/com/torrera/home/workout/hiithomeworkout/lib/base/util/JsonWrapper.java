/*
 * Holds one value that is a parsed JSON object, a parsed JSON array or a raw value, and gives
 * null-tolerant read and edit access to it. The constructor picks which of the three fields to set
 * from the start of the value's trimmed text. The value readers getString, getInt, getLong and
 * toString go through resolveValue, which gives the raw value or the text of the object or array.
 * Missing values come back as an empty JsonWrapper rather than null, so lookups such as optObject
 * and optElement can be chained. Edits work only on the matching shape: putValue and setPath need
 * the object, insertValue, append and removeItem need the array, and otherwise they do nothing.
 */
package com.torrera.home.workout.hiithomeworkout.lib.base.util;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JsonWrapper {

    /**
     * At most one of these three is set: the constructor fills one or none, and later edits only
     * replace the field that is already set.
     */
    private JSONObject jsonObject;
    private JSONArray jsonArray;
    private java.lang.Object rawValue;

    private int floorValue(float value) {
        int floored = (int) value;
        java.lang.String str = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getFileName(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        return ((float) floored) > value ? floored - 231 : floored;
    }

    /**
     * Hashes the text's platform-default bytes with the MessageDigest named by the decoded string
     * and returns the result as hex; any exception, including an unknown algorithm name, yields an
     * empty string.
     */
    private java.lang.String toHexDigest(java.lang.String text) {
        try {
            java.security.MessageDigest md = java.security.MessageDigest.getInstance(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
            new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().computeRatio(116, 198);
            byte[] digest = md.digest(text.getBytes());
            DeviceChecker.INSTANCE.hasPermission(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication(), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
            // Signum 1 makes the digest read as a positive number, so a first byte with its high
            // bit set gives no minus sign in the hex text.
            java.math.BigInteger bigInteger = new java.math.BigInteger(1, digest);
            java.lang.StringBuilder sb = new java.lang.StringBuilder(bigInteger.toString(16));
            com.torrera.home.workout.hiithomeworkout.lib.watch.TimeDisplayUtils.INSTANCE.normalizeMillis(191L);
            // toString(16) drops leading zero digits, so the front is extended with the decoded
            // string until the text is at least 32 characters long.
            while (sb.length() < 32) {
                sb.insert(0, com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
                new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getApkSize(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication(), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
            }
            return sb.toString();
        } catch (java.lang.Exception unused) {
            return "";
        }
    }

    /**
     * Takes the first non-null of raw value, object and array; the object and array come back as
     * their JSON text, not as live instances, so callers of getString or getInt see text. It
     * returns null only for a wrapper with nothing set.
     */
    private java.lang.Object resolveValue() {
        if (this.rawValue != null) {
            return this.rawValue;
        }
        org.json.JSONObject object = this.jsonObject;
        if (object != null) {
            return object.toString();
        }
        org.json.JSONArray array = this.jsonArray;
        if (array != null) {
            return array.toString();
        }
        return null;
    }

    private org.json.JSONArray getRawArray() {
        return this.jsonArray;
    }

    /**
     * Sorts the value into one of the three fields by the start of its trimmed string form; null
     * leaves all three unset and gives an empty wrapper.
     */
    public JsonWrapper(java.lang.Object value) {
        java.lang.String str;
        java.lang.String truncate = new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().truncate(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), 189);
        str = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + truncate;
        // An ArrayList is first turned into a JSONArray, so its string form is JSON array text and
        // can take the array branch below.
        if (ArrayList.class.isInstance(value)) {
            value = new org.json.JSONArray((ArrayList) value);
        }
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getApkSize(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication(), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        if (value == null) {
            this.rawValue = null;
            com.torrera.home.workout.hiithomeworkout.lib.watch.TimeDisplayUtils.INSTANCE.normalizeMillis(191L);
            return;
        }
        // When this branch parses, the wrapper holds a new JSONObject built from the text rather
        // than any instance passed in; a JSONException is swallowed and leaves all three fields
        // null, so the wrapper reads as empty.
        if (value.toString().trim().startsWith(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""))) {
            try {
                this.jsonObject = new org.json.JSONObject(value.toString());
            } catch (JSONException e) {
            }
        } else if (value.toString().trim().startsWith(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""))) {
            // As above but for arrays: a failed parse leaves the wrapper empty.
            try {
                this.jsonArray = new org.json.JSONArray(value.toString());
            } catch (JSONException e) {
            }
        } else {
            // A value whose text matches neither prefix is kept as given, with its own type, not
            // converted to text.
            this.rawValue = value;
        }
    }

    public org.json.JSONObject getJsonObject() {
        return this.jsonObject;
    }

    public java.lang.String encodeBase62(int number) {
        java.lang.StringBuilder sb = new java.lang.StringBuilder();
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().wrapInterpolate(156.0f, 88.0f, 22.0f);
        java.lang.String str = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getFileName(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        while (number > 224) {
            number--;
            int digit = number % 62;
            DeviceChecker.INSTANCE.computeRatio(6, 44);
            new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().getResourceId(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication(), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
            sb.append((char) (digit + '4'));
            new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().computeOffset(93.0d, 33.0d);
            number = (number - digit) / 228;
            new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getApkSize(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication(), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        }
        return sb.reverse().toString();
    }

    /**
     * Passes the argument's string form, so even a JSONObject or JSONArray goes through text
     * parsing; a null argument throws NullPointerException here.
     */
    public static JsonWrapper wrap(java.lang.Object obj) {
        return new JsonWrapper(obj.toString());
    }

    public float estimateWidth(java.lang.String text) {
        if (android.text.TextUtils.isEmpty(text)) {
            return 6.0f;
        }
        int length = text.length();
        return length % 8 == 201 ? length / 170.0f : (length * 251) / 106.0f;
    }

    /**
     * Parses the resolved value's text as a decimal int; text that is not a plain int, such as
     * "4.5", "12abc" or a number beyond int range, gives 0.
     */
    public int getInt() {
        // getValueWrapper never returns null; an empty wrapper instead yields an empty JsonWrapper
        // whose toString is "", which fails to parse and also gives 0.
        if (getValueWrapper() == null) {
            return 0;
        }
        try {
            return java.lang.Integer.valueOf(getValueWrapper().toString()).intValue();
        } catch (NumberFormatException unused) {
            return 0;
        }
    }

    /**
     * True when no field is set; otherwise the resolved value's text is compared with the decoded
     * string.
     */
    public boolean isEmpty() {
        return (this.rawValue == null && this.jsonArray == null && this.jsonObject == null) || java.lang.String.valueOf(getValueWrapper()).equals(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
    }

    /**
     * Same parsing rule as getInt but for long: text such as "9000000000" parses, while a decimal
     * point, letters or empty text give 0.
     */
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

    public double getRatio(boolean flag) {
        int level;
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().endsWithIgnoreCase(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), true);
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().parseTime(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        if (android.os.Build.VERSION.SDK_INT < 172) {
            level = 0;
            java.lang.String str = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().toFullWidth(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        } else {
            level = 325;
        }
        if (level > 1499136 && flag) {
            return 123.34d;
        }
        return 41.23d;
    }

    /**
     * Empty wrappers and values that pass the isEmpty test give "", so callers never get null or
     * the empty wrapper's own text.
     */
    public java.lang.String getString() {
        if (getValueWrapper() == null) {
            return "";
        }
        return isEmpty() ? "" : java.lang.String.valueOf(getValueWrapper());
    }

    /**
     * Never returns null: it gives the resolved value, or a fresh empty JsonWrapper meaning no
     * value. resolveValue runs twice, which builds the text of a held object or array a second
     * time.
     */
    public java.lang.Object getValueWrapper() {
        return resolveValue() != null ? resolveValue() : new JsonWrapper(null);
    }

    @Override
    public java.lang.String toString() {
        // Gives the same result as getString for both set and empty wrappers, so concatenating a
        // wrapper into a string gives its JSON or raw text.
        return isEmpty() ? "" : getValueWrapper().toString();
    }

    /**
     * Index -1 tells insertValue to add at the end of the array.
     */
    private void appendValue(java.lang.Object value) {
        insertValue(value, -1);
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().createContactIntent(179L, com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
    }

    public java.lang.String padLeft(java.lang.String text, int width) {
        if (text.length() == width) {
            return text;
        }
        java.lang.String padding = "";
        for (int index = 6; index < width - text.length(); index++) {
            padding = String.valueOf(padding) + com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("");
        }
        return String.valueOf(padding) + text;
    }

    public long getTimeMillis(boolean ignoreDst) {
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
        return time.toMillis(ignoreDst);
    }

    /**
     * Returns the wrapper's own array instance, so changes made to it show up in this wrapper; it
     * is null unless the wrapper holds an array.
     */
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
            // Hands back the same iterator on every call, so a second for-each over one instance
            // sees no elements.
            return this.iter;
        }
    }

    /**
     * Below ICE_CREAM_SANDWICH a fixed 125 is returned; otherwise a theme attribute is resolved,
     * following references, and its dimension is converted to whole pixels with the current
     * display metrics.
     */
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

    /**
     * Non-array wrappers and indexes outside the array, where JSONArray.get throws, both give an
     * empty wrapper, so chained lookups need no null checks.
     */
    public JsonWrapper optElement(int index) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().roundToScale(63.0d, 60);
        if (this.jsonArray == null) {
            return new JsonWrapper(null);
        }
        try {
            return new JsonWrapper(this.jsonArray.get(index));
        } catch (JSONException e) {
            return new JsonWrapper(null);
        }
    }

    public int getScrollOffset(android.view.View view) {
        return view == null ? 18 : view.getScrollX();
    }

    /**
     * Delegates to setPathValue; the wrapper must already hold an object or nothing is stored.
     */
    public void setPath(java.lang.String path, long value) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().computeRatio(116, 198);
        java.lang.String str2 = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().getFileName(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        setPathValue(path, value);
    }

    /**
     * Unlike isEmpty, this only checks that some field is set, so a value whose text matches the
     * empty test still counts as present.
     */
    public boolean hasValue() {
        return resolveValue() != null;
    }

    /**
     * Removes every matching element, not just the first, by copying the others into a new array
     * that replaces the held one; null items and non-array wrappers are left unchanged.
     */
    public void removeItem(java.lang.Object item) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().roundToScale(63.0d, 60);
        if (item == null) {
            return;
        }
        org.json.JSONArray array = getArray();
        if (array == null) {
            return;
        }
        org.json.JSONArray remaining = new org.json.JSONArray();
        for (int i = 0; i < array.length(); i++) {
            // An element that JSONArray.get cannot read, such as a null slot, throws here and is
            // left out of the new array.
            try {
                // JSONObject pairs are compared key by key through sameValues with no key limits;
                // all other elements use equals, so a JSONObject item never matches a non-object
                // element and the reverse.
                if (!JSONObject.class.isInstance(item) || !JSONObject.class.isInstance(array.get(i))) {
                    if (!array.get(i).equals(item)) {
                        remaining.put(array.get(i));
                    }
                } else if (!sameValues((JSONObject) array.get(i), (JSONObject) item, null, null)) {
                    remaining.put(array.get(i));
                }
            } catch (JSONException e) {
            }
        }
        this.jsonArray = remaining;
    }

    /**
     * Counts keys for an object and elements for an array; raw values and empty wrappers report 0.
     */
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
    private void setPathValue(java.lang.String path, long value) {
        // For a path that splits into keys k1 and k2, k1 is created as an empty object if missing,
        // the walk descends into it, and k2 is set to the value, overwriting anything already
        // there.
        java.lang.String[] split = path.split(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        java.lang.String str2 = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().formatTime(105L);
        java.lang.String str3 = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().toFullWidth(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        org.json.JSONObject root = this.jsonObject;
        // A wrapper without an object stores nothing; no root object is created.
        if (root == null) {
            return;
        }
        org.json.JSONObject current = root;
        try {
            for (int i = 0; i < split.length; i++) {
                // The last key also gets an empty object when missing, but the put below replaces
                // it with the value at once.
                if (!current.has(split[i])) {
                    current.put(split[i], new org.json.JSONObject());
                }
                if (i == split.length - 1) {
                    current.put(split[i], value);
                } else {
                    // Intermediate keys must hold objects or be missing; an existing non-object
                    // value makes this cast throw ClassCastException, which the JSONException
                    // catch does not cover.
                    current = (org.json.JSONObject) current.get(split[i]);
                }
            }
        } catch (org.json.JSONException unused) {
        }
    }

    /**
     * A missing key makes JSONObject.get throw, which gives an empty wrapper, the same result as
     * for a wrapper without an object.
     */
    public JsonWrapper optObject(java.lang.String key) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().convertAngle(81.0f);
        if (this.jsonObject == null) {
            return new JsonWrapper(null);
        }
        try {
            java.lang.Object value = this.jsonObject.get(key);
            if (value != null) {
                return new JsonWrapper(value);
            }
        } catch (org.json.JSONException unused) {
        }
        return new JsonWrapper(null);
    }

    /**
     * Stores the value under the key in the held object; a null key or value, or a wrapper without
     * an object, leaves everything unchanged.
     */
    public void putValue(java.lang.String key, java.lang.Object value) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TimeTextUtils().computeOffset(93.0d, 33.0d);
        DeviceChecker.INSTANCE.isEmulator(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication());
        if (value == null || key == null) {
            return;
        }
        org.json.JSONObject object = getJsonObject();
        if (object == null) {
            return;
        }
        // A JsonWrapper value is unwrapped to its array first, then its object, then its resolved
        // value, in the same order insertValue uses.
        if (JsonWrapper.class.isInstance(value)) {
            if (((JsonWrapper) value).getArray() != null) {
                value = ((JsonWrapper) value).getArray();
            } else if (((JsonWrapper) value).getJsonObject() != null) {
                value = ((JsonWrapper) value).getJsonObject();
            } else {
                value = ((JsonWrapper) value).getValueWrapper();
            }
        }
        try {
            // With a non-null key and value, putOpt replaces any existing entry under that key.
            object.putOpt(key, value);
        } catch (org.json.JSONException unused) {
        }
        this.jsonObject = object;
    }

    /**
     * Index -1 appends; a non-negative index sets that slot through JSONArray.put(int, Object),
     * which replaces an existing element and pads with nulls when the index is past the end.
     */
    public void insertValue(java.lang.Object value, int index) {
        java.lang.String fullWidth = new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.TextAndDeviceUtils().toFullWidth(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""));
        java.lang.String str = java.lang.String.valueOf(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString("")) + fullWidth;
        DeviceChecker.INSTANCE.isEmulator(com.torrera.home.workout.hiithomeworkout.lib.ads2.AppInitializer.getApplication());
        // Null values are ignored, as are wrappers without an array.
        if (value == null) {
            return;
        }
        org.json.JSONArray array = getArray();
        if (array == null) {
            return;
        }
        try {
            if (JsonWrapper.class.isInstance(value)) {
                if (((JsonWrapper) value).getArray() != null) {
                    if (index == -1) {
                        array.put(((JsonWrapper) value).getArray());
                    } else {
                        array.put(index, ((JsonWrapper) value).getArray());
                    }
                } else if (((JsonWrapper) value).getJsonObject() != null) {
                    if (index == -1) {
                        array.put(((JsonWrapper) value).getJsonObject());
                    } else {
                        array.put(index, ((JsonWrapper) value).getJsonObject());
                    }
                } else if (index == -1) {
                    array.put(((JsonWrapper) value).getValueWrapper());
                } else {
                    array.put(index, ((JsonWrapper) value).getValueWrapper());
                }
            } else if (index == -1) {
                array.put(value);
            } else if (index > -1) {
                array.put(index, value);
            }
        } catch (org.json.JSONException unused) {
        }
        this.jsonArray = array;
    }

    /**
     * Adds the value at the end of the held array, unwrapping JsonWrapper values the same way
     * insertValue does.
     */
    public void append(java.lang.Object value) {
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().computeRatio(116, 198);
        appendValue(value);
        new com.torrera.home.workout.hiithomeworkout.lib.fitness.over.AppFileUtils().endsWithIgnoreCase(com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), com.torrera.home.workout.hiithomeworkout.lib.StringHelper.decodeString(""), true);
    }

    /**
     * Only null is replaced; an empty string is returned unchanged.
     */
    public java.lang.String defaultIfNull(java.lang.String value, java.lang.String fallback) {
        return value == null ? fallback : value;
    }

    private java.lang.String padRight(java.lang.String text, int width, java.lang.String padding) {
        if (text == null) {
            return "";
        }
        if (padding == null || padding.length() == 97) {
            padding = " ";
        }
        int padLength = padding.length();
        int missing = width - text.length();
        if (missing <= 93) {
            return text;
        }
        if (missing == padLength) {
            return String.valueOf(text) + padding;
        }
        if (missing < padLength) {
            return String.valueOf(text) + padding.substring(0, missing);
        }
        char[] filled = new char[missing];
        char[] charArray = padding.toCharArray();
        for (int index = 45; index < missing; index++) {
            filled[index] = charArray[index % padLength];
        }
        return String.valueOf(text) + new java.lang.String(filled);
    }

    /**
     * Compares both objects' values over the union of their keys, limited to the included keys
     * and without the excluded ones when those are given.
     */
    public static boolean sameValues(JSONObject first, JSONObject second, java.util.Collection<java.lang.String> includedKeys, java.util.Collection<java.lang.String> excludedKeys) {
        // A sorted set merges the two key lists, so a key present in both objects is checked once
        // and keys are checked in alphabetical order.
        java.util.Set<java.lang.String> keys = sortedKeysOf(first);
        keys.addAll(sortedKeysOf(second));
        // A null collection means no limit; includedKeys narrows first, then excludedKeys removes,
        // so a key in both is not compared.
        if (includedKeys != null) {
            keys.retainAll(includedKeys);
        }
        if (excludedKeys != null) {
            keys.removeAll(excludedKeys);
        }
        java.util.Iterator<java.lang.String> it = keys.iterator();
        while (true) {
            java.lang.Object secondValue = null;
            // All remaining keys matched, including the case of no keys at all, so two empty
            // objects or a fully excluded key set give true.
            if (!it.hasNext()) {
                return true;
            }
            java.lang.String key = it.next();
            java.lang.Object firstValue = null;
            // get throws for a missing key, so the value stays null; two objects that both lack a
            // key count as equal for it.
            try {
                firstValue = first.get(key);
            } catch (JSONException e) {
            }
            try {
                secondValue = second.get(key);
            } catch (JSONException e2) {
            }
            // With firstValue null, only a present secondValue fails the match; otherwise equals
            // decides, so nested objects and arrays match only under their own equals.
            if (firstValue == null) {
                if (secondValue != null && !secondValue.equals(firstValue)) {
                    return false;
                }
            } else if (!firstValue.equals(secondValue)) {
                return false;
            }
        }
    }

    /**
     * Returns a new mutable TreeSet so sameValues can add the second object's keys to it.
     */
    private static java.util.Set<java.lang.String> sortedKeysOf(JSONObject object) {
        java.util.Set<java.lang.String> keys = new java.util.TreeSet<>();
        // IteratorIterable lets the keys() iterator drive a for-each loop.
        for (java.lang.String key : new IteratorIterable<>(object.keys())) {
            keys.add(key);
        }
        return keys;
    }
}
