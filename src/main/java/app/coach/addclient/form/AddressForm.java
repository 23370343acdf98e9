/*
 * Holds the parts of an address form: a resource resolver, the view, the selected locale, the
 * allowed locales, country locales and their display names. The nested view interface is where
 * country choice, street, extra line, zip code and city are read, and where street, zip code,
 * city, country index and country list are written back. No field is initialized here, so each
 * must be assigned before it is used.
 */
package app.coach.addclient.form;

import app.common.di.ResourceResolver;

import java.util.List;
import java.util.Locale;

public final class AddressForm {
    public ResourceResolver countryRepository;
    public AddressForm.AddressFormView view;
    public Locale selectedLocale;
    public List<Locale> allowedLocales;
    public List<Locale> countries;
    public List<String> countryNames;

    public interface AddressFormView {
        String getSelectedCountryCode();

        String getStreetName();

        void setStreetName(String streetName);

        String getStreetExtra();

        String getZipcode();

        void setZipcode(String zipcode);

        String getCity();

        void setCity(String city);

        int getSelectedCountryIndex();

        void setSelectedCountryIndex(int index);

        void setCountries(List<String> countries);
    }
}
