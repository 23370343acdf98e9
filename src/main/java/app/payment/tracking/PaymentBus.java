/*
 * Cursor query typed to PaymentPreference, adding no members of its own.
 */
package app.payment.tracking;

import app.billing.sku.PaymentPreference;
import app.database.query.CursorQuery;

public final class PaymentBus extends CursorQuery<PaymentPreference> {
}
