/*
 * Single-method contract: implementers provide a no-argument reset operation.
 */
package app.core.list;

public interface ListItemReset {
    void reset();
}
