/*
 * Success callback for the product load: it turns the emitted list into the presenter's display
 * list and hands that list to the view. presenter.products is overwritten three times in order
 * (raw list, name-sorted copy, reordered and capped list), so it holds the final list only once
 * invoke returns.
 */
package app.products.credits.presenter;

import java.util.ArrayList;
import java.util.List;

import club.milalin.ClubMilaLin;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ProductsLoadedAction extends Lambda<Unit> implements Function1<List<? extends ClubMilaLin>, Unit> {

    // Sort the products by name case-insensitively, move the ones with a zero credit amount to the bottom and limit the number of products
    @Override
    public Unit invoke(List<? extends ClubMilaLin> obj){
        List<ClubMilaLin> list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        this.presenter.products = list;
        // ProductNameComparator casts each element to ClubMilaLin and compares serviceName, here
        // ignoring case, so "apple" sorts before "Banana".
        this.presenter.products = CollectionsKt.sortedWith(list, new ProductNameComparator(StringsKt.getCASE_INSENSITIVE_ORDER(StringCompanionObject.INSTANCE)));
        ArrayList arrayList = new ArrayList();
        ArrayList arrayList2 = new ArrayList();
        // Splitting into two lists and appending keeps the name order inside each group, e.g.
        // sorted [A(0), B(3), C(0), D(2)] becomes [B, D, A, C].
        for (ClubMilaLin clubMilaLin : this.presenter.products) {
            if (clubMilaLin.creditAmount == 0) {
                arrayList.add(clubMilaLin);
            } else {
                arrayList2.add(clubMilaLin);
            }
        }
        arrayList2.addAll(arrayList);
        // take returns the whole list when it is shorter than maxProducts; with 7 products and the
        // default 5, the last two after reordering are dropped, so zero-credit ones go first.
        this.presenter.products = CollectionsKt.take(arrayList2, this.presenter.maxProducts);
        app.products.credits.presenter.ProductCreditsPresenter productCreditsPresenter = this.presenter;
        ProductCreditsPresenter.ProductCreditsView productCreditsView = productCreditsPresenter.view;
        if (productCreditsView != null) {
            productCreditsView.showProducts(productCreditsPresenter.products);
            return Unit.INSTANCE;
        }
        // Reached only when the view was never set; the products field is already updated at this
        // point.
        Intrinsics.throwUninitializedPropertyAccessException("view");
        throw null;
    }

    public final ProductCreditsPresenter presenter;

    public ProductsLoadedAction(final app.products.credits.presenter.ProductCreditsPresenter productCreditsPresenter) {
        super(1);
        this.presenter = productCreditsPresenter;
    }
}
