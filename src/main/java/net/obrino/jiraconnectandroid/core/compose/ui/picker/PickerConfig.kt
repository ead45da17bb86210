package net.obrino.jiraconnectandroid.core.compose.ui.picker

import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData

/**
 * A picker shown in a bottom sheet. [setData] hands it the sheet (and the scope that drives it)
 * and the way to open a dialog; [dismiss] closes the sheet.
 */
abstract class PickerConfig<T> {

    protected var coroutineScope: CoroutineScope? = null
        private set
    protected var sheetState: SheetState? = null
        private set
    protected var onOpenDialog: ((DialogData) -> Unit)? = null
        private set

    fun setData(coroutineScope: CoroutineScope, sheetState: SheetState, onOpenDialog: (DialogData) -> Unit) {
        this.coroutineScope = coroutineScope
        this.sheetState = sheetState
        this.onOpenDialog = onOpenDialog
    }

    /**
     * Hides the sheet; once a sheet that the screen lays out (one with an expanded state) has gone, hands the
     * screen a dialog without content, so the picker leaves composition and the next one opens fresh. Does
     * nothing before [setData].
     */
    fun dismiss() {
        val sheet = sheetState ?: return
        val shown = sheet.hasExpandedState
        coroutineScope?.launch { sheet.hide() }?.invokeOnCompletion {
            if (shown && !sheet.isVisible) onOpenDialog?.invoke(DialogData(null))
        }
    }

    @Composable
    abstract fun Content(initialData: T)

    /**
     * What a screen hands its pickers to show them: the sheet they appear in.
     */
    data class DialogParams(val sheetState: SheetState)

    /**
     * What a picker asks its screen to do.
     */
    sealed class DefaultAction {
        data class OnOpenDialog(val data: DialogData?) : DefaultAction()
        data class ShowDialog(val data: DialogData?) : DefaultAction()
        data class OnComposeNavigationAction(val path: String) : DefaultAction()
    }
}
