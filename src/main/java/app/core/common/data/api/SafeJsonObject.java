package app.core.common.data.api;

import android.text.TextUtils;

import app.units.Timestamp;

import org.json.JSONException;
import org.json.JSONObject;

public class SafeJsonObject extends JSONObject {
    public void putIntIfPositive(String key, Integer value) throws JSONException {
        if (value != null && value.intValue() > 0) {
            put(key, value);
        }
    }

    public void putFloatIfPositive(String key, Float value) {
        try {
            if (value != null && value.floatValue() > 0.0f) {
                put(key, value);
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public void putLongIfPositive(String key, Long value) {
        try {
            if (value != null && value.longValue() > 0) {
                put(key, value);
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public void putProviderLongIfPositive(String key, Timestamp value) {
        try {
            if (value != null && value.getMillis() > 0) {
                put(key, value.getMillis());
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    public void putStringIfNotEmpty(String key, String value) {
        try {
            if (!TextUtils.isEmpty(value)) {
                put(key, value);
            }
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /** Puts a boxed id or count; a null value leaves the key out (JSONObject.put removes it). */
    public void putLong(String key, Long value) throws JSONException {
        put(key, value);
    }

    /** Puts a boxed number; a null value leaves the key out. */
    public void putInteger(String key, Integer value) throws JSONException {
        put(key, value);
    }

    /** Puts a time as epoch seconds, as the other request bodies send times; null leaves the key out. */
    public void putTimestamp(String key, Timestamp value) throws JSONException {
        put(key, value != null ? Long.valueOf(value.getSeconds()) : null);
    }

    public void putDecimal(String key, float value) throws JSONException {
        put(key, (double) value);
    }

    /** Puts a text; a null value leaves the key out. */
    public void putString(String key, String value) throws JSONException {
        put(key, value);
    }

    /* Rethrows the checked exception without declaring it */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
