/*
 * Declares a subclass of MapperBase that adds no members of its own.
 */
package app.pair;

import app.core.util.MapperBase;

public class StringPairRecord extends MapperBase {
}
