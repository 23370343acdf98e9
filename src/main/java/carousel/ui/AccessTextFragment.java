/*
 * Shows one carousel page of text. The view inflates a layout and, once it is created, fills
 * either the three big front-page text views or the plain title and text views from the public
 * fields. Those fields must be set before the view is created, as the carousel adapter does when
 * it builds each page. Views are looked up through a per-fragment id cache that is dropped when
 * the view is destroyed.
 */
package carousel.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import app.core.view.ViewUtils;

import res.IdResources;
import res.LayoutResources;

import java.util.HashMap;

public final class AccessTextFragment extends Fragment {
    public boolean isFrontPage;
    public HashMap viewCache;
    public String title = "";
    public String subtitle = "";
    public String frontPageSubtitle = "";

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Without a parent container no view is created and null is returned.
        if (viewGroup != null) {
            return ViewUtils.inflate(viewGroup, LayoutResources.fragment_access_text, false, 2);
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the cache keeps lookups made after a new view is created from returning views
        // of the destroyed hierarchy.
        HashMap hashMap = this.viewCache;
        if (hashMap != null) {
            hashMap.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (this.isFrontPage) {
            TextView textView = (TextView) _$_findCachedViewById(IdResources.big_title);
            textView.setText(this.title);
            TextView textView2 = (TextView) _$_findCachedViewById(IdResources.big_subtitle);
            textView2.setText(this.subtitle);
            TextView textView3 = (TextView) _$_findCachedViewById(IdResources.front_page_subtitle);
            textView3.setText(this.frontPageSubtitle);
            return;
        }
        TextView textView4 = (TextView) _$_findCachedViewById(IdResources.title_view);
        textView4.setText(this.title);
        TextView textView5 = (TextView) _$_findCachedViewById(IdResources.text_view);
        textView5.setText(this.subtitle);
    }

    public View _$_findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A missing entry and a cached null both fall through to a fresh lookup. Before the view
        // exists, the method returns null without caching anything.
        View view = (View) this.viewCache.get(Integer.valueOf(id));
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(Integer.valueOf(id), view);
        }
        return view;
    }
}
