/*
 * Mutable holder for a scanned device's name and address strings.
 */
package app.ui.dialog.scan;

public class DeviceInfo {
    public String name;
    public String address;

    public DeviceInfo(String name, String address) {
        this.name = name;
        this.address = address;
    }
}
