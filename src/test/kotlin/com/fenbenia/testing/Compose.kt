package com.fenbenia.testing

import android.os.Looper
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import java.time.Duration
import org.robolectric.Shadows.shadowOf

/**
 * Test helper: reads and drives the Compose screens of a run through their semantics, as a user sees them (the
 * texts shown, the click and text actions), across every window (dialogs and bottom sheets too).
 */
object Compose {
    private val roots = mutableListOf<ViewRootForTest>()

    init {
        ViewRootForTest.onViewCreatedCallback = { synchronized(roots) { roots += it } }
    }

    fun install() {
        synchronized(roots) { roots.clear() }
        // the main thread's Compose dispatcher holds the Choreographer of the test that made it: a new one for each test
        (androidx.compose.ui.platform.AndroidUiDispatcher::class.java.getDeclaredField("currentThread")
            .apply { isAccessible = true }.get(null) as ThreadLocal<*>).remove()
    }

    /** Lets frames run and the HTTP calls answer. */
    fun settle(rounds: Int = 3) = repeat(rounds) {
        // a bounded number of tasks: an endless animation (a spinner) keeps posting frames
        val looper = shadowOf(Looper.getMainLooper())
        // the process-wide sender of state changes starts once, in the first test's run: send them here
        androidx.compose.runtime.snapshots.Snapshot.sendApplyNotifications()
        for (i in 0 until 200) {
            if (looper.nextScheduledTaskTime == Duration.ZERO) break
            looper.runOneTask()
        }
        Thread.sleep(10)
    }

    fun nodes(): List<SemanticsNode> = synchronized(roots) { roots.filter { it.view.isAttachedToWindow } }
        .onEach { it.measureAndLayoutForTest() }
        .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    fun text(node: SemanticsNode): String =
        (node.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(node.config.getOrNull(SemanticsProperties.EditableText)?.text) +
            node.config.getOrNull(SemanticsProperties.ContentDescription).orEmpty()).joinToString(" ")

    fun texts(): List<String> = nodes().map(::text).filter { it.isNotBlank() }

    fun find(text: String, exact: Boolean = false): SemanticsNode? =
        nodes().firstOrNull { n -> text(n).let { if (exact) it == text else it.contains(text) } }

    /** Waits until a node shows the text (30 s at most). */
    fun waitFor(text: String, exact: Boolean = false): SemanticsNode {
        val end = System.currentTimeMillis() + 30_000
        while (true) {
            settle(1)
            find(text, exact)?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out waiting for '$text'; shown: ${texts()}" }
        }
    }

    fun waitUntil(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            settle(1)
            check(System.currentTimeMillis() < end) { "timed out waiting for $what; shown: ${texts()}" }
        }
    }

    /** The node showing [other] nearest to the node showing [text] (in the same row or card). */
    fun near(text: String, other: String): SemanticsNode {
        fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }
        var n: SemanticsNode? = waitFor(text)
        while (n != null) {
            n.all().firstOrNull { text(it).contains(other) }?.let { return it }
            n = n.parent
        }
        error("nothing showing '$other' near '$text'")
    }

    /** Scrolls the lists on screen until a node shows the text. */
    fun scrollTo(text: String): SemanticsNode {
        repeat(30) {
            find(text)?.let { return it }
            nodes().mapNotNull { it.config.getOrNull(SemanticsActions.ScrollBy) }.forEach { it.action?.invoke(0f, 400f) }
            settle()
        }
        return waitFor(text)
    }

    /** Clicks the node showing the text, or its nearest clickable parent. */
    fun click(text: String, exact: Boolean = false) = click(waitFor(text, exact))

    fun click(node: SemanticsNode) {
        var n: SemanticsNode? = node
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        checkNotNull(n) { "nothing clickable at '${text(node)}'" }.config[SemanticsActions.OnClick].action!!.invoke()
        settle()
    }

    /** Types into the text field that shows the text (its label or value). */
    fun type(field: String, value: String) {
        var n: SemanticsNode? = waitFor(field)
        while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
        checkNotNull(n) { "no text field at '$field'" }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }

    /** The node that [which] picks nearest below the top of the node showing [label] (a question's field, a choice's box). */
    fun below(label: String, which: (SemanticsNode) -> Boolean): SemanticsNode {
        waitFor(label)
        // the first window that shows the label (positions are its own)
        val window = synchronized(roots) { roots.filter { it.view.isAttachedToWindow } }
            .map { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }.first { nodes -> nodes.any { text(it).contains(label) } }
        val top = window.first { text(it).contains(label) }.boundsInRoot.top
        return window.filter { which(it) && it.boundsInRoot.top >= top }.minByOrNull { it.boundsInRoot.top }
            ?: error("nothing below '$label'; shown: ${texts()}")
    }

    /** Types into the text field under the node showing [label] (an empty field under its question's label). */
    fun typeBelow(label: String, value: String) {
        below(label) { it.config.getOrNull(SemanticsActions.SetText) != null }
            .config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        settle()
    }
}
