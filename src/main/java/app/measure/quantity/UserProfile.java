package app.measure.quantity;

import app.core.util.Gender;
import app.units.Height;
import app.units.Timestamp;
import app.units.Weight;
import app.units.WeightUnit;
import app.member.identifier.ClubSetting;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * Profile class with information about the user details.
 */
public class UserProfile {

    // User id
    public final long userId;

    // Email address
    public String email;

    // Nickname
    public String username;

    // Username URL
    public final String usernameUrl;

    // Full name
    public final String fullName;

    // First name
    public String firstName;

    // Last name
    public String lastName;

    // Gender
    public Gender gender;

    // Avatar - URL
    public String avatarUrl;

    // Cover image - URL
    public final String coverImageUrl;

    // Birthdate
    public String birthdate;

    // Is the user premium?
    public final boolean isPro;

    // Activation status
    public final boolean isActivated;

    // User Language
    public String language;

    // Content Language
    public String contentLanguage;

    // Height
    public Height height;

    // Weight
    public Weight weight;

    // Club memberships of the user
    public List<ClubSetting> clubMembers;
    // Ids of the clubs of the user
    public final List<Integer> clubIds;

    /**
     * Last modified date of the profile.
     */
    public Timestamp lastModified;

    // Fitness highscores
    public final long totalKcal;
    /**
     * The three totals are whole numbers as delivered by the source, with no unit conversion here.
     */
    public final long totalMinutes;
    public final long totalKm;

    // Gamification
    public final long fitnessPoints;

    // Other
    public final String country;
    public final String city;
    public final String timezone;

    /**
     * Clubs in which the user is coach, admin or employee.
     */
    public final List<Integer> coachClubIds;
    public final List<Integer> adminClubIds;
    public final List<Integer> employeeClubIds;

    /**
     * Mutable and possibly null when the constructor receives null.
     */
    public LinkedHashSet<String> selectedMetrics;

    // User has one or more coaches
    public final boolean hasCoach;

    // Social counters
    public final long nrLikes;
    public final long nrFollowers;
    public final long nrFollowing;

    /**
     * The displayname argument is accepted but never stored; fullName and username are kept
     * separately.
     */
    public UserProfile(
            long userId,
            String email,
            String username,
            String usernameUrl,
            String displayname,
            String fullName,
            String firstname,
            String lastname,
            Gender gender,
            String avatarURL,
            String coverimgURL,
            String birthdate,
            boolean isPro,
            boolean isActivated,
            String language,
            String contentLanguage,
            Height height,
            Weight weight,
            List<Integer> clubIds,
            Timestamp lastModified,
            long totalKcal,
            long totalMinutes,
            long totalKm,
            long fitnessPoints,
            String country,
            String city,
            String timezone,
            List<Integer> coachClubIds,
            List<Integer> adminClubIds,
            List<Integer> employeeClubIds,
            LinkedHashSet<String> selectedMetrics,
            boolean hasCoach,
            long nrLikes,
            long nrFollowers,
            long nrFollowing, List<ClubSetting> clubSettings) {
        this.userId = userId;
        this.email = email;
        this.username = username;
        this.usernameUrl = usernameUrl;
        this.fullName = fullName;
        this.firstName = firstname;
        this.lastName = lastname;
        this.gender = gender;
        this.avatarUrl = avatarURL;
        this.coverImageUrl = coverimgURL;
        this.birthdate = birthdate;
        this.isPro = isPro;
        this.isActivated = isActivated;
        this.language = language;
        this.contentLanguage = contentLanguage;
        this.height = height;
        this.weight = weight;
        // Unlike the id lists, clubMembers is stored as given and may be null.
        this.clubMembers = clubSettings;
        // A null list becomes an empty mutable list, so callers can iterate clubIds without a null
        // check; a non-null list is stored as given, not copied.
        this.clubIds = (clubIds == null) ? new ArrayList<Integer>() : clubIds;
        this.lastModified = lastModified;
        this.totalKcal = totalKcal;
        this.totalMinutes = totalMinutes;
        this.totalKm = totalKm;
        this.fitnessPoints = fitnessPoints;
        this.country = country;
        this.city = city;
        this.timezone = timezone;
        // Coach, admin and employee club lists get the same null-to-empty rule as clubIds, so all
        // four id lists are never null.
        this.coachClubIds = (coachClubIds == null) ? new ArrayList<Integer>() : coachClubIds;
        this.adminClubIds = (adminClubIds == null) ? new ArrayList<Integer>() : adminClubIds;
        this.employeeClubIds = (employeeClubIds == null) ? new ArrayList<Integer>() : employeeClubIds;
        // selectedMetrics is kept as given; its insertion order is the order the metrics were
        // selected or stored in.
        this.selectedMetrics = selectedMetrics;
        this.hasCoach = hasCoach;
        this.nrLikes = nrLikes;
        this.nrFollowers = nrFollowers;
        this.nrFollowing = nrFollowing;
    }

    /**
     * Records that a setting was changed here: the profile's last-modified time becomes now.
     */
    public final void markChanged() {
        lastModified = Timestamp.Companion.now();
    }

    public WeightUnit getWeightUnit() {
        // Throws NullPointerException when weight is null, so callers must set a weight first.
        return weight.getUnit();
    }

    /**
     * Refreshes the lastModified and returns the updated value.
     *
     * @return Timestamp Last modified time.
     */
    public final Timestamp getLastModified() {
        // Not a plain getter: every call overwrites lastModified with the current time, so reading
        // it twice gives two different values.
        lastModified = Timestamp.Companion.now();
        return lastModified;
    }
}
