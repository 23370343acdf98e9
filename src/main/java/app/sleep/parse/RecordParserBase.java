/*
 * Fixes the parser's result type to DailySummary for day-record decoders.
 */
package app.sleep.parse;

import app.sleep.model.DailySummary;

public abstract class RecordParserBase extends ByteParser<DailySummary> {}
