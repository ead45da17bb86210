/*
 * Shows the dashboards layout; the activity does nothing beyond inflating it.
 */
package net.obrino.jiraconnectandroid.jiraconnect

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

class DashboardsActivity : AppCompatActivity() {
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setContentView(R.layout.activity_dashboards)
	}

}
