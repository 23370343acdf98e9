package app.android.common.domain.db.iabpayment.local;

/**
 * Where the payments not yet sent are kept. They are kept in the preferences (one entry per
 * purchase kind), which the payment sync task reads and clears itself; it only checks that this
 * store is set.
 */
public final class IabPaymentRepository {
}
