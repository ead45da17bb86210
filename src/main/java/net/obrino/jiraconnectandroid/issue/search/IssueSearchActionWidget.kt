/*
 * Lays out a single icon view and sets its image from the actionIcon XML attribute.
 */
package net.obrino.jiraconnectandroid.issue.search

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import net.obrino.jiraconnectandroid.issue.R

/**
 * A widget on the issue search showing the icon given by the [actionIcon] attribute.
 */
class IssueSearchActionWidget(context: Context, attributeSet: AttributeSet) : ConstraintLayout(context, attributeSet) {
    private val icon: ImageView

    init {
        // Inflates into this widget itself, so the icon becomes its child; the !! below fails
        // construction if the layout lacks the icon id.
        inflate(context, R.layout.issue_search_action_widget, this)
        icon = findViewById<ImageView>(R.id.issue_search_action_icon)!!

        context.obtainStyledAttributes(attributeSet, R.styleable.IssueSearchActionWidget)?.run {
            // Without the attribute the resource id falls back to 0; the typed array is recycled
            // once read.
            icon.setImageResource(getResourceId(R.styleable.IssueSearchActionWidget_actionIcon, 0))
            recycle()
        }
    }
}
