/*
 * Opens app screens by building explicit Intents and starting them on a Context. Several target
 * activities are looked up by fully qualified class name with Class.forName each time a method
 * runs, so a missing class shows up as ClassNotFoundException at that moment and not at compile
 * time. Arguments travel as string-keyed extras, and the receiving activities must read them with
 * the same literal keys.
 */
package net.obrino.jiraconnectandroid.core.utils.navigation

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import androidx.core.os.bundleOf
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.repository.activity.entity.ActivityStreamFilter
import net.obrino.jiraconnectandroid.core.trash.IssueFilter
import net.obrino.jiraconnectandroid.core.ui.maps.LatLng
import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity

class NavigationHelper @Inject constructor(sharedPreferences: SharedPreferences) {
    fun startMapsActivity(title:String, context: Context,coordinates: LatLng?){
        context.startActivity(this.getMapsActivityIntent(title,context,coordinates))
    }

    /**
     * A null coordinates value is still stored, as a null "location" extra, rather than being left
     * out.
     */
    fun getMapsActivityIntent(title:String, context: Context,coordinates: LatLng?):Intent{
        return Intent(context, MapsActivity::class.java).apply {
            putExtras(
                bundleOf(
                    "title" to title,
                    "location" to coordinates
                )
            )
        }
    }

    /**
     * Both extras are always set: with the empty defaults, the screen gets an empty provider array
     * and an empty filter list, not missing keys. The filters are copied into an ArrayList because
     * putParcelableArrayList accepts only that type.
     */
    fun startActivityStreamActivity(context:Context,filters:List<ActivityStreamFilter> = emptyList(), providers:List<String> = emptyList()){
        val streamIntent = Intent(context,Class.forName("net.obrino.jiraconnectandroid.jiraconnect.activitystream.ActivityStreamActivity"))
        val argsBundle = bundleOf("activitystream_providers" to providers.toTypedArray())
        argsBundle.putParcelableArrayList("activitystream_filter",ArrayList(filters))
        streamIntent.putExtras(argsBundle)
        context.startActivity(streamIntent)
    }


    /**
     * The caller's values are wrapped in an IssueFilter. When no id is passed, the default -1 is
     * stored, and jql and name may reach the filter as null.
     */
    fun startFilterActivity(context: Context, jql:String?, name:String?, id:Int = -1, hidden: Boolean = false){
        val intent = Intent(
            context,
            Class.forName("net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity")
        ).apply {
            putExtra("destination_type", "issueSearch")
            putExtra("hiddenStateKey", hidden)
            putExtra("filter", IssueFilter(id, jql, name, false))
        }
        context.startActivity(intent)
    }

    //opens the issue details activity for a given issue key
    fun startIssueDetailsActivity(context:Context, issueKey: String){
        val intent = Intent(context,Class.forName("net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity"))
        intent.putExtras(bundleOf("issueKey" to issueKey))
        context.startActivity(intent)
    }

    /**
     * The declaration lets Java callers see that a missing login activity class fails here. The
     * app-wide CoreApp.context is used in place of a caller context.
     */
    @Throws(ClassNotFoundException::class)
    fun startRelogin() {
        val context = CoreApp.context
        val activity = CoreApp.context

        val intent = Intent(activity,Class.forName("net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.SingleAccountLoginActivity")).apply {
            putExtras(bundleOf("relogin_tag" to true))
            // Flags avoid the user to be able to navigate back
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        }

        context.startActivity(intent)
    }
}
