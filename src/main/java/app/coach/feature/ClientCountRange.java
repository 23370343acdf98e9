/*
 * Fixed buckets for a coach's client count, each carrying the short range string held in
 * technicalValue, read directly or through the getter.
 */
package app.coach.feature;

public enum ClientCountRange {
    CLIENTS_0_TILL_3("0-3"),
    CLIENTS_4_TILL_10("4-10"),
    CLIENTS_11_TILL_20("11-20"),
    CLIENTS_MORE_THAN_20("20+");
    
    public final String technicalValue;

    private ClientCountRange(String str) {
        this.technicalValue = str;
    }

    public final String getTechnicalValue() {
        return this.technicalValue;
    }
}
