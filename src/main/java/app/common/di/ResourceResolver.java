package app.common.di;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

/**
 * Looks up app resources by id so callers need no Context. Every id must exist and be of the kind
 * each method expects.
 */
public interface ResourceResolver {
    String[] getStringArray(int stringResId);

    Drawable getDrawable(int drawableResId);

    String getFormattedString(int stringResId, String first, String second);

    String getFormattedStringWithLong(int stringResId, long value);

    String getFormattedStringWithInt(int stringResId, int value);

    String getFormattedStringWithThreeArgs(int stringResId, String first, String second, String third);

    /**
     * The amount both picks the plural form and fills the single format argument.
     */
    String getPluralString(int pluralResId, int amount);

    boolean getBoolean(int resId);

    int getColor(int resId);

    String getString(int stringResId);

    String getStringWithTwoValues(int stringResId, int value, int value2);

    String getPluralFormatted(int stringResId, int amount, int formatArgs);

    TypedArray getTypedArray(int typedArrayResId);

    String getFormattedStringWithArg(int stringResId, String argument);

    String getPluralWithValues(int stringResId, int quantity, Object values);

    /**
     * The quantity picks the plural form and is not itself passed as a format argument.
     */
    String getPluralWithArgs(int stringResId, int quantity, int formatArgs, Object values);

    Resources getResources();
}
