/*
 * Row model for one search group: id, name and image url are fixed, while the fallback drawable
 * and the joined flag can change.
 */
package app.searchgroups.model;

public class SearchGroupItem
{
  public final int id;
  public int imageRes;
  public final String imageUrl;
  public boolean joined;
  public final String name;
  
  public SearchGroupItem(int paramInt1, String paramString1, String paramString2, int paramInt2, boolean paramBoolean)
  {
    this.id = paramInt1;
    this.name = paramString1;
    this.imageUrl = paramString2;
    this.imageRes = paramInt2;
    this.joined = paramBoolean;
  }
}
