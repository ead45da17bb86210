/*
 * Bottom-sheet dialog that asks for a shortcut name and a URL. When both are filled in, it gives
 * them to the CreateShortcutViewModel shared with its parent fragment, then closes. The dialog
 * reports no result of its own; the shared view model is the only way the entered values reach the
 * rest of the flow.
 */
package net.obrino.shortcuts.create.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

import net.obrino.shortcuts.R
import net.obrino.shortcuts.create.CreateShortcutViewModel
import net.obrino.shortcuts.databinding.DialogNameAndUrlConfirmationBinding

class ShortcutNameAndUrlDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogNameAndUrlConfirmationBinding

    @Inject
    lateinit var factory: CreateShortcutViewModel.Factory

    /**
     * The view model is scoped to the parent fragment, so this dialog writes into the same
     * instance the parent reads. The dialog must be shown as a child fragment, otherwise
     * requireParentFragment throws.
     */
    private val viewModel: CreateShortcutViewModel by viewModels(
            ownerProducer = { requireParentFragment() }, factoryProducer = { factory })

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so factory is set before the view model can first
        // be created.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is set in onCreate, before the dialog is built, so the input-field theme takes
        // effect.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogInputFields)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogNameAndUrlConfirmationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.name.hint = getString(R.string.name)
        binding.name.isVisible = true
        binding.message.text = getString(R.string.create_shortcut_name_and_url_title)

        binding.positiveBtn.setOnClickListener {
            val name = binding.name.text.toString()
            val url = binding.urlText.text.toString()
            // Both fields must hold more than whitespace. Otherwise the tap does nothing and the
            // sheet stays open, with no error shown.
            if (!name.isBlank() && !url.isBlank()) {
                viewModel.handleShortcutDataResult(CreateShortcutViewModel.ShortcutData.NameAndUrl(name, url))
                // Dismissed only after the data has been passed on; the negative button closes the
                // sheet without sending anything.
                dismiss()
            }
        }
        binding.negativeBtn.setOnClickListener {
            dismiss()
        }
    }
}
