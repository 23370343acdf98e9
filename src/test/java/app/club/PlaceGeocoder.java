package app.club;

import android.location.Address;
import android.location.Geocoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The device's geocoding provider, which no test machine has (Robolectric's own shadow answers only
 * the asynchronous look-ups): a place name is found when a test has named it here.
 */
@Implements(Geocoder.class)
public class PlaceGeocoder {
    static final Map<String, Address> PLACES = new HashMap<>();

    static void put(String name, double latitude, double longitude) {
        Address address = new Address(Locale.US);
        address.setFeatureName(name);
        address.setLatitude(latitude);
        address.setLongitude(longitude);
        PLACES.put(name, address);
    }

    @Implementation
    protected List<Address> getFromLocationName(String locationName, int maxResults) {
        List<Address> found = new ArrayList<>();
        if (PLACES.containsKey(locationName)) found.add(PLACES.get(locationName));
        return found;
    }
}
