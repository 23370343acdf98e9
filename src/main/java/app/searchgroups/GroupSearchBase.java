/*
 * Single-runner base that holds one static relay of query strings, shared by every instance.
 */
package app.searchgroups;

import app.core.util.SingleRunner;

public class GroupSearchBase
  extends SingleRunner
{
  public static final rx.subjects.PublishSubject<String> queryRelay;
  
  static
  {
    rx.subjects.PublishSubject.create();
    queryRelay = rx.subjects.PublishSubject.create();
  }
}
