/*
 * Lists the stored accounts so the user can pick one to log in, delete one, or undo a deletion,
 * and opens the home, single-account login or SSO screen when the view model asks. onCreate must
 * give the view model its login interactor and repository before getAccounts is observed, which
 * reads the repository, and before any tap, which uses the interactor. The view model's account
 * LiveData fills the adapter, and the adapter's tap, delete and swipe callbacks call back into the
 * view model. Deleting only deactivates the account and shows an undo snackbar; the account is
 * removed for good only when the snackbar closes without Undo. A broadcast receiver, registered
 * between onResume and onPause, reapplies managed app restrictions when they change.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.RestrictionsManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.jakewharton.rxbinding.view.RxView;

import io.reactivex.Observable;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.repository.mdmConfig.MdmConfigurationInteractor;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.LoggingInteractor;
import net.obrino.jiraconnectandroid.core.utils.navigation.UrlNavigationInteractor;
import net.obrino.jiraconnectandroid.home.HomeActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.LoginInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.BaseProgressActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.web.SSOLoginActivity;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils.SwipeToDeleteCallback;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class ListAccountLoginActivity extends BaseProgressActivity<ListAccountLoginViewModel> {

    @Inject
    LoginInteractor interactor;

    @Inject
    AccountRepository accountRepository;

    @Inject
    LoggingInteractor loggingInteractor;

    @Inject
    UrlNavigationInteractor urlNavigationInteractor;

    @Inject
    MdmConfigurationInteractor configurationInteractor;

    /**
     * Built in onCreate by initConfigChangeListener, so it already exists when onResume registers
     * it.
     */
    private BroadcastReceiver restrictionsReceiver;

    private AccountListAdapter adapter;
    private ListAccountLoginViewModel viewModel;

    /**
     * Initialize Activity, the accounts list and the view model observers
     *
     * @param savedInstanceState Bundle
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtilities.log(this.getClass().getCanonicalName() + " started");
        setContentView(R.layout.activity_account_list_login);
        initConfigChangeListener();

        // ViewModelProviders returns the same view model across configuration changes, so the
        // setters below run again on each recreation with the newly injected objects.
        viewModel = ViewModelProviders.of(this).get(ListAccountLoginViewModel.class);
        onViewModelInitialized(viewModel);
        // An intent can carry issueKey, routingIssueKey or both. When both are present,
        // routingIssueKey wins because it is set last. Only routingIssueKey shows the toast asking
        // the user to pick an account before navigating.
        if (getIntent().hasExtra("issueKey")) {
            viewModel.setIssueKey(getIntent().getStringExtra("issueKey"));
        }
        if (getIntent().hasExtra("routingIssueKey")) {
            String deeplinkIssueKey = getIntent().getStringExtra("routingIssueKey");
            Toast.makeText(this, getString(R.string.account_selection_request_before_navigation_message, deeplinkIssueKey), Toast.LENGTH_LONG).show();
            viewModel.setIssueKey(deeplinkIssueKey);
        }
        // Must come before getAccounts below, which reads the repository set here.
        viewModel.setLoginInteractor(interactor).setAccountRepository(accountRepository);

        initAccountsList();

        // Copies each joined user onto its account, leaving out the deactivated ones (deleted, undo
        // still offered). toList() emits one list per LiveData change,
        // and that list replaces the adapter contents.
        viewModel.getAccounts().observe(this, accountWithUsers -> Observable.fromIterable(accountWithUsers)
                .filter(accountWithUser -> !accountWithUser.getAccount().isDeactivated()).map(accountWithUser -> {
            Account account = accountWithUser.getAccount();
            account.setUser(accountWithUser.getUser());
            return account;
        }).toList().subscribe(accounts -> {
            adapter.update(accounts);
        }));

        final View addAccountButton = findViewById(R.id.buttonAddAccount);
        CommonUtilities.isVisibleView(addAccountButton, configurationInteractor.canAddAccounts());
        // Passing null opens the single login screen without an account extra, so the user enters
        // a new account.
        RxView.clicks(addAccountButton).subscribe(o -> startSingleLoginActivity(null));

        viewModel.getErrorMessageObservable().observe(this, errorMessage -> {
            // Null or empty messages are ignored, so only real errors raise a toast.
            if (!TextUtils.isEmpty(errorMessage)) {
                Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
            }
        });
        // The emitted account is ignored; home is started only with the extras this screen holds.
        viewModel.getRedirectToMainScreenLiveEvent().observe(this, account -> startMainActitity());
        viewModel.getRedirectToSingleAccountLoginScreen().observe(this, this::startSingleLoginActivity);
        viewModel.getRedirectToSsoScreen().observe(this, this::startSsoActivity);
        viewModel.getDeleteAccountMessageObservable().observe(this, this::showUndoSnackbar);
        findViewById(R.id.logo).setOnClickListener(v -> loggingInteractor.onClick());
    }

    @Override
    protected void onResume() {
        super.onResume();
        IntentFilter restrictionsFilter =
                new IntentFilter(Intent.ACTION_APPLICATION_RESTRICTIONS_CHANGED);
        // Registration here and unregistration in onPause keep the two calls paired on each
        // visible period.
        registerReceiver(restrictionsReceiver, restrictionsFilter);
    }

    @Override
    protected void onPause() {
        super.onPause();
        unregisterReceiver(restrictionsReceiver);
    }

    private void initConfigChangeListener() {
        restrictionsReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                RestrictionsManager restrictionsManager =
                        (RestrictionsManager) getSystemService(Context.RESTRICTIONS_SERVICE);
                // Reads the full current restrictions bundle, not only what changed, and hands it
                // to the configuration interactor.
                Bundle appRestrictions = restrictionsManager.getApplicationRestrictions();
                configurationInteractor.applyConfiguration(appRestrictions, null);
            }
        };
    }

    /**
     * Start Main Activity
     */
    private void startMainActitity() {
        LogUtilities.log("Login starting MainActivity\n passing issueKey=" + viewModel.getIssueKey() + " hasRouting=" + getIntent().hasExtra("routingIssueKey"));
        Intent intent = new Intent(this, HomeActivity.class);
        // deepLink is forwarded only when it is present and non-empty.
        if (!TextUtils.isEmpty(getIntent().getStringExtra("deepLink"))) {
            intent.putExtra("deepLink", getIntent().getStringExtra("deepLink"));
        }
        // The key goes out under the extra name this screen received. Launched with only
        // routingIssueKey, home gets it as routingIssueKey. Launched with both extras, the routing
        // value (set last in onCreate) goes out as issueKey, because issueKey is checked first.
        if (!TextUtils.isEmpty(viewModel.getIssueKey())) {
            if (getIntent().hasExtra("issueKey")) {
                intent.putExtra("issueKey", viewModel.getIssueKey());
            } else if (getIntent().hasExtra("routingIssueKey")) {
                intent.putExtra("routingIssueKey", viewModel.getIssueKey());
            }
        }
        startActivity(intent);
        // finish takes this list off the back stack, so pressing back from home does not return
        // here.
        finish();
    }


    /**
     * Start Login Using Web Interface
     */
    private void startSsoActivity(Account account) {
        LogUtilities.log("Login starting SsoActivity account =" + account);
        Intent intent = new Intent(this, SSOLoginActivity.class);
        // The SSO screen returns the account under the same key, which onActivityResult reads.
        intent.putExtra("account_extras", account);
        // Started for a result so that onActivityResult can continue the login once SSO finishes.
        startActivityForResult(intent, JIRAConstant.SSO_REQUEST_CODE);
    }


    /**
     * Start Login Using Single Account Login Screen
     */
    private void startSingleLoginActivity(Account account) {
        LogUtilities.log("Login starting SingleAccountLoginActivity account =" + account);
        Intent intent = new Intent(this, SingleAccountLoginActivity.class);
        if (account != null) {
            intent.putExtra("account_extras", account);
        }
        startActivity(intent);
    }


    /**
     * Initialize accounts list adapter
     */
    private void initAccountsList() {
        adapter = new AccountListAdapter();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.account_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        recyclerView.setItemAnimator(new DefaultItemAnimator());

        adapter.setOnItemClickAction(viewModel::onAccountSelected);
        // Button delete gets the row's position at tap time. The view model deactivates the
        // account and the row is removed locally at once.
        adapter.setOnItemDeleteAction((account, position) -> {
            viewModel.onAccountDeleted(account);
            adapter.removeItem(position);
        });

        // Swipe delete does the same as button delete, and the second lambda answers, for each
        // position, with that account's canDelete().
        SwipeToDeleteCallback itemTouchCallback = new SwipeToDeleteCallback((viewHolder, direction, position) -> {
            viewModel.onAccountDeleted(adapter.getItem(position));
            adapter.removeItem(position);
        }, (position) -> adapter.getItem(position).canDelete());

        new ItemTouchHelper(itemTouchCallback).attachToRecyclerView(recyclerView);
    }


    private void showUndoSnackbar(Account account) {
        // Falls back to the URL when the display name is empty. An unnamed account shows "<url>
        // Deleted".
        String undoName = TextUtils.isEmpty(account.getDisplayName()) ? account.getUrl() + " Deleted" : account.getDisplayName() + " Deleted";
        Snackbar snackbar = Snackbar.make(getWindow().getDecorView(), undoName, Snackbar.LENGTH_LONG);
        // Undo clears the deactivated flag and saves the account, so the filter in onCreate stops
        // hiding it.
        snackbar.setAction("Undo", view -> viewModel.restoreAccount(account));
        snackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                // Any dismissal other than pressing Undo, such as a timeout, a swipe or being
                // replaced by another snackbar, deletes the account for good.
                if (event != DISMISS_EVENT_ACTION) {
                    viewModel.deletePermanently(account);
                }
            }
        });
        snackbar.show();
    }


    /**
     * Handle SSO Login Result
     *
     * @param requestCode int
     * @param resultCode  int
     * @param data        Intent
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == JIRAConstant.SSO_REQUEST_CODE) {
            LogUtilities.d("Login - onActivityResult - SSO result");
            // A cancelled or empty result only hides the progress dialog, and the account stays in
            // the list.
            if ((resultCode == RESULT_OK) && (data != null)) {
                LogUtilities.d("Login - onActivityResult - RESULT_OK");
                // Logs in with the account the SSO screen put back under account_extras.
                viewModel.startLogin((Account) data.getParcelableExtra("account_extras"));

            } else {
                LogUtilities.d("Login - onActivityResult - Result NOT OK");
                hideProgressDialog();
            }
        } else {
            // Other request codes go to the base class unchanged.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

}
