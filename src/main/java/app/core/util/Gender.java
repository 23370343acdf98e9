/*
 * Maps a stored one-letter gender code to an enum value that carries a name string resource, the
 * initial and an icon drawable resource.
 */
package app.core.util;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import res.DrawableResources;
import res.StringResources;

import java.util.Locale;

public enum Gender {
    MALE(StringResources.male, "m", DrawableResources.ic_gender_male),
    FEMALE(StringResources.female, "f", DrawableResources.ic_gender_female);

    public int mNameResId;
    public String mInitial;
    public int mDrawableResId;

    Gender(int nameResId, String initial, int drawableResId) {
        this.mNameResId = nameResId;
        this.mInitial = initial;
        this.mDrawableResId = drawableResId;
    }

    @Nullable
    public static Gender from(@Nullable String initial) {
        // Returns null for a null or empty code. The letter f in either case gives FEMALE, and any
        // other nonempty string, such as m or x, gives MALE. Lowercasing uses the English locale,
        // so the result does not depend on the device locale.
        return !TextUtils.isEmpty(initial) ? (FEMALE.getInitial().equals(initial.toLowerCase(Locale.ENGLISH)) ? FEMALE : MALE) : null;
    }

    public int getNameResId() {
        return mNameResId;
    }

    public String getInitial() {
        return mInitial;
    }

    public int getDrawableResId() {
        return mDrawableResId;
    }
}
