/*
 * Shows one dashboard as a grid of gadget web views. The view model supplies the dashboard id,
 * name, gadget list and navigation targets, and the fragment reacts to each. initGadgets turns
 * gadget data into Gadget objects in mGadgets and may fetch filter names to extend titles.
 * finalizeGadgetDisplay then lays mGadgets out into width-dependent columns inside a scroll view.
 * Every WebView resource request is re-fetched through one OkHttpClient that the fragment builds
 * once and shares. The progress bar and the dashboard container are toggled in opposite directions
 * while a board loads and pages finish.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ClientCertRequest;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import dagger.android.support.AndroidSupportInjection;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.KeyStore;
import java.security.PrivateKey;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.network.CertificateInteractor;
import net.obrino.jiraconnectandroid.core.network.utils.SslUtil;
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.DashboardData;
import net.obrino.jiraconnectandroid.core.repository.dashboard.entity.GadgetData;
import net.obrino.jiraconnectandroid.core.trash.IssueFilter;
import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.ResourceManager;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.PickerDialogFragment;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.PickerViewModel;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.impl.provider.DashboardsFavoritablePickerProvider;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.view.DashboardsViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.view.GadgetHelper;
import net.obrino.jiraconnectandroid.model.Gadget;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import okhttp3.Cache;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@Deprecated
public class DashboardsFragment extends Fragment {

    /**
     * Cleared by the first finalizeGadgetDisplay; until then onActivityResult drops pick results
     * that are not RESULT_OK.
     */
    private boolean firstRun = true;
    /**
     * Id from the last accepted pick result; onConfigurationChanged reloads it when no gadgets are
     * held yet.
     */
    private String selectedDashboard;
    /**
     * Item count from the pick result, defaulting to 1 when the extra is absent.
     */
    private int dashboardCount;

    /**
     * Gadgets currently shown, replaced as a whole by initGadgets and cleared on a new picker
     * selection. Its emptiness decides whether a configuration change rebuilds views or reloads,
     * and whether a dashboard id triggers loadBoard.
     */
    private ArrayList<Gadget> mGadgets = new ArrayList<>();
    private Account account;
    /**
     * Null until the first finalizeGadgetDisplay, then reused by every WebView's request
     * interception through getNewResponse.
     */
    private OkHttpClient httpClient;

    /**
     * Its length caps the column count, and the values "AB" and "BA" select uneven column weights;
     * while it is empty getColumnsCount returns 1.
     */
    String layoutParameter = "";

    @Inject
    CertificateInteractor certificateInteractor;
    @Inject
    ResourceManager resourceManager;
    @Inject
    GadgetHelper gadgetHelper;
    @Inject
    DashboardsViewModel.Factory viewModelFactory;
    @Inject
    DashboardsFavoritablePickerProvider dashboardsPickerProvider;

    private PickerViewModel pickerViewModel;

    private DashboardsViewModel viewModel;

    /**
     * Used in onViewCreated and selectDashboard to attach callbacks to view-model and picker
     * values.
     */
    CoroutinesAdapter adapter = new CoroutinesAdapter(DashboardsFragment.this);

    private ViewGroup contentView;

    /**
     * onAttach runs before onCreate, so viewModelFactory is already injected here; both view
     * models are scoped to this fragment.
     */
    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        pickerViewModel = ViewModelProviders.of(this).get(PickerViewModel.class);
        viewModel = ViewModelProviders.of(this, viewModelFactory).get(DashboardsViewModel.class);
    }

    @Nullable @Override
    public View onCreateView(@NotNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dashboard_fragment, container,false);
    }

    @Override
    public void onAttach(@NotNull Context context) {
        // Injection happens before super.onAttach so the injected fields exist for every later
        // lifecycle step; the account read next is used by the HTTP interceptor and certificate
        // loading.
        AndroidSupportInjection.inject(this);
        super.onAttach(context);
        account = MyApplication.getCurrentAccount();
    }

    @Override
    public void onConfigurationChanged(@NotNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Column count depends on screen width, so an orientation change rebuilds the layout from
        // the held gadgets, or reloads the selected board if nothing is held yet.
        if (mGadgets.size() > 0) {// We have already loaded
            finalizeGadgetDisplay();
        } else if(!TextUtils.isEmpty(selectedDashboard)){
            loadBoardWithCrowdTokenCheck(selectedDashboard);
        }
    }

    @Override public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        try {
            // A missing activity throws here; the exception is printed and the collectors below
            // are still registered.
            DashboardData parcelableExtra = getActivity().getIntent().getParcelableExtra("dashboard");
            viewModel.setDashboard(parcelableExtra);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        // A null id means no dashboard is chosen, so the picker opens. A non-null id only loads
        // while mGadgets is empty, so the same id arriving again after display does not bring back
        // the progress bar. The explicit showProgressDialog covers the offline case, where
        // loadBoard shows nothing.
        adapter.collect(viewModel.getDashboardId(), dashboardId -> {
            if (dashboardId == null) {
                hideProgressDialog();
                selectDashboard(true);
            } else if(mGadgets.isEmpty()) {
                loadBoard(dashboardId);
                showProgressDialog();
            }
        });
        adapter.collect(viewModel.getDashboardName(), dashboardName -> {
            final ActionBar actionBar = ((AppCompatActivity) getActivity()).getSupportActionBar();
            if(dashboardName == null){
                if(actionBar != null) {
                    actionBar.setTitle(R.string.dashboards);
                }
            } else {
                if(actionBar != null) {
                    actionBar.setTitle(dashboardName);
                }
            }
        });
        // Each emitted gadget list goes to initGadgets, which skips it if it matches what is
        // displayed.
        adapter.collect(viewModel.getGadgets(), this::initGadgets);
        adapter.collectDebounced(viewModel.getNavigationAction(), destination -> {
            LogUtilities.log("Navigate to destination: %s", destination.toString());
            // Only IssueSearch and IssueDetails are handled; any other destination is logged and
            // ignored, and a missing target class is logged instead of crashing.
            if (destination instanceof DashboardsViewModel.Destination.IssueSearch) {
                // the target activity is looked up by name
                DashboardsViewModel.Destination.IssueSearch issueSearchDestination = (DashboardsViewModel.Destination.IssueSearch) destination;
                IssueFilter filter = issueSearchDestination.getFilter();
                Intent intent = null;
                try {
                    intent = new Intent(getActivity(), Class
                        .forName("net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity"));
                    intent.putExtra("destination_type", "issueSearch");
                    intent.putExtra("minimizedState", true);
                    intent.putExtra("filter", filter);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    LogUtilities.logException("ERROR cannot navigate to issue list activity", e);
                }
            } else if (destination instanceof DashboardsViewModel.Destination.IssueDetails) {
                // the target activity is looked up by name
                DashboardsViewModel.Destination.IssueDetails issueDetailsDestination = (DashboardsViewModel.Destination.IssueDetails) destination;
                String issueKey = issueDetailsDestination.getIssueKey();
                Intent intent = null;
                try {
                    intent = new Intent(getActivity(), Class
                        .forName("net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.IssueDetailActivity"));
                    intent.putExtra("issueKey", issueKey);
                    startActivity(intent);
                } catch (ClassNotFoundException e) {
                    LogUtilities.logException("ERROR cannot navigate to issue details activity", e);
                }
            }
        });
    }

    /**
     * Points the fragment's picker view model at the dashboard provider and shows the picker
     * dialog; each selection makes its first item the new dashboard.
     */
    private void selectDashboard(boolean useDefault) {
        pickerViewModel.initProvider(dashboardsPickerProvider);
        pickerViewModel.setConfig(new PickerViewModel.Config("dashboards", getString(R.string.dashboards)));
        adapter.collect(dashboardsPickerProvider.getSelectedItems(), items -> {
            LogUtilities.log("dashboards selected " + items);
            List<?> itemCollection = new ArrayList<>(items);
            mGadgets.clear();
            // Expects at least one selected item. Clearing mGadgets first lets the dashboard id
            // collector pass its isEmpty check and load the new board.
            final DashboardData dashboardData = (DashboardData) itemCollection.get(0);
            viewModel.setDashboard(dashboardData);
        });
        new PickerDialogFragment().show(getChildFragmentManager(), "pickerTag");
    }

    /**
     * The guards skip the lookups once the view is destroyed or the fragment is detached; this is
     * the inverse of hideProgressDialog.
     */
    public void showProgressDialog() {
        if (getView() == null)
            return;

        if(getContext() == null)
            return;

        ProgressBar progressBar = getView().findViewById(R.id.dashboards_progress);
        progressBar.setVisibility(View.VISIBLE);

        ViewGroup dashboardContainer = getView().findViewById(R.id.dashboards_container);
        dashboardContainer.setVisibility(View.GONE);
    }

    /**
     * Called when a gadget page finishes or fails, when no dashboard is chosen, and when the
     * session check finishes.
     */
    public void hideProgressDialog() {
        if (getView() == null)
            return;

        if(getContext() == null)
            return;

        ProgressBar progressBar = getView().findViewById(R.id.dashboards_progress);
        progressBar.setVisibility(View.GONE);

        ViewGroup dashboardContainer = getView().findViewById(R.id.dashboards_container);
        dashboardContainer.setVisibility(View.VISIBLE);
    }

    // Shows the progress indicator while a dashboard is loaded and a connection is available
    private void loadBoard(final String dashboardID) {
        LogUtilities.log("Loading dashboard with id = " + dashboardID);

        if (getContext() == null)
            return;

        // Offline, nothing is shown here, and the caller decides whether to show progress.
        if (CommonUtilities.isConnectingToInternet(getContext())) {
            showProgressDialog();
        }
    }



    // Maps the gadget data to gadgets, resolves filter names into the titles and displays them
    private void initGadgets(List<GadgetData> gadgets) {
        // Gadget id to filter id, filled only for gadgets that carry a filter value, so only those
        // titles can be extended later.
        HashMap<String, String> gadgetsToFilter = new HashMap<>();
        AsyncRestClient manager = AsyncRestClient.getInstance();
        List<Gadget> newVersionOfGadgets = new ArrayList<>();
        for(GadgetData newGadget : gadgets) {
            final String value = newGadget.getFilterValue();
            if (value != null) {
                gadgetsToFilter.put(newGadget.getId(), value);
            }
            newVersionOfGadgets.add(new Gadget(newGadget.getId(), newGadget.getTitle(), newGadget.getGadgetComputedUrl(), newGadget.getInlineHtml(), newGadget.getColumnSafe()));
        }
        // An unchanged list returns early, so views are not rebuilt and filter names are not
        // fetched again.
        if(gadgetHelper.hasSameItems(newVersionOfGadgets, mGadgets)) {
            return;
        }
        mGadgets.clear();
        mGadgets.addAll(newVersionOfGadgets);
        // The filter list is requested only when some gadget references a filter; otherwise the
        // gadgets are displayed at once.
        if(gadgetsToFilter.size() > 0) {
            manager.getGadgetFilters(new AsyncHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                    String responseString = null;
                    try {
                        responseString = new String(responseBody, "UTF-8");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }

                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(responseString);

                        // hashmap for filters with [id(k), name(v)]
                        Map<String,String> allFilters = new HashMap<String, String>();
                        // Builds filter id to trimmed name, then prefixes each matching gadget
                        // title. For example, title "Issues" with filter "Open bugs" becomes
                        // "Issues: Open bugs", and a blank title gives just "Open bugs". Gadgets
                        // whose filter id is not in the response keep their title.
                        if(jsonObject.has("filters")) {
                            Object JSONBoardGadgets = jsonObject.getJSONArray("filters");

                            for (int i = 0; i < ((JSONArray) JSONBoardGadgets).length(); i++) {
                                final JSONObject jsonObject2 = ((JSONArray) JSONBoardGadgets).getJSONObject(i);
                                allFilters.put(jsonObject2.getString("id"),jsonObject2.getString("name").trim());
                            }

                            // Titles are changed on the Gadget objects in mGadgets, which are the
                            // ones that onFinish then lays out.
                            for(int i = 0; i < mGadgets.size(); i++) {
                                final Gadget currentGadget = mGadgets.get(i);
                                final String gadgetId = currentGadget.getId();
                                if(gadgetsToFilter.containsKey(gadgetId)) {
                                    final String filterId = gadgetsToFilter.get(gadgetId);
                                    if(allFilters.containsKey(filterId)) {
                                        final String currentTitle = currentGadget.getTitle().trim();
                                        currentGadget.setTitle((currentTitle.isEmpty() ? "" : currentTitle + ": ") + allFilters.get(filterId));
                                    }
                                }

                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
                }

                @Override
                public void onFinish() {
                    finalizeGadgetDisplay();
                }
            });
        } else {
            finalizeGadgetDisplay();

        }

    }

    /**
     * Builds the shared HTTP client on first use, then rebuilds the whole content: a scroll view
     * holding a horizontal row of weighted columns filled from mGadgets.
     */
    private void finalizeGadgetDisplay() {
        if(getContext() == null)
            return;


        AsyncRestClient.getInstance();

        if (httpClient == null) {
            // 5 MiB on-disk response cache in the app cache directory, shared by all gadget
            // requests.
            Cache cache = new Cache(getContext().getCacheDir(), 5 * 1024 * 1024);
            OkHttpClient.Builder builder = new OkHttpClient().newBuilder();
            SslUtil.initBuilderWithUnsafeSSLSocketFactory(builder, account.getUrl());

            // every request to the account's own server (same scheme, host and port) gets the account's headers
            httpClient = builder.addInterceptor(chain -> {
                Request.Builder requestBuilder = chain.request().newBuilder();
                HttpUrl own = HttpUrl.parse(account.getUrl());
                HttpUrl url = chain.request().url();

                if(own != null && own.scheme().equals(url.scheme()) && own.host().equals(url.host()) && own.port() == url.port()) {
                    for(Map.Entry<String, String> entry : account.getHeadersArrayMap().entrySet()) {
                        requestBuilder.addHeader(entry.getKey(), entry.getValue());
                    }
                }

                return chain.proceed(requestBuilder.build());

            }).cache(cache).build();
            // OkHttp allows 5 concurrent requests per host by default; many WebViews fetch through
            // this one client, so the limit is raised to 20.
            httpClient.dispatcher().setMaxRequestsPerHost(20);
        }

        //add gadgets views
        NestedScrollView nestedScrollView = new NestedScrollView(requireContext());
        nestedScrollView.setLayoutParams(
            new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        );

        List<ViewGroup> columns = placeGadgets();
        LinearLayout columnsHolder = new LinearLayout(requireContext());
        columnsHolder.setOrientation(LinearLayout.HORIZONTAL);
        // Weight sum 10 matches computeWeight, where for example two columns get 5 each and three
        // get about 3.33 each.
        columnsHolder.setWeightSum(10);

        // 3dp in pixels; together with each column's left padding this spaces the columns evenly.
        int px = CommonUtilities.DptoPxConversion(3);

        columnsHolder.setPadding(0, px, px, 0);
        columnsHolder.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        // Columns with no gadgets are left out so they take no width.
        for (ViewGroup column : columns) {
            if(column.getChildCount() != 0) {
                columnsHolder.addView(column);
            }
        }

        nestedScrollView.addView(columnsHolder);

        contentView = nestedScrollView;
        // Replaces whatever the container held, including an earlier layout after a configuration
        // change.
        setContentView(contentView);

        firstRun = false;
    }

    /**
     * Clearing the container first makes repeated calls replace the content instead of stacking
     * it.
     */
    private void setContentView(View view) {
        if (getView() == null)
            return;

        if(getContext() == null)
            return;

        //noinspection ConstantConditions
        ViewGroup dashboardContainer = ((ViewGroup) getView().findViewById(R.id.dashboards_container));

        dashboardContainer.removeAllViews();
        dashboardContainer.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT);
    }


    /**
     * Inflates one title-and-WebView layout per gadget, with JavaScript enabled and
     * MyWebViewClient routing its loads, and places it by column number.
     */
    private List<ViewGroup> placeGadgets() {
        //noinspection ConstantConditions
        LayoutInflater layoutInflater = (LayoutInflater) requireContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        List<ViewGroup> columns = initColumns();

        for (Gadget gadget : mGadgets) {
            View gadgetLayout = layoutInflater.inflate(R.layout.dashboard_gadget, null, false);
            TextView textView = gadgetLayout.findViewById(R.id.gadgetTitle);
            WebView webView = gadgetLayout.findViewById(R.id.gadgetView);

            WebSettings webSettings = webView.getSettings();

            webSettings.setJavaScriptEnabled(true);
            webView.setWebViewClient(new MyWebViewClient());

            // A URL wins over inline HTML; a gadget with neither is skipped entirely and shows no
            // title.
            if (gadget.hasUrl()) {
                webView.loadUrl(gadget.getRenderedURL());

            } else if (gadget.hasInlineHtml()) {
                webView.loadDataWithBaseURL("", gadget.getInlineHtml(), "text/html; charset=UTF-8", "UTF-8", "");
            } else {
                continue;
            }

            textView.setText(gadget.getTitle());

            //place into columns; gadgets beyond the last column go into the last one
            if(columns.size() > gadget.getColumnNumber())
                columns.get(gadget.getColumnNumber()).addView(gadgetLayout);
            else
                columns.get(columns.size() - 1).addView(gadgetLayout);
        }

        return columns;
    }
    /**
     * Width 0 with a weight lets the horizontal holder share its width among columns by weight.
     */
    private List<ViewGroup> initColumns() {
        int columnsCount = getColumnsCount();
        List<ViewGroup> columns = new ArrayList<>(columnsCount);
        for(int i = 0; i < columnsCount; i++) {
            LinearLayout linearLayout = new LinearLayout(requireContext());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);

            layoutParams.weight = computeWeight(i);
            linearLayout.setLayoutParams(layoutParams);

            //padding of 3dp on the left
            int px = CommonUtilities.DptoPxConversion(3);
            linearLayout.setPadding(px, 0, 0, 0);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            columns.add(linearLayout);
        }
        return columns;
    }

    /**
     * The default is an even share of 10, for example 3.33 each for three columns. "AB" gives the
     * first column 6.6 and the rest 3.3, and "BA" does the reverse. A single column always gets
     * the full 10.
     */
    private float computeWeight(int i){
        int columnsCount = getColumnsCount();
        float weight = 10 / (float) columnsCount;
        switch(layoutParameter){
            case "AB":
                weight = 6.6f;
                if(i != 0) {
                    weight = 3.3f;
                }
                break;
            case "BA":
                weight = 6.6f;
                if(i == 0) {
                    weight = 3.3f;
                }
                break;
        }

        if(columnsCount == 1){
            weight = 10;
        }


        return weight;
    }

    /**
     * Screen width in dp gives the allowed columns: under 580 gives 1, 580 to 1019 gives 2,
     * otherwise 3. The result is the smallest of that, the length of layoutParameter and the
     * highest gadget column plus one. For example, at 800dp with "AB" and gadgets in columns 0 to
     * 2, the result is min(3, 2) = 2.
     */
    private int getColumnsCount() {
        DisplayMetrics displayMetrics = new DisplayMetrics();
        requireActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
        float dpWidth = (displayMetrics.widthPixels / displayMetrics.density);
        int allowedColumns;

        // A width of 0 falls through to the last branch and allows 3 columns.
        if (dpWidth > 0 && dpWidth < 580) {
            allowedColumns = 1;
        } else if (dpWidth >= 580 && dpWidth < 1020) {
            allowedColumns = 2;
        } else {
            allowedColumns = 3;
        }

        int desiredColumns = 0;
        for (Gadget gadget : mGadgets) {
            if(gadget.getColumnNumber() > desiredColumns){
                desiredColumns = gadget.getColumnNumber();
            }
        }
        desiredColumns++; //as we index from 0, but use it a length parameter


        allowedColumns = layoutParameter.length() > allowedColumns ? allowedColumns : layoutParameter.length();
        desiredColumns = desiredColumns < allowedColumns ? desiredColumns : allowedColumns;

        return layoutParameter.isEmpty() ? 1 : desiredColumns;
    }

    public static String getJQLStringFromURL(String url) {
        url = url.trim();
        url = url.replace(" ", "");

        if (url == null || url.trim().equals(""))
            return null;

        String[] parts = url.toUpperCase().split("JQL");
        if (parts.length < 2)
            return null;

        parts = url.substring(parts[0].length()).split("=");
        if (parts.length < 2)
            return null;

        return parts[1];
    }



    /**
     * Inner client that reaches the fragment's account, httpClient and viewModel. It fetches every
     * resource itself and answers client-certificate requests.
     */
    class MyWebViewClient extends WebViewClient {
        /**
         * Held after the first successful load and reused for later certificate requests.
         */
        private PrivateKey mPrivateKey;
        private X509Certificate[] mCertificates;

        /**
         * Loads the account's certificate, opens its key store, and reads the first alias with the
         * interactor's password. Both fields are set only when that key is a private key. Any
         * exception is logged and leaves the fields as they were.
         */
        private void loadCertificateAndPrivateKey() {
            try {
                certificateInteractor.load(account.getUrl());
                KeyStore keyStore = SslUtil.initCertificateKeyStore(account.getUrl());
                String alias = keyStore.aliases().nextElement();
                Key key = keyStore.getKey(alias, certificateInteractor.getPass().toCharArray());
                if (key instanceof PrivateKey) {
                    mPrivateKey = (PrivateKey) key;
                    Certificate cert = keyStore.getCertificate(alias);
                    mCertificates = new X509Certificate[1];
                    mCertificates[0] = (X509Certificate) cert;
                }
            } catch (Exception e) {
                LogUtilities.logException("Client certificate error", e);
            }
        }

        @Override
        public void onReceivedClientCertRequest(WebView view, ClientCertRequest request) {
            LogUtilities.log("onReceivedClientCertRequest");
            // The key store is read on the first request, and again only while either field is
            // still missing.
            if (mCertificates == null || mPrivateKey == null) {
                loadCertificateAndPrivateKey();
            }

            request.proceed(mPrivateKey, mCertificates);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Returning true stops the WebView from loading the URL; the view model decides, and
            // may emit a navigation action handled in onViewCreated.
            return viewModel.handleUrlRedirection(url);
        }

        /**
         * Both overloads go through getNewResponse, so every gadget resource is fetched with the
         * shared client, its cache and the account headers.
         */
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
            return getNewResponse(url);
        }

        @TargetApi(Build.VERSION_CODES.LOLLIPOP)
        @Override
        public WebResourceResponse shouldInterceptRequest(WebView view, WebResourceRequest request) {
            return getNewResponse(request.getUrl().toString());
        }

        /**
         * Runs the request synchronously on the WebView's request thread. Returning null lets the
         * WebView load the URL itself, both for a missing body and for any exception.
         */
        private WebResourceResponse getNewResponse(String url) {
            try {
                Request request = new Request.Builder()
                        .url(url.trim())
                        .build();

                Response response = httpClient.newCall(request).execute();

                if(response.body() == null) {
                    return null;
                }

                String contentType[] = new String[0];
                MediaType contentTypeData = response.body().contentType();
                if(contentTypeData != null) {
                    contentType = contentTypeData.toString().split(";");
                }

                // A content type of "text/html; charset=utf-8" gives MIME "text/html" and charset
                // "UTF-8"; without a declared charset "utf-8" is used.
                String charset = contentTypeData != null && contentTypeData.charset() != null ? contentTypeData.charset().name() : "utf-8";
                return new WebResourceResponse(contentType.length > 0 ? contentType[0] : null, charset, response.body().byteStream());
            } catch (Exception e) {
                LogUtilities.log("DashboardsActivity - getNewResponse exception: %s", e.getMessage());
                return null;
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Each finished gadget page hides the progress bar, so the first one reveals the
            // container.
            hideProgressDialog();
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            hideProgressDialog();

            if(getContext() == null)
                return;

            Log.i(null, "description :" + description + " errorCode : " + errorCode);
            Toast.makeText(requireContext(), getString(R.string.error_message), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Request code that onActivityResult matches for the dashboard pick result.
     */
    private static final int REQUEST_PICK_DASHBOARD = 32;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK_DASHBOARD) {
            // A cancelled pick is ignored only before the first display; after that, any result
            // carrying a selection is used.
            if (resultCode != Activity.RESULT_OK && firstRun)
                return;

            if (data == null)
                return;

            if (data.hasExtra("selectedItem")) {
                String selectedId = data.getStringExtra("selectedItem");
                // A null or empty selection leaves the current board as it is.
                if (selectedId == null || selectedId.equals(""))
                    return;

                dashboardCount = data.getIntExtra("itemCount", 1);
                selectedDashboard = selectedId;

                if(!TextUtils.isEmpty(selectedDashboard)) {
                    loadBoardWithCrowdTokenCheck(selectedDashboard);
                }
            }
        }
    }

    /**
     * Non-cloud accounts load at once. Cloud accounts first check the session: success loads the
     * board, failure offers a new login, and progress is hidden when the check finishes either
     * way.
     */
    private void loadBoardWithCrowdTokenCheck(final String selectedDashboard) {
        AsyncRestClient manager = AsyncRestClient.getInstance();
        if(!manager.isCloud()){
            loadBoard(selectedDashboard);
            return;
        }
        showProgressDialog();
        manager.checkSession(requireContext(), new AsyncHttpResponseHandler() {
            @Override
            public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
                loadBoard(selectedDashboard);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
                showTokenNotValidAlertView();
            }

            @Override
            public void onFinish() {
                hideProgressDialog();
                super.onFinish();
            }
        });
    }

    /**
     * Does nothing once detached. "Login" opens CloudLoginActivity, and "Later" only closes the
     * dialog.
     */
    private void showTokenNotValidAlertView() {
        if (getContext() == null)
            return;

        new AlertDialog.Builder(requireContext())
            .setTitle(getString(R.string.invalid_crowd_token_dialog_title))
            .setMessage(getString(R.string.invalid_crowd_token_dialog_message))
            .setPositiveButton(R.string.invalid_crowd_token_dialog_login, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    startActivity(new Intent(requireActivity(), CloudLoginActivity.class));
                }
            })
            .setNegativeButton(R.string.invalid_crowd_token_dialog_later, null)
            .create()
            .show();
    }

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.dashboards, menu);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.dashboard_pick:
                selectDashboard(false);
                return true;
            case R.id.create:
                Intent newIssueIntent = new Intent(requireActivity(),
                        CreateIssueActivity.class);
                startActivity(newIssueIntent);
                return true;
            default:
                return false;
        }
    }
}
