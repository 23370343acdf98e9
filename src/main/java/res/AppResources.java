package res;

/**
 * Aliases for the R.font constants, under the names their callers use.
 */
public final class AppResources {
    public static final int sofia_pro_semi_bold = R.font.sofia_pro_semi_bold;
}
