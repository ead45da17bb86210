/*
 * A `LinearLayout` whose background follows `status`. Setting `INACTIVE` also disables all direct
 * children, while setting `ACTIVE` changes only the background and leaves the children's enabled
 * flags as they are.
 */
package net.obrino.jiraconnectandroid.agile.ui.custom

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.getChildren

class CustomStatusLayout(context: Context,
                         attrs: AttributeSet?) : LinearLayout(context, attrs) {
    constructor(context: Context) : this(context, null)

    enum class Status {
        ACTIVE, INACTIVE
    }

    /**
     * The initial `INACTIVE` does not run the setter, so the background comes from the layout
     * until the first assignment.
     */
    var status = Status.INACTIVE
        set(value) {
            field = value
            if (value == Status.ACTIVE) {
                setBackgroundResource(R.drawable.agile_status_background_active)
            } else {
                setBackgroundResource(R.drawable.agile_status_background_inactive)
                this.getChildren().forEach { it.isEnabled = false }
            }
            this.invalidate()
        }
}
