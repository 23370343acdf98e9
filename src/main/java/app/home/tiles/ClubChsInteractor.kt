package app.home.tiles

import app.common.domain.branding.ColorLabel
import javax.inject.Inject

/**
 * Interactor used to build the Club Home Screen (CHS) which displays
 * a list of tiles and banners
 */
class ClubChsInteractor @Inject constructor() {

    /**
     * Injected by field rather than constructor, so these members are only usable after injection
     * has run on the instance.
     */
    @Inject
    lateinit var primaryColor: ColorLabel

    @Inject
    lateinit var tileRepository: TileRepository

    @Inject
    lateinit var bannerInteractor: BannerLoader
}
