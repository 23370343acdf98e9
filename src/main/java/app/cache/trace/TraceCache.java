/*
 * Trace query helper that adds nothing to QueryHelper's inherited behaviour.
 */
package app.cache.trace;

import app.database.query.QueryHelper;

public class TraceCache extends QueryHelper {
}
