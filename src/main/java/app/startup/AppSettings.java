package app.startup;

/**
 * Mutable static settings shared by the whole process; launchCount starts at 0.
 */
public class AppSettings {

    public static String appName = "fitnessapp";

    public static boolean enabled;

    public static int launchCount = 0;

    public static boolean isCoachApp;

    /** The club a club-branded build is tied to (login and club requests); 0 in the generic app. */
    public static int clubId;

}
