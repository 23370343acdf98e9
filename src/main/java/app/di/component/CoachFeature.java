/*
 * Empty interface with no members and no supertype.
 */
package app.di.component;

public interface CoachFeature {
}
