/*
 * Subclasses QueryHelper without adding any fields or methods.
 */
package app.rentator;

import app.database.query.QueryHelper;

public class RentaTorModule extends QueryHelper {}
