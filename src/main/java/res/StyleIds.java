package res;

/**
 * Aliases for the R.style constants, under the names their callers use.
 */
public final class StyleIds {
    public static final int BottomSheetDialogTheme = R.style.BottomSheetDialogTheme;
}
