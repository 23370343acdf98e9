/*
 * Pairs each sign-in method with a key string that toString() returns and ofString() matches
 * against.
 */
package app.auth;

public enum AuthType {
  AUTH_TYPE_BASIC_AUTH("authtype.basicauth"),
  AUTH_TYPE_FACEBOOK("authtype.facebook"),
  AUTH_TYPE_VG_OAUTH("authtype.vg_oauth"),
  AUTH_TYPE_NONE("authtype.none");

  public String mValue;

  AuthType(String value) {
    mValue = value;
  }

  /**
   * Compares the input with each key in declaration order; unmatched or null input yields
   * AUTH_TYPE_NONE.
   */
  public static AuthType ofString(String value) {
    for (AuthType type : values()) {
      if (type.toString().equals(value)) {
        return type;
      }
    }
    return AUTH_TYPE_NONE;
  }

  @Override
  public String toString() {
    return mValue;
  }
}
