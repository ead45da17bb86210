/*
 * Base for XML screens that turns view-model events into navigation and toasts. On attach it
 * injects dependencies and gives the injected error handler to the subclass's view model. On
 * create it collects that view model's navigate and errorMessage flows while the fragment is
 * started. Each destination opens a picker dialog, starts an activity or an action intent, or
 * launches an activity for a result that comes back through handleActivityResult.
 */
package net.obrino.jiraconnectandroid.core.xmlUi

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.Destination
import net.obrino.jiraconnectandroid.core.errors.ErrorHandler
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.PickerDialogFragment
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.PickerViewModel

abstract class BaseFragment(@LayoutRes contentLayoutId: Int) : Fragment(contentLayoutId) {

    @Inject
    lateinit var errorHandler: ErrorHandler

    protected abstract val viewModel: BaseViewModel
    private val pickerViewModel: PickerViewModel by viewModels()

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so errorHandler is already set when it is handed
        // to the view model below.
        AndroidSupportInjection.inject(this)

        super.onAttach(context)

        viewModel.errorHandler = errorHandler
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // launchWhenStarted suspends the collector while the fragment is below STARTED, so
        // navigation is only attempted while it is started.
        lifecycleScope.launchWhenStarted {
            viewModel.navigate.collect { destination ->
                when (destination) {
                    is Destination.Picker -> showPicker(destination)
                    is Destination.Activity -> {
                        val intent = Intent(context, destination.clazz)
                        destination.bundle?.let {
                            intent.putExtras(it)
                        }
                        startActivity(intent)
                    }
                    is Destination.Action -> {
                        // Builds the intent with a data URI only when one is given; if no app can
                        // handle it, the error is logged rather than crashing.
                        val intent = if (destination.uri != null) {
                            Intent(destination.action, destination.uri)
                        } else {
                            Intent(destination.action)
                        }
                        try {
                            startActivity(intent)
                        } catch (e: ActivityNotFoundException) {
                            LogUtilities.logException("incorrect destination. $destination", e)
                        }
                    }
                    is Destination.ActivityResult -> {
                        val intent = Intent(context, destination.clazz)
                        destination.bundle?.let {
                            intent.putExtras(it)
                        }
                        onActivityResult.launch(intent)
                    }
                    else -> throw IllegalArgumentException("destination not supported $destination")
                }
            }
        }

        lifecycleScope.launchWhenStarted {
            viewModel.errorMessage.collect { errorMessage ->
                Toast.makeText(requireContext(), errorMessage, Toast.LENGTH_LONG).show()
            }
        }
    }

    /**
     * Subclasses override this to react to results from Destination.ActivityResult launches; the
     * default ignores them.
     */
    protected open fun handleActivityResult(result: ActivityResult) {}

    private fun showPicker(destination: Destination.Picker) {
        // Subscribes the screen's view model to the provider before the picker view model receives
        // it and the dialog is shown.
        viewModel.subscribeForPickerResult(destination.provider)
        pickerViewModel.initProvider(destination.provider)
        pickerViewModel.setConfig(destination.config)
        PickerDialogFragment().show(childFragmentManager, "pickerTag")
    }

    /**
     * Registered as a property initializer so the launcher exists before the fragment is created,
     * which the Activity Result API requires.
     */
    private val onActivityResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            handleActivityResult(result)
        }
}
