/*
 * Carries a ServiceLocator reference in a mutable public field.
 */
package challenge.detail.tabs.leaderboard.model;

import app.account.data.ServiceLocator;

public final class LeaderboardHolder {

    public ServiceLocator dataSource;
}
