/*
 * Bottom-sheet dialog that asks only for a shortcut name. It sends the name as ShortcutData.Name
 * to the CreateShortcutViewModel owned by its parent fragment and closes. Apart from the layout
 * and data type, it follows the same life cycle as the name-and-URL dialog.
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
import net.obrino.shortcuts.databinding.DialogConfirmationBinding

class ShortcutNameDialog : BottomSheetDialogFragment() {

    private lateinit var binding: DialogConfirmationBinding

    @Inject
    lateinit var factory: CreateShortcutViewModel.Factory

    /**
     * Sharing the parent fragment's view model lets the parent observe the entered name. If there
     * is no parent fragment, requireParentFragment throws.
     */
    private val viewModel: CreateShortcutViewModel by viewModels(
            ownerProducer = { requireParentFragment() }, factoryProducer = { factory })

    override fun onAttach(context: Context) {
        // Dependencies are injected before super.onAttach, so factory is ready when the lazy view
        // model is first read.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogInputFields)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogConfirmationBinding.inflate(inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initViews()
    }

    private fun initViews() {
        binding.name.hint = getString(R.string.name)
        // The shared confirmation layout's name field is shown and given a hint here, for use as a
        // text input.
        binding.name.isVisible = true
        binding.message.text = getString(R.string.create_shortcut_name_title)
        binding.positiveBtn.setOnClickListener {
            val name = binding.name.text.toString()
            // A blank or whitespace-only name is ignored and the sheet stays open. A valid name is
            // sent to the view model and the sheet is dismissed, in that order.
            if (!name.isBlank()) {
                viewModel.handleShortcutDataResult(CreateShortcutViewModel.ShortcutData.Name(name))
                dismiss()
            }
        }
        binding.negativeBtn.setOnClickListener {
            dismiss()
        }
    }
}
