/*
 * A bottom sheet that collects a version name, a release date and a description, and hands the
 * user's choice to `listener`. `onCreate` applies the dialog style, `onCreateView` inflates the
 * binding, and `onViewCreated` fills in the date text and the issue-count message and wires the
 * buttons. Picking a date in the date picker writes `releaseDate` through `updateReleaseDate`, and
 * the positive button sends the current field values. `issueCount` has to be assigned before the
 * view is created, because it is read only once, in `onViewCreated`.
 */
package net.obrino.jiraconnectandroid.agile.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.databinding.DialogFragmentReleaseBinding
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * Reports ReleaseData for the positive button and Discard for the negative one; nothing here
 * dismisses the sheet, so that is left to the listener. Only a sheet the framework re-creates is
 * closed by onCreate.
 */
class ReleaseBottomDialogFragment(val listener: (Option) -> Unit) : BottomSheetDialogFragment() {
    /**
     * The framework re-creates a shown sheet through this constructor, after a rotation or a
     * process restore. The listener and the issue count are not restored, so onCreate closes
     * that sheet.
     */
    constructor() : this({})

    /**
     * Stays null until `onCreateView` runs; until then every `binding?.` access, including
     * `updateReleaseDateText`, does nothing.
     */
    private var binding: DialogFragmentReleaseBinding? = null
    /**
     * `SimpleDateFormat` pattern: abbreviated month name in the default locale, two-digit day,
     * four-digit year.
     */
    private val dateFormat = "MMM dd, yyyy"
    /**
     * Read only when the message text is built in `onViewCreated`, so a later change is not shown.
     */
    var issueCount = 0
    /**
     * Starts at the moment the fragment was created, and is sent unchanged if the user never picks
     * a date.
     */
    private var releaseDate: Date = Date(System.currentTimeMillis())

    sealed class Option {
        data class ReleaseData(val versionName: String, val versionDate: Date, val description: String) : Option()
        object Discard : Option()
    }

    /**
     * `Calendar.getInstance` starts from the current time and `set` replaces only year, month and
     * day. The resulting date keeps the current time of day, and `month` is zero-based, as
     * `Calendar` expects.
     */
    private fun updateReleaseDate(year: Int, month: Int, dayOfMonth: Int) {
        val c = Calendar.getInstance()
        c.set(year, month, dayOfMonth)
        releaseDate = c.time
        updateReleaseDateText()
    }

    /**
     * Built on the first tap of the date field and reused on later taps. Its initial selection is
     * today, not `releaseDate`.
     */
    private val datePicker by lazy {
        val now = Calendar.getInstance()
        DatePickerDialog.newInstance({ _, year, month, dayOfMonth ->
            updateReleaseDate(year, month, dayOfMonth)
        }, now.get(Calendar.YEAR),now.get(Calendar.MONTH),now.get(Calendar.DATE))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // `setStyle` must run before the dialog is created, which is why it is called in
        // `onCreate`.
        setStyle(DialogFragment.STYLE_NORMAL, R.style.DialogStyle)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentReleaseBinding.inflate(inflater)
        return binding?.root
    }

    sealed class State {
        object Invisible : State()
        data class Visible(val issuesCount: Int) : State()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding?.let { binding ->
            updateReleaseDateText()
            // The picker is shown with this fragment's `fragmentManager`; if that is null, the tap
            // does nothing.
            binding.editDate.setOnClickListener {
                LogUtilities.log("Release bottom dialog - start date picker")
                fragmentManager?.apply {
                    datePicker.show(this, "datepicker")
                }
            }

            // `issueCount` fills the format argument of the `release_dialog_message` string.
            binding.releaseMessage.text = getString(R.string.release_dialog_message, issueCount)

            binding.positiveBtn.setOnClickListener {
                // The fields are read at tap time, and nothing is checked: empty text goes out as
                // an empty string.
                listener.invoke(Option.ReleaseData(binding.versionName.text.toString(), releaseDate, binding.description.text.toString()))
            }

            binding.negativeBtn.setOnClickListener {
                listener.invoke(Option.Discard)
            }
        }
    }

    /**
     * Does nothing while `binding` is null, which is why `onViewCreated` calls it again once the
     * view exists.
     */
    private fun updateReleaseDateText() {
        binding?.releaseDateText?.text = getTimeString(releaseDate)
    }

    private fun getTimeString(date: Date): String  {
        return SimpleDateFormat(dateFormat, Locale.getDefault()).format(date)
    }
}
