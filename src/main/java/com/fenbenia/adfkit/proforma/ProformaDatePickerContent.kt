/*
 * Shows a date, time or date-time picker for a form question and turns the picked value back into
 * a form answer. invoke parses the current answer into an initial Date and hands it to the shared
 * date picker config with a dialog callback and a result callback. The result callback writes
 * formatted date and time strings into a copy of the answer and passes it to onAnswerChanged.
 */
package com.fenbenia.adfkit.proforma

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DatePickerConfig
import net.obrino.jiraconnectandroid.core.parseDate
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.ProformaQuestionAction
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormQuestionData
import net.obrino.jiraconnectandroid.core.toString
import java.util.Date
import java.util.Locale
import java.util.TimeZone

internal class ProformaDatePickerContent(
    private val proformaPickersContainer: ProformaPickersContainer,
    private val dateType: DatePickerConfig.DateType,
    private val answer: FormAnswer,
    private val sheetState: SheetState,
    private val question: FormQuestionData,
    private val actionListener: (AdfAction) -> Unit,
    private val onAnswerChanged: (FormAnswer) -> Unit
) {

    @Composable
    operator fun invoke() {
        val datePickerConfig = proformaPickersContainer.datePickerConfig
        val initialDate = getInitialValue(dateType, answer)
        datePickerConfig.initDialog(initialDate, sheetState, question.label, dateType,
            remember(actionListener) {
                { data: DialogData ->
                    actionListener(ProformaQuestionAction.OnDialog(data))
                }
            },
            {
                val updatedAnswer = answer.copy(
                    date = if (dateType == DatePickerConfig.DateType.DateTime) {
                        it?.toString("yyyy-MM-dd", Locale.US)
                    } else {
                        it?.toString("yyyy-MM-dd", Locale.US, TimeZone.getTimeZone("UTC"))
                    },
                    time = it?.toString("HH:mm", Locale.US)
                )
                onAnswerChanged(updatedAnswer)
            }
        )
    }

    private fun getInitialValue(dateType: DatePickerConfig.DateType, answer: FormAnswer): Date? {
        return when (dateType) {
            DatePickerConfig.DateType.Date -> answer.date?.parseDate("yyyy-MM-dd", Locale.US, TimeZone.getTimeZone("UTC"))
            DatePickerConfig.DateType.Time -> answer.time?.parseDate("HH:mm", Locale.US)
            // A missing date or time is interpolated as the text null, giving for example a date
            // followed by " null".
            DatePickerConfig.DateType.DateTime -> "${answer.date} ${answer.time}".parseDate("yyyy-MM-dd HH:mm", Locale.US)
        }
    }
}
