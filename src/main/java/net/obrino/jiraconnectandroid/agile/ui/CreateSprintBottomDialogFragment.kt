/*
 * A bottom sheet that collects a sprint's name, goal, and start and end date-times, and passes
 * them to the constructor callback as Option.SprintData, or Option.Discard on cancel. Callers set
 * sprint, isStartSprint and startMode before the view is created. onViewCreated seeds startDate
 * and endDate from those fields and fills in the form. The date and time pickers share one isStart
 * flag that tells their listeners which of the two dates to change. Each listener then redraws the
 * labels through updateSelectionText.
 */
package net.obrino.jiraconnectandroid.agile.ui

import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog
import java.util.Calendar
import java.util.Date
import net.obrino.jiraconnectandroid.agile.R
import net.obrino.jiraconnectandroid.agile.databinding.DialogFragmentCreateSprintBinding
import net.obrino.jiraconnectandroid.agile.entity.Sprint
import net.obrino.jiraconnectandroid.core.CoreApp
import net.obrino.jiraconnectandroid.core.entity.Identifier
import net.obrino.jiraconnectandroid.core.toString
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import net.obrino.jiraconnectandroid.core.xmlUi.views.setTextOrIgnore

class CreateSprintBottomDialogFragment(
    val listener: (Option) -> Unit
) : BottomSheetDialogFragment() {

    /**
     * The framework re-creates a shown sheet through this constructor, after a rotation or a
     * process restore. The listener and the sprint are not restored, so onCreate closes that sheet.
     */
    constructor() : this({})

    sealed class State {
        object Invisible: State()
        data class Visible(val sprint: Sprint? = null,
                           val isStartSprint: Boolean = false
        ): State()
    }

    sealed class Option {
        /**
         * id is copied from sprint?.id, so it is null when the sheet was opened without a sprint;
         * both dates can be null outside start mode.
         */
        data class SprintData(
            val id: Identifier? = null,
            val sprintName: String,
            val sprintGoal: String,
            val startDate: Date?,
            val endDate: Date?,
            val isStartSprint: Boolean
        ) : Option()
        object Discard : Option()
    }

    var sprint : Sprint? = null
    var isStartSprint : Boolean = false
    /**
     * Read only by initInitialDate: when true, missing dates are filled with defaults, now for the
     * start and fourteen days later for the end.
     */
    var startMode : Boolean = false
    private var binding: DialogFragmentCreateSprintBinding? = null
    private var startDate: Date? = null
    private var endDate: Date? = null
    /**
     * Reads the activity, so it must first be touched after attach; its first use is in
     * onViewCreated.
     */
    private val is24HoursFormat by lazy { DateFormat.is24HourFormat(activity) }
    private val dateFormat = "MMM dd, yyyy"
    /**
     * Set by startDatePicker or startTimePicker just before a picker is shown, and read by both
     * listeners to pick the target date.
     */
    private var isStart = true
    /**
     * The existing date is copied into the calendar first so its time of day survives. For
     * example, 1 March 09:30 with 5 April picked gives 5 April 09:30; with no date yet, the
     * current time is kept. month is zero-based, as Calendar.set expects.
     */
    private val dateListener = { _: DatePickerDialog, year: Int, month: Int, day: Int ->
        val now = Calendar.getInstance()
        if (isStart) {
            startDate?.let { now.time = it }
            now.set(year, month, day)
            startDate = now.time
        } else {
            endDate?.let { now.time = it }
            now.set(year, month, day)
            endDate = now.time
        }
        updateSelectionText()
        Unit
    }

    /**
     * Mirrors dateListener but keeps the day and replaces hour, minute and second; milliseconds
     * stay from the earlier date or from the current time.
     */
    private val timeListener = { _: TimePickerDialog, hour: Int, minute: Int, second: Int ->
        val now = Calendar.getInstance()
        if (isStart) {
            startDate?.let { now.time = it }
            now.set(Calendar.HOUR_OF_DAY, hour)
            now.set(Calendar.MINUTE, minute)
            now.set(Calendar.SECOND, second)
            startDate = now.time
        } else {
            endDate?.let { now.time = it }
            now.set(Calendar.HOUR_OF_DAY, hour)
            now.set(Calendar.MINUTE, minute)
            now.set(Calendar.SECOND, second)
            endDate = now.time
        }
        updateSelectionText()
        Unit
    }

    /**
     * Created once and reused; every open re-initialises it with the listener and the calendar to
     * show.
     */
    private val datePicker: DatePickerDialog by lazy {
        DatePickerDialog.newInstance(dateListener)
    }

    private val timePicker: TimePickerDialog by lazy {
        TimePickerDialog.newInstance(timeListener, is24HoursFormat)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
        if (savedInstanceState != null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DialogFragmentCreateSprintBinding.inflate(inflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Must run before endDate, because initEndDate reads startDate to compute its default.
        startDate = initInitialDate(
            sprint?.startDate,
            Date(System.currentTimeMillis())
        )
        endDate = initInitialDate(
            sprint?.endDate,
            initEndDate()
        )

        // isStartSprint is checked first, so starting an existing sprint shows the start title,
        // not the edit title.
        val title = when {
            isStartSprint -> R.string.start_sprint
            sprint != null -> R.string.edit_sprint
            else -> R.string.create_sprint
        }

        binding?.let {
            updateSelectionText()
            it.releaseLabel.text = CoreApp.getString(title)
            it.sprintName.setText(sprint?.name ?: "")
            it.goal.setText(sprint?.goal ?: "")
            it.startDateText.setOnClickListener { startDatePicker(true) }
            it.endDateText.setOnClickListener { startDatePicker(false) }
            it.startTimeText.setOnClickListener { startTimePicker(true) }
            it.endTimeText.setOnClickListener { startTimePicker(false) }
            it.positiveBtn.setOnClickListener {
                // The form is read at click time, so the values sent are whatever is shown and
                // picked at that moment.
                listener(Option.SprintData(
                    sprint?.id,
                    binding!!.sprintName.text.toString(),
                    binding!!.goal.text.toString(),
                    startDate,
                    endDate,
                    isStartSprint
                ))
            }
            it.negativeBtn.setOnClickListener { listener(Option.Discard) }
        }
    }

    // The default is only used in start mode when no date is set yet.
    private fun initInitialDate(initialDate: Date?, defaultValue: Date?): Date? =
        when {
            // These two branches and the else all return initialDate; only start mode with no date
            // falls back to defaultValue.
            startMode && initialDate != null -> initialDate
            !startMode && initialDate != null -> initialDate
            startMode && initialDate == null -> defaultValue
            else -> initialDate
        }

    /**
     * Fourteen days after startDate, so 1 March 10:00 gives 15 March 10:00. When startDate is
     * null, Calendar.setTime throws and the catch returns null.
     */
    private fun initEndDate(): Date? =
         try {
             val cal = Calendar.getInstance()
             cal.time = startDate
             cal.add(Calendar.DAY_OF_MONTH, 14)
             cal.time
         } catch (e: Throwable) {
             null
         }

    private fun startDatePicker(isStart: Boolean) {
        this.isStart = isStart
        LogUtilities.log("CreateSprint bottom dialog - Date picker isStart=$isStart")
        val calendar = Calendar.getInstance()
        // Opens on the chosen date, or on today when that date is not set.
        calendar.time =
            when {
                isStart -> startDate
                else -> endDate
            } ?: Date(System.currentTimeMillis())
        datePicker.initialize(dateListener, calendar)
        // fragmentManager is null once the sheet is detached, and then no picker is shown.
        fragmentManager?.let { datePicker.show(it, "datePicker") }
    }

    private fun startTimePicker(isStart: Boolean) {
        this.isStart = isStart
        LogUtilities.log("CreateSprint bottom dialog - Time picker isStart=$isStart")
        val calendar = Calendar.getInstance()
        calendar.time =
            when {
                isStart -> startDate
                else -> endDate
            } ?: Date(System.currentTimeMillis())
        // Seconds are passed as well, so the picker keeps the stored seconds and hands them back
        // to timeListener.
        timePicker.initialize(timeListener, calendar.get(Calendar.HOUR_OF_DAY), calendar.get(Calendar.MINUTE), calendar.get(Calendar.SECOND), is24HoursFormat)
        fragmentManager?.let { timePicker.show(it, "timePicker") }
    }

    private fun updateSelectionText() {
        binding?.let {
            it.endDateText.setTextOrIgnore(getDateString(endDate))
            it.startDateText.setTextOrIgnore(getDateString(startDate))
            it.endTimeText.setTextOrIgnore(getTimeString(endDate))
            it.startTimeText.setTextOrIgnore(getTimeString(startDate))
        }
    }

    private fun getDateString(date: Date?) = date?.toString(dateFormat)

    /**
     * The time label follows the device setting, giving 14:05 in 24-hour format and 02:05 PM
     * otherwise; a null date gives null.
     */
    private fun getTimeString(date: Date?) = date?.toString(when {
        is24HoursFormat -> "HH:mm"
        else -> "hh:mm a"
    })

}
