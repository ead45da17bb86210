/*
 * Fills one notification row from a NotificationEntity: texts, icon, an optional status chip,
 * content and avatar, with the last two loaded asynchronously into the same binding. Those
 * subscriptions gather in one CompositeDisposable per holder. Calling clear before rebinding stops
 * pending loads from writing an earlier notification's data into a reused row.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.notifications

import android.content.Intent
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.disposables.CompositeDisposable
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils.setVisible
import net.obrino.jiraconnectandroid.jiraconnect.databinding.RowNotificationBinding
import net.obrino.jiraconnectandroid.utils.CommonUtilities

class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

	private val compositeDisposable by lazy { CompositeDisposable() }

	private val binding = RowNotificationBinding.bind(view)

	fun bindNotification(entity: NotificationEntity): RowNotificationBinding {
		binding.headerText.text = entity.template ?: ""
		binding.subText.text = entity.title ?: ""

		CommonUtilities.loadIcon(entity.notificationIcon, binding.statusImg)

		binding.editDate.text = entity.getTime()
		// The chip is hidden when status is null. Otherwise its text and tint come from the
		// status's color resources.
		binding.status.setVisible(entity.status != null)
		if (entity.status != null) {
			binding.status.text = entity.status?.status
			ViewCompat.setBackgroundTintList(
				binding.status,
				ContextCompat.getColorStateList(MyApplication.getContext(), entity.status!!.backgroundColor)
			)
			binding.status.setTextColor(ContextCompat.getColor(MyApplication.getContext(), entity.status!!.textColor))
		}

		// When there is no content the view is only hidden, so text from a previous bind stays set
		// but invisible.
		binding.content.setVisible(entity.hasContent())
		if (entity.hasContent()) {
			compositeDisposable.add(
				entity.loadContent()
					.subscribe(
						{ binding.content.text = it },
						{ it.printStackTrace() }
					)
			)
		}
		val issueKey = entity.getIssueKey()
		if (issueKey != null) {
			// Opens IssueDetailActivity with the key passed under the "issueKey" extra.
			binding.layout.setOnClickListener {
				binding.layout.context.startActivity(
					Intent(binding.layout.context, IssueDetailActivity::class.java).putExtra("issueKey", issueKey)
				)
			}
		} else {
			// recycled rows must not keep the click target of a previous notification
			binding.layout.setOnClickListener(null)
		}
		compositeDisposable.add(
			entity.loadUserIcon()
				.subscribe(
					{ CommonUtilities.loadIcon(it, binding.avatarImage) },
					{ it.printStackTrace() }
				)
		)

		return binding
	}

	/**
	 * clear rather than dispose keeps the container usable for the next bindNotification call.
	 */
	fun clear() {
		compositeDisposable.clear()
	}
}
