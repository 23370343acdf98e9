/*
 * Click lambda for a HomeMeProductsCard. It sends a tap through the card presenter's
 * DeepLinkHandler to a fixed products URI rather than opening a screen itself. Both the presenter
 * and its handler must be set before the first click.
 */
package app.products.credits.view;

import android.net.Uri;
import android.view.View;

import app.deeplink.DeepLinkHandler;
import app.products.credits.presenter.ProductCreditsPresenter;
import velrato.android.virtuagym.presentation.widget.card.productscard.view.HomeMeProductsCard;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductsCardClickAction extends Lambda<Unit> implements Function1<View, Unit> {

    // Opens the products overview through a deep link
    @Override
    public Unit invoke(View obj) {
        Intrinsics.checkNotNullParameter((View) obj, "it");
        final ProductCreditsPresenter presenter = this.card.getPresenter();
        // A missing presenter raises a bare NullPointerException, unlike the named exception used
        // for the handler below.
        if (presenter == null) {
            throw null;
        }
        // Parsed again on each click; the handler decides which screen this URI leads to.
        final Uri uri = Uri.parse("exampleapp://app.example/fitness/myservices/products");
        final DeepLinkHandler deeplinkHandler = presenter.deeplinkHandler;
        if (deeplinkHandler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("deeplinkHandler");
            throw null;
        }
        deeplinkHandler.handleDeepLink(uri);
        return Unit.INSTANCE;
    }

    public final HomeMeProductsCard card;

    public ProductsCardClickAction(final HomeMeProductsCard card) {
        // Passes 1 as the lambda's arity, matching its single View parameter.
        super(1);
        this.card = card;
    }
}
