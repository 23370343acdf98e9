/*
 * Contract for list entries that expose a long id and an int view type.
 */
package app.core.list;

public interface ListItem {
    long getItemId();

    int getViewType();
}
