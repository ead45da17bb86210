/*
 * Hosts a Compose view for debug preferences after Dagger injection on attach, and assembles the
 * preference handlers from the injected container. One boolean handler is built per
 * DebugPreferenceType constant, all sharing the container's boolean saver and renderer, and a
 * theme handler is appended last.
 */
package net.obrino.jiraconnectandroid.profile.debug

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import net.obrino.jiraconnectandroid.core.config.DebugPreferenceType
import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity
import net.obrino.jiraconnectandroid.profile.debug.preference.BooleanPreferenceHandler
import net.obrino.jiraconnectandroid.profile.debug.preference.DebugPreferencesContainer
import net.obrino.jiraconnectandroid.profile.debug.preference.ThemePreference

class DebugPreferencesFragment : Fragment() {

  @Inject lateinit var preferencesContainer: DebugPreferencesContainer
  @Inject lateinit var sharedPreferences: SharedPreferences

  @Inject lateinit var viewModelFactory: DebugPreferencesViewModel.Factory
  /**
   * Created lazily on first access with the injected factory, so it must not be read before
   * onAttach has run injection.
   */
  private val viewModel: DebugPreferencesViewModel by viewModels { viewModelFactory }

  override fun onAttach(context: Context) {
    // Injection runs before super.onAttach so the lateinit fields are set before any later
    // lifecycle step or the viewModel delegate reads them.
    AndroidSupportInjection.inject(this)
    super.onAttach(context)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val itemList = initList()

    return ComposeView(requireContext()).apply {
      setContent {
      }
    }
  }

  private fun startMaps() = startActivity(Intent(requireContext(), MapsActivity::class.java))

  private fun initList(): List<PreferenceHandler<*>> {
    val booleanPreferences = initBooleanPreferences()
    val themePreference = ThemePreference(
      saver = preferencesContainer.savers.themePreferenceSaver,
      renderer = preferencesContainer.renderers.themePreferenceRenderer,
      title = "Selected theme"
    )

    // Boolean handlers keep the enum's declaration order and the theme handler goes last; with
    // three constants the list holds four items, with the theme at index 3.
    return booleanPreferences + themePreference
  }

  private fun initBooleanPreferences(): List<BooleanPreferenceHandler> =
    DebugPreferenceType.values().map {
      BooleanPreferenceHandler(
        title = it.title,
        id = it.name,
        saver = preferencesContainer.savers.booleanPreferenceSaver,
        renderer = preferencesContainer.renderers.booleanPreferenceRenderer
      )
    }
}

/**
 * The RowScope receiver lets this lambda fill a row-content slot, such as a button's content.
 */
private val startMapsButtonContent: @Composable RowScope.() -> Unit = {
  Text("Start Maps activity")
}
