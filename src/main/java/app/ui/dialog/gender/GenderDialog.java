/*
 * Shows a radio list of genders and hands the chosen one to a GenderListener. The genders list
 * fixes the row order, female first and male second. The constructor builds labels from it,
 * setupContent checks the index of the preselected gender, and onItemSelected maps a row back
 * through the same list.
 */
package app.ui.dialog.gender;

import android.content.Context;

import app.core.util.Gender;
import app.ui.dialog3.RadioListDialog;
import res.StringResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GenderDialog extends RadioListDialog implements RadioListDialog.SelectionListener {

    public final List<Gender> genders = Arrays.asList(Gender.FEMALE, Gender.MALE);
    public final Gender selected;
    public final GenderListener genderListener;

    public GenderDialog(Context context, Gender selected, GenderListener listener) {
        super(context);
        this.genderListener = listener;
        this.listener = this;
        ArrayList<String> itemList = new ArrayList<>();
        for(Gender gender:genders) {
            itemList.add(context.getString(gender.getNameResId()));
        }
        this.items = itemList;
        setTitle(StringResources.gender);
        this.selected = selected;
    }

    @Override
    public void onItemSelected(int position) {
        genderListener.onGenderSelected(genders.get(position));
    }

    public interface GenderListener {
        void onGenderSelected(Gender gender);
    }

    @Override
    public void setupContent() {
        super.setupContent();
        // indexOf returns -1 if selected is null or is neither FEMALE nor MALE.
        checkItem(genders.indexOf(selected));
    }
}
