package net.obrino.jiraconnectandroid.home.search

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import net.obrino.jiraconnectandroid.home.databinding.ActivityAdvancedSearchBinding

/**
 * Hosts AdvancedSearchFragment, which injects itself and sets up the action bar and menu.
 */
class SearchActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityAdvancedSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // On recreation the fragment manager restores the fragment itself.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainerView.id, AdvancedSearchFragment())
                .commit()
        }
    }
}
