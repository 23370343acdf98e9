/*
 * Holds the referrer result Bundle, stored as given, in a final public field.
 */
package app.install.referrer;

import android.os.Bundle;

public class ReferrerDetails {

    public final Bundle bundle;

    public ReferrerDetails(Bundle result) {
        this.bundle = result;
    }

}
