/*
 * Shows the agile UI by setting activity_agile2 as its content view, with no other logic.
 */
package net.obrino.jiraconnectandroid.agile.ui

import android.os.Bundle

import androidx.appcompat.app.AppCompatActivity

import net.obrino.jiraconnectandroid.agile.R

class AgileActivity: AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agile2)
    }
}
