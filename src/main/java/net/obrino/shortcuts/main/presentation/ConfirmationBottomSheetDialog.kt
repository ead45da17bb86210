/*
 * Bottom sheet that asks the user to confirm a delete or a rename. It shows the confirmation's
 * message and, for a rename, an editable name field. Its view model is shared with the parent
 * fragment, so the positive button reports the choice through onDeleteConfirmed or
 * onRenameConfirmed before the sheet closes.
 */
package net.obrino.shortcuts.main.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import net.obrino.shortcuts.databinding.DialogConfirmationBinding

class ConfirmationBottomSheetDialog(
        private val confirmation: ShortcutsViewModel.Confirmation
) : BottomSheetDialogFragment() {

    /**
     * The framework re-creates a shown sheet through this constructor, after a rotation or a
     * process restore. The confirmation is not restored, so onCreate closes that sheet.
     */
    constructor() : this(ShortcutsViewModel.Confirmation.Delete(""))

    /**
     * Injected in onAttach, and it must be set before viewModel is first read, because the lazy
     * delegate calls it then.
     */
    @Inject
    lateinit var factory: ShortcutsViewModel.Factory
    /**
     * Scoped to the parent fragment, so this sheet reaches the parent's instance.
     * requireParentFragment throws if there is no parent fragment.
     */
    private val viewModel: ShortcutsViewModel by viewModels(ownerProducer = { requireParentFragment() }) { factory }
    private lateinit var binding: DialogConfirmationBinding

    override fun onAttach(context: Context) {
        // Runs before super.onAttach, so factory is set before any later lifecycle step reads
        // viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) dismissAllowingStateLoss()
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
        when (confirmation) {
            is ShortcutsViewModel.Confirmation.Delete -> {
                binding.message.text = confirmation.message
            }
            is ShortcutsViewModel.Confirmation.Rename -> {
                // The old name serves as both hint and prefilled text, so a cleared field still
                // shows it.
                binding.name.hint = confirmation.name
                binding.name.setText(confirmation.name)
                binding.message.text = confirmation.message
            }
            else -> throw IllegalArgumentException("unsupported Confirmation type $confirmation")
        }

        binding.name.isVisible = confirmation is ShortcutsViewModel.Confirmation.Rename
        binding.positiveBtn.setOnClickListener {
            when (confirmation) {
                is ShortcutsViewModel.Confirmation.Delete -> {
                    viewModel.onDeleteConfirmed()
                }
                is ShortcutsViewModel.Confirmation.Rename -> {
                    // A blank name is ignored, yet dismiss below still closes the sheet, so
                    // nothing is renamed.
                    if (!binding.name.text.isBlank()) viewModel.onRenameConfirmed(binding.name.text.toString())
                }
                else -> throw IllegalArgumentException("unsupported Confirmation type $confirmation")
            }
            dismiss()
        }
        binding.negativeBtn.setOnClickListener {
            dismiss()
        }
    }
}
