/*
 * Pairs one ClubFeature with the club id it was read for and whether it is switched on.
 */
package club.velverex.feature;

public class ClubFeatureSetting {

    public ClubFeature feature;
    public final long id;
    public final boolean enabled;

    public ClubFeatureSetting(ClubFeature feature, long id, boolean enabled) {
        this.feature = feature;
        this.id = id;
        this.enabled = enabled;
    }
}
