/*
 * Hosts a user search fragment and decides what happens when a user is picked. The launching
 * intent's "extra_return_user_as_result" flag drives both halves: getFragment uses it to make the
 * fragment search followed users only, and handleMemberSelected uses it to either return the user
 * as JSON to the caller or open that user's profile. The user-selection subscription is added in
 * onResume and cleared in onPause, so selections are only handled while the screen is in the
 * foreground. Injection in onCreate must run before either of those paths uses the injected
 * fields.
 */
package velrato.android.virtuagym.presentation.screen.ixretix._page.user.view

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import app.core.view.ViewUtils
import app.base3.SystemUiActivity
import app.core.di.support.ComponentFactory
import app.di.component.AccessComponentImpl
import app.base.activity.BaseFragmentActivity
import app.ixretix.users.view.FollowingSearchFragment
import app.ixretix.users.view.SearchBarClickListener
import app.ixretix.users.view.SearchBarQueryListener
import app.ixretix.users.view.UserSelectedAction
import app.deeplink.Navigator
import app.social.search.bus.IxreTixBus
import app.user.search.UserSearchEvents
import app.user.search.model.UserSearchItem
import velrato.android.virtuagym.pro.pft.R
import kotlinx.android.synthetic.main.activity_search_users.*
import rx.subscriptions.CompositeSubscription
import javax.inject.Inject

class SearchUsersActivity : BaseFragmentActivity() {

    /**
     * clear() unsubscribes and empties the set but leaves it usable, so each onResume can add a
     * fresh subscription after the previous onPause.
     */
    private val subscriptions = CompositeSubscription()

    @Inject
    lateinit var ixreTixBus: IxreTixBus

    @Inject
    lateinit var userListBus: UserSearchEvents

    @Inject
    lateinit var navigator: Navigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must run before onResume, which reads userListBus, and before handleMemberSelected,
        // which reads navigator.
        val component = ComponentFactory.createActivityComponent(this) as AccessComponentImpl
        component.inject(this)

        supportActionBar!!.setTitle(R.string.search)

        setSystemUI(SystemUiActivity.SystemUiDisplayOption.WHITE_STATUSBAR_LIGHT_TRANSPARENT_NAV)
        setNavigationBarColor(R.color.white_fifty_percent_alpha, screen_container)

        search_bar.setOnQueryTextChangedListener(SearchBarQueryListener(this))

        fab.setOnClickListener(SearchBarClickListener(this))
        // The button is hidden at start even though its click listener is already set.
        ViewUtils.hide(fab)
    }

    public override fun getLayoutResId() = R.layout.activity_search_users

    override fun onPause() {
        super.onPause()

        subscriptions.clear()
    }

    override fun onResume() {
        super.onResume()

        // Because onPause clears the set, at most one selection handler from this activity is live
        // at a time.
        subscriptions.add(userListBus.subscribe(UserSearchEvents.userSelections, UserSelectedAction<Any>(this)))
    }

    companion object {
        @JvmStatic
        fun handleMemberSelected(activity: SearchUsersActivity, item: UserSearchItem) {
            // A missing extra reads as false, so by default a selection opens the profile.
            val returnAsResult = activity.intent.getBooleanExtra("extra_return_user_as_result", false)
            if (returnAsResult) {
                // Started for a result: hand the selected user back as JSON instead of opening the profile
                val gson = Gson()
                val userJson = gson.toJson(item)

                val result = Intent()
                result.putExtra("extra_social_search_item", userJson)
                // Result code 601 carries the item as JSON under "extra_social_search_item", so
                // the caller must parse it back into a UserSearchItem.
                activity.setResult(601, result)
                activity.finish()
            } else {
                activity.navigator.openUserProfile(item.userId)
            }
        }
    }

    override fun getFragment(): Fragment {
        // For example, if the flag is true the fragment gets "extra_search_following_only" = true.
        // If the flag is absent, both values are false.
        val isInSelectForResultMode = intent.getBooleanExtra("extra_return_user_as_result", false)

        val fragment = FollowingSearchFragment()
        val arguments = Bundle()
        arguments.putBoolean("extra_search_following_only", isInSelectForResultMode)
        arguments.putBoolean("extra_is_in_fragment_wrapper", true)
        fragment.arguments = arguments

        return fragment
    }
}
