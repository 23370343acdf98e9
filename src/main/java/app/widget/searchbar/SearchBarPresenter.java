package app.widget.searchbar;

/**
 * The coach home's tab pages under its search/picker bar (coach.account.view.CoachAccountFragment is
 * one): told when the picker shows, opens or closes, when an item is (de)selected and the title.
 */
public class SearchBarPresenter {

    public interface SearchBarView {
        void onPickerVisible();

        void onPickerOpened();

        void onPickerClosed();

        boolean isActive();

        void onItemSelected(int position);

        void onItemDeselected(int position);

        void setScreenTitle(String title);

        void hideProgress();
    }
}
