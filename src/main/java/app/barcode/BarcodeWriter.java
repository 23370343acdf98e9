/*
 * Checks that an id can be drawn as a given barcode type by encoding it into a 100 by 100 symbol
 * and throwing the result away. Any failure in mapping the type or in encoding is logged and
 * rethrown as IllegalArgumentException.
 */
package app.barcode;

import com.google.zxing.WriterException;

import app.account.data.CursorUtils;
import app.barcode2.BarcodeType;
import app.core.di.support.ComponentFactory;

import kotlin.jvm.internal.Intrinsics;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.MultiFormatWriter;

public final class BarcodeWriter {
    // Encodes the id only to check it; an id that can't be encoded ends in IllegalArgumentException.
    public final void writeBarcode(String id, BarcodeType barcodeType) {
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(barcodeType, "barcodeType");

        byte size = 100;

        try {
            BarcodeFormat format = ComponentFactory.toFormat(barcodeType);

            try {
                (new MultiFormatWriter()).encode(id, format, size, size, null);
            } catch (WriterException e) {
                throw e;
            } catch (Exception e) {
                // Wrapping other exceptions gives the outer catch a cause, which is where its
                // error message is taken from.
                throw new WriterException(e);
            }

        } catch (Exception e) {
            CursorUtils.logException(e);
            Throwable cause = e.getCause();
            String message;
            // With no cause, or a cause with a null message, the fixed fallback text is used.
            if (cause == null || (message = cause.getMessage()) == null) {
                message = "Invalid ID";
            }

            throw new IllegalArgumentException(message);
        }
    }
}
