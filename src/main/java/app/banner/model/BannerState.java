/*
 * Extends ApiService and holds the banner request parser and banner mapper as public fields that
 * are never assigned in this class.
 */
package app.banner.model;

import app.api.client.ApiService;
import app.banner.api.BannerGetRequest;
import app.banner.mapper.BannerJsonMapper;

public class BannerState extends ApiService {
    public BannerGetRequest bannerRequest;
    public BannerJsonMapper bannerMapper;
}
