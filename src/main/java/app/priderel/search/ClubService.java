/*
 * Display model for one club service, built from its JSON model. The constructor gets the server
 * URL provider from the application's dependency component and stops with a NullPointerException
 * if that provider is null. selected starts false and is changed from outside through the public
 * field.
 */
package app.priderel.search;

import velrato.android.common.domain.api.club.jsonmodel.ClubServiceJsonModel;

import app.server.config.ServerUrls;
import app.di.component.AppComponentImpl;
import app.core.di.support.ComponentFactory;
import app.base2.BaseApplication;

import dagger.internal.Preconditions;

public class ClubService {
    public final String iconUrl;
    public String serviceId;
    public boolean selected;
    public final String text;
    public ServerUrls urlProvider;

    public ClubService(ClubServiceJsonModel clubServiceJsonModel) {
        AppComponentImpl appComponent = (AppComponentImpl) ComponentFactory.createPlayerComponent(BaseApplication.instance);
        ServerUrls serverUrls = appComponent.parent.getShareHelper();
        Preconditions.checkNotNull(serverUrls, "Cannot return null from a non-@Nullable component method");
        this.urlProvider = serverUrls;
        this.serviceId = clubServiceJsonModel.service_id;
        // Joins the static host name and the icon name. For example, a host H and an icon gym.png
        // give H/images/club_services/gym.png.
        this.iconUrl = String.format("%s/images/club_services/%s", new Object[]{this.urlProvider.getStaticHostname(), clubServiceJsonModel.icon});
        this.text = clubServiceJsonModel.text;
    }
}
