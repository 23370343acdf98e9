/*
 * Common contract for anything carrying one integer color value.
 */
package app.common.domain.branding;

public interface HasColor {
    int getColor();
}
