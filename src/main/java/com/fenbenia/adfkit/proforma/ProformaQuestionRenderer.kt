/*
 * Renders one form question node in Compose and routes every edit back out through callbacks. The
 * node's question picks a layout: the text-like types edit inline, and the choice types draw a
 * ChoicesView. The dropdown, asset, date/time and user types show a summary that, when tapped,
 * sends ProformaQuestionAction.OnDialog to actionListener with picker content drawn from
 * ProformaPickersContainer. QuestionView and AnswerContainer give every type the same frame:
 * label, required star, description, then a dashed box around the answer. The answer shown is the
 * node's answer, else the question's default answer, else an empty FormAnswer.
 */
package com.fenbenia.adfkit.proforma

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.fenbenia.adfkit.R
import com.fenbenia.adfkit.adfUI.renderer.node.NodeParameters
import com.fenbenia.adfkit.proforma.picker.ProformaItemPicker
import java.text.DateFormat
import java.text.ParseException
import java.util.Date
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.compose.ui.Attachment
import net.obrino.jiraconnectandroid.core.compose.ui.SmoothEditInputField
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.graphics.dashPathEffect
import net.obrino.jiraconnectandroid.core.compose.ui.graphics.drawHorizontalScrollbar
import net.obrino.jiraconnectandroid.core.compose.ui.picker.DatePickerConfig
import net.obrino.jiraconnectandroid.core.compose.ui.picker.KeyboardHider
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfAction
import net.obrino.jiraconnectandroid.core.repository.adf.entity.AdfNode
import net.obrino.jiraconnectandroid.core.repository.adf.entity.ProformaQuestionAction
import net.obrino.jiraconnectandroid.core.repository.assets.entity.AssetInfo
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormAnswer
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormQuestionData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.QuestionType
import net.obrino.jiraconnectandroid.core.repository.forms.entity.toUserInfo
import net.obrino.jiraconnectandroid.core.repository.media.entity.AttachmentData
import net.obrino.jiraconnectandroid.core.repository.media.entity.IssueAttachmentData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities

/**
 * Entry point for a question node; renders nothing when the node is not a ProformaQuestionNode
 * (node is then null, so questionData holds null and the let below never runs), and nothing for
 * question types without a branch.
 */
@Composable
internal fun ProformaQuestionNode(
    nodeParameters: NodeParameters,
    childRenderingAction: @Composable (AdfNode) -> Unit,
    actionListener: ((AdfAction) -> Unit),
    proformaPickersContainer: ProformaPickersContainer,
    attachmentClickAction: (AttachmentData, name: String, type: String) -> Unit
) {
    // A safe cast, so an unexpected node type leads to an empty render instead of a
    // ClassCastException.
    val node = nodeParameters.abstractNode as? ProformaQuestionNode
    // Runs on every recomposition that has form data, and before question and answer are read
    // below, so those reads see whatever initData sets up.
    nodeParameters.formData?.let { node?.initData(it) }
    // The branch is chosen from the node's question, while the rendering below uses the remembered
    // questionData, which the asset selection handler may replace.
    val questionType: QuestionType? = node?.question?.type
    // The question is kept across recompositions until the form brings another one (its field
    // data, a reload); in between the asset selection handler writes this holder.
    val questionData: MutableState<FormQuestionData?> =
        remember(node?.question) { mutableStateOf(node?.question) }
    /* Initializing answer with the answer value or if empty with the default answer defined
     * in the question definition. */
    val answer = node?.answer
        ?: questionData.value?.defaultAnswer
        ?: FormAnswer()

    // Captured once here so each text field's Done action can hide the keyboard through
    // KeyboardHider.
    val kc = LocalSoftwareKeyboardController.current
    // Types with no branch below fall into the empty else and draw only nothing, not even the
    // label.
    questionData.value?.let { question: FormQuestionData ->
        when (questionType) {
            // The plain-text types share one editor and differ only in keyboard options; read-only
            // mode shows the raw text, and a null text becomes an empty string.
            QuestionType.ShortText,
            QuestionType.LongText,
            QuestionType.Email,
            QuestionType.Url,
            QuestionType.Number -> {
                // The edit field gets answerChangedAction, built from the current answer and node,
                // as its change handler, so edits leave this composable through actionListener
                // rather than being stored here.
                QuestionView(question = question, answerContent = {
                    if (nodeParameters.isEditEnabled) {
                        // The Done handler is remembered per keyboard controller, so the same
                        // KeyboardHider instance is reused until the controller changes.
                        SmoothEditInputField(
                            text = answer.text ?: "",
                            textStyle = MaterialTheme.typography.bodyLarge.copy(
                                color = MaterialTheme.colorScheme.onSecondaryContainer,
                                fontSize = 22.sp
                            ),
                            keyboardOptions = getKeyboardOptions(question.type),
                            keyboardActions = KeyboardActions(onDone = remember(kc) { KeyboardHider(kc) }),
                            onTextChanged = answerChangedAction(
                                actionListener,
                                node,
                                answer
                            )
                        )
                    } else {
                        TextItem(answer.text ?: "")
                    }
                })
            }
            // Rich ADF content takes priority: when the answer carries an adf node it is drawn
            // through childRenderingAction in both edit and read-only mode, and only plain text
            // answers are editable.
            QuestionType.Paragraph -> {
                QuestionView(question = question, answerContent = {
                    val adf = answer.adf
                    if (adf != null) {
                        childRenderingAction(adf)
                    } else {
                        if (nodeParameters.isEditEnabled) {
                            // Same editor as the text types, but edits go through
                            // paragraphChangedAction instead of answerChangedAction.
                            SmoothEditInputField(
                                text = answer.text ?: "",
                                textStyle = MaterialTheme.typography.bodyLarge.copy(
                                    color = MaterialTheme.colorScheme.onSecondaryContainer,
                                    fontSize = 22.sp
                                ),
                                keyboardOptions = getKeyboardOptions(question.type),
                                keyboardActions = KeyboardActions(onDone = remember(kc) { KeyboardHider(kc) }),
                                onTextChanged = paragraphChangedAction(
                                    actionListener,
                                    node,
                                    answer
                                )
                            )
                        } else {
                            TextItem(answer.text ?: "")
                        }
                    }
                })
            }
            // Radio buttons and checkboxes share ChoicesView; null choice lists on the question or
            // the answer are turned into empty lists, so nothing is drawn or nothing is selected.
            QuestionType.RadioButtons,
            QuestionType.Checkboxes -> {
                QuestionView(question = question, answerContent = {
                    val choices = question.choices ?: listOf()
                    val selectedIds = answer.choices ?: listOf()

                    ChoicesView(
                        choices = choices.toImmutableList(),
                        selectedChoices = selectedIds.toImmutableList(),
                        configuration =
                        if (question.type == QuestionType.Checkboxes) {
                            // Chosen from question.type: Checkboxes gives the Checkboxes
                            // configuration, and any other type reaching this branch gives
                            // RadioButtons.
                            ChoicesConfiguration.Checkboxes
                        } else {
                            ChoicesConfiguration.RadioButtons
                        },
                        isEditEnabled = nodeParameters.isEditEnabled,
                        defaultText = answer.text,
                        onSelectionChanged = choicesChangeAction(
                            actionListener,
                            node,
                            answer,
                        ),
                        onDefaultTextChanged = choicesTextAction(
                            answer,
                            question,
                            actionListener,
                            node
                        )
                    )
                })
            }
            // The summary is the labels of the question's choices whose ids appear in the answer,
            // in the question's order; with choices a:"Red", b:"Blue" and answer choices [b] it
            // shows "Blue", and a null answer list shows nothing.
            QuestionType.Dropdown,
            QuestionType.MultiselectDropdown -> {
                // Read here, during composition, so the dialog content built on tap captures this
                // picker instance.
                val pickerConfig = proformaPickersContainer.pickerConfig
                val values =
                    question.choices?.filter { choice ->
                        answer.choices?.contains(choice.id) == true
                    }?.map {
                        it.label
                    } ?: emptyList()
                // The sheet state is remembered in this question's composition, not inside the
                // dialog content, and handed to the picker when the dialog opens.
                val sheetState =
                    rememberModalBottomSheetState()
                // The click is enabled only in edit mode; the dialog's onDone turns the picked
                // answer into OnAnswerChanged, using an empty question key when the node is null.
                QuestionView(
                    question = question,
                    answerModifier = Modifier.clickable(
                        enabled = nodeParameters.isEditEnabled,
                        onClick = {
                            actionListener.invoke(
                                ProformaQuestionAction.OnDialog(DialogData(
                                    content = {
                                        localDropdownPicker(
                                            pickerConfig,
                                            question,
                                            answer,
                                            sheetState,
                                            actionListener,
                                            onDone = {
                                                actionListener(
                                                    ProformaQuestionAction.OnAnswerChanged(
                                                        questionKey = node?.questionKey ?: "",
                                                        answer = it
                                                    )
                                                )
                                            }
                                        )
                                    }
                                ))
                            )
                        }
                    ),
                    answerContent = {
                        DropdownItem(values.toImmutableList())
                    }
                )
            }
            // Asset objects keep whole choice objects rather than labels, because the picker
            // selection needs each choice's id as well as its label.
            QuestionType.AssetsObject -> {
                // Logged on every recomposition of this branch, not only when the picker opens.
                LogUtilities.log("AssetObject field ${question.label}. fieldConfigId = ${question.jiraFieldConfig}")
                val values =
                    question.choices?.filter { answer.choices?.contains(it.id) == true }
                        ?: emptyList()
                val sheetState: SheetState =
                    rememberModalBottomSheetState()
                // The picker is configured inside the dialog content, so its issue, form and field
                // settings are written each time that content composes and just before init is
                // called.
                QuestionView(
                    question = question,
                    answerModifier = getDefaultPickerModifier(
                        isEditEnabled = nodeParameters.isEditEnabled,
                        actionListener = actionListener,
                        content = {
                            val picker = proformaPickersContainer.assetObjectPicker
                            picker.issueId = nodeParameters.issueId ?: -1
                            picker.issueFormId = nodeParameters.formData?.id?.toString() ?: ""
                            picker.jiraFieldConfigId = question.jiraFieldConfig ?: ""
                            picker.jiraField = question.jiraField ?: ""

                            picker.init(
                                selection = values.map {
                                    // Each selected choice is mapped to an AssetInfo with the
                                    // choice's label and id.
                                    AssetInfo(
                                        label = it.label,
                                        workspaceId = null,
                                        id = it.id,
                                        assetTypeId = null
                                    )
                                },
                                sheetState = sheetState,
                                minSelection = null,
                                maxSelection = if (question.type == QuestionType.MultipleUsers) -1 else null,
                                header = question.label,
                                onOpenDialog = remember(actionListener) {
                                    // Remembered per actionListener, so recompositions of the
                                    // dialog content pass the same handler instance to the picker;
                                    // onDone uses ProformaAssetSelectionHandler, which also
                                    // receives the questionData holder.
                                    ProformaDialogResultHandler(
                                        actionListener,
                                    )
                                },
                                onDone = ProformaAssetSelectionHandler(
                                    actionListener,
                                    node,
                                    answer,
                                    question,
                                    questionData,
                                ),
                            )
                        }
                    ),
                    answerContent = {
                        DropdownItem(values.map { it.label }.toImmutableList())
                    }
                )
            }
            // Date answers open a date-only picker when tapped in edit mode; the shown value is
            // answer.date parsed with formDate and printed with viewDate.
            QuestionType.Date -> {
                val sheetState: SheetState =
                    rememberModalBottomSheetState()
                // The card flag is the edit mode, so read-only forms show the date without opening
                // a picker.
                QuestionView(question = question, answerModifier = getDatePickerModifier(
                    proformaPickersContainer = proformaPickersContainer,
                    answer = answer,
                    sheetState = sheetState,
                    question = question,
                    dateType = DatePickerConfig.DateType.Date,
                    card = nodeParameters.isEditEnabled,
                    actionListener = actionListener,
                    onAnswerChanged = {
                        actionListener(
                            ProformaQuestionAction.OnAnswerChanged(
                                questionKey = node?.questionKey ?: "",
                                answer = it
                            )
                        )
                    }
                ), answerContent = {
                    DateItem(answer.date, DateFormatter.formDate, DateFormatter.viewDate)
                })
            }
            // The stored date and time are joined with a single space before parsing, so
            // formDateTime must read the two parts in that order with one space between them.
            QuestionType.DateAndTime -> {
                val sheetState: SheetState =
                    rememberModalBottomSheetState()
                // Same picker flow as Date, with the DateTime picker type and the same
                // OnAnswerChanged emission.
                QuestionView(question = question, answerModifier = getDatePickerModifier(
                    proformaPickersContainer = proformaPickersContainer,
                    answer = answer,
                    sheetState = sheetState,
                    question = question,
                    dateType = DatePickerConfig.DateType.DateTime,
                    card = nodeParameters.isEditEnabled,
                    actionListener = actionListener,
                    onAnswerChanged = {
                        actionListener(
                            ProformaQuestionAction.OnAnswerChanged(
                                questionKey = node?.questionKey ?: "",
                                answer = it
                            )
                        )
                    }
                ), answerContent = {
                    DateItem(answer.date + " " + answer.time, DateFormatter.formDateTime, DateFormatter.viewDateTime)
                })
            }
            // Only answer.time is read and formatted; any stored date is ignored for this type.
            QuestionType.Time -> {
                val sheetState: SheetState =
                    rememberModalBottomSheetState()
                // Same picker flow as Date, with the Time picker type.
                QuestionView(question = question, answerModifier = getDatePickerModifier(
                    proformaPickersContainer = proformaPickersContainer,
                    answer = answer,
                    sheetState = sheetState,
                    question = question,
                    dateType = DatePickerConfig.DateType.Time,
                    card = nodeParameters.isEditEnabled,
                    actionListener = actionListener,
                    onAnswerChanged = {
                        actionListener(
                            ProformaQuestionAction.OnAnswerChanged(
                                questionKey = node?.questionKey ?: "",
                                answer = it
                            )
                        )
                    }
                ), answerContent = {
                    DateItem(answer.time, DateFormatter.formTime, DateFormatter.viewTime)
                })
            }
            // User questions convert the stored users to UserInfo for the picker's initial
            // selection; a null user list starts the picker with no selection.
            QuestionType.User,
            QuestionType.MultipleUsers -> {
                val sheetState: SheetState =
                    rememberModalBottomSheetState()
                // maxSelection is -1 for MultipleUsers and null for User; the selected users go to
                // userSaveAction along with the node and the current answer.
                QuestionView(question = question, answerModifier =
                getDefaultPickerModifier(
                    nodeParameters.isEditEnabled,
                    actionListener,
                    content = {
                        val picker = proformaPickersContainer.userPickerConfig
                        val currentUsers = answer.users?.map { it.toUserInfo() } ?: listOf()

                        picker.initDialog(
                            selection = currentUsers,
                            sheetState = sheetState,
                            minSelection = null,
                            maxSelection =
                            if (question.type == QuestionType.MultipleUsers) -1 else null,
                            header = question.label,
                            onOpenDialog = remember(actionListener) {
                                // Remembered per actionListener, as in the asset branch.
                                ProformaDialogResultHandler(
                                    actionListener
                                )
                            },
                            onDoneSelection = { selectedUsers ->
                                userSaveAction(
                                    actionListener,
                                    node,
                                    answer,
                                    selectedUsers
                                )
                            }
                        )
                    }
                ),

                    answerContent = {
                        DropdownItem(
                            answer.users?.map { it.name }?.toImmutableList() ?: persistentListOf("")
                        )
                    }
                )
            }
            // Attachments come from the node, while their display names and types come from the
            // answer's file records.
            QuestionType.Attachment -> {
                val attachments = node?.attachments
                QuestionView(
                    question = question,
                    answerContent = {
                        val scrollState = rememberScrollState()
                        Column(
                            modifier = Modifier.fillMaxWidth()
                        ) {
                            // The row and its drawn scrollbar share one ScrollState, so the
                            // scrollbar follows the row's horizontal scroll.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .drawHorizontalScrollbar(scrollState)
                                    .horizontalScroll(scrollState)
                            ) {
                                // Items are drawn in reverse order of node.attachments, and only
                                // cloud attachments are shown.
                                attachments?.reversed()?.forEach {
                                    if (it is AttachmentData.Cloud) {
                                        // Matched by id against the cloud attachment's fileId;
                                        // with no match, the name and type passed on are null.
                                        val attachmentData =
                                            answer.files?.firstOrNull { formFile -> formFile.id == it.fileId }

                                        // attachmentClickAction is passed through unchanged, so a
                                        // tap reports the attachment data with the looked-up name
                                        // and type.
                                        Attachment(
                                            attachmentClickAction,
                                            it,
                                            attachmentData?.name,
                                            attachmentData?.type,
                                        )
                                    }
                                }
                            }
                            // Keeps a gap between the attachment row and the add link, and is also
                            // drawn when the row is empty.
                            Spacer(modifier = Modifier.size(8.dp))
                            // The add link exists only in edit mode; a tap hands the question, the
                            // node and actionListener to addAttachmentAction.
                            if (nodeParameters.isEditEnabled) {
                                Text(
                                    "+ Add attachment",
                                    modifier = Modifier
                                        .clickable(
                                            onClick = {
                                                addAttachmentAction(
                                                    question,
                                                    node,
                                                    actionListener
                                                )
                                            }
                                        )
                                        .padding(vertical = 8.dp),
                                    style = MaterialTheme.typography.bodyLarge.copy(
                                        color = MaterialTheme.colorScheme.onPrimaryContainer,
                                    )
                                )
                            }
                        }
                    }
                )
            }
            else -> {}
        }
    }
}

/**
 * Builds the tap modifier for picker-backed answers: a tap sends OnDialog carrying the given
 * content, and in read-only mode the click is disabled.
 */
@Composable
private fun getDefaultPickerModifier(
    isEditEnabled: Boolean,
    actionListener: (AdfAction) -> Unit,
    content: @Composable () -> Unit
): Modifier {
    // The click lambda is rebuilt only when actionListener or content changes identity, so
    // recompositions with the same inputs keep the same onClick.
    val onClickModifier = remember(actionListener, content) {
        {
            actionListener.invoke(
                ProformaQuestionAction.OnDialog(
                    DialogData(content = content)
                )
            )
        }
    }
    // The whole answer box becomes the tap target, because QuestionView applies this modifier to
    // AnswerContainer.
    return Modifier.clickable(
        enabled = isEditEnabled,
        onClick = onClickModifier
    )
}


/**
 * Date, time and date-time answers open a dialog that builds a ProformaDatePickerContent and
 * invokes it at once; card gates the click and receives the edit mode.
 */
@Composable
private fun getDatePickerModifier(
    proformaPickersContainer: ProformaPickersContainer,
    answer: FormAnswer,
    sheetState: SheetState,
    question: FormQuestionData,
    dateType: DatePickerConfig.DateType,
    card: Boolean,
    actionListener: (AdfAction) -> Unit,
    onAnswerChanged: (FormAnswer) -> Unit
) =
    Modifier.clickable(
        enabled = card,
        onClick = {
            actionListener.invoke(
                ProformaQuestionAction.OnDialog(
                    DialogData(content = {
                        ProformaDatePickerContent(
                            proformaPickersContainer = proformaPickersContainer,
                            dateType = dateType,
                            answer = answer,
                            sheetState = sheetState,
                            question = question,
                            actionListener = actionListener,
                            onAnswerChanged
                        )()
                    })
                )
            )
        })

/**
 * Dialog body for dropdown questions: it shows the picker's current items, with the answer's
 * choices preselected, and reports the final selection through onDone.
 */
@Composable
internal fun localDropdownPicker(
    pickerConfig: ProformaItemPicker,
    question: FormQuestionData,
    answer: FormAnswer,
    sheetState: SheetState,
    actionListener: (AdfAction) -> Unit,
    onDone: (FormAnswer) -> Unit,
) {
    // A scope tied to this dialog content, which is passed to the item loader.
    val scope = rememberCoroutineScope()
    // Items come from the picker's flow, so the list recomposes each time the loader or picker
    // emits new items.
    val dropdownState = pickerConfig.flow.collectAsState()
    // The preselection is computed the same way as the summary labels, but keeps whole choice
    // objects.
    val selectionItems = question.choices
        ?.filter { answer.choices?.contains(it.id) == true }
        ?: listOf()
    // Keyed on Unit, so it runs once per entry into composition; answer changes while the dialog
    // stays open do not restart loading or re-register the done handler.
    LaunchedEffect(Unit) {
        // Loading runs in a child coroutine, so launch returns at once and the done handler on the
        // next line is registered without waiting for items.
        launch {
            ProformaDropdownItemsLoader(
                pickerConfig,
                question,
                answer,
                selectionItems,
                scope,
                sheetState,
                actionListener
            )()
        }
        // The done handler wraps onDone with the answer captured at first composition.
        pickerConfig.onDoneSelection(ProformaDropdownDoneHandler(onDone, answer))
    }
    // Title, preselection and the collected items are passed to the picker's own content on every
    // recomposition.
    pickerConfig.Content(
        title = question.label,
        initialSelection = selectionItems.toImmutableList(),
        items = dropdownState.value,
    )
}

/**
 * Lists every choice label of the question in a lazy column, without any selection marks; a null
 * choice list gives an empty column.
 */
@Composable
fun DropdownDialogContent(question: FormQuestionData, answer: FormAnswer) {
    val list = question.choices ?: emptyList()
    LazyColumn {
        items(list) { choice ->
            Text(text = choice.label)
        }
    }
}

/**
 * Email, Url and Number get a matching keyboard with a Done action, which is the key that fires
 * the KeyboardHider set as onDone; every other type uses KeyboardOptions.Default.
 */
fun getKeyboardOptions(type: QuestionType): KeyboardOptions {
    return when (type) {
        QuestionType.Email -> KeyboardOptions(keyboardType = KeyboardType.Email, imeAction = ImeAction.Done)
        QuestionType.Url -> KeyboardOptions(keyboardType = KeyboardType.Uri, imeAction = ImeAction.Done)
        QuestionType.Number -> KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = ImeAction.Done)
        else -> KeyboardOptions.Default
    }
}

/**
 * Common frame for every question: label with an optional required star, an optional description,
 * then the answer inside AnswerContainer.
 */
@Composable
fun QuestionView(
    question: FormQuestionData,
    modifier: Modifier = Modifier,
    answerModifier: Modifier = Modifier,
    answerContent: @Composable () -> Unit
) {
    // Slightly translucent so the label reads softer than the answer text.
    val primaryTextColor =
        MaterialTheme.colorScheme.onSecondaryContainer.copy(alpha = 0.95f)
    Column(
        modifier = modifier.padding(bottom = 12.dp)
    ) {
        Row(
            modifier = Modifier.padding(bottom = 4.dp)
        ) {
            Text(
                text = question.label,
                color = primaryTextColor,
                fontWeight = FontWeight.Medium,
                style =MaterialTheme.typography.bodyLarge)
            // The star appears only when validation exists and marks the field as required; a null
            // validation shows no star.
            question.validation?.let { validation ->
                if (validation.isRequired) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_star_required),
                        contentDescription = "required field",
                        modifier = Modifier
                            .padding(top = 5.dp)
                            .size(7.dp),
                        colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.error)
                    )
                }
            }
        }
        // Copied to a local so the nullable property can be smart-cast after the blank check.
        val description = question.description
        if (!description.isNullOrBlank()) {
            Text(
                text = description,
                color = MaterialTheme.colorScheme.onSurfaceVariant
                    .copy(alpha = 0.75f),
                fontWeight = FontWeight.Normal,
                style = MaterialTheme.typography.labelMedium
            )
        }
        // The caller's modifier (often a clickable) comes before the added top padding, so the tap
        // area includes that padding.
        AnswerContainer(question, answerModifier.padding(top = 4.dp), answerContent)
    }
}

/**
 * Draws a dashed rounded outline behind the answer and insets the content from it.
 */
@Composable
fun AnswerContainer(
    question: FormQuestionData,
    modifier: Modifier = Modifier,
    answerContent: @Composable () -> Unit
) {
    val dashedLineColor =
        MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.4f)
    // The 1.dp and 7.dp values go to the shared dashPathEffect helper, whose result is used as the
    // outline's draw style.
    val pathEffectDash = dashPathEffect(1.dp, 7.dp)
    Box(
        modifier = modifier
            .fillMaxWidth()
            .padding(top = 4.dp, bottom = 8.dp)
            .drawBehind {
                // Drawn in drawBehind after the paddings, so the outline follows the box bounds
                // left after the top 4.dp and bottom 8.dp insets.
                drawRoundRect(
                    color = dashedLineColor,
                    style = pathEffectDash
                )
            }
    ) {
        // Inner 8.dp padding keeps the answer clear of the dashed line.
        Box(modifier = Modifier.padding(8.dp)) {
            answerContent()
        }
    }
}

/**
 * Shows the selected values joined with ", " beside a down chevron; ["Red","Blue"] reads "Red,
 * Blue", and an empty list shows only the chevron.
 */
@Composable
fun DropdownItem(
    items: ImmutableList<String>,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(fontSize = 22.sp)
) {
    Row(
        modifier = modifier
            .padding(end = 4.dp)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The explicit 16.sp fontSize takes precedence over the 22.sp in textStyle, and weight 10
        // against the chevron's 1 gives the text most of the row.
        Text(
            text = items.joinToString(", "),
            modifier = Modifier.weight(10f),
            color = MaterialTheme.colorScheme.onSecondaryContainer,
            fontSize = 16.sp,
            style = textStyle
        )
        Image(
            imageVector = Icons.Rounded.KeyboardArrowDown,
            contentDescription = "chevron_down",
            modifier = Modifier
                .size(28.dp)
                .weight(1f),
            colorFilter = ColorFilter.tint(MaterialTheme.colorScheme.onBackground)
        )
    }
}

/**
 * Plain answer text with no line limit by default; as in DropdownItem, the explicit 16.sp
 * overrides the style's 22.sp.
 */
@Composable
fun TextItem(
    text: String,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = MaterialTheme.typography.bodyLarge.copy(
        color = MaterialTheme.colorScheme.onSecondaryContainer,
        fontSize = 22.sp
    ),
    maxLines: Int = Int.MAX_VALUE,
    overflow: TextOverflow = TextOverflow.Clip
) {
    Text(
        text = text,
        modifier = modifier,
        fontSize = 16.sp,
        maxLines = maxLines,
        overflow = overflow,
        style = textStyle
    )
}

/**
 * Parses the stored value with formFormat and shows it with viewFormat; a missing or unparseable
 * value falls back to the current moment in a different colour.
 */
@Composable
fun DateItem(from: String?, formFormat: DateFormat, viewFormat: DateFormat) {

    // Only ParseException is caught; a null input skips parsing and also yields null.
    val currentDate: Date? = try {
        from?.let { formFormat.parse(it) }
    } catch (e: ParseException) {
        null
    }
    // The colour tells a real answer apart from the placeholder date.
    val color = if (currentDate != null) {
        MaterialTheme.colorScheme.onSecondaryContainer
    } else {
        MaterialTheme.colorScheme.onBackground
    }

    // With no parsed date, Date() prints the current date and time in viewFormat, so an empty
    // answer still shows a value.
    TextItem(
        viewFormat.format(currentDate ?: Date()),
        textStyle = MaterialTheme.typography.bodyLarge.copy(color = color, fontSize = 22.sp)
    )
}
