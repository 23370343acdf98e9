/*
 * Holds the club member API, the selected-ElriTec store and the user profile manager. Each field
 * stays null until assigned.
 */
package app.coach.activation;

import app.club.member.api.ClubMemberApi;
import app.coach.data.SelectedElriTecStore;
import app.userprofile.UserProfileManager;

public final class ActivateElriTecDependencies {
    public ClubMemberApi dataCache;
    public SelectedElriTecStore clientRepository;
    public UserProfileManager preferences;
}
