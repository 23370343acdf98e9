/*
 * Reads Android resources through the stored Context, fetching its Resources anew on every call
 * via getResources. Plain getters hand back strings, arrays, drawables, colours, booleans and
 * typed arrays as Resources returns them. The formatted getters load a format string and apply
 * String.format with Locale.ENGLISH, so numbers come out in English form whatever the device
 * locale. The plural getters delegate to Resources.getQuantityString, which picks the plural form
 * for the quantity under the device's locale rules.
 */
package app.common.di;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;

import java.util.Arrays;
import java.util.Locale;

public final class AppResourceResolver implements ResourceResolver {
    public final Context context;

    public AppResourceResolver(Context context) {
        this.context = context;
    }

    @Override
    public String[] getStringArray(int stringResId) {
        return this.getResources().getStringArray(stringResId);
    }

    @Override
    public Drawable getDrawable(int drawableResId) {
        return this.getResources().getDrawable(drawableResId);
    }

    @Override
    public String getFormattedString(int stringResId, String first, String second) {
        // A fixed English locale keeps digits and separators stable, e.g. "%,d" with 1234 gives
        // "1,234" even on a device set to German.
        Locale locale = Locale.ENGLISH;
        String format = this.getResources().getString(stringResId);
        Object[] array = new Object[]{first, second};
        // Arrays.copyOf yields an array with the same contents, so first is argument 1 and second
        // is argument 2: "%1$s of %2$s" with "3" and "10" gives "3 of 10".
        return String.format(locale, format, Arrays.copyOf(array, array.length));
    }

    @Override
    public String getFormattedStringWithLong(int stringResId, long value) {
        Locale locale = Locale.ENGLISH;
        String format = this.getResources().getString(stringResId);
        // The long is boxed, so "%d" prints it as given, e.g. 42 gives "42".
        Object[] array = new Object[]{value};
        return String.format(locale, format, Arrays.copyOf(array, array.length));
    }

    @Override
    public String getFormattedStringWithInt(int stringResId, int value) {
        Locale locale = Locale.ENGLISH;
        String format = this.getResources().getString(stringResId);
        Object[] array = new Object[]{value};
        return String.format(locale, format, Arrays.copyOf(array, array.length));
    }

    @Override
    public String getFormattedStringWithThreeArgs(int stringResId, String first, String second, String third) {
        Locale locale = Locale.ENGLISH;
        String format = this.getResources().getString(stringResId);
        Object[] array = new Object[]{first, second, third};
        return String.format(locale, format, Arrays.copyOf(array, array.length));
    }

    @Override
    public String getPluralString(int pluralResId, int amount) {
        Resources resources = this.getResources();
        // amount does two jobs: it picks the plural category and, boxed, it is the one format
        // argument, so "%d items" with 3 gives "3 items".
        Integer boxedAmount = amount;
        return resources.getQuantityString(pluralResId, amount, boxedAmount);
    }

    @Override
    public boolean getBoolean(int resId) {
        return this.getResources().getBoolean(resId);
    }

    @Override
    public int getColor(int resId) {
        return this.getResources().getColor(resId);
    }

    @Override
    public String getString(int stringResId) {
        return this.getResources().getString(stringResId);
    }

    @Override
    public String getStringWithTwoValues(int stringResId, int value, int value2) {
        // Resources.getString formats with the current configuration's locale, not with the fixed
        // English locale the String.format getters use.
        return this.getResources().getString(stringResId, value, value2);
    }

    @Override
    public String getPluralFormatted(int stringResId, int amount, int formatArgs) {
        // amount picks the plural form while formatArgs is what gets printed, so amount 1 with
        // formatArgs 5 uses the "one" form but shows 5.
        return this.getResources().getQuantityString(stringResId, amount, formatArgs);
    }

    @Override
    public TypedArray getTypedArray(int typedArrayResId) {
        // Android TypedArrays are meant to be recycled once read, which is left to the caller.
        return this.getResources().obtainTypedArray(typedArrayResId);
    }

    @Override
    public String getFormattedStringWithArg(int stringResId, String argument) {
        Locale locale = Locale.ENGLISH;
        String format = this.getResources().getString(stringResId);
        Object[] array = new Object[]{argument};
        return String.format(locale, format, Arrays.copyOf(array, array.length));
    }

    @Override
    public String getPluralWithValues(int stringResId, int quantity, Object values) {
        // values has static type Object, so it is passed as a single format argument even when it
        // refers to an array.
        return this.getResources().getQuantityString(stringResId, quantity, values);
    }

    @Override
    public String getPluralWithArgs(int stringResId, int quantity, int formatArgs, Object values) {
        // formatArgs is format argument 1 and values is argument 2; quantity only picks the plural
        // form.
        return this.getResources().getQuantityString(stringResId, quantity, formatArgs, values);
    }

    @Override
    public Resources getResources() {
        // Reading from the context each time means a new configuration on that context shows up on
        // the next call.
        return this.context.getResources();
    }
}
