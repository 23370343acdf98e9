/*
 * Holds one coach sign-up as a value: name, gender, business name and phone, login e-mail and
 * password, and the survey answers on client count, physical location and goals. The constructor
 * takes all ten fields at once, so an early sign-up is built with empty strings, MALE and an empty
 * list for the parts not yet known. equals, hashCode and toString all walk the same ten fields in
 * the constructor's parameter order, so a field added or removed has to be handled in all three.
 */
package app.coach.register.model;

import app.core.util.Gender;
import app.common.util.CommonUtilsKt;

import java.util.List;

import o1.v.c.Intrinsics;

public final class FreemiumCoachSignUp {

    /**
     * Club name and phone go into the FreemiumCoachingBody once the profile update succeeds, while
     * firstName, lastName and gender go into the user profile instead.
     */
    public final String businessName;
    public final String businessPhone;

    public final String email;
    public final String firstName;
    public final Gender gender;
    public final boolean surveyHasPhysicalLocation;
    public final String lastName;

    public final String password;
    /**
     * Technical value of the chosen client range, or an empty string when the survey gave no
     * range.
     */
    public final String surveyClientAmount;
    /**
     * Technical values of the selected coaching features, kept as the list reference passed in, so
     * later changes to that list show through here.
     */
    public final List<String> surveyGoals;
    /**
     * The nine reference arguments each go through Intrinsics.e with their own name before any
     * field is assigned; the boolean is not passed to it.
     */
    public FreemiumCoachSignUp(String firstName, String lastName, Gender gender, String businessName, String businessPhone, String email, String password, String surveyClientAmount, boolean surveyHasPhysicalLocation, List<String> surveyGoals) {
        Intrinsics.e(firstName, "firstName");
        Intrinsics.e(lastName, "lastName");
        Intrinsics.e(gender, "gender");
        Intrinsics.e(businessName, "businessName");
        Intrinsics.e(businessPhone, "businessPhone");
        Intrinsics.e(email, "email");
        Intrinsics.e(password, "password");
        Intrinsics.e(surveyClientAmount, "surveyClientAmount");
        Intrinsics.e(surveyGoals, "surveyGoals");
        this.firstName = firstName;
        this.lastName = lastName;
        this.gender = gender;
        this.businessName = businessName;
        this.businessPhone = businessPhone;
        this.email = email;
        this.password = password;
        this.surveyClientAmount = surveyClientAmount;
        this.surveyHasPhysicalLocation = surveyHasPhysicalLocation;
        this.surveyGoals = surveyGoals;
    }

    @Override
    public boolean equals(Object other) {
        // A reference to the very same object skips all field checks and returns true at the
        // bottom.
        if (this != other) {
            if (other instanceof FreemiumCoachSignUp) {
                FreemiumCoachSignUp freemiumCoachSignUp = (FreemiumCoachSignUp) other;
                // The eight reference fields are compared first through Intrinsics.a; the boolean
                // and the goals list are compared only when all of them match, and any mismatch
                // falls through to false.
                if (Intrinsics.a(this.firstName, freemiumCoachSignUp.firstName) && Intrinsics.a(this.lastName, freemiumCoachSignUp.lastName) && Intrinsics.a(this.gender, freemiumCoachSignUp.gender) && Intrinsics.a(this.businessName, freemiumCoachSignUp.businessName) && Intrinsics.a(this.businessPhone, freemiumCoachSignUp.businessPhone) && Intrinsics.a(this.email, freemiumCoachSignUp.email) && Intrinsics.a(this.password, freemiumCoachSignUp.password) && Intrinsics.a(this.surveyClientAmount, freemiumCoachSignUp.surveyClientAmount)) {
                    if ((this.surveyHasPhysicalLocation == freemiumCoachSignUp.surveyHasPhysicalLocation) && Intrinsics.a(this.surveyGoals, freemiumCoachSignUp.surveyGoals)) {
                        return true;
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the fields with the multiply-by-31 scheme: each step adds one field's hash to the
        // running value and multiplies by 31, with a null field adding 0.
        String str = this.firstName;
        int i2 = 0;
        int hashCode = (str != null ? str.hashCode() : 0) * 31;
        String str2 = this.lastName;
        int hashCode2 = (hashCode + (str2 != null ? str2.hashCode() : 0)) * 31;
        Gender gender2 = this.gender;
        int hashCode3 = (hashCode2 + (gender2 != null ? gender2.hashCode() : 0)) * 31;
        String str3 = this.businessName;
        int hashCode4 = (hashCode3 + (str3 != null ? str3.hashCode() : 0)) * 31;
        String str4 = this.businessPhone;
        int hashCode5 = (hashCode4 + (str4 != null ? str4.hashCode() : 0)) * 31;
        String str5 = this.email;
        int hashCode6 = (hashCode5 + (str5 != null ? str5.hashCode() : 0)) * 31;
        String str6 = this.password;
        int hashCode7 = (hashCode6 + (str6 != null ? str6.hashCode() : 0)) * 31;
        String str7 = this.surveyClientAmount;
        int hashCode8 = (hashCode7 + (str7 != null ? str7.hashCode() : 0)) * 31;
        boolean z = this.surveyHasPhysicalLocation;
        if (z) {
            z = true;
        }
        // The flag adds 1 when true and 0 when false; e.g. a running value of 5 with the flag set
        // becomes (5 + 1) * 31 = 186, and the goals hash is then added with no final multiply.
        int i3 = (hashCode8 + (z ? 1 : 0)) * 31;
        List<String> list = this.surveyGoals;
        if (list != null) {
            i2 = list.hashCode();
        }
        return i3 + i2;
    }

    @Override
    public String toString() {
        // Renders every field, password included, as FreemiumCoachSignUp(firstName=..., ...,
        // surveyGoals=...); the goals and the closing parenthesis are written by appendListString.
        StringBuilder builder = CommonUtilsKt.newBuilderWithString("FreemiumCoachSignUp(firstName=");
        builder.append(this.firstName);
        builder.append(", lastName=");
        builder.append(this.lastName);
        builder.append(", gender=");
        builder.append(this.gender);
        builder.append(", businessName=");
        builder.append(this.businessName);
        builder.append(", businessPhone=");
        builder.append(this.businessPhone);
        builder.append(", email=");
        builder.append(this.email);
        builder.append(", password=");
        builder.append(this.password);
        builder.append(", surveyClientAmount=");
        builder.append(this.surveyClientAmount);
        builder.append(", surveyHasPhysicalLocation=");
        builder.append(this.surveyHasPhysicalLocation);
        builder.append(", surveyGoals=");
        return CommonUtilsKt.appendListString(builder, this.surveyGoals, ")");
    }
}
