/*
 * Wraps a Runnable as a Completable that runs on the RxJava io scheduler and reports completion or
 * error on the Android main thread; nothing runs until it is subscribed.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class ExecutorHelper {
	public static Completable doInBackground(Runnable run) {
		return Completable.fromAction(run::run)
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread());
	}
}
