/*
 * Activity base that ties a view model's progress event to the progress dialog. A subclass calls
 * onViewModelInitialized once it has its model; each emitted true then shows the dialog, and each
 * false hides it.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui;

import android.content.Context;
import android.os.Bundle;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;

public class BaseProgressActivity<T extends ViewModelProgressable> extends MasterActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Observes with this activity as lifecycle owner, so updates stop when it is destroyed.
     */
    protected void onViewModelInitialized(T model) {
        model.getProgressLiveEvent().observe(this, visible -> {
            showProgressDialog(this, visible);
        });
    }

    private void showProgressDialog(Context context, Boolean shouldApply) {
        if (shouldApply) {
            showProgressDialog(context);
        } else {
            hideProgressDialog();
        }
    }
}
