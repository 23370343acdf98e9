/*
 * Shows a club's address as text and its position on a Google map, with a ClubMapPresenter in
 * between. setupChildViews reads the accent color from the injected component and creates the
 * presenter. setData stores the location on the presenter and has the presenter's view show the
 * address. It then either draws the location on a map the presenter already holds, or calls
 * hideLoading, which requests the map asynchronously and hands it to the presenter. Child views
 * are looked up through a lazily built cache keyed by view id.
 */
package velrato.android.virtuagym.presentation.screen.club.detail.view.location;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;

import app.common.domain.branding.ColorItem;
import ui.card.action.BaseCardView;
import app.core.di.support.ComponentFactory;
import app.club.detail.map.ClubLocation;
import app.club.detail.map.ClubMapPresenter;
import app.club.detail.map.ClubMapPresenter.ClubMapView;
import app.di.component.WelriNexHeaderComponent;
import app.res.ViewIds;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Preconditions;

public final class ClubLocationCard extends BaseCardView implements ClubMapView {

    public ClubMapPresenter presenter;
    /**
     * Maps view ids to views already found in this card. It is created on the first findCachedView
     * call.
     */
    public HashMap viewCache2;

    @Override
    public void hideLoading() {
        ((MapView) findCachedView(ViewIds.map)).getMapAsync(new OnMapReadyCallback() {
            @Override
            public final void onMapReady(GoogleMap googleMap) {

                ClubMapPresenter presenter = ClubLocationCard.this.getPresenter();
                Intrinsics.checkExpressionValueIsNotNull(googleMap, "googleMap");
                if (presenter == null) {
                    throw null;
                }

                Intrinsics.checkParameterIsNotNull(googleMap, "googleMap");
                // Keeping the map on the presenter lets later setData calls draw straight away
                // instead of requesting the map again.
                presenter.googleMap = googleMap;
                ClubLocation clubLocation = presenter.location;
                // setData stores the location before it calls hideLoading, so the location is
                // normally present here. Otherwise this throws an uninitialized-property error
                // naming "item".
                if (clubLocation != null) {
                    presenter.showLocation(clubLocation);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("item");
                    throw null;
                }
            }
        });
    }

    @Override
    public boolean shouldShow() {
        // The card is shown whatever its data.
        return true;
    }

    @Override
    public void updateContent() {
    }

    public ClubLocationCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setupChildViews() {
        // The accent color comes from the view component built for this card. A null result fails
        // the precondition check rather than being stored.
        ColorItem appThemeColor = ((WelriNexHeaderComponent) ComponentFactory.createViewComponent(this)).appComponent.accentColor();
        Preconditions.checkNotNull(appThemeColor, "Cannot return null from a non-@Nullable component method");
        this.accentColor = appThemeColor;
        // Every setupChildViews call replaces the presenter. Before the first call, getPresenter
        // and setData throw.
        this.presenter = new ClubMapPresenter();
    }

    public final ClubMapPresenter getPresenter() {
        ClubMapPresenter clubMapPresenter = this.presenter;
        if (clubMapPresenter != null) {
            return clubMapPresenter;
        }
        Intrinsics.throwUninitializedPropertyAccessException("presenter");
        throw null;
    }

    @Override
    public void showMessage(String clubAddress) {
        Intrinsics.checkParameterIsNotNull(clubAddress, "clubAddress");
        TextView textView = (TextView) findCachedView(ViewIds.club_location);
        Intrinsics.checkExpressionValueIsNotNull(textView, "club_location");
        textView.setText(clubAddress);
    }

    public final void setData(ClubLocation item) {
        Intrinsics.checkParameterIsNotNull(item, "item");

        ClubMapPresenter clubMapPresenter = this.presenter;
        if (clubMapPresenter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("presenter");
            throw null;
        }

        if (clubMapPresenter == null) {
            throw null;
        }
        Intrinsics.checkParameterIsNotNull(item, "item");

        // The location is stored before the map check so the asynchronous callback in hideLoading
        // can read it.
        clubMapPresenter.location = item;
        ClubMapView clubMapView = clubMapPresenter.view;
        if (clubMapView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("view");
            throw null;
        }

        clubMapView.showMessage(item.clubAddress);
        // Only the first setData call fetches the map; after the callback has stored it, later
        // calls redraw directly.
        if (clubMapPresenter.googleMap == null) {
            ClubMapPresenter.ClubMapView clubMapView2 = clubMapPresenter.view;
            if (clubMapView2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("view");
                throw null;
            }
            clubMapView2.hideLoading();
        } else {
            clubMapPresenter.showLocation(item);
        }
    }

    public final void setPresenter(ClubMapPresenter presenter) {
        Intrinsics.checkParameterIsNotNull(presenter, "<set-?>");
        this.presenter = presenter;
    }

    @Override
    public View findCachedView(int i) {
        // The cache is built lazily on first use.
        if (this.viewCache2 == null) {
            this.viewCache2 = new HashMap();
        }
        Object obj = this.viewCache2.get(Integer.valueOf(i));
        // A view missing from the layout is stored as null, so every lookup of that id repeats
        // findViewById.
        if (obj == null) {
            obj = findViewById(i);
            this.viewCache2.put(Integer.valueOf(i), obj);
        }
        return (View) obj;
    }
}
