/*
 * Hosts the shortcut-creation screen with an up arrow in the action bar, and reports a cancelled
 * result when the user leaves through that arrow.
 */
package net.obrino.shortcuts.create

import android.app.Activity
import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity

import net.obrino.shortcuts.R

class CreateShortcutActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_create_shortcut)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setTitle(getString(R.string.add_shortcut))
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean = when (item.itemId) {
        android.R.id.home -> {
            // The result is set before going back, so the caller sees that nothing was created;
            // any other menu item falls through to the base class.
            setResult(Activity.RESULT_CANCELED)
            onBackPressed()
            true
        }

        else -> {
            super.onOptionsItemSelected(item)
        }
    }
}
