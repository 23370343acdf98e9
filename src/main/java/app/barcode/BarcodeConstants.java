/*
 * Declares an empty final class with no members.
 */
package app.barcode;

public final class BarcodeConstants {
}
