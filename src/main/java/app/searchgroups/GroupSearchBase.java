package app.searchgroups;

import app.core.util.SingleRunner;

public class GroupSearchBase
  extends SingleRunner
{
  /**
   * Static, so every instance shares this one query relay.
   */
  public static final d3.z.a<String> queryRelay;
  
  static
  {
    d3.z.a.q();
    queryRelay = d3.z.a.q();
  }
}
