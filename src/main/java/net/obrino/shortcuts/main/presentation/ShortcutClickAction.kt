/*
 * Handles a tap on a shortcut, which either toggles its selection or navigates according to the
 * shortcut's concrete type. Navigation goes through the view model, either via its dedicated
 * navigateTo methods or by building a Destination. An Action destination wraps an intent action
 * and URI. An Activity destination wraps a class resolved by name and a Bundle of extras. The
 * selection flag and the list position are fixed when the action is created, so a new instance is
 * needed when either changes.
 */
package net.obrino.shortcuts.main.presentation

import android.content.Intent
import android.net.Uri
import androidx.core.os.bundleOf
import net.obrino.shortcuts.main.entity.shortcuts.ActivityStream
import net.obrino.shortcuts.main.entity.shortcuts.Board
import net.obrino.shortcuts.main.entity.shortcuts.CreateIssue
import net.obrino.shortcuts.main.entity.shortcuts.CreateShortcutDefault
import net.obrino.shortcuts.main.entity.shortcuts.Dashboard
import net.obrino.shortcuts.main.entity.shortcuts.Filter
import net.obrino.shortcuts.main.entity.shortcuts.Issue
import net.obrino.shortcuts.main.entity.shortcuts.IssueSearch
import net.obrino.shortcuts.main.entity.shortcuts.Project
import net.obrino.shortcuts.main.entity.shortcuts.QrCode
import net.obrino.shortcuts.main.entity.shortcuts.ServiceDeskQueue
import net.obrino.shortcuts.main.entity.shortcuts.Shortcut
import net.obrino.shortcuts.main.entity.shortcuts.Url
import net.obrino.shortcuts.main.entity.shortcuts.toFilterData

internal class ShortcutClickAction(
    private val isSelectionEnabled: Boolean,
    private val viewModel: ShortcutsViewModel,
    private val position: Int,
) : (Shortcut) -> Unit {


    override fun invoke(shortcut: Shortcut) {
        net.obrino.jiraconnectandroid.core.utils.LogUtilities.log("shortcut clicked $shortcut isSelectionEnabled=$isSelectionEnabled")

        // In selection mode every shortcut type only toggles selection, including types the
        // branches below would reject, and position identifies the tapped row.
        if (isSelectionEnabled) {
            viewModel.changeSelection(shortcut, position)
        } else

            if (shortcut is Url) {
                // The stored URL string is opened through a generic view intent, so whichever
                // installed app handles that URI receives it.
                val uri = Uri.parse(shortcut.url)
                viewModel.navigateTo(
                    net.obrino.jiraconnectandroid.core.Destination.Action(
                        action = Intent.ACTION_VIEW,
                        uri = uri,
                    ))
            } else if (shortcut is ActivityStream) {
                viewModel.navigateToActivityStream(shortcut.filter)
            } else if (shortcut is QrCode) {
                viewModel.navigateToScanQrCode()
            } else if (shortcut is CreateIssue) {
                viewModel.navigateToCreateIssue()
            } else if (shortcut is IssueSearch) {
                viewModel.navigateToIssueSearch(shortcut.toFilterData())
            } else if (shortcut is Dashboard) {
                viewModel.navigateToDashboard(shortcut)
            } else if (shortcut is Filter) {

                // The target activity is looked up by name at run time, so if the class is absent,
                // Class.forName throws ClassNotFoundException here, at click time.
                val destinationClass =
                    Class.forName("net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity")
                // The receiving activity reads these keys to open its issue search view in a
                // minimized state.
                val extras = bundleOf(
                    "destination_type" to "issueSearch",
                    "minimizedState" to true
                ).apply {
                    // The filter is put in separately because it is a Parcelable, which this
                    // bundleOf call is not given. toFilterData converts the shortcut into the form
                    // the search screen expects.
                    putParcelable("filter", shortcut.toFilterData())
                }
                viewModel.navigateTo(
                    net.obrino.jiraconnectandroid.core.Destination.Activity(
                        destinationClass, extras
                    )
                )
            } else if (shortcut is Issue) {
                val destinationClass = Class.forName(
                    "net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity"
                )
                // The issue is identified to the detail screen by its key alone.
                val extras = bundleOf(
                    "issueKey" to shortcut.issue.key
                )
                viewModel.navigateTo(
                    net.obrino.jiraconnectandroid.core.Destination.Activity(
                        destinationClass, extras
                    )
                )
            } else if (shortcut is Project) {

                val destinationClass = Class.forName(
                    "net.obrino.jiraconnectandroid.project.details.DetailsActivity"
                )
                // Both the project's display name and its key are passed, the name serving as the
                // screen title.
                val extras = bundleOf(
                    "title" to shortcut.project.name,
                    "projectKey" to shortcut.project.key
                )
                viewModel.navigateTo(
                    net.obrino.jiraconnectandroid.core.Destination.Activity(
                        destinationClass, extras
                    )
                )
            } else if (shortcut is Board) {

                val destinationClass =
                    Class.forName("net.obrino.jiraconnectandroid.agile.ui.AgileActivity")
                // Only the board id is passed, under the key the agile screen reads.
                val extras = bundleOf(
                    "agile_board_pref" to shortcut.board.id
                )
                viewModel.navigateTo(
                    net.obrino.jiraconnectandroid.core.Destination.Activity(
                        destinationClass, extras
                    )
                )
            } else if (shortcut is ServiceDeskQueue) {

                val destinationClass =
                    Class.forName("net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity")
                // Compared with the Filter branch, this adds the hidden-state flag and the queue's
                // extra field list to the same search screen.
                val extras = bundleOf(
                    "destination_type" to "issueSearch",
                    "minimizedState" to true,
                    "hiddenStateKey" to true,
                    "additionalFieldsKey" to shortcut.queue.fields,
                ).apply {
                    putParcelable("filter", shortcut.toFilterData())
                }
                viewModel.navigateTo(
                    net.obrino.jiraconnectandroid.core.Destination.Activity(
                        destinationClass, extras
                    )
                )
            } else if (shortcut is CreateShortcutDefault) {
                // This is the placeholder "create" entry, so tapping it starts shortcut creation
                // rather than opening anything.
                viewModel.onCreateActionClicked()
            } else {
                // Any Shortcut subtype without a branch above crashes the click with this
                // exception, so a new subtype needs its own branch.
                throw IllegalArgumentException("shortcut click is not supported $shortcut")
            }

    }
}
