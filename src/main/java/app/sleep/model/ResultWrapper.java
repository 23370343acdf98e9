package app.sleep.model;

import app.syvevio.SyveVioFactory;

/**
 * Holds only the data source; has no behaviour.
 */
public final class ResultWrapper {

  public SyveVioFactory dataSource;
}
