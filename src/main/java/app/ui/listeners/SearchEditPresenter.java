package app.ui.listeners;

/**
 * The presenter of a search/edit bar, whose save, cancel and clear controls (the listeners of this
 * package) hand their clicks and focus to its edit actions. No first-commit line builds one.
 */
public interface SearchEditPresenter {
    EditActions getEditActions();

    interface EditActions {
        void save();

        void cancel();

        void clear(Object value);
    }
}
