/*
 * Wraps a Play services Task so that each subscriber gets the task's outcome once it completes, as
 * one success value or one error.
 */
package net.obrino.jiraconnectandroid.utils;

import com.google.android.gms.tasks.Task;

import io.reactivex.Single;

/**
 * Turns a Play services Task into a Single: its result, or its exception.
 */
public final class SingleFromTask {

    private SingleFromTask() {
    }

    public static <T> Single<T> fromTask(Task<T> task) {
        return Single.create(emitter -> task.addOnCompleteListener(completed -> {
            if (completed.isSuccessful()) {
                T result = completed.getResult();
                // A Single cannot emit null, so a successful task with a null result ends the
                // Single with an error instead.
                if (result != null) {
                    emitter.onSuccess(result);
                } else {
                    emitter.onError(new NullPointerException("Task gave no result"));
                }
            } else {
                Exception e = completed.getException();
                // A task can fail without carrying an exception, as a cancelled one does; a
                // fallback error still ends the Single.
                emitter.onError(e != null ? e : new IllegalStateException("Task failed"));
            }
        }));
    }
}
