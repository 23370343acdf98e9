/*
 * Outcome of a JSON QR scan; QrJsonResultAction treats a positive openToday or showLink as set and
 * uses link as the target.
 */
package app.scanner.result;

public final class QrJsonScanResult {
    public QrJsonScanResult(int openToday, int showLink, String link) {
        this.openToday = openToday;
        this.showLink = showLink;
        this.link = link;
    }

    public int openToday;
    public String link;
    public int showLink;
}
