package res;

/**
 * Aliases for the R.raw constants, under the names their callers use.
 */
public final class RawResources {
    public static final int diets = R.raw.diets;
}
