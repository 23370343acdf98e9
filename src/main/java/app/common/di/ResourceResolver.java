/*
 * Lets code read Android resources without holding a Context; AppResourceResolver supplies the
 * methods over a Context. The default methods are built only on getResources and on other methods
 * of this interface, so an implementation gets them without writing more code.
 */
package app.common.di;

import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

public interface ResourceResolver {
    String[] getStringArray(int stringResId);

    Drawable getDrawable(int drawableResId);

    String getFormattedString(int stringResId, String first, String second);

    String getFormattedStringWithLong(int stringResId, long value);

    String getFormattedStringWithInt(int stringResId, int value);

    String getFormattedStringWithThreeArgs(int stringResId, String first, String second, String third);

    /**
     * This takes one quantity that is both the plural selector and the sole format argument;
     * getPluralFormatted splits those two roles.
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

    String getPluralWithArgs(int stringResId, int quantity, int formatArgs, Object values);

    /**
     * Both default getQuantityString overloads call straight through this, so a null result makes
     * them throw NullPointerException.
     */
    Resources getResources();

    /** The plural text for the quantity, unformatted. */
    default String getQuantityString(int pluralResId, int quantity) {
        return getResources().getQuantityString(pluralResId, quantity);
    }

    /** The plural text for the quantity, formatted with the given arguments. */
    default String getQuantityString(int pluralResId, int quantity, Object... formatArgs) {
        // A call with only the resource id and a quantity picks the two-argument overload above,
        // because Java prefers a fixed-arity method over varargs.
        return getResources().getQuantityString(pluralResId, quantity, formatArgs);
    }

    /** The same as getFormattedStringWithArg. */
    default String getFormattedSingle(int stringResId, String argument) {
        // Like the other aliases below, it goes through the abstract method, so an
        // implementation's formatting rules apply here too.
        return getFormattedStringWithArg(stringResId, argument);
    }

    /** The same as getFormattedStringWithLong. */
    default String getFormattedLong(int stringResId, long value) {
        return getFormattedStringWithLong(stringResId, value);
    }

    /** The same as getFormattedStringWithInt. */
    default String getFormattedNumber(int stringResId, int value) {
        return getFormattedStringWithInt(stringResId, value);
    }
}
