/*
 * Declares a billing mapper that adds nothing to what it inherits from MapperBase.
 */
package app.billing.sku;

import app.core.util.MapperBase;

public class PaymentMapper extends MapperBase {
}
