/*
 * Immutable, serializable value holding one custom registration: the member identifiers, club
 * name, email and password. The constructor rejects a null argument through Kotlin's Intrinsics
 * checks, which throw before any field is set. equals, hashCode and toString all cover the four
 * fields in the order identifiers, clubName, email, password.
 */
package app.access.join.registration;

import app.member.identifier.MemberIdentifier;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CmaCustomRegistrationInfo implements Serializable {
    public final String clubName;
    public final String email;
    public final List<MemberIdentifier> identifiers;
    public final String password;

    @Override
    public boolean equals(Object obj) {
        // The same reference is equal at once. Otherwise the other object must be of this class
        // and all four fields must match by Intrinsics.areEqual, which treats two nulls as equal.
        if (this != obj) {
            if (obj instanceof CmaCustomRegistrationInfo) {
                CmaCustomRegistrationInfo cmaCustomRegistrationInfo = (CmaCustomRegistrationInfo) obj;
                if (!Intrinsics.areEqual(this.identifiers, cmaCustomRegistrationInfo.identifiers) || !Intrinsics.areEqual(this.clubName, cmaCustomRegistrationInfo.clubName) || !Intrinsics.areEqual(this.email, cmaCustomRegistrationInfo.email) || !Intrinsics.areEqual(this.password, cmaCustomRegistrationInfo.password)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<MemberIdentifier> list = this.identifiers;
        // Each field folds in as h = h * 31 + field hash, a null field adding 0, with int overflow
        // wrapping. If every field hashed to 1: 1*31+1 = 32, 32*31+1 = 993, 993*31+1 = 30784.
        int hashCode = (list != null ? list.hashCode() : 0) * 31;
        String clubName = this.clubName;
        int hashCode2 = (hashCode + (clubName != null ? clubName.hashCode() : 0)) * 31;
        String email = this.email;
        int hashCode3 = (hashCode2 + (email != null ? email.hashCode() : 0)) * 31;
        String password = this.password;
        return hashCode3 + (password != null ? password.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CmaCustomRegistrationInfo(identifiers=" + this.identifiers + ", clubName=" + this.clubName + ", email=" + this.email + ", password=" + this.password + ')';
    }

    public CmaCustomRegistrationInfo(List<MemberIdentifier> identifiers, String clubName, String email, String password) {
        Intrinsics.checkNotNullParameter(identifiers, "identifiers");
        Intrinsics.checkNotNullParameter(clubName, "clubName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(password, "password");
        this.identifiers = identifiers;
        this.clubName = clubName;
        this.email = email;
        this.password = password;
    }
}
