/*
 * Marker type for items that expose a single integer color.
 */
package app.common.domain.branding;

public interface ColorItem extends HasColor {
}
