/*
 * Inflates the pro confirmation layout, wires its get-started button to ProConfirmClickListener
 * and passes 90 to applyWidthPercent for the dialog container. The constructor's listener receives
 * onConfirm through that click listener and onCancel when the dialog is cancelled. Views are found
 * through a lazily created map keyed by view id, which is cleared when the view is destroyed.
 */
package pro.confirmation.dialog;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import velrato.android.common.presentation.widget.button.GradientButton;

import app.ui.dialog2.ResizableDialogFragment;
import app.ui.dialog3.ConfirmDialog;
import res.IdResources;
import res.LayoutResources;

import java.util.HashMap;

/**
 * Confirmation dialog presenting a call to action to the user.
 */
public final class ProConfirmationDialog
    extends ResizableDialogFragment {

  @Override
  public void onCancel(DialogInterface dialogInterface) {
    // There is no null check here, so the constructor's listener must be non-null.
    listener.onCancel(getDialog());
    super.onCancel(dialogInterface);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    return inflater.inflate(LayoutResources.dialog_confirmation_pro, container, false);
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Clearing the cache drops references to the destroyed views, so a new view hierarchy is
    // looked up afresh.
    if (cachedViews != null) {
      cachedViews.clear();
    }
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    ((GradientButton) _$_findCachedViewById(IdResources.get_started_button)).setOnClickListener(new ProConfirmClickListener(this));
    ConstraintLayout custom_dialog = (ConstraintLayout) _$_findCachedViewById(IdResources.custom_dialog);
    applyWidthPercent(custom_dialog, 90, null);
    super.onViewCreated(view, savedInstanceState);
  }

  public final void showDialog(FragmentActivity fragmentActivity) {
    try {
      FragmentManager manager = fragmentActivity.getSupportFragmentManager();
      FragmentTransaction transaction = manager.beginTransaction();
      // Any fragment already under this tag is removed in the same transaction before the new one
      // is shown; any exception is ignored, so the call can silently show nothing.
      Fragment fragment = manager.findFragmentByTag("proConfirmationDialog");
      if (fragment != null) {
        transaction.remove(fragment);
      }
      transaction.addToBackStack(null);
      show(transaction, "proConfirmationDialog");
    } catch (Exception ignored) {
    }
  }

  public void _$_clearFindViewByIdCache() {
    if (cachedViews != null) {
      cachedViews.clear();
    }
  }

  public View _$_findCachedViewById(int viewId) {
    if (cachedViews == null) {
      cachedViews = new HashMap<>();
    }
    // A null entry, whether missing or stored as null, triggers a fresh findViewById; before the
    // view exists, getView is null and null is returned without caching.
    View view = (View) cachedViews.get(viewId);
    if (view == null) {
      View rootView = getView();
      if (rootView == null) {
        return null;
      }
      view = rootView.findViewById(viewId);
      cachedViews.put(viewId, view);
    }
    return view;
  }

  public ProConfirmationDialog(ConfirmDialog.ConfirmListener listener) {
    super();
    this.listener = listener;
  }

  public HashMap cachedViews;

  public final ConfirmDialog.ConfirmListener listener;
}
