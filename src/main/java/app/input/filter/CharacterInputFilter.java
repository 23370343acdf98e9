/*
 * Restricts text typed or pasted into an Android text field to the character set of the current
 * filterType. The framework calls filter with the inserted range, and each char is tested against
 * that type's rule. Allowed chars are copied, with bank-account letters upper-cased and email
 * letters lower-cased, and the rest are dropped. When nothing changed, null is returned so the
 * framework keeps the insertion as is; otherwise the rebuilt text replaces it. filterType is a
 * public mutable field, so a change applies from the next call on.
 */
package app.input.filter;

import android.text.InputFilter;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.ArrayList;

import kotlin.NoWhenBranchMatchedException;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import org.jetbrains.annotations.NotNull;

/**
 * Filter that denies the characters not allowed for the given filter type.
 */
public final class CharacterInputFilter implements InputFilter {

    /**
     * Extra symbols accepted for EMAIL besides ASCII letters and digits.
     */
    public final ArrayList<Character> emailCharacters;
    /**
     * Extra symbols for BUSINESS and NO_EMOJI, added to any letter, digit or space char of any
     * script.
     */
    public final ArrayList<Character> businessCharacters;
    public final ArrayList<Character> clientNameCharacters;
    public final int asciiLimit;

    public InputFilterType filterType;

    public CharacterInputFilter(@NotNull InputFilterType filterType) {
        Intrinsics.checkParameterIsNotNull(filterType, "filterType");

        this.filterType = filterType;
        emailCharacters = CollectionsKt.arrayListOf('!', '#', '$', '%', '&', '\u2018', '*', '+', '-', '/', '=', '?', '^', '_', '.', '{', '|', '}', '~', '@');
        businessCharacters = CollectionsKt.arrayListOf('!', '#', '$', '%', '&', '\u2018', '*', '+', '-', '/', '=', '?', '^', '_', '.', '{', '|', '}', '~', '@', ':', ';', ',', '.', '"', '\'', '(', ')', '£', '€');
        // Extra symbols for BUSINESS_CLIENT_NAME; unlike the email and bank rules, letters outside
        // ASCII are allowed here.
        clientNameCharacters = CollectionsKt.arrayListOf('.', '-', '\'', '\u2018');
        asciiLimit = 127;
        //\u2018 : Unicode apostrophe character '‘'
    }

    /**
     * For example 'é' (233) is a letter above 127 and fails, while '€' is not a letter and passes.
     */
    public final boolean isAsciiOrNonLetter(char character) {
        // Non-letters always pass; letters only when they are within the ASCII range.
        return !Character.isLetter(character) || character <= asciiLimit;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
                               int dend) {
        Intrinsics.checkParameterIsNotNull(source, "source");
        Intrinsics.checkParameterIsNotNull(dest, "dest");
        boolean isKeepOriginal = true;
        // The capacity is the inserted length, which is the most the output can hold, since chars
        // are only kept or dropped, never added.
        StringBuilder sb = new StringBuilder(end - start);
        for (int i = start; i < end; i++) {
            char character = source.charAt(i);
            boolean isCharAllowed = false;

            // NO_EMOJI shares the BUSINESS rule, so both types accept exactly the same characters.
            switch (filterType) {
                case NO_EMOJI:
                case BUSINESS:
                    isCharAllowed = Character.isLetterOrDigit(character)
                            || Character.isSpaceChar(character)
                            || businessCharacters.contains(character);
                    break;
                case BANK_ACCOUNT:
                    // Only ASCII letters and digits pass: "ab-1" becomes "AB1" once the
                    // upper-casing below is applied.
                    isCharAllowed = isAsciiOrNonLetter(character) && Character.isLetterOrDigit(character);
                    break;
                case EMAIL:
                    isCharAllowed = isAsciiOrNonLetter(character)
                            && (Character.isLetterOrDigit(character)
                            || emailCharacters.contains(character));
                    break;
                case ASCII:
                    // This is not limited to ASCII: every non-letter passes, including non-ASCII
                    // symbols and digits.
                    isCharAllowed = isAsciiOrNonLetter(character);
                    break;
                case BUSINESS_CLIENT_NAME:
                    isCharAllowed = Character.isLetterOrDigit(character)
                            || Character.isSpaceChar(character)
                            || clientNameCharacters.contains(character);

                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }

            // A case change clears isKeepOriginal even though no char was dropped, because the
            // returned text must differ from the source; EMAIL input "A@b" returns "a@b".
            if (isCharAllowed) {
                if (filterType == InputFilterType.BANK_ACCOUNT && Character.isLowerCase(character)) {
                    character = Character.toUpperCase(character);
                    isKeepOriginal = false;
                }
                if (filterType == InputFilterType.EMAIL && Character.isUpperCase(character)) {
                    character = Character.toLowerCase(character);
                    isKeepOriginal = false;
                }
                sb.append(character);
            } else {
                isKeepOriginal = false;
            }
        }

        // null keeps the source text unchanged
        if (isKeepOriginal) {
            return null;
        } else {
            // Spans from a styled source are copied onto the rebuilt text so that styling is kept,
            // while a plain source gets the builder back directly.
            if (source instanceof Spanned) {
                SpannableString sp = new SpannableString(sb);

                TextUtils.copySpansFrom((Spanned) source, start, sb.length(), null, sp, 0);
                return sp;
            } else {
                return sb;
            }
        }
    }
}
