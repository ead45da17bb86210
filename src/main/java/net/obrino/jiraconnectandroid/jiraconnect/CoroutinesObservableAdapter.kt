/*
 * Bridges coroutine Flow producers into RxJava Observables. Each subscription to launch starts a
 * coroutine that runs the suspend block and forwards every collected item to the emitter.
 * Disposing the subscription cancels that coroutine through RxCancellable. Errors the emitter can
 * no longer accept go to handleUndeliverableException.
 */
package net.obrino.jiraconnectandroid.jiraconnect

import io.reactivex.Observable
import io.reactivex.functions.Cancellable
import io.reactivex.plugins.RxJavaPlugins

import java.util.concurrent.CancellationException

import javax.inject.Inject

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext

import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.rx2.asObservable

import net.obrino.jiraconnectandroid.core.network.utils.Result
import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor
import net.obrino.jiraconnectandroid.core.repository.forms.entity.AvailableForm

class CoroutinesObservableAdapter @Inject constructor() {

    private suspend fun <T : Any> launchInternal(block: suspend () -> Flow<T>): Observable<T> =
        block().asObservable()

    fun <T : Any> launch(block: suspend () -> Flow<T>): Observable<T> {
        val context: CoroutineContext = EmptyCoroutineContext
        return Observable.create { emitter ->
            val job = GlobalScope.launch(Dispatchers.Unconfined + context, CoroutineStart.ATOMIC) {
                try {
                    val flow = block()
                    flow.collect {
                        emitter.onNext(it)
                    }
                    emitter.onComplete()
                } catch (e: Throwable) {
                    // Cancellation, such as from disposal, ends the stream as a normal completion
                    // rather than as an error.
                    if (e !is CancellationException) {
                        // tryOnError returns false once downstream is disposed, so the error is
                        // routed elsewhere instead of being dropped.
                        if (!emitter.tryOnError(e)) {
                            handleUndeliverableException(e, coroutineContext)
                        }
                    } else {
                        emitter.onComplete()
                    }
                }
            }
            // Ties disposal of the subscription to cancelling the job.
            emitter.setCancellable(RxCancellable(job))
        }
    }

    @OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)
    fun handleUndeliverableException(cause: Throwable, context: CoroutineContext) {
        if (cause is CancellationException) {
            return
        }

        try {
            RxJavaPlugins.onError(cause)
        } catch (e: Throwable) {
            // If the Rx global handler itself throws, that failure is attached to the original
            // cause before the coroutine exception handler receives it.
            cause.addSuppressed(e)
            handleCoroutineException(context, cause)
        }
    }

    fun runFormsRequest(formsInteractor: FormsInteractor, issueId: Int, issueKey: String, form: AvailableForm): Observable<Result<*>> {
        return launch {
            formsInteractor.createForm(issueId, issueKey, form)
        }
    }


    // Cancels the coroutine job when the Rx subscription is disposed
    class RxCancellable(private val job: Job) : Cancellable {
        override fun cancel() {
            job.cancel()
        }
    }
}
