/*
 * Names the two sync policies, each carrying the string type it stands for.
 */
package app.sync.worker;

public enum SyncPolicy {
    DEFAULT("default"),
    RETRIEVE_NON_EDITABLE("retrieve_non_editable");
    
    public final String type;

    SyncPolicy(String str) {
        this.type = str;
    }

    public final String getType() {
        return this.type;
    }
}
