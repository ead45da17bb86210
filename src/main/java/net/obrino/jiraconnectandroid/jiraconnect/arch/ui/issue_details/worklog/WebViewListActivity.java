/*
 * Shows an issue's worklogs or its change history in one list screen, picked by the "mode" intent
 * extra: "history" selects history, and any other value, including a missing one, selects
 * worklogs. Either branch reads the "issueKey" extra and subscribes its adapter to LiveData from
 * WebviewListViewModel. Router events from the view model launch activities, such as the worklog
 * editor. When a launched activity returns RESULT_OK, the result is passed on to this screen's
 * caller and the worklogs are reloaded.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MenuItem;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.model.Worklog;

public class WebViewListActivity extends MasterActivity {

    @Inject
    IssueInteractor interactor;
    private WebviewListViewModel viewModel;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_worklog_list);
        viewModel = ViewModelProviders.of(this).get(WebviewListViewModel.class);
        // Must run before the list setup below, because the LiveData getters start fetching
        // through the interactor straight away.
        viewModel.setInteractor(interactor);

        AbstractWebviewListAdapter adapter;
        String mode = getIntent().getStringExtra("mode");
        // TextUtils.equals accepts a null mode and then yields false.
        boolean isHistory = TextUtils.equals(mode, "history");

        if (isHistory) {
            adapter = initHistoryList();
        } else {
            adapter = initWorklogsList();
        }

        // WorklogListAdapter reports zero rows while the adapter's currentUser is null, so
        // worklogs only appear once this account lookup has answered.
        viewModel.getCurrentUser(adapter::setCurrentUser);

        RecyclerView recyclerView = findViewById(R.id.list);

        // Edit taps on a worklog arrive here as a Router and come back through onActivityResult.
        viewModel.getRouterObservable().observe(this, r -> Router.startActivity(this, r));
        recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recyclerView.setAdapter(adapter);
    }

    private AbstractWebviewListAdapter initHistoryList() {
        initActionBar(getSupportActionBar(), getString(R.string.history));

        HistoryListAdapter adapter = new HistoryListAdapter();
        viewModel.getHistoryLiveData(getIntent().getStringExtra("issueKey")).observe(this, adapter::setData);
        return adapter;
    }

    private WorklogListAdapter initWorklogsList() {
        initActionBar(getSupportActionBar(), getString(R.string.worklog));

        WorklogListAdapter adapter = new WorklogListAdapter();
        LiveData<Map<String, List<Worklog>>> observable = viewModel.getWorklogsLiveData(getIntent().getStringExtra("issueKey"));
        observable.observe(this, adapter::setData);
        adapter.setOnItemSelected(viewModel::onEditWorklogActionSelected);
        return adapter;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The OK result is forwarded so the caller also learns of the change, and the view model
        // fetches worklogs again.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            viewModel.updateResult(data);
        }
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                finish();
                break;
        }

        // Every menu item counts as handled.
        return true;
    }
}
