/*
 * Builds a bottom-sheet date and time picker from the Material3 DatePicker and TimePicker, shown
 * as one or two steps chosen by DateType. initDialog passes the coroutine scope, sheet state and
 * onOpenDialog to setData, registers the selection callback, fills the step list and header, then
 * renders Content. Content keeps the current step, merges the picked day and the picked hour and
 * minute into one Calendar on each confirm, and then either moves to the next step or hands the
 * millis to onDoneAction and calls dismiss. setDefaultType must fill pickerSteps before Content
 * runs, because Content reads its first element.
 */
package net.obrino.jiraconnectandroid.core.compose.ui.picker

import android.text.format.DateFormat
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.DatePicker
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.TimePicker
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.material3.rememberTimePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.Calendar
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.R
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.BottomSheetConfirmationTopBar
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

@OptIn(ExperimentalMaterial3Api::class)
open class DatePickerConfig @Inject constructor() : PickerConfig<Long?>() {
    /**
     * Holds the start value that setInitialDateValue stores as epoch millis, or null when there is
     * none; it is exposed read-only through flow.
     */
    private val _flow = MutableStateFlow<Long?>(null)
    val flow = _flow.asStateFlow()
    /**
     * Set by onDateSelected and called only from the last step's Done action, with the merged
     * date-time in millis.
     */
    private var onDoneAction: ((Long) -> Unit)? = null
    private var headerValue: String? = null
    /**
     * The ordered steps shown to the user; Content, Indicator, isFirst and isLast all call first()
     * or last() on it, so it must not be empty.
     */
    private val pickerSteps: MutableList<Step> = mutableListOf()


    @Composable
    fun initDialog(
        startDate: Date?,
        sheetState: SheetState,
        header: String?,
        type: DateType,
        onOpenDialog: (DialogData) -> Unit,
        onDateSelected: (Date) -> Unit
    ) {
        // Keeps the latest confirmed millis across recompositions so that Content receives it; it
        // starts at startDate's time, or null.
        val selectedDateState = remember { mutableStateOf<Long?>(startDate?.time) }
        val scope = rememberCoroutineScope()
        // With the Unit key this effect runs once while initDialog stays in composition; the
        // setData and initial-value calls run in a separate coroutine launched on GlobalScope.
        LaunchedEffect(Unit) {
            GlobalScope.launch {
                setData(scope,sheetState,onOpenDialog)
                setInitialDateValue(startDate?.time)
            }
            // Turns the confirmed millis into a Date, stores the millis locally and forwards the
            // Date to the caller.
            this@DatePickerConfig.onDateSelected {
                selectedDateState.value = it
                val newDate = Date()
                newDate.time = it
                LogUtilities.log("new Date selected $it")
                onDateSelected.invoke(newDate)
            }
        }
        // These calls run on every recomposition; setDefaultType clears the list before adding
        // steps, so the steps are replaced rather than added again, and a null header becomes an
        // empty string.
        setDefaultType(type)
        setHeaderValue(header ?: "")
        Content(selectedDateState.value)
    }

    @Composable
    override fun Content(initialData: Long?) {
        // The first step is DATE for both Date and DateTime and TIME for Time; remember keeps the
        // step across recompositions.
        val currentStep = remember { mutableStateOf(pickerSteps.first()) }
        val calendar = Calendar.getInstance()
        // When initialData is null, the calendar keeps the current time that getInstance gave it.
        calendar.timeInMillis = initialData ?: calendar.timeInMillis
        val selectedDate = remember { mutableStateOf(calendar.timeInMillis) }

        val datePickerState = rememberDatePickerState(initialSelectedDateMillis = selectedDate.value)

        val mContext = LocalContext.current
        // The time picker starts from the same calendar's hour and minute and follows the device's
        // 24-hour setting.
        val timePickerState = rememberTimePickerState(
            initialHour = calendar.get(Calendar.HOUR_OF_DAY),
            initialMinute = calendar.get(Calendar.MINUTE),
            is24Hour = DateFormat.is24HourFormat(mContext)
        )
        Column(
            modifier = Modifier.defaultMinSize(minHeight = 200.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            // With a single step, the step counts as both first and last, so the sheet shows Close
            // together with Done.
            val buttonImageVector = if (pickerSteps.isFirst(currentStep.value)) Icons.Filled.Close else Icons.Filled.ArrowBack
            val buttonText = if (pickerSteps.isLast(currentStep.value)) stringResource(id = R.string.done) else stringResource(id = R.string.next)
            // Every confirm, even on the DATE step, takes the picked day (or keeps the previous
            // value) and then overwrites its hour and minute from the time picker; for example, a
            // picked day with the time picker at 9:30 gives that day at 09:30 in the calendar's
            // time zone.
            BottomSheetConfirmationTopBar(
                title = headerValue,
                isDoneEnabled = true,
                onDone = {
                    calendar.timeInMillis = datePickerState.selectedDateMillis ?: calendar.timeInMillis
                    calendar.set(Calendar.HOUR_OF_DAY, timePickerState.hour)
                    calendar.set(Calendar.MINUTE, timePickerState.minute)
                    selectedDate.value = calendar.timeInMillis
                    if (pickerSteps.isLast(currentStep.value)) {
                        onDoneAction?.invoke(selectedDate.value)
                        dismiss()
                    } else {
                        // For DateTime the steps are [DATE, TIME], so Next on DATE moves from
                        // index 0 to index 1, which is TIME.
                        val next = pickerSteps.indexOf(currentStep.value) + 1
                        currentStep.value = pickerSteps[next]
                    }
                },
                onCancel = {
                    if (pickerSteps.isFirst(currentStep.value)) {
                        dismiss()
                    } else {
                        // Back on TIME moves from index 1 to index 0, which is DATE; on the first
                        // step the sheet is dismissed instead.
                        val back = pickerSteps.indexOf(currentStep.value) - 1
                        currentStep.value = pickerSteps[back]
                    }
                },
                doneText = buttonText,
                imageVector = buttonImageVector
            )
            // The step dots appear only for DateTime; with a single step a 12dp spacer gives the
            // same gap as the indicator's vertical padding.
            if (pickerSteps.size > 1) {
                Indicator(currentStep.value)
            } else {
                Spacer(Modifier.height(12.dp))
            }
            when (currentStep.value) {
                Step.TIME -> TimePicker(timePickerState)
                Step.DATE -> DatePicker(datePickerState, title = null)
            }
        }
    }

    @Composable
    private fun Indicator(currentStep: Step) {
        Row(
            Modifier
                .fillMaxWidth()
                .padding(vertical = 12.dp), Arrangement.Center, Alignment.Top
        ) {
            // Draws one 8dp circle for each step, coloured primary at the current step's index and
            // onBackground elsewhere.
            repeat(pickerSteps.size) {
                val color = if (pickerSteps.indexOf(currentStep) == it) {
                    MaterialTheme.colorScheme.primary
                } else {
                    MaterialTheme.colorScheme.onBackground
                }
                Box(
                    modifier = Modifier
                        .padding(horizontal = 2.dp)
                        .clip(CircleShape)
                        .background(color)
                        .size(8.dp)
                )
            }
        }
    }

    fun onDateSelected(onDone: (Long) -> Unit) {
        onDoneAction = onDone
    }

    fun setHeaderValue(header: String?) {
        headerValue = header
    }

    fun setInitialDateValue(startDate: Long?) {
        _flow.value = startDate
    }

    /**
     * Clearing the list first means a repeated call replaces the steps; DateTime adds DATE before
     * TIME, which sets the order of the flow.
     */
    fun setDefaultType(pickerType: DateType) {
        pickerSteps.clear()
        when (pickerType) {
            DateType.Date -> {
                pickerSteps.add(Step.DATE)
            }
            DateType.Time -> {
                pickerSteps.add(Step.TIME)
            }
            DateType.DateTime -> {
                pickerSteps.add(Step.DATE)
                pickerSteps.add(Step.TIME)
            }
        }
    }

    enum class Step {
        TIME,
        DATE
    }

    enum class DateType {
        Date,
        Time,
        DateTime
    }
}

/**
 * Compares with the last element using equals, and throws NoSuchElementException on an empty list.
 */
private fun <E> List<E>.isLast(element: E): Boolean {
    return last() == element
}

/**
 * Compares with the first element in the same way and has the same empty-list rule.
 */
private fun <E> List<E>.isFirst(element: E): Boolean {
    return first() == element
}
