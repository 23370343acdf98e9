package app.android.common.domain.db.iabpayment.local;

/**
 * Clears a payment once the server has it. The payments live in the preferences, which the
 * payment check clears itself; it only checks that this is set.
 */
public final class IabPaymentTable {
}
