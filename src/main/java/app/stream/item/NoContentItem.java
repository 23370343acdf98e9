/*
 * List entry for an empty-state message, carrying either a string resource id or a literal string,
 * plus a count.
 */
package app.stream.item;

import app.core.list.ListItem;

public final class NoContentItem implements ListItem {

  public int count;
  public Integer messageResId;
  public String message;

  public NoContentItem(int messageResId, int count) {
    this.messageResId = messageResId;
    this.count = count;
  }

  public NoContentItem(String message, int count) {
    this.message = message;
    this.count = count;
  }

  /**
   * View type and item id are both MAX_VALUE - 4, the key under which MessageItemDelegate is
   * registered, so every instance shares one id.
   */
  @Override public int getViewType() {
    return Integer.MAX_VALUE - 4;
  }

  @Override public long getItemId() {
    return Integer.MAX_VALUE - 4;
  }
}
