package net.obrino.jiraconnectandroid.issue

/**
 * A [Throwable] wrapping an original [Throwable] that was already passed
 * to an error consumer by the [doHandleErrorBefore] extension.
 */
class HandledException(val originalCause: Throwable) : Throwable()
