/*
 * Declares an empty QrCodeGenerator class with no fields or methods.
 */
package qrcode;

public final class QrCodeGenerator {
}
