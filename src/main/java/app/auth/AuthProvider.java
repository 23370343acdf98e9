package app.auth;

import d3.j;

public interface AuthProvider {
  /**
   * Returns the current session object used for authenticated calls.
   */
  j getSession();
}
