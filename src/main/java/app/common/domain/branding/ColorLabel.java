/*
 * Marker type for labels that expose a single integer color.
 */
package app.common.domain.branding;

public interface ColorLabel extends HasColor {
}
