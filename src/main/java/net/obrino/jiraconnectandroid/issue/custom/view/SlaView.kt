/*
 * Shows the current cycle of an SLA as a signed hours:minutes value next to a state icon. The init
 * block inflates the layout into this view and caches both child views, so setValueFromSla can
 * fill them on each call.
 */
package net.obrino.jiraconnectandroid.issue.custom.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import net.obrino.jiraconnectandroid.issue.R
import net.obrino.jiraconnectandroid.issue.custom.Sla

class SlaView(
        context: Context?,
        attrs: AttributeSet?
) : LinearLayout(context, attrs) {

    private val slaText: TextView
    private val slaIcon: ImageView

    init {
        View.inflate(context, R.layout.issue_sla_view, this)

        slaText = findViewById<TextView>(R.id.issue_sla_text)!!
        slaIcon = findViewById<ImageView>(R.id.issue_sla_icon)!!
    }

    fun setValueFromSla(slaField: Sla) {
        val slaCycle = slaField.currentCycle
        // With no current cycle nothing is changed, and the view keeps its earlier text, icon and
        // visibility.
        if (slaCycle != null) {
            visibility = LinearLayout.VISIBLE

            // Whole minutes are taken from the absolute value and the sign is added back
            // separately, so seconds are dropped. For example, -5,400,000 ms gives 90 minutes and
            // shows "-1:30".
            val timeInMin = Math.abs(slaCycle.remainingTime.millis) / 60000
            val parity = if (slaCycle.remainingTime.millis < 0) "-" else ""
            slaText.text = "${parity}${java.lang.String.format("%d", timeInMin / 60)}:${java.lang.String.format("%02d", timeInMin % 60)}"

            // Only a closed cycle looks at urgency, where Failed picks the failure icon. Running
            // and paused cycles always get their ok icon.
            slaIcon.setImageResource(when (slaCycle.state) {
                Sla.State.Closed -> when (slaCycle.urgency) {
                    Sla.Urgency.Failed -> R.drawable.sla_closed_fail
                    else -> R.drawable.sla_closed_ok
                }
                Sla.State.Running -> R.drawable.sla_running_ok
                Sla.State.Paused -> R.drawable.sla_pause_ok
            })
        }
    }

}
