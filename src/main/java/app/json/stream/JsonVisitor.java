/*
 * Declares an interface with no methods, so implementing it requires nothing.
 */
package app.json.stream;

public interface JsonVisitor {
}
