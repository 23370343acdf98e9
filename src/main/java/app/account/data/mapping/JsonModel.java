/*
 * Marker interface with no members; ModelListMapper requires its JSON model type to implement it.
 */
package app.account.data.mapping;

public interface JsonModel {

}
