/*
 * Holds the state of the add-client screen: a remote interactor, a date formatter, the
 * selected-client store, the view, a network detector, the analytics tracker and subscriptions.
 * The save actions in this package read these fields. FetchElriTecMemberAction calls
 * addElriTecRemoteInteractor, SaveElriTecAction writes through elriTecDataMapper, and the success
 * and error actions drive the view. trackScreen reports the step being shown.
 */
package app.coach.addclient.presenter;

import app.analytics.AnalyticsScreen;
import app.analytics.AnalyticsTracker;
import app.base3.LifecycleScopeActivity;
import velrato.android.virtuagym.presentation.screen.coach.client.add.presenter.advancedinfo.ClientAddressPresenter;
import app.coach.addclient.form.BankDetailsForm;
import app.coach.addclient.remote.AddElriTecRemoteInteractor;
import app.coach.client.profile.ClientProfileView;
import app.coach.data.SelectedElriTecStore;
import app.contacts.ContactsHelper;
import app.network.NetworkDetector;
import app.units2.DateFormatter;

public final class AddElriTecPresenter extends LifecycleScopeActivity {
    public AddElriTecRemoteInteractor addElriTecRemoteInteractor;
    public DateFormatter elriTecRepository;
    public SelectedElriTecStore elriTecDataMapper;
    public AddElriTecPresenter.AddElriTecView view;
    public NetworkDetector preferences;
    public AnalyticsTracker analyticsInteractor;
    /**
     * Collects the subscriptions of the running save chain so they can be cancelled together.
     */
    public final rx.subscriptions.CompositeSubscription subscriptions = new rx.subscriptions.CompositeSubscription();

    public void trackScreen() {
        AnalyticsScreen coachScreen;

        // Only step 0 counts as basic info. Every other index, including negative or out-of-range
        // ones, reports the advanced-info screen.
        if (this.view.getStepIndex() == 0) {
            coachScreen = AnalyticsScreen.COACH_ADD_CLIENT_BASIC_INFO;
        } else {
            coachScreen = AnalyticsScreen.COACH_ADD_CLIENT_ADVANCED_INFO;
        }

        this.analyticsInteractor.trackScreen(coachScreen);
    }

    /**
     * Implemented by the screen. It exposes the basic info, address and bank details sub-views and
     * the contact details, plus progress, step and save-result feedback.
     */
    public interface AddElriTecView {
        void showProgress();

        void hideProgress();

        void showSaveSuccess();

        void showSaveError();

        void showStep(int step);

        void finish();

        void onSaveComplete();

        int getStepIndex();

        ClientProfileView getBasicInfoView();

        ClientAddressPresenter.View getAddressFormView();

        BankDetailsForm.BankDetailsView getBankDetailsView();

        ContactsHelper.ContactDetails getContactDetails();
    }


}
