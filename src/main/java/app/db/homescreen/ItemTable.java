/*
 * Declares an empty class with no fields or methods.
 */
package app.db.homescreen;

public class ItemTable {
}
