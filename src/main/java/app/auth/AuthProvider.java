package app.auth;

import rx.Single;

public interface AuthProvider {
  /**
   * Ends the session: cancels the sync work and clears the signed-in data.
   */
  Single logout();
}
