/*
 * Binds a banner section into a RecyclerView row whose ViewPager shows one ClubBannerFragment per
 * banner, each given its banner serialized with Gson as a fragment argument. The holder owns a
 * pager adapter built on the host activity's fragment manager, and an Rx interval subscription
 * that runs a BannerAutoScrollAction every five seconds, observed through ViewUtils.observeOnMain.
 * Each bind replaces the fragments and restarts the timer. Detaching the row from the window stops
 * the timer, and reattaching restarts it only when a stopped subscription already exists.
 */
package app.club.home.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.ViewPager
import app.home.tiles.BannerSection
import app.core.di.support.ComponentFactory
import app.core.list.ListItem
import app.core.list.ListItemDelegate
import app.core.view.ViewUtils
import app.di.component.WelriNexHeaderComponent
import app.res.ViewIds
import com.google.gson.Gson
import velrato.android.virtuagym.pro.pft.R
import rx.Observable
import rx.Subscription
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Inject

class ClubBannersDelegate : ListItemDelegate {
    inner class BannersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        lateinit var item: BannerSection
        /**
         * Auto-scroll timer; it stays null until the first bind, so an attach before any bind
         * starts nothing.
         */
        var flipSubscription: Subscription? = null
        @JvmField var currentPage = 0
        @JvmField var pageCount = 0
        @Inject
        lateinit var activity: AppCompatActivity
        lateinit var adapter: BannerPagerAdapter

        init {
            // The activity is read first, because the pager adapter below needs the view's
            // activity's fragment manager.
            activity = ViewUtils.getActivity(ComponentFactory.createViewComponent<WelriNexHeaderComponent>(itemView).module) as AppCompatActivity
            adapter = BannerPagerAdapter(activity.supportFragmentManager)
            (itemView.findViewById<View>(ViewIds.banners_pager) as ViewPager).setAdapter(adapter)
            itemView.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    // Only a timer that exists and has been stopped is recreated, so a row that
                    // was never bound gets no timer and a running one is not doubled.
                    if (flipSubscription != null && flipSubscription!!.isUnsubscribed) {
                        val interval = Observable.interval(5000, TimeUnit.MILLISECONDS)
                        flipSubscription = ViewUtils.subscribe(ViewUtils.observeOnMain(interval), BannerAutoScrollAction(this@BannersViewHolder))
                    }
                }

                override fun onViewDetachedFromWindow(v: View) {
                    flipSubscription?.unsubscribe()
                }
            })
        }
    }

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val itemView = ViewUtils.inflate(parent, R.layout.view_holder_club_banners, false)
        return BannersViewHolder(itemView)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: ListItem) {
        viewHolder as BannersViewHolder
        viewHolder.item = item as BannerSection

        // Pager
        val fragments: MutableList<Fragment> = ArrayList()
        // One fragment per banner; each banner travels as a JSON string under EXTRA_ITEM_JSON, so
        // the Bundle needs no parcelable banner type.
        for (banner in viewHolder.item.banners) {
            val fragment = ClubBannerFragment()
            val args = Bundle()
            val bannerAsJson = Gson().toJson(banner)
            args.putString(ClubBannerFragment.EXTRA_ITEM_JSON, bannerAsJson)
            fragment.setArguments(args)
            fragments.add(fragment)
        }
        // The whole fragment list is swapped and then announced with notifyDataSetChanged.
        viewHolder.adapter.fragments = fragments
        viewHolder.adapter.notifyDataSetChanged()
        // Starts at the last index, e.g. three banners give currentPage 2 and an empty section
        // gives -1.
        viewHolder.currentPage = viewHolder.item.banners.size - 1
        // Any still-running timer from an earlier bind is unsubscribed before a new one is
        // created, so a recycled holder never runs two timers at once.
        if (viewHolder.flipSubscription == null || !viewHolder.flipSubscription!!.isUnsubscribed) {
            if (viewHolder.flipSubscription != null) {
                viewHolder.flipSubscription!!.unsubscribe()
            }
        }
        val interval = Observable.interval(5000, TimeUnit.MILLISECONDS)
        viewHolder.flipSubscription = ViewUtils.subscribe(ViewUtils.observeOnMain(interval), BannerAutoScrollAction(viewHolder))
    }

    companion object
}
