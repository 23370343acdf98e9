/*
 * Stream step that stores each member flowing past as the presenter's elriTec and emits it
 * unchanged, so later steps can read the current member from the presenter. The non-null check
 * throws on a null member before anything is stored.
 */
package coach.client.view;

import app.elritec.mapper.Member;

import kotlin.jvm.internal.Intrinsics;

import rx.functions.Func1;

public final class SelectedClientSetter<T, R> implements Func1<Member, Member> {
    public SelectedClientSetter(ProStartPresenter presenter) {
        this. presenter = presenter;
    }

    @Override
    public Member call(Member it) {
        ProStartPresenter presenter = this.presenter;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        presenter.elriTec = it;
        return it;
    }

    public final ProStartPresenter presenter;
}
