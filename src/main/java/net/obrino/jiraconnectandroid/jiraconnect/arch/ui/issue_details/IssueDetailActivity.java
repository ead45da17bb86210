/*
 * Shows one issue, whose key comes from the "issueKey" intent extra, as a scrolling list of rows
 * built by IssueDetailViewModel, with a comment bar at the bottom and a picker dialog. onCreate
 * passes the view model its collaborators, then subscribes to its LiveData streams: rows, the
 * loaded issue, progress, routing requests, toasts and the comment-bar state. User input (row
 * taps, swipe-to-refresh, menu items, comment actions, scroll stops) goes back to the view model,
 * and each OK result from a started activity is handed to both the comment view and the view
 * model. The layout-manager state captured on each issue update is restored when the next rows
 * arrive.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.jakewharton.rxbinding.view.RxView;

import java.io.IOException;

import javax.inject.Inject;

import kotlinx.coroutines.Job;

import net.obrino.jiraconnectandroid.core.CoreApp;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.PickerDialogFragment;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.PickerViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.AttachmentActivity;
import net.obrino.jiraconnectandroid.jiraconnect.CoroutinesAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.IssueSwipeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.SearchActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.model.CustomField;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom.CommentView;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom.CustomHidableButton;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.CompositeDelegateAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.ApprovalsDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.AttachmentDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.CommentsTextAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.DescriptionDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.FooterDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.FormsDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.HeaderDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.ImageDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.SLADelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.SeparatorDelagatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.TimerDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.TitleValueIconAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.WatchersDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters.WebViewDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.factory.FactoryClient;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.IViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.utils.CustomPopup;
import net.obrino.jiraconnectandroid.jiraconnect.arch.utils.Router;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponentUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

@SuppressWarnings("unchecked")
public class IssueDetailActivity extends MasterActivity {

	/**
	 * Saved by the issue observer and restored by the rows observer, so the list keeps its scroll
	 * position when a reload replaces the rows.
	 */
	private Parcelable recyclerViewState;

	IssueDetailViewModel viewModel;
	PickerViewModel pickerViewModel;

	@Inject
	IssueInteractor issueInteractor;
	@Inject
	FactoryClient dataFactory;

	private CommentView commentView;
	private RecyclerView list;
	private CoroutinesAdapter coroutinesAdapter;
	/**
	 * Job of the selection collection for the picker now shown; it stays null until the first
	 * picker request.
	 */
	private Job pickerCollection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_issue_details);
		coroutinesAdapter = new CoroutinesAdapter(this);
		// The view model lives beyond a configuration change, but the setters below run on every
		// onCreate. This gives it fresh activity-bound helpers, and it has them before any
		// observer below is attached.
		viewModel = ViewModelProviders.of(this).get(IssueDetailViewModel.class);
		pickerViewModel = ViewModelProviders.of(this).get(PickerViewModel.class);
		viewModel.setIssueKey(getIntent().getStringExtra("issueKey"));
		viewModel.setComponentUtil(new JIRAComponentUtilities(this));
		// These injected fields are read here, so they must already be set when onCreate runs.
		viewModel.setInteractor(issueInteractor);
		viewModel.setDataFactory(dataFactory);
		initActionBar(getSupportActionBar());
		list = (RecyclerView) findViewById(R.id.list);
		list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

		// One delegate per row kind. The attachment delegate also sends its upload taps straight
		// to the view model.
		CompositeDelegateAdapter adapter = new CompositeDelegateAdapter.Builder()
				.add(new SeparatorDelagatedAdapter())
				.add(new ApprovalsDelegatedAdapter())
				.add(new FormsDelegatedAdapter())
				.add(new ImageDelegatedAdapter())
				.add(new DescriptionDelegatedAdapter())
				.add(new HeaderDelegatedAdapter())
				.add(new FooterDelegatedAdapter())
				.add(new TitleValueIconAdapter())
				.add(new SLADelegatedAdapter())
				.add(new CommentsTextAdapter())
				.add(new WebViewDelegatedAdapter())
				.add(new TimerDelegatedAdapter())
				.add(new WatchersDelegatedAdapter())
				.add(new AttachmentDelegatedAdapter().setUploadActionListener(() -> viewModel.uploadAttachentAction()))
				.build();
		adapter.setOnItemSelectedListener((Consumer<IViewModel>) model -> viewModel.onItemClicked(model, this));
		list.setAdapter(adapter);

		SwipeRefreshLayout layout = (SwipeRefreshLayout) findViewById(R.id.swiperefresh);
		layout.setColorSchemeResources(R.color.colorPrimary, R.color.colorPrimary, R.color.colorPrimary);
		// A pull starts a reload. The spinner stops when the next rows emission arrives.
		layout.setOnRefreshListener(() -> viewModel.updateIssue());

		View view = findViewById(R.id.progressBar);
		// RxView.visibility makes the progress bar VISIBLE for true and GONE for false.
		viewModel.observeProgress().observe(this, b -> RxView.visibility(view).call(b));

		viewModel.getRowsObservable().observe(this, list -> {
			layout.setRefreshing(false);
			// The state is restored before setData, so the new rows open at the position saved
			// when the issue last changed.
			this.list.getLayoutManager().onRestoreInstanceState(recyclerViewState);
			adapter.setData(list);
			viewModel.onRowsUpdated();
		});
		// The change is posted to the list's message queue, so the adapter is updated on the UI
		// thread after the current pass, not inside the view model's callback.
		viewModel.setItemChangedListener((i, model) -> list.post(() -> adapter.changeItem(i, model)));

		viewModel.getIssueLiveData().observe(this, issue -> {
			// Rebuilding the menu reruns onPrepareOptionsMenu, which enables or disables every
			// item for the newly loaded issue.
			invalidateOptionsMenu();
			commentView.setActionType(viewModel.getCommentActionType());
			recyclerViewState = list.getLayoutManager().onSaveInstanceState();
			getSupportActionBar().setTitle(issue.getKey());
		});

		// Update requests reload the issue and picker requests open the picker dialog. Every other
		// request code goes to Router.startActivity.
		viewModel.getRouterObservable().observe(this, router -> {
			if (router.getRequestCode() == Router.UPDATE_ISSUE_REQUEST_CODE) {
				viewModel.updateIssue();
            } else if (router.getRequestCode() == Router.PICKER_REQUEST_CODE) {
                // The picker's selection is collected before the dialog is shown, so no choice
                // made in the dialog is missed; the previous picker's collection stops.
                if (pickerCollection != null) {
                    pickerCollection.cancel(null);
                }
                pickerCollection = coroutinesAdapter.collect(router.getPickerProvider().getSelectedItems(), set -> {
                    viewModel.subscribeForPickerResult(set, router.getPickerProvider().getRequestCode());
                });
                // The provider and config are set before the dialog is shown, so they are in place
                // when it is created.
                pickerViewModel.initProvider(router.getPickerProvider());
                pickerViewModel.setConfig(router.getPickerConfig());
                new PickerDialogFragment().show(getSupportFragmentManager(), "pickerTag");
            } else {
				Router.startActivity(this, router);
			}
		});
		viewModel.getToastObservable().observe(this, s -> {
			// The text is compared ignoring case. This one value closes the screen instead of
			// showing a toast.
			if ("!FINISH".equalsIgnoreCase(s)) {
				LogUtilities.log("Details Activity finish");
				finish();
			} else {
				Toast.makeText(this, s, Toast.LENGTH_LONG).show();
			}
		});
		initCommentButton(savedInstanceState);

		// The view model is told about the last fully visible row only when scrolling stops, not
		// on every frame. LinearLayoutManager reports -1 if no row is fully visible.
		list.addOnScrollListener(new RecyclerView.OnScrollListener() {
			@Override
			public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
				super.onScrolled(recyclerView, dx, dy);
			}

			@Override
			public void onScrollStateChanged(RecyclerView rw, int newState) {
				super.onScrollStateChanged(rw, newState);
				if (newState == RecyclerView.SCROLL_STATE_IDLE) {
					viewModel.onListPositionChanged(((LinearLayoutManager) rw.getLayoutManager()).findLastCompletelyVisibleItemPosition());
				}
			}
		});
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// This writes into the same bundle that commentView.restoreState reads back in
		// initCommentButton.
		commentView.onSaveInstanceState(outState);
	}

	private void initCommentButton(Bundle savedInstanceState) {
		CustomHidableButton button = (CustomHidableButton) findViewById(R.id.comment_action);
		button.setOnClickListener(v -> {
			viewModel.onScrollToComments();
			// The view model is notified first, then the list scrolls to the comment position it
			// reports.
			list.smoothScrollToPosition(viewModel.getCommentPosition());
		});
		viewModel.getCommentButtonVisible().observe(this, button::setVisibility);

		commentView = (CommentView) findViewById(R.id.comment);
		viewModel.commentBottomBarVisibility.observe(this, b -> {
			// Null values are ignored, so the bar keeps its current visibility.
			if (b != null) {
				commentView.setVisibility(b ? View.VISIBLE : View.GONE);
			}
		});
		commentView.setOnCommentClickedListener(v ->
				viewModel.onCommentSubmit(commentView.getText(), commentView.getVisibilityLevel()));

		// action type 1 opens attachments, 2 opens the options dropdown
		commentView.setOnActionClickedListener((position, actionType) -> {
			// Any action type other than 1 or 2 is ignored.
			if (actionType == 1) {
				viewModel.onCommentAttachmentAction(position);
			} else if (actionType == 2) {
				showOptionsDropdown();
			}
		});
		viewModel.getCommentActionEnabled().observe(this, commentView::setCommentActionEnabled);

		// Restoring happens after the listeners are attached. savedInstanceState is null on a
		// first launch.
		commentView.restoreState(savedInstanceState);

		commentView.getMentionObservable().subscribe(viewModel::onCommentMention);

		viewModel.getCommentVidgetObservable().observe(this, commentView::setValue);

		viewModel.getCommentAdditionalDialogObservable().observe(this, s -> {
			new AlertDialog.Builder(this)
					.setItems(R.array.comment_roles, (dialog, which) -> {
						// The first role (index 0) maps to "internal" and any other index maps to
						// "external"; for example, which = 1 submits with "external".
						String visibility = which == 0 ? "internal" : "external";
						viewModel.onCommentSubmit(commentView.getText(), visibility);
					})
					.create().show();
		});
	}

	private void showOptionsDropdown() {
		CustomPopup menu = new CustomPopup(this);
		// The fixed 131 dp height is converted to pixels. The width wraps the popup's content.
		menu.setHeight(CommonUtilities.DptoPxConversion(131));
		menu.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
		menu.setOutsideTouchable(true);
		menu.setFocusable(true);
		menu.showAsDropDown(commentView);

		// The "{option}" placeholder in item 1's label is replaced with the name of the comment's
		// current visibility level.
		menu.setItemString(1, getString(R.string.comment_visibility).replace("{option}", viewModel.getCommentVisibilityLevel(commentView.getVisibilityLevel())));

		// Values other than 0 and 1 leave the popup open and do nothing.
		menu.getSubject().subscribe(integer -> {
			switch (integer) {
				case 0:
					// The position passed is the last index of the comment text; "abc" gives 2,
					// and empty text gives -1.
					viewModel.onCommentAttachmentAction(commentView.getText().length() - 1);
					menu.dismiss();
					break;
				case 1:
					viewModel.onCommentVisibilityAction();
					menu.dismiss();
					break;
			}
		});
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The event is always consumed. Any item that is neither home nor history is treated as an
		// edit action and named by its title, so the view model matches actions by title text.
		switch (item.getItemId()) {
			case android.R.id.home:
				finish();
				break;
			case R.id.history:
				viewModel.onHistoryPicked();
				break;
			default:
				viewModel.onEditActionSelected(this, item.getTitle().toString());
				break;
		}
		return true;
	}

	private void test() {
		CustomField.getStringRepresentation(CommonUtilities.readFromAssets("json", this)).subscribe(
				(String data) -> {
					LogUtilities.log("TEST\n" + data);
				},
				Throwable::printStackTrace
		);
	}

	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		boolean enableTabs = viewModel.isActionEnabled();
		final int size = menu.size();
		// All items are enabled or disabled together according to isActionEnabled.
		for (int i = 0; i < size; i++) {
			MenuItem tab = menu.getItem(i);
			tab.setEnabled(enableTabs);
		}
		super.onPrepareOptionsMenu(menu);
		return true;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.menu_issue_details, menu);
		return true;
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Results that are not OK are ignored. An OK result also sets RESULT_OK on this activity,
		// so its own caller learns that something changed.
		if (resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			LogUtilities.log("result received");
			// The "requestCode" extra inside the result is read, with -1 when there is no data or
			// no such extra. It is used below to tell picker results apart.
			int realResult = data != null ? data.getIntExtra("requestCode", -1) : -1;
			// The comment view gets every OK result first, whatever the request code.
			commentView.deliverResult(requestCode, data);
			if (requestCode == IssueDetailViewModel.REQUEST_CODE_SELECT_ATTACHMENTS) {
				String issueKey = data.getStringExtra("issueKey");
				String fileName = data.getStringExtra("fileName");
				String fileFormat = data.getStringExtra("fileFormat");
				Uri uri = data.getData();
				try {
					// On success the issue is reloaded and a short toast is shown. Progress
					// updates are not used.
					AttachmentActivity.uploadFileAction(this, issueKey, AttachmentActivity.getBytes(this, uri),
							fileName, fileFormat, new AttachmentActivity.OnUploadCallback() {
								@Override
								public void onSuccess(String filename) {
									viewModel.updateIssue();
									CoreApp.showToastShort(R.string.success);
								}

								@Override
								public void onFailure(String filename) {
									CoreApp.showToastShort(R.string.error_message);
								}

								@Override
								public void onProgress(int percentage) {
								}
							});
				} catch (IOException e) {
					// A failure to read the picked file is reported the same way as an upload
					// failure.
					LogUtilities.log("attachment read failed: " + e);
					CoreApp.showToastShort(R.string.error_message);
				}
				// An attachment result ends here, so it never reaches the picker handling or
				// viewModel.deliverResult.
				return;
			}

			if (requestCode == JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE) {
				// This also catches the result of the search screen started below for link
				// pickers, so a new link reloads the issue.
				viewModel.updateIssue();
			}

			// Results from either picker are handled here, unless their inner "requestCode" extra
			// is 987.
			boolean isForResult = requestCode == JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE || requestCode == JIRAConstant.SINGLE_PICKER_REQUEST_CODE;
			boolean notFromSource = realResult != 987;
			if (isForResult && notFromSource) {
				int fieldType = data.getIntExtra("fieldType", 0);
				String selectedItem = data.getStringExtra("selectedItem");
				String extras = data.getStringExtra("extras");
				// A null or empty selection returns early and also skips viewModel.deliverResult.
				if (selectedItem == null || selectedItem.equals("")) {
					return;
				}

                    if (fieldType == LocalSinglePickerField.LINK_TYPE_PICKER) {
                        Intent searchIntent = new Intent(this, SearchActivity.class);
                        // The issue must already be loaded, because its key is read from the
                        // LiveData value.
                        searchIntent.putExtra("sourceIssue", viewModel.getIssueLiveData().getValue().getKey());
                        searchIntent.putExtra("linkData", extras);
                        // The picked text is the link's phrase, outward or inward; it tells the direction.
                        searchIntent.putExtra("linkText", data.getStringExtra("text"));
                        // With no history, the search screen leaves the back stack once the user
                        // moves away from it.
                        searchIntent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        startActivityForResult(searchIntent, JIRAConstant.ISSUE_ACTIONS_REQUEST_CODE);
                    } else {
                        viewModel.deliverCommentResult(data);
                    }
			}
			// Every OK result that did not return earlier reaches the view model, picker results
			// included.
			viewModel.deliverResult(requestCode, data);
		}
	}

	@Override
	protected void onDestroy() {
		// The view model is cleared before the base class tears down the activity.
		viewModel.clear();
		super.onDestroy();
	}

	@Deprecated
	public static void executeQuickTransition(final IssueSwipeActivity that, final String transition, final String issueKey, final IssueDetailActivity.OnTransitionCallback onTransitionCallback) {
	}

	/**
	 * Callback that reports whether a transition action succeeded.
	 */
	@Deprecated
	public interface OnTransitionCallback {
		void onTransitionActionFinished(boolean success);
	}
}
