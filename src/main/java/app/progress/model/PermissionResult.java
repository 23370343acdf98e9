/*
 * Wraps the grant codes of one permission request and tests them; the names passed in are not
 * kept.
 */
package app.progress.model;

public class PermissionResult {
    public final int[] grantResults;

    public PermissionResult(String[] strArr, int[] iArr) {
        this.grantResults = iArr;
    }

    /**
     * True unless some code is -1 (PERMISSION_DENIED); an empty array counts as all granted.
     */
    public boolean allGranted() {
        for (int i : this.grantResults) {
            if (i == -1) {
                return false;
            }
        }
        return true;
    }
}
