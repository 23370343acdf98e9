/*
 * Fragment showing a welcome title and subtitle: callers set titleText and subtitleText, and
 * onViewCreated copies them into the two text views of the inflated layout. Views are found
 * through an id-keyed cache that is emptied when the view is destroyed.
 */
package app.coach.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import velrato.android.virtuagym.pro.pft.R;

import app.res.ViewIds;

import java.util.HashMap;

import o1.v.c.Intrinsics;

public final class WelcomeTextFragment extends Fragment {
    public HashMap _$_findViewCache;
    public String titleText = "";
    public String subtitleText = "";

    /**
     * Returns the cached view for an id, else looks it up in the current root and caches it.
     * Before a root exists or after it is gone, getView() is null and null is returned without
     * caching; a lookup that finds nothing stores null, so it is retried on the next call.
     */
    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        if (view == null) {
            View view2 = getView();
            if (view2 == null) {
                return null;
            }
            View findViewById = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.e(layoutInflater, "inflater");
        // Inflated without a parent and not attached; the fragment framework adds the returned
        // view to its container.
        return layoutInflater.inflate(R.layout.fragment_welcome_text, null, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing drops views of the destroyed hierarchy so a later view creation does not get
        // stale ones.
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.e(view, "view");
        super.onViewCreated(view, bundle);
        TextView textView = (TextView) _$_findCachedViewById(ViewIds.title_view);
        Intrinsics.d(textView, "title_view");
        // Texts set after this point do not reach the views, since they are only copied here.
        textView.setText(this.titleText);
        TextView textView2 = (TextView) _$_findCachedViewById(ViewIds.subtitle_view);
        Intrinsics.d(textView2, "subtitle_view");
        textView2.setText(this.subtitleText);
    }
}
