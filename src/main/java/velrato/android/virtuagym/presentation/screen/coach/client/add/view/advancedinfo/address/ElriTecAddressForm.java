package velrato.android.virtuagym.presentation.screen.coach.client.add.view.advancedinfo.address;

import android.content.Context;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatEditText;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import kotlin.collections.CollectionsKt;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter;
import app.coach.addclient.form.CountryNameComparator;
import velrato.android.virtuagym.pro.pft.R;

import app.core.di.support.ComponentFactory;
import app.di.component.WelriNexHeaderComponent;
import app.common.di.ResourceResolver;
import app.input.filter.CharacterInputFilter;
import app.input.filter.InputFilterType;
import app.base2.BaseApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import kotlin.Metadata;

import dagger.internal.Preconditions;

@Metadata(bv = {1, 0, 3}, d1 = "\0B\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\u0010\u000e\n\u0002\b\u0003\n\u0002\u0010\b\n\u0002\b\u0005\n\u0002\u0010\u0002\n\u0002\b\u0005\n\u0002\u0010 \n\u0002\b\u000e\n\u0002\u0018\u0002\n\u0002\b\u0006\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0005\u0018\u00002\u00020\u00012\u00020\u0002B\u0011\b\u0016\u0012\u0006\u0010*\u001a\u00020)\u00a2\u0006\u0004\b+\u0010,B\u0019\b\u0016\u0012\u0006\u0010*\u001a\u00020)\u0012\u0006\u0010.\u001a\u00020-\u00a2\u0006\u0004\b+\u0010/B!\b\u0016\u0012\u0006\u0010*\u001a\u00020)\u0012\u0006\u0010.\u001a\u00020-\u0012\u0006\u00100\u001a\u00020\u0007\u00a2\u0006\u0004\b+\u00101J\u000f\u0010\u0004\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0004\u0010\u0005J\u000f\u0010\u0006\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0006\u0010\u0005J\u000f\u0010\b\u001a\u00020\u0007H\u0016\u00a2\u0006\u0004\b\b\u0010\tJ\u000f\u0010\n\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\n\u0010\u0005J\u000f\u0010\u000b\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u000b\u0010\u0005J\u000f\u0010\f\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\f\u0010\u0005J\u000f\u0010\u000e\u001a\u00020\rH\u0002\u00a2\u0006\u0004\b\u000e\u0010\u000fJ\u0017\u0010\u0011\u001a\u00020\r2\u0006\u0010\u0010\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0011\u0010\u0012J\u001d\u0010\u0015\u001a\u00020\r2\f\u0010\u0014\u001a\b\u0012\u0004\u0012\u00020\u00030\u0013H\u0016\u00a2\u0006\u0004\b\u0015\u0010\u0016J\u0017\u0010\u0018\u001a\u00020\r2\u0006\u0010\u0017\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u0018\u0010\u0012J\u0017\u0010\u001a\u001a\u00020\r2\u0006\u0010\u0019\u001a\u00020\u0007H\u0016\u00a2\u0006\u0004\b\u001a\u0010\u001bJ\u0017\u0010\u001d\u001a\u00020\r2\u0006\u0010\u001c\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u001d\u0010\u0012J\u0017\u0010\u001f\u001a\u00020\r2\u0006\u0010\u001e\u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b\u001f\u0010\u0012J\u0017\u0010!\u001a\u00020\r2\u0006\u0010 \u001a\u00020\u0003H\u0016\u00a2\u0006\u0004\b!\u0010\u0012R\"\u0010#\u001a\u00020\"8\u0006@\u0006X\u0087.\u00a2\u0006\u0012\n\u0004\b#\u0010$\u001a\u0004\b%\u0010&\"\u0004\b'\u0010(\u00a8\u00062", d2 = {"Ldigifit/android/virtuagym/presentation/screen/coach/client/add/view/advancedinfo/address/ElriTecAddressForm;", "g/a/b/a/a/a/a/d/b/f/a$a", "Landroid/widget/LinearLayout;", "", "getCity", "()Ljava/lang/String;", "getSelectedCountryCode", "", "getSelectedCountryIndex", "()I", "getStreetExtra", "getStreetName", "getZipcode", "", "init", "()V", "cityName", "setCity", "(Ljava/lang/String;)V", "", "countryList", "setCountries", "(Ljava/util/List;)V", "countryCode", "setCountry", "countryIndex", "setSelectedCountryIndex", "(I)V", "streetExtra", "setStreetExtra", "streetName", "setStreetName", "zip", "setZipcode", "Ldigifit/android/virtuagym/presentation/screen/coach/client/add/presenter/advancedinfo/ClientAddressPresenter;", "presenter", "Ldigifit/android/virtuagym/presentation/screen/coach/client/add/presenter/advancedinfo/ClientAddressPresenter;", "getPresenter", "()Ldigifit/android/virtuagym/presentation/screen/coach/client/add/presenter/advancedinfo/ClientAddressPresenter;", "setPresenter", "(Ldigifit/android/virtuagym/presentation/screen/coach/client/add/presenter/advancedinfo/ClientAddressPresenter;)V", "Landroid/content/Context;", "context", "<init>", "(Landroid/content/Context;)V", "Landroid/util/AttributeSet;", "attrs", "(Landroid/content/Context;Landroid/util/AttributeSet;)V", "defStyleAttr", "(Landroid/content/Context;Landroid/util/AttributeSet;I)V", "app-fitness_cmaRelease"}, k = 1, mv = {1, 1, 15}, pn = "", xi = 0, xs = "")
/* compiled from: ElriTecAddressForm.kt */
public final class ElriTecAddressForm extends LinearLayout implements ClientAddressPresenter.View {
    public HashMap _$_findViewCache;
    public ClientAddressPresenter presenter;

    public ElriTecAddressForm(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private final void init() {
        View.inflate(getContext(), R.layout.widget_coach_client_address_form, this);
        WelriNexHeaderComponent viewComponent = (WelriNexHeaderComponent) ComponentFactory.createViewComponent(this);
        ClientAddressPresenter clientAddressPresenter = new ClientAddressPresenter();
        ResourceResolver resourceResolver = viewComponent.appComponent.resourceResolver();
        Preconditions.checkNotNull(resourceResolver, "Cannot return null from a non-@Nullable component method");
        clientAddressPresenter.resourceRetriever = resourceResolver;
        this.presenter = clientAddressPresenter;
        TextInputEditText textInputEditText = (TextInputEditText) _$_findCachedViewById(R.id.street_name);
        InputFilter[] inputFilterArr = new InputFilter[2];
        inputFilterArr[0] = new CharacterInputFilter(InputFilterType.NO_EMOJI);
        inputFilterArr[1] = new InputFilter.LengthFilter(255);
        textInputEditText.setFilters(inputFilterArr);
        TextInputEditText textInputEditText2 = (TextInputEditText) _$_findCachedViewById(R.id.street_extra);
        textInputEditText2.setFilters(new InputFilter[]{new CharacterInputFilter(InputFilterType.NO_EMOJI), new InputFilter.LengthFilter(255)});
        TextInputEditText textInputEditText3 = (TextInputEditText) _$_findCachedViewById(R.id.zipcode);
        textInputEditText3.setFilters(new InputFilter[]{new CharacterInputFilter(InputFilterType.NO_EMOJI), new InputFilter.LengthFilter(255)});
        TextInputEditText textInputEditText4 = (TextInputEditText) _$_findCachedViewById(R.id.city);
        textInputEditText4.setFilters(new InputFilter[]{new CharacterInputFilter(InputFilterType.NO_EMOJI), new InputFilter.LengthFilter(255)});
        ClientAddressPresenter addressPresenter = this.presenter;
        addressPresenter.view = this;
        ResourceResolver resourceRetriever = addressPresenter.resourceRetriever;
        String[] stringArray = resourceRetriever.getStringArray(R.array.supported_countries);
        Locale[] availableLocales = Locale.getAvailableLocales();
        String clubCountryCode = BaseApplication.appPrefs.prefs.getString("primary_club.country_code", null);
        addressPresenter.supportedCountryLocales = new ArrayList<>();
        int length = availableLocales.length;
        int i = 0;
        while (i < length) {
            Locale locale = availableLocales[i];
            String country = locale.getCountry();
            if (isSupportedCountry(stringArray, country)) {
                addressPresenter.supportedCountryLocales.add(locale);
            }
            if (country.equals(clubCountryCode)) {
                addressPresenter.clubLocale = locale;
            }
            i++;
        }
        List<Locale> list2 = addressPresenter.supportedCountryLocales;
        ArrayList<String> arrayList = new ArrayList<>(list2.size());
        for (Locale locale : list2) {
            arrayList.add(locale.getDisplayCountry());
        }
        addressPresenter.supportedCountryNames = CollectionsKt.sorted(CollectionsKt.distinct(arrayList));
        List<Locale> list3 = addressPresenter.supportedCountryLocales;
        addressPresenter.supportedCountryLocalesList = list3;
        // keep only the first locale for each display name
        HashSet<String> hashSet = new HashSet<>();
        ArrayList<Locale> arrayList2 = new ArrayList<>();
        for (Locale next : list3) {
            if (hashSet.add(next.getDisplayCountry())) {
                arrayList2.add(next);
            }
        }
        addressPresenter.supportedCountryLocalesList = CollectionsKt.sortedWith(arrayList2, new CountryNameComparator<>());
        addressPresenter.view.setCountries(addressPresenter.supportedCountryNames);
        Locale clubLocale = addressPresenter.clubLocale;
        String displayCountry = clubLocale.getDisplayCountry();
        Iterator<String> it = addressPresenter.supportedCountryNames.iterator();
        String countryName;
        while (true) {
            if (!it.hasNext()) {
                countryName = null;
                break;
            }
            countryName = it.next();
            if (displayCountry.equals(countryName)) {
                break;
            }
        }
        int index = CollectionsKt.indexOf(addressPresenter.supportedCountryNames, countryName);
        if (index != -1) {
            addressPresenter.view.setSelectedCountryIndex(index);
        }
    }

    private static boolean isSupportedCountry(String[] supportedCountries, String country) {
        for (String supportedCountry : supportedCountries) {
            if (supportedCountry == null ? country == null : supportedCountry.equals(country)) {
                return true;
            }
        }
        return false;
    }

    // caches view lookups by id
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            view = findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override
    public String getCity() {
        AppCompatEditText appCompatEditText = (TextInputEditText) _$_findCachedViewById(R.id.city);
        return String.valueOf(appCompatEditText.getText());
    }

    public final ClientAddressPresenter getPresenter() {
        return this.presenter;
    }

    @Override
    public String getSelectedCountryCode() {
        ClientAddressPresenter clientAddressPresenter = this.presenter;
        List<Locale> list = clientAddressPresenter.supportedCountryLocalesList;
        return list.get(clientAddressPresenter.view.getSelectedCountryIndex()).getCountry();
    }

    @Override
    public int getSelectedCountryIndex() {
        Spinner spinner = (Spinner) _$_findCachedViewById(R.id.countries);
        return spinner.getSelectedItemPosition();
    }

    @Override
    public String getStreetExtra() {
        AppCompatEditText appCompatEditText = (TextInputEditText) _$_findCachedViewById(R.id.street_extra);
        return String.valueOf(appCompatEditText.getText());
    }

    @Override
    public String getStreetName() {
        AppCompatEditText appCompatEditText = (TextInputEditText) _$_findCachedViewById(R.id.street_name);
        return String.valueOf(appCompatEditText.getText());
    }

    @Override
    public String getZipcode() {
        AppCompatEditText appCompatEditText = (TextInputEditText) _$_findCachedViewById(R.id.zipcode);
        return String.valueOf(appCompatEditText.getText());
    }

    @Override
    public void setCity(String cityName) {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.city_layout);
        textInputLayout.setHintAnimationEnabled(false);
        ((TextInputEditText) _$_findCachedViewById(R.id.city)).setText(cityName);
        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.city_layout);
        textInputLayout2.setHintAnimationEnabled(true);
    }

    @Override
    public void setCountries(List<String> countryList) {
        Context context = getContext();
        ArrayAdapter arrayAdapter = new ArrayAdapter(context, android.R.layout.simple_spinner_item, countryList);
        arrayAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        Spinner spinner = (Spinner) _$_findCachedViewById(R.id.countries);
        spinner.setAdapter(arrayAdapter);
    }

    public void setCountry(String countryCode) {
        ClientAddressPresenter clientAddressPresenter = this.presenter;
        List<Locale> list = clientAddressPresenter.supportedCountryLocalesList;
        Iterator<Locale> it = list.iterator();
        Locale matchingLocale;
        while (true) {
            if (!it.hasNext()) {
                matchingLocale = null;
                break;
            }
            matchingLocale = it.next();
            String country = matchingLocale.getCountry();
            String lowerCase = country.toLowerCase(Locale.ENGLISH);
            String lowerCase2 = countryCode.toLowerCase(Locale.ENGLISH);
            if (lowerCase.equals(lowerCase2)) {
                break;
            }
        }
        List<Locale> list2 = clientAddressPresenter.supportedCountryLocalesList;
        int index = CollectionsKt.indexOf(list2, matchingLocale);
        if (index != -1) {
            clientAddressPresenter.view.setSelectedCountryIndex(index);
        }
    }

    public final void setPresenter(ClientAddressPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void setSelectedCountryIndex(int countryIndex) {
        Spinner spinner = (Spinner) _$_findCachedViewById(R.id.countries);
        spinner.setSelection(countryIndex);
    }

    public void setStreetExtra(String streetExtra) {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.street_extra_layout);
        textInputLayout.setHintAnimationEnabled(false);
        ((TextInputEditText) _$_findCachedViewById(R.id.street_extra)).setText(streetExtra);
        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.street_extra_layout);
        textInputLayout2.setHintAnimationEnabled(true);
    }

    @Override
    public void setStreetName(String streetName) {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.street_name_layout);
        textInputLayout.setHintAnimationEnabled(false);
        ((TextInputEditText) _$_findCachedViewById(R.id.street_name)).setText(streetName);
        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.street_name_layout);
        textInputLayout2.setHintAnimationEnabled(true);
    }

    @Override
    public void setZipcode(String zip) {
        TextInputLayout textInputLayout = (TextInputLayout) _$_findCachedViewById(R.id.zipcode_layout);
        textInputLayout.setHintAnimationEnabled(false);
        ((TextInputEditText) _$_findCachedViewById(R.id.zipcode)).setText(zip);
        TextInputLayout textInputLayout2 = (TextInputLayout) _$_findCachedViewById(R.id.zipcode_layout);
        textInputLayout2.setHintAnimationEnabled(true);
    }
}
