/*
 * Four int identifiers for named arrays, in alphabetical order, with rising values that are not
 * contiguous.
 */
package res;

public final class ArrayRes {
    public static final int feedback_options = 0x7f030019;
    public static final int height_units = 0x7f03001c;
    public static final int ordinals = 0x7f030026;
    public static final int weight_units = 0x7f030030;
}
