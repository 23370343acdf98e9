/*
 * Holds one public, mutable repository reference, which stays null until something assigns it.
 */
package app.coach.profile.model;

import g.a.d.d.c.club.coaches.repository.ClubMemberCoachesRepository;

public final class ProfileHolder {
    public ClubMemberCoachesRepository profile;
}
