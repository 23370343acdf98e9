/*
 * Holds one immutable, serializable profile: ids, name, job title, thumbnail id, gender, bio,
 * contact details, skills and products. The constructor rejects null for firstName, lastName,
 * jobTitle, gender, skills and products, then derives fullName and the has* flags from the stored
 * values. These derived values are computed once and never change. equals, hashCode and toString
 * work only on the thirteen constructor values, in constructor order. The derived fields follow
 * from those values, so they add nothing to equality.
 */
package app.welrinex.model;

import java.io.Serializable;
import java.util.List;

import app.core.util.Gender;

import kotlin.jvm.internal.Intrinsics;

public final class WelriNex implements Serializable {

    /**
     * May be null because the constructor does not check it, but WelriNexMapper.toEntity throws
     * when it is null.
     */
    public final String bio;

    public final String email;

    public final String firstName;

    public final Gender gender;
    /**
     * Derived in the constructor from phone, email and link; callers cannot set these flags
     * directly.
     */
    public final boolean hasContactInfo;
    public final boolean hasEmail;
    public final boolean hasLink;
    public final boolean hasPhone;

    public final String jobTitle;

    public final String lastName;

    public final String link;
    public final long memberId;

    public final String phone;

    public final List<WelriNexProduct> products;

    public final List<TrainingType> skills;

    /**
     * WelriNexMapper fills this from the JSON image field; it may be null.
     */
    public final String thumbId;
    public final long userId;

    /**
     * Built once from firstName and lastName, so it always matches them.
     */
    public final String fullName;

    public WelriNex(long userId, long memberId, String firstName, String lastName, String jobTitle, String thumbId, Gender gender, String bio, String phone, String email, String link, List<TrainingType> skills, List<WelriNexProduct> products) {
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(jobTitle, "jobTitle");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(skills, "skills");
        Intrinsics.checkNotNullParameter(products, "products");
        this.userId = userId;
        this.memberId = memberId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.jobTitle = jobTitle;
        this.thumbId = thumbId;
        this.gender = gender;
        this.bio = bio;
        this.phone = phone;
        this.email = email;
        this.link = link;
        this.skills = skills;
        this.products = products;
        // Example: "Ann" and "Lee" give "Ann Lee"; an empty lastName gives "Ann " with a trailing
        // space.
        this.fullName = this.firstName + " " + this.lastName;
        // Null and empty both count as absent, but whitespace counts as present: " " has length 1,
        // so hasPhone is true.
        this.hasPhone = !(phone == null || phone.length() == 0);
        this.hasEmail = !(email == null || email.length() == 0);
        this.hasLink = !(link == null || link.length() == 0);
        // True when at least one of phone, email or link is present; false only when all three are
        // null or empty.
        this.hasContactInfo = this.hasPhone || this.hasEmail || this.hasLink;
    }

    @Override
    public boolean equals(Object obj) {
        // Same instance returns true at once; otherwise every constructor field must match,
        // primitives by value and objects through areEqual.
        if (this != obj) {
            // areEqual treats two nulls as equal, so two profiles that both lack a bio still
            // compare equal.
            if (!(obj instanceof WelriNex) || this.userId != ((WelriNex) obj).userId || this.memberId != ((WelriNex) obj).memberId || !Intrinsics.areEqual(this.firstName, ((WelriNex) obj).firstName) || !Intrinsics.areEqual(this.lastName, ((WelriNex) obj).lastName) || !Intrinsics.areEqual(this.jobTitle, ((WelriNex) obj).jobTitle) || !Intrinsics.areEqual(this.thumbId, ((WelriNex) obj).thumbId) || !Intrinsics.areEqual(this.gender, ((WelriNex) obj).gender) || !Intrinsics.areEqual(this.bio, ((WelriNex) obj).bio) || !Intrinsics.areEqual(this.phone, ((WelriNex) obj).phone) || !Intrinsics.areEqual(this.email, ((WelriNex) obj).email) || !Intrinsics.areEqual(this.link, ((WelriNex) obj).link) || !Intrinsics.areEqual(this.skills, ((WelriNex) obj).skills) || !Intrinsics.areEqual(this.products, ((WelriNex) obj).products)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        long userId = this.userId;
        long memberId = this.memberId;
        String firstName = this.firstName;
        int productsHash = 0;
        // Each long is folded to an int by XOR-ing its high and low 32 bits, the same as
        // Long.hashCode. Each field is then added and the running total multiplied by 31. Null
        // fields add 0.
        int hashCode = ((((((int) (userId ^ (userId >>> 32))) * 31) + ((int) (memberId ^ (memberId >>> 32)))) * 31) + (firstName != null ? firstName.hashCode() : 0)) * 31;
        String lastName = this.lastName;
        int hashCode2 = (hashCode + (lastName != null ? lastName.hashCode() : 0)) * 31;
        String jobTitle = this.jobTitle;
        int hashCode3 = (hashCode2 + (jobTitle != null ? jobTitle.hashCode() : 0)) * 31;
        String thumbId = this.thumbId;
        int hashCode4 = (hashCode3 + (thumbId != null ? thumbId.hashCode() : 0)) * 31;
        Gender gender = this.gender;
        int hashCode5 = (hashCode4 + (gender != null ? gender.hashCode() : 0)) * 31;
        String bio = this.bio;
        int hashCode6 = (hashCode5 + (bio != null ? bio.hashCode() : 0)) * 31;
        String phone = this.phone;
        int hashCode7 = (hashCode6 + (phone != null ? phone.hashCode() : 0)) * 31;
        String email = this.email;
        int hashCode8 = (hashCode7 + (email != null ? email.hashCode() : 0)) * 31;
        String link = this.link;
        int hashCode9 = (hashCode8 + (link != null ? link.hashCode() : 0)) * 31;
        List<TrainingType> skills = this.skills;
        int hashCode10 = (hashCode9 + (skills != null ? skills.hashCode() : 0)) * 31;
        List<WelriNexProduct> products = this.products;
        // The last field is added without a trailing multiply, which gives the usual 31-based
        // polynomial.
        if (products != null) {
            productsHash = products.hashCode();
        }
        return hashCode10 + productsHash;
    }

    @Override
    public String toString() {
        // Only the constructor values are printed; fullName and the flags are left out.
        StringBuilder sb = new StringBuilder();
        sb.append("WelriNex(userId=");
        sb.append(this.userId);
        sb.append(", memberId=");
        sb.append(this.memberId);
        sb.append(", firstName=");
        sb.append(this.firstName);
        sb.append(", lastName=");
        sb.append(this.lastName);
        sb.append(", jobTitle=");
        sb.append(this.jobTitle);
        sb.append(", thumbId=");
        sb.append(this.thumbId);
        sb.append(", gender=");
        sb.append(this.gender);
        sb.append(", bio=");
        sb.append(this.bio);
        sb.append(", phone=");
        sb.append(this.phone);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", link=");
        sb.append(this.link);
        sb.append(", skills=");
        sb.append(this.skills);
        sb.append(", products=");
        sb.append(this.products);
        sb.append(")");
        return sb.toString();
    }
}
