/*
 * Marker type for tags that expose a single integer color.
 */
package app.common.domain.branding;

public interface ColorTag extends HasColor {
}
