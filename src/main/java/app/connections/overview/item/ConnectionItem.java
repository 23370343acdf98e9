/*
 * Read-only contract for one connections overview row: integer text values, an icon, state flags
 * and a sort order.
 */
package app.connections.overview.item;

import app.units.Timestamp;

public interface ConnectionItem {

    int getTitleRes();

    int getDescriptionRes();

    Timestamp getIcon();

    boolean isVisible();

    boolean isEnabled();

    boolean isConnected();

    boolean isLocked();

    int getStatusRes();

    int getSubtitleRes();

    int getSortOrder();
}
