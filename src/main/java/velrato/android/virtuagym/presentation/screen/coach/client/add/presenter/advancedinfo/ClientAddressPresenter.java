package velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.common.di.ResourceResolver;

/**
 * State of a client's address form: the supported countries (as locales, their display names in
 * the spinner's order) and the club's own country, which the form preselects.
 */
public final class ClientAddressPresenter {

    public View view;
    public ResourceResolver resourceRetriever;
    public List<Locale> supportedCountryLocales = new ArrayList<>();
    /** The supported countries in the order of supportedCountryNames (sorted by name). */
    public List<Locale> supportedCountryLocalesList = new ArrayList<>();
    public List<String> supportedCountryNames = new ArrayList<>();
    public Locale clubLocale;

    public interface View {
        String getCity();

        String getSelectedCountryCode();

        int getSelectedCountryIndex();

        String getStreetExtra();

        String getStreetName();

        String getZipcode();

        void setCity(String cityName);

        void setCountries(List<String> countryList);

        void setSelectedCountryIndex(int countryIndex);

        void setStreetName(String streetName);

        void setZipcode(String zip);
    }
}
