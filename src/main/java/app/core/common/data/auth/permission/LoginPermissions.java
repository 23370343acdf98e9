/*
 * Holds only a static initializer that builds a list of the email and user_birthday permissions.
 */
package app.core.common.data.auth.permission;

import java.util.Arrays;

public class LoginPermissions {
    static {
        Arrays.asList(new String[]{"email", "user_birthday"});
    }
}
