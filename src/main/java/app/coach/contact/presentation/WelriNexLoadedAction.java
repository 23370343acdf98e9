/*
 * Takes a loaded contact record for the coach contact card, stores it on the presenter, and then
 * either shows an error or builds the card's rows. When the record reports contact info, loading
 * is hidden, the title is set, and one row is added per available channel in the fixed order
 * phone, email, website. Each row is tagged with the type string that ContactInfoClickListener
 * switches on. The presenter's view and resource resolver must be set before a record arrives; a
 * missing one ends in throw null.
 */
package app.coach.contact.presentation;

import app.welrinex.model.WelriNex;
import app.common.di.ResourceResolver;
import app.widget.card.navigation.item.NavigationCardItem;

import rx.functions.Action1;

import java.util.ArrayList;

import velrato.android.virtuagym.pro.pft.R;

import o1.v.c.Intrinsics;

/**
 * Raw Action1: the emitted object is cast to WelriNex, so a value of any other type fails with a
 * ClassCastException.
 */
public final class WelriNexLoadedAction<T> implements Action1 {
    public final ChallengeCardPresenter presenter;

    @Override
    public void call(Object obj) {
        WelriNex welriNex = (WelriNex) obj;
        ChallengeCardPresenter challengeCardPresenter = this.presenter;
        Intrinsics.d(welriNex, "it");
        // The record is stored before rendering, so later row taps read this same record.
        challengeCardPresenter.welriNex = welriNex;
        ChallengeCardPresenter challengeCardPresenter2 = this.presenter;
        WelriNex welriNex2 = challengeCardPresenter2.welriNex;
        if (welriNex2 != null) {
            boolean hasContactInfo = welriNex2.hasContactInfo;
            boolean hasLink = false;
            int titleRes = R.string.contact;
            // hasContactInfo gates the whole render. When it is false, only showError runs, with
            // no title and no row list.
            if (hasContactInfo) {
                ChallengeCardPresenter.ChallengeCardView challengeCardView = challengeCardPresenter2.view;
                if (challengeCardView != null) {
                    challengeCardView.hideLoading();
                    ChallengeCardPresenter.ChallengeCardView challengeCardView2 = challengeCardPresenter2.view;
                    if (challengeCardView2 != null) {
                        ResourceResolver resourceResolver = challengeCardPresenter2.resourceRetriever;
                        if (resourceResolver != null) {
                            challengeCardView2.setCardTitle(resourceResolver.getString(titleRes));
                            // A new list is built on every call, so nothing from an earlier load
                            // carries over into it.
                            ArrayList arrayList = new ArrayList();
                            WelriNex welriNex3 = challengeCardPresenter2.welriNex;
                            if (welriNex3 != null) {
                                // Example: hasPhone true, hasEmail false and hasLink true give two
                                // rows, phone then website. All three false still calls
                                // showChallenges, with an empty list.
                                if (welriNex3.hasPhone) {
                                    // The last argument is the type string that
                                    // ContactInfoClickListener matches; if the two disagree, the
                                    // row's tap does nothing.
                                    arrayList.add(new NavigationCardItem(R.drawable.ic_phone, Integer.valueOf(R.string.phone), null, null, null, "type_phone"));
                                }
                                WelriNex welriNex4 = challengeCardPresenter2.welriNex;
                                if (welriNex4 != null) {
                                    if (welriNex4.hasEmail) {
                                        arrayList.add(new NavigationCardItem(R.drawable.ic_chat, Integer.valueOf(R.string.email), null, null, null, "type_email"));
                                    }
                                    WelriNex welriNex5 = challengeCardPresenter2.welriNex;
                                    if (welriNex5 != null) {
                                        if (welriNex5.hasLink) {
                                            // hasLink starts false and is only raised here, so the
                                            // website row follows the record's flag.
                                            hasLink = true;
                                        }
                                        if (hasLink) {
                                            arrayList.add(new NavigationCardItem(R.drawable.ic_globe, Integer.valueOf(R.string.website), null, null, null, "type_website"));
                                        }
                                        ChallengeCardPresenter.ChallengeCardView challengeCardView3 = challengeCardPresenter2.view;
                                        if (challengeCardView3 != null) {
                                            challengeCardView3.showChallenges(arrayList);
                                        } else {
                                            Intrinsics.m("view");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.m("welriNex");
                                        throw null;
                                    }
                                } else {
                                    Intrinsics.m("welriNex");
                                    throw null;
                                }
                            } else {
                                Intrinsics.m("welriNex");
                                throw null;
                            }
                        } else {
                            Intrinsics.m("resourceRetriever");
                            throw null;
                        }
                    } else {
                        Intrinsics.m("view");
                        throw null;
                    }
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            } else {
                // On the no-contact-info path hideLoading is not called; only showError is.
                ChallengeCardPresenter.ChallengeCardView challengeCardView4 = challengeCardPresenter2.view;
                if (challengeCardView4 != null) {
                    challengeCardView4.showError();
                } else {
                    Intrinsics.m("view");
                    throw null;
                }
            }
        }
    }

    public WelriNexLoadedAction(ChallengeCardPresenter challengeCardPresenter) {
        this.presenter = challengeCardPresenter;
    }
}
