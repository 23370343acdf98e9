package o1.b0;

import java.util.Comparator;
import java.util.List;

import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.StringsKt;

/**
 * Shrunk name o1.b0.i: kotlin.text.StringsKt. A thin class that hands each called member on to the
 * real Kotlin stdlib (see stubs/README.md). Members ending in a mask argument are the $default
 * forms: each set bit of mask takes that argument's default.
 */
public final class i {
    private i() {
    }

    /** contains$default(CharSequence, CharSequence, ignoreCase, mask): bit 2 ignoreCase=false */
    public static boolean d(CharSequence text, CharSequence other, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.contains(text, other, ignoreCase);
    }

    /** split$default(CharSequence, String[] delimiters, ignoreCase, limit, mask): bit 2 ignoreCase=false, bit 4 limit=0 */
    public static List<String> B(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        if ((mask & 4) != 0) limit = 0;
        return StringsKt.split(text, delimiters, ignoreCase, limit);
    }

    /** startsWith$default(String, prefix, ignoreCase, mask): bit 2 ignoreCase=false */
    public static boolean G(String text, String prefix, boolean ignoreCase, int mask) {
        if ((mask & 2) != 0) ignoreCase = false;
        return StringsKt.startsWith(text, prefix, ignoreCase);
    }

    /** isBlank */
    public static boolean o(CharSequence text) {
        return StringsKt.isBlank(text);
    }

    /** trim(CharSequence) */
    public static CharSequence S(CharSequence text) {
        return StringsKt.trim(text);
    }

    /** toIntOrNull */
    public static Integer O(String text) {
        return StringsKt.toIntOrNull(text);
    }

    /** equals(String, String, ignoreCase) */
    public static boolean f(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }

    /** replace$default(String, oldValue, newValue, ignoreCase, mask): bit 4 ignoreCase=false */
    public static String y(String text, String oldValue, String newValue, boolean ignoreCase, int mask) {
        if ((mask & 4) != 0) ignoreCase = false;
        return StringsKt.replace(text, oldValue, newValue, ignoreCase);
    }

    /** lines */
    public static List<String> r(CharSequence text) {
        return StringsKt.lines(text);
    }

    /** getCASE_INSENSITIVE_ORDER(StringCompanionObject) */
    public static Comparator<String> g(StringCompanionObject companion) {
        return StringsKt.getCASE_INSENSITIVE_ORDER(companion);
    }
}
