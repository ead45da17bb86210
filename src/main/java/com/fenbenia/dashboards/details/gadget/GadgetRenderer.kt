/*
 * Defines an open base renderer for dashboard gadgets: it holds one observable GadgetState,
 * refreshes it through a subclass-supplied loader, and draws a card with header, content or error
 * box, and a footer with a refresh control. updateData runs the subclass's updateDataInternal in
 * viewModelScope and turns its start, success, error and finish callbacks into copies of
 * globalState, which recomposes the card. Subclasses override GadgetContent, FooterContent or
 * Header to draw their data. viewModelScope must be assigned before any refresh. EmptyBox is a
 * standalone composable that shows the error message with a retry link.
 */
package com.fenbenia.dashboards.details.gadget

import android.text.format.DateUtils
import androidx.annotation.StringRes
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.fenbenia.dashboards.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.compose.theme.onPrimaryContainerHeader
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData
import net.obrino.jiraconnectandroid.core.utils.LogUtilities
import java.util.Date
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme

open class GadgetRenderer(
    gadgetData: GadgetData,
) {

    /**
     * NoData is set only by updateData's catch block and Failed only by the onError callback; each
     * carries the string shown by EmptyBox.
     */
    enum class GadgetErrorType(
        @StringRes val messageRes: Int,
    ) {
        NoData(R.string.empty_screen_error_message),
        Failed(R.string.failure_error_message),
    }

    /**
     * Every change goes through copy on globalState, so Compose sees a new value and recomposes;
     * isEmpty and error together decide whether the content or the error box is drawn.
     */
    data class GadgetState(
        val title: String = "",
        val subTitle: String? = null,
        val updateDate: Date? = null,
        val isEmpty: Boolean = true,
        val error: GadgetErrorType? = null,
        val loading: Boolean = false,
        val gadgetData: GadgetData,
    )

    /**
     * The title gets the user's "name" preference appended once here; later updateGadgetData calls
     * replace gadgetData but leave the title unchanged.
     */
    var globalState by mutableStateOf(
        GadgetState(
            title = "${gadgetData.title}${getSubTitle(gadgetData)}",
            gadgetData = gadgetData,
        )
    )

    /**
     * Computed once from the constructor argument, so it does not follow data passed to
     * updateGadgetData.
     */
    val columnIndex = gadgetData.getColumnSafe()

    /**
     * Used as an identity for the gadget; subclasses may override it, otherwise it is the gadget
     * data's id.
     */
    open val key: Any
        get() = globalState.gadgetData.id

    /**
     * Only setDialogController can change this from outside the class hierarchy.
     */
    var bottomSheetController: ((data: DialogData?) -> Unit)? = null
        protected set

    /**
     * Reading it before assignment throws inside updateData's try block, which logs the error and
     * sets the NoData state.
     */
    lateinit var viewModelScope: CoroutineScope

    protected fun updateGadgetData(data: GadgetData) {
        globalState = globalState.copy(gadgetData = data)
    }

    protected open suspend fun updateDataInternal(
        onStart: () -> Unit,
        onSuccess: () -> Unit,
        onError: () -> Unit,
        onFinish: () -> Unit,
    ) {
        // Subclasses override this to load data and call the four callbacks; the base gives no
        // loader.
        throw NotImplementedError()
    }

    /**
     * Each callback only writes globalState, so the loader decides when and in what order they
     * fire.
     */
    open fun updateData() {
        try {
            viewModelScope.launch {
                updateDataInternal(
                    onStart = {
                        globalState = globalState.copy(loading = true)
                    },
                    onSuccess = {
                        viewModelScope.launch {
                            // Success clears any earlier error and marks the gadget as having
                            // content, which makes Gadget draw GadgetContent.
                            globalState = globalState.copy(isEmpty = false, error = null)
                        }
                    },
                    onError = {
                        globalState = globalState.copy(error = GadgetErrorType.Failed)
                    },
                    onFinish = {
                        viewModelScope.launch {
                            // loading stays true for 900 ms after finish, one full turn of the 900
                            // ms refresh icon rotation.
                            delay(900L)
                            globalState = globalState.copy(updateDate = Date(), loading = false)
                        }
                    },
                )
            }
        } catch (exception: Throwable) {
            // Reached for errors raised while starting the coroutine, such as an unassigned
            // viewModelScope.
            LogUtilities.logException(
                "Error getting gadget content for gadget ${globalState.gadgetData.id} ${globalState.gadgetData.title}",
                exception
            )
            globalState = globalState.copy(updateDate = Date(), error = GadgetErrorType.NoData, loading = false)
        }
    }

    fun setDialogController(controller: ((data: DialogData?) -> Unit)?) {
        bottomSheetController = controller
    }

    /**
     * Matches the first preference named "name" in any letter case; for a title "Sprint" and a
     * name "Team A", the stored title becomes "Sprint: Team A", while a blank or missing name adds
     * nothing.
     */
    private fun getSubTitle(gadgetData: GadgetData): String {
        val name =
            gadgetData.userPrefs?.firstOrNull { it.name.equals("name", true) }?.value
        return if (!name.isNullOrBlank()) ": $name" else ""
    }

    @Composable
    protected open fun Header(modifier: Modifier) {
        val title = globalState.title
        Column(
            modifier = modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                style = MaterialTheme.typography.titleMedium.copy(
                    color = MaterialTheme.colorScheme.onPrimaryContainerHeader,
                ), text = title
            )
            // Shown only when non-blank; the shown code never sets subTitle, so it stays null
            // unless a subclass copies one in.
            val subTitle = globalState.subTitle
            if (!subTitle.isNullOrBlank()) {
                Spacer(Modifier.size(6.dp))
                Text(
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onBackground
                    ), text = subTitle
                )
            }
        }

    }

    @Composable
    protected open fun Footer() {
        Box(modifier = Modifier.fillMaxWidth()) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // weight(1f) gives the footer content all width left over after UpdateWidget, so
                // the refresh control keeps its natural size at the right.
                Box(
                    modifier = Modifier
                        .weight(1f)
                        .padding(end = 8.dp)
                ) {
                    FooterContent()
                }
                UpdateWidget()
            }
        }
    }

    @Composable
    protected open fun FooterContent() {

    }

    /**
     * Draws the refresh icon, spinning while loading, and the time of the last update.
     */
    @Composable
    private fun UpdateWidget(
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier.clickable(enabled = !globalState.loading) {
                // Resetting isEmpty to true means that if this refresh fails, Gadget shows the
                // error box even when content had loaded before.
                globalState = globalState.copy(
                    updateDate = null,
                    isEmpty = true,
                    error = null,
                    loading = false

                )
                updateData()
            },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            val rotationDegrees = remember { mutableStateOf(0f) }
            val animatable = remember { Animatable(rotationDegrees.value) }
            // Keyed on loading, so the effect restarts whenever it flips; when loading becomes
            // false the running infinite animation is cancelled and the icon stays at its last
            // angle.
            LaunchedEffect(globalState.loading) {
                if (!globalState.loading) {
                    return@LaunchedEffect
                }
                // The animation starts from the stored angle, so a stop at 120° makes the next
                // spin loop from 120° to 480°.
                val targetValue = rotationDegrees.value + 360f
                animatable.animateTo(
                    targetValue = targetValue,
                    animationSpec = infiniteRepeatable(
                        animation = tween(durationMillis = 900, easing = LinearEasing),
                        repeatMode = RepeatMode.Restart
                    )
                ) {
                    rotationDegrees.value = value
                }
            }
            Icon(
                modifier = Modifier.rotate(rotationDegrees.value),
                imageVector = Icons.Default.Refresh,
                contentDescription = "updated",
                tint = MaterialTheme.colorScheme.onBackground
            )

            val timestamp = globalState.updateDate?.time
            if (timestamp != null) {
                val relative = DateUtils.getRelativeTimeSpanString(timestamp)
                // A relative text starting with "0", such as "0 minutes ago", is replaced by the
                // just-now string.
                val visibleString =
                    if (relative.startsWith("0")) stringResource(id = R.string.just_now) else relative
                // The template turns the CharSequence from DateUtils into a String.
                Text(
                    modifier = Modifier.padding(start = 8.dp),
                    style = MaterialTheme.typography.bodyMedium.copy(
                        color = MaterialTheme.colorScheme.onBackground
                    ), text = "$visibleString"
                )
            }
        }
    }

    @Composable
    open fun Gadget(weight: Float) {
        // Padding comes before background, so the 8 dp margin sits outside the rounded colored
        // card.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .defaultMinSize(minHeight = 100.dp)
                .padding(horizontal = 8.dp, vertical = 8.dp)
                .background(
                    color = MaterialTheme.colorScheme.primaryContainer,
                    shape = RoundedCornerShape(
                        16.dp
                    )
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Header(
                Modifier
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            )
            // The error box replaces the content only when no data has loaded and an error is set;
            // a failure after earlier success keeps showing the old content.
            if (globalState.isEmpty && globalState.error != null) {
                // Retry repeats the same reset and refresh as the footer's refresh icon.
                EmptyBox(
                    globalState.error,
                    globalState.loading,
                    onUpdate = {
                    globalState = globalState.copy(
                        updateDate = null,
                        isEmpty = true,
                        error = null,
                        loading = false

                    )
                    updateData()
                })
            } else {
                GadgetContent(weight)
            }
            Footer()
        }
    }

    /**
     * The base draws only an empty 100 dp high box; subclasses override it to draw their data.
     */
    @Composable
    open fun GadgetContent(weight: Float) {
        Box(modifier = Modifier
            .fillMaxWidth()
            .height(100.dp))
    }
}

/**
 * Shows nothing inside its box when error is null, so the previews below render an empty area of
 * the given height.
 */
@Composable
fun EmptyBox(
    error: GadgetRenderer.GadgetErrorType?,
    isLoading: Boolean,
    onUpdate: () -> Unit,
    heightModifier: Modifier = Modifier.height(200.dp),
) {
    // heightModifier is chained after fillMaxWidth, so callers can replace the 200 dp default with
    // any height.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .then(heightModifier),
        contentAlignment = Alignment.TopStart
    ) {
        if (error != null) {
            Column(
                modifier = Modifier.align(Alignment.Center),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = stringResource(error.messageRes),
                    style = MaterialTheme.typography.bodyLarge
                        .copy(color = MaterialTheme.colorScheme.onBackground)
                )

                Spacer(Modifier.size(4.dp))

                // Disabled while isLoading is true, so retry cannot start a second refresh while
                // one is running.
                Text(
                    text = stringResource(R.string.try_again),
                    modifier = Modifier
                        .clickable(enabled = !isLoading, onClick = { onUpdate() }),
                    style = MaterialTheme.typography.titleMedium
                        .copy(
                            color = MaterialTheme.colorScheme.primary,
                            fontWeight = FontWeight.SemiBold,
                        )
                )
            }
        }
    }
}

@Preview
@Composable
private fun EmptyBoxPreviewLight() {
    FenbeNiaTheme(darkTheme = false) {
        EmptyBox(null, false, {})
    }
}

@Preview
@Composable
private fun EmptyBoxPreviewDark() {
    FenbeNiaTheme(darkTheme = true) {
        EmptyBox(null, false, {})
    }
}
