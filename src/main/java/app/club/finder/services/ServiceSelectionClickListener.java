/*
 * Opens the search dialog on click and passes the currently selected service positions in its
 * arguments.
 */
package app.club.finder.services;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import app.priderel.search.PrideRelSearchDialog;

import java.util.ArrayList;

public class ServiceSelectionClickListener implements View.OnClickListener{

    public ArrayList<String> selectedServicePositions;

    public ServiceSelectionClickListener(ArrayList<String> selectedServicePositions) {
        this.selectedServicePositions = selectedServicePositions;
    }

    @Override
    public void onClick(View view) {
        // The cast assumes the view's context is a FragmentActivity and throws ClassCastException
        // otherwise.
        FragmentActivity fragmentActivity = (FragmentActivity) view.getContext();
        FragmentManager fragmentManager = fragmentActivity.getSupportFragmentManager();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("selected_service_positions", selectedServicePositions);
        PrideRelSearchDialog dialog = new PrideRelSearchDialog();
        dialog.setArguments(bundle);
        // The dialog is tagged with its simple class name, which lets the fragment manager find it
        // again by that tag.
        dialog.show(fragmentManager, PrideRelSearchDialog.class.getSimpleName());
    }
}
