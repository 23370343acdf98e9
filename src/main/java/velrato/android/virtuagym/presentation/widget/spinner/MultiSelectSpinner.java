/*
 * Keeps a list of items and a parallel array of tick flags, and shows the selection by replacing
 * its adapter with a one-row adapter holding the joined text. A click opens an AlertDialog whose
 * multi-choice list writes ticks straight into that array. Only OK leads to onSelectionConfirmed,
 * which redraws the text and reports indices, then strings, then done. setItems sizes the array,
 * so it must come before setSelection or a click.
 */
package velrato.android.virtuagym.presentation.widget.spinner;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ArrayAdapter;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.AppCompatSpinner;

import java.util.ArrayList;
import java.util.List;

/**
 * A spinner whose items are ticked in a list dialog: it shows the ticked items, joined, or its
 * empty text when none is ticked, and tells its listener what was ticked once the dialog is
 * confirmed.
 */
public class MultiSelectSpinner extends AppCompatSpinner {

    public interface OnSelectionListener {
        void onIndicesSelected(List<Integer> indices);

        void onStringsSelected(List<String> strings);

        void onSelectionDone();
    }

    private final List<String> items = new ArrayList<>();
    /**
     * Always the same length as items after setItems; index i marks items[i] as ticked.
     */
    private boolean[] selected = new boolean[0];
    private OnSelectionListener listener;
    private String emptyText = "";

    public MultiSelectSpinner(Context context) {
        super(context);
    }

    public MultiSelectSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setItems(List<String> items) {
        this.items.clear();
        this.items.addAll(items);
        // New items start with nothing ticked, and any earlier selection is dropped.
        selected = new boolean[items.size()];
        showSelection();
    }

    public void setListener(OnSelectionListener listener) {
        this.listener = listener;
    }

    public String getEmptyText() {
        return emptyText;
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
        showSelection();
    }

    /** Ticks the items among the given strings, and only those. */
    public void setSelection(List<String> strings) {
        for (int i = 0; i < items.size(); i++) {
            // Matching uses equals: strings not among the items are ignored, and items with equal
            // text are ticked together.
            selected[i] = strings.contains(items.get(i));
        }
        showSelection();
    }

    @Override
    public boolean performClick() {
        // The dialog receives the selected array itself, so each tick updates it at once;
        // returning true without calling super keeps the spinner's own dropdown from opening.
        new AlertDialog.Builder(getContext())
                .setMultiChoiceItems(items.toArray(new String[0]), selected, (dialog, which, isChecked) -> selected[which] = isChecked)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> onSelectionConfirmed())
                .show();
        return true;
    }

    private void onSelectionConfirmed() {
        List<Integer> indices = new ArrayList<>();
        List<String> strings = new ArrayList<>();
        // Results follow item order; for example, ticks on items 0 and 2 of [A, B, C] report [0,
        // 2] and [A, C].
        for (int i = 0; i < items.size(); i++) {
            if (selected[i]) {
                indices.add(i);
                strings.add(items.get(i));
            }
        }
        showSelection();
        if (listener != null) {
            listener.onIndicesSelected(indices);
            listener.onStringsSelected(strings);
            listener.onSelectionDone();
        }
    }

    private void showSelection() {
        List<String> strings = new ArrayList<>();
        for (int i = 0; i < items.size(); i++) {
            if (selected[i]) strings.add(items.get(i));
        }
        // With A and C ticked, the shown text is "A, C"; with nothing ticked, emptyText is shown.
        String text = strings.isEmpty() ? emptyText : String.join(", ", strings);
        // A new single-entry adapter on every call makes the spinner display this text as its only
        // row.
        setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, new String[]{text}));
    }
}
