/*
 * Loads a diet definition by key from a bundled raw JSON resource whose top-level object maps keys
 * to diet entries. loadDiet reads the whole resource into a string and passes the entry for the
 * key to parseDiet, which reads its fields. Read and JSON errors are logged and turn into a null
 * result instead of an exception. The constructor stores only the key.
 */
package app.lorvatra;

import app.account.data.CursorUtils;
import app.base2.BaseApplication;

import res.RawResources;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import org.json.JSONException;
import org.json.JSONObject;

public class Diet {
    /**
     * The lookup key of this diet in the resource's top-level object.
     */
    public final String key;

    public Diet(String key, long carb, long protein, long fat, String name,
                String description, DietType type, String select) {
        this.key = key;
    }

    /**
     * All seven fields are required. A missing or wrongly typed field throws JSONException, which
     * is logged and returns null. An unrecognized type string gives a null type rather than an
     * error.
     */
    public static Diet parseDiet(JSONObject dietEntry, String key) {
        try {
            long carbs = dietEntry.getLong("carb");
            long protein = dietEntry.getLong("protein");
            long fat = dietEntry.getLong("fat");
            String name = dietEntry.getString("name");
            String description = dietEntry.getString("description");
            Diet.DietType type = DietType.fromString(dietEntry.getString("type"));
            String select = dietEntry.getString("select");

            return new Diet(key, carbs, protein, fat, name, description, type, select);
        } catch (JSONException e) {
            CursorUtils.logException(e);
            return null;
        }
    }

    /**
     * The resource is opened, read and parsed again on every call.
     */
    public static Diet loadDiet(String key) {
        InputStream inputStream = BaseApplication.instance.getApplicationContext()
                .getResources().openRawResource(RawResources.diets);
        StringBuffer buffer = new StringBuffer();
        String diets_json = null;

        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));

            String line;

            while ((line = reader.readLine()) != null) {
                // readLine strips line endings, so "\n" is appended back to each line.
                buffer.append(line + "\n");
            }

            diets_json = buffer.toString();
        } catch (IOException e) {
            CursorUtils.logException(e);
        } finally {
            // Closes the stream whether reading succeeded or failed.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    CursorUtils.logException(e);
                }
            }
        }

        try {
            JSONObject jsonObject = new JSONObject(diets_json);
            // An absent key throws a JSONException here, so the method returns null.
            return parseDiet(jsonObject.getJSONObject(key), key);

        } catch (JSONException e) {
            CursorUtils.logException(e);
            return null;
        }

    }

    public enum DietType {
        MAINTAIN("maintain_weight"),
        GAIN_WEIGHT("gain_weight"),
        LOSE("lose_weight"),
        GAIN_MUSLE("muscle_gain"),
        CUSTOM("custom");

        public final String mTypeName;

        private DietType(String typeName) {
            mTypeName = typeName;
        }

        /**
         * Compares exactly and case-sensitively with each constant's mTypeName. An unknown value
         * returns null, and a null argument throws NullPointerException.
         */
        public static DietType fromString(String type) {
            for (DietType dietType : DietType.values()) {
                if (type.equals(dietType.mTypeName)) {
                    return dietType;
                }
            }

            return null;
        }

        /**
         * Returns the JSON type name, so the result round-trips through fromString.
         */
        @Override
        public String toString() {
            return mTypeName;
        }
    }
}
