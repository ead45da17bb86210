/*
 * Shows one issue's sections in a list and turns taps on its entries into actions: opening an
 * attachment in an outside viewer, moving to a related issue, opening a remote link, or starting a
 * field editor or status transition. The hosting code sets the issue with setIssue before
 * onCreate, which reads the sections from it and wraps them in the adapter. Later EventBus events
 * for service desk fields and updated links re-read the sections into that same adapter. The
 * issue's edit metadata is cached in editMeta as the raw JSON response. It is fetched in
 * onCreateView, or on a field tap if still null, and editFieldAction parses it to build the editor
 * for the tapped field.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.events.ServiceDeskFieldsEvent;
import net.obrino.jiraconnectandroid.jiraconnect.events.UpdatedLinksEvent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponentUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.LocalSinglePickerField;
import net.obrino.jiraconnectandroid.model.Attachment;
import net.obrino.jiraconnectandroid.model.Filter;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.model.IssueLink;
import net.obrino.jiraconnectandroid.model.RelatedIssue;
import net.obrino.jiraconnectandroid.model.RemoteLink;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;
import net.obrino.jiraconnectandroid.utils.IssueActionUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class IssueDetailFragment extends Fragment implements AdapterView.OnItemClickListener {

    /**
     * The default EventBus instance; this fragment receives ServiceDeskFieldsEvent and
     * UpdatedLinksEvent through it while registered.
     */
    private EventBus bus = EventBus.getDefault();
    protected AbsListView mListView;
    protected ListAdapter mAdapter;
    /**
     * Must be set before onCreate for sections to be read from it; most tap handlers dereference
     * it without a null check.
     */
    protected Issue issue;
    protected LayoutInflater inflater;
    protected ViewGroup container;
    private ArrayList<IssueSection> sections;
    /**
     * Raw edit metadata response body for the issue; null means it has not been fetched yet or the
     * last fetch failed.
     */
    private String editMeta;

    /**
     * Builds the adapter once, over the issue's sections, or over an empty list when there is no
     * issue or it has none, so the adapter never gets null.
     */
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
        if (this.issue != null) {
            this.sections = this.issue.getIssueSections();
        }
        if (this.sections == null) {
            this.sections = new ArrayList<>();
        }
        this.mAdapter = new IssueDetailArrayAdapter(getActivity(), 0, this.sections);
        // The isRegistered check keeps a repeated onCreate from registering the same subscriber
        // twice.
        if (!this.bus.isRegistered(this)) {
            this.bus.register(this);
        }
    }

    public void setEditMeta(String editMeta) {
        this.editMeta = editMeta;
    }

    public String getEditMeta() {
        return this.editMeta;
    }

    /**
     * Failed service desk loads are ignored; on success the issue's sections are read again. With
     * no issue, the old list is pushed back to the adapter.
     */
    public void onEvent(ServiceDeskFieldsEvent event) {
        if (!event.isSucceed()) {
            return;
        }
        if (this.issue != null) {
            this.sections = this.issue.getIssueSections();
        }
        ((IssueDetailArrayAdapter) this.mAdapter).updateSections(this.sections);
    }

    /**
     * Unlike the service desk event, this refreshes on every update, with no success check.
     */
    public void onEvent(UpdatedLinksEvent event) {
        if (this.issue != null) {
            this.sections = this.issue.getIssueSections();
        }
        ((IssueDetailArrayAdapter) this.mAdapter).updateSections(this.sections);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.inflater = inflater;
        this.container = container;
        View view = inflater.inflate(R.layout.fragment_issuedetail, container, false);

        // Set the adapter
        this.mListView = view.findViewById(android.R.id.list);
        this.mListView.setAdapter(this.mAdapter);
        this.mListView.setOnItemClickListener(this);
        this.mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(final AbsListView view, final int firstVisibleItem, final int visibleItemCount, final int totalItemCount) {
                // Scroll callbacks can arrive after the fragment leaves its activity; the cast
                // below would fail on null.
                if (IssueDetailFragment.this.getActivity() == null) {
                    return;
                }

                // Pull-to-refresh is enabled only when the list is at its very top: row 0 is first
                // visible and its top edge is not above the list. Example: scrolled 10px into row
                // 0 gives top -10, so refresh is disabled. An empty list counts as top 0.
                int topRowVerticalPosition =
                        (IssueDetailFragment.this.mListView == null || IssueDetailFragment.this.mListView.getChildCount() == 0) ? 0 :
                                IssueDetailFragment.this.mListView.getChildAt(0).getTop();
                ((IssueDetailActivity) IssueDetailFragment.this.getActivity())
                        .setSwipeRefreshLayoutEnable(firstVisibleItem == 0 && topRowVerticalPosition >= 0);
            }
        });
        // Prefetch only when nothing is cached. A failure leaves editMeta null, so onItemClick
        // fetches it again on the next field tap.
        if (this.issue != null && this.issue.getKey() != null && this.editMeta == null) {
            AsyncRestClient.getInstance().editMeta(MyApplication.getContext(), this.issue.getKey(),
                    new AsyncHttpResponseHandler() {

                        @Override
                        public void onSuccess(final int statusCode, final Header[] headers, final byte[] response) {
                            IssueDetailFragment.this.editMeta = new String(response);
                        }

                        @Override
                        public void onFailure(final int statusCode, final Header[] headers, final byte[] response, final Throwable e) {
                        }
                    });
        }
        return view;
    }

    /**
     * Both onDetach and onDestroy unregister; whichever runs first does it, and the isRegistered
     * check makes the second call a no-op.
     */
    @Override
    public void onDetach() {
        super.onDetach();
        if (this.bus.isRegistered(this)) {
            this.bus.unregister(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.bus.isRegistered(this)) {
            this.bus.unregister(this);
        }
    }

    /**
     * Network callbacks can finish after the fragment is detached, so the dialog helpers do
     * nothing without an attached MasterActivity.
     */
    private void showProgressDialog() {
        if (!this.isAdded() || this.getActivity() == null) {
            return;
        }
        ((MasterActivity) this.getActivity()).showProgressDialog(this.getActivity());
    }

    private void hideProgressDialog() {
        if (!this.isAdded() || this.getActivity() == null) {
            return;
        }
        ((MasterActivity) this.getActivity()).hideProgressDialog(this.getActivity());
    }

    private void showAttachmentWriteError(IOException e) {
        if (this.isAdded() && this.getActivity() != null) {
            Toast.makeText(this.getActivity(), e.getLocalizedMessage(), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        IssueEntry issueEntry = ((IssueDetailArrayAdapter) this.mAdapter).getIssueEntry(position);
        String sectionHeading = issueEntry.getSectionHeading();
        if (sectionHeading == null) {
            return;
        }
        // The launching intent of the host activity; its isComingFromIssue extra decides whether
        // tapping parent, sub-task or link rows closes this screen.
        final Intent intent = getActivity().getIntent();
        if (sectionHeading.equals(getString(R.string.attachments))) {
            ArrayList<Attachment> attachments = this.issue.getAttachments();
            if (attachments == null) {
                return;
            }
            // Attachments are matched by name against the entry's displayed value. The break after
            // the request makes only the first match download.
            for (final Attachment attachment : attachments) {
                if (attachment.getAttachmentName().equals(issueEntry.getValue())) {
                    this.showProgressDialog();
                    AsyncRestClient.getInstance().get(attachment.getAttachmentURL(), new AsyncHttpResponseHandler() {
                        @Override
                        public void onSuccess(final int statusCode, final Header[] headers, final byte[] response) {
                            // A new intent local to this callback, separate from the launching
                            // intent read above.
                            Intent intent = new Intent();
                            intent.setAction(android.content.Intent.ACTION_VIEW);
                            // Downloads go under the app's files directory in "public", created on
                            // first use.
                            File attachmentDirectory = new File(MyApplication.getContext().getFilesDir(), "public");
                            if (!attachmentDirectory.exists()) {
                                attachmentDirectory.mkdirs();
                            }
                            File attachmentFile = new File(attachmentDirectory, attachment.getAttachmentName());
                            try {
                                String directoryPath = attachmentDirectory.getCanonicalPath() + File.separator;
                                // Rejects attachment names that resolve outside the "public"
                                // directory. Example: "../x" resolves to filesDir/x, which does
                                // not start with "filesDir/public/", so the download is dropped
                                // with only the dialog hidden. The trailing separator also keeps a
                                // sibling such as "public2" from passing.
                                if (!attachmentFile.getCanonicalPath().startsWith(directoryPath)) {
                                    IssueDetailFragment.this.hideProgressDialog();
                                    return;
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                                IssueDetailFragment.this.hideProgressDialog();
                                return;
                            }
                            // FileProvider.getUriForFile throws IllegalArgumentException if the
                            // file lies outside the paths this authority is set up to share.
                            final Uri fileUri = FileProvider.getUriForFile(
                                    MyApplication.getContext(),
                                    "net.obrino.jiraconnectandroid.jiraconnect.fileprovider",
                                    attachmentFile);
                            // Write the attachment data to a file
                            try (FileOutputStream out = new FileOutputStream(attachmentFile)) {
                                out.write(response);
                            } catch (FileNotFoundException e) {
                                e.printStackTrace();
                                IssueDetailFragment.this.hideProgressDialog();
                                IssueDetailFragment.this.showAttachmentWriteError(e);
                                return;
                            } catch (IOException e) {
                                e.printStackTrace();
                                IssueDetailFragment.this.hideProgressDialog();
                                IssueDetailFragment.this.showAttachmentWriteError(e);
                                return;
                            }
                            intent.setDataAndType(fileUri, attachment.getMimeType());
                            // The file is private to the app, so each activity that can view this
                            // data and MIME type is granted read and write access to the URI
                            // before launch.
                            List<ResolveInfo> resInfoList = MyApplication.getContext().getPackageManager()
                                    .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
                            for (ResolveInfo resolveInfo : resInfoList) {
                                String packageName = resolveInfo.activityInfo.packageName;
                                MyApplication.getContext().grantUriPermission(
                                        packageName,
                                        fileUri,
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                            }
                            // The dialog is hidden before launching, so it does not stay up if the
                            // viewer fails to start.
                            IssueDetailFragment.this.hideProgressDialog();
                            try {
                                if (IssueDetailFragment.this.isAdded() && IssueDetailFragment.this.getActivity() != null) {
                                    startActivity(intent);
                                }
                            } catch (ActivityNotFoundException e) {
                                if (IssueDetailFragment.this.isAdded()) {
                                    Toast.makeText(IssueDetailFragment.this.getActivity(),
                                            getString(R.string.unknown_mimetype_error_message),
                                            Toast.LENGTH_LONG).show();
                                }
                            }
                        }

                        @Override
                        public void onProgress(long bytesWritten, long totalSize) {
                            // Multiplies before dividing so integer division does not floor small
                            // fractions to 0. Example: 512 of 2048 bytes gives 51200 / 2048 = 25.
                            int percentage = (int) ((100 * bytesWritten) / totalSize);
                            if (IssueDetailFragment.this.isAdded()) {
                                ((MasterActivity) IssueDetailFragment.this.getActivity())
                                        .setProgressDialogPercentage(R.string.progress_message, percentage);
                            }
                            super.onProgress(bytesWritten, totalSize);
                        }

                        @Override
                        public void onFailure(final int statusCode, final Header[] headers, final byte[] response, final Throwable e) {
                            IssueDetailFragment.this.hideProgressDialog();
                        }
                    });
                    break;
                }
            }
        } else if (sectionHeading.equals(getString(R.string.parent))) {
            //Explicitly forbid routing to parent if coming from another issue
            if (intent != null && intent.hasExtra("isComingFromIssue") && intent.getBooleanExtra("isComingFromIssue", false)) {
                this.getActivity().finish();
                return;
            }
            if (this.issue.getParent() == null) {
                return;
            }
            // Filters on the parent's key; the entry's key is passed as the issue to show.
            this.routeToIssue(this.issue.getParent().getIssueKey(), issueEntry.getKey());
        } else if (sectionHeading.equals(getString(R.string.subtask))) {
            //Explicitly forbid routing to sub-tasks if coming from another issue
            if (intent != null && intent.hasExtra("isComingFromIssue") && intent.getBooleanExtra("isComingFromIssue", false)) {
                this.getActivity().finish();
                return;
            }
            ArrayList<RelatedIssue> subTasks = this.issue.getSubTasks();
            if (subTasks == null) {
                return;
            }
            for (RelatedIssue issue : subTasks) {
                // Sub-tasks are matched by "summary | type" against the entry value. Example:
                // summary "Fix login" and type "Bug" match the value "Fix login | Bug".
                if ((issue.getSummary() + " | " + issue.getIssueType()).equals(issueEntry.getValue())) {
                    this.routeToIssue(issueEntry.getKey(), issueEntry.getKey());
                    break;
                }
            }
        } else if (sectionHeading.equals(getString(R.string.people)) || sectionHeading.equals(getString(R.string.description))
                || sectionHeading.equals(getString(R.string.details))) {

            // With no connection the whole activity is closed, not just the tap ignored.
            if (!((MasterActivity) getActivity()).checkInternetConnection(this.getActivity())) {
                this.getActivity().finish();
                return;
            }
            if (this.issue == null || this.issue.getKey() == null) {
                return;
            }
            String issueKey = this.issue.getKey();
            String key = issueEntry.getKey();
            // Maps the tapped row's label to the field id looked up in the edit metadata. Status
            // is handled apart as a workflow transition, and rows with any other label are
            // ignored.
            String propertyName = null;
            if (key.equals(getString(R.string.issue_type))) {
                propertyName = "issuetype";
            } else if (key.equals(getString(R.string.priority))) {
                propertyName = "priority";
            } else if (key.equals(getString(R.string.status))) {
                new IssueActionUtilities(this.getActivity(), this.issue).startTransitionAction();
                return;
            } else if (key.equals(getString(R.string.fix_versions))) {
                propertyName = "fixVersions";
            } else if (key.equals(getString(R.string.affected_versions))) {
                propertyName = "versions";
            } else if (key.equals(getString(R.string.summary))) {
                propertyName = "summary";
            } else if (key.equals(getString(R.string.description))) {
                propertyName = "description";
            } else if (key.equals(getString(R.string.assignee))) {
                propertyName = "assignee";
            } else if (key.equals(getString(R.string.reporter))) {
                propertyName = "reporter";
            } else if (key.equals(getString(R.string.security_level))) {
                propertyName = "security";
            } else if (key.equals(getString(R.string.request_participants)) || issueEntry.getType().equals("request_participants")) {
                propertyName = this.issue.getRequestParticipantsField();
            }
            if (propertyName == null) {
                return;
            }
            // First field edit without cached metadata: fetch it, cache it, then open the editor.
            // Later taps skip the request.
            if (this.editMeta == null) {
                this.showProgressDialog();
                final String finalPropertyName = propertyName;
                AsyncRestClient.getInstance().editMeta(MyApplication.getContext(), issueKey,
                        new AsyncHttpResponseHandler() {

                            @Override
                            public void onSuccess(final int statusCode, final Header[] headers, final byte[] response) {
                                IssueDetailFragment.this.editMeta = new String(response);
                                IssueDetailFragment.this.editFieldAction(issueKey, finalPropertyName);
                                IssueDetailFragment.this.hideProgressDialog();
                            }

                            @Override
                            public void onFailure(final int statusCode, final Header[] headers, final byte[] response, final Throwable e) {
                                // A detached fragment cannot show the toast or the dialog, so the
                                // failure is dropped.
                                if (IssueDetailFragment.this.getActivity() == null) {
                                    return;
                                }
                                String message = CommonUtilities.getErrorMessage(IssueDetailFragment.this.getActivity(), response);
                                IssueDetailFragment.this.hideProgressDialog();
                                Toast.makeText(IssueDetailFragment.this.getActivity(), message, Toast.LENGTH_LONG).show();
                            }
                        });
            } else {
                this.editFieldAction(issueKey, propertyName);
            }
        } else if (sectionHeading.equals(getString(R.string.service_desk_request))) {

            // Unlike the people and details rows, being offline here only ignores the tap.
            if (!((MasterActivity) this.getActivity()).checkInternetConnection(this.getActivity())) {
                return;
            }
            if (this.issue != null && this.issue.getKey() != null) {
                // Only the request type row is editable in this section; other taps do nothing.
                if (issueEntry.getKey().equals(getString(R.string.request_type))) {
                    String sla_request_types_response = this.issue.getSlaRequestTypesResponse();
                    if (sla_request_types_response == null || sla_request_types_response.isEmpty()) {
                        return;
                    } else {
                        // The stored request types response is a single JSON object and is wrapped
                        // as the only allowed value of the picker. If parsing fails, the picker
                        // gets an empty list.
                        JSONArray allowedValues = new JSONArray();
                        try {
                            JSONObject jsonObject = new JSONObject(sla_request_types_response);
                            allowedValues.put(jsonObject);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        JIRAComponent picker = new LocalSinglePickerField(this.getActivity(), "", allowedValues,
                                151, false, "value");
                        picker.setLabelText(getString(R.string.request_type));
                        // Fires the click handler of each child view of the picker, so a tap on
                        // this row acts as a tap on the picker itself.
                        for (int i = 0; i < ((ViewGroup) picker.getView()).getChildCount(); i++) {
                            ((ViewGroup) picker.getView()).getChildAt(i).performClick();
                        }
                    }
                }
            }
        } else if (sectionHeading.equals(getString(R.string.issues_in_epic))) {
            // Epic children are routed by the entry key, used both as filter and as issue to show.
            this.routeToIssue(issueEntry.getKey(), issueEntry.getKey());
        } else if (sectionHeading.equals(getString(R.string.issue_links))) {

            //Explicitly forbid routing to issue links if coming from another issue
            if (intent != null && intent.hasExtra("isComingFromIssue") && intent.getBooleanExtra("isComingFromIssue", false)) {
                this.getActivity().finish();
                return;
            }

            //This entry represents a link and not an issue
            if (issueEntry.getURL() != null) {
                for (RemoteLink remoteLink : this.issue.getRemoteLinks()) {
                    String remoteLinkUrl = remoteLink.getURL();
                    if (remoteLinkUrl != null && issueEntry.getURL() != null && remoteLinkUrl.equals(issueEntry.getURL())) {
                        Intent remoteLinkActivity = new Intent(this.getActivity(), RemoteLinkActivity.class);
                        remoteLinkActivity.putExtra("url", remoteLinkUrl);
                        this.startActivity(remoteLinkActivity);
                        break;
                    }
                }
            } else {
                ArrayList<IssueLink> issueLinks = this.issue.getIssueLinks();
                if (issueLinks == null) {
                    return;
                }
                // For each issue link the displayed text is "KEY summary", for example "ABC-12
                // Crash on start". When a link has both an outward and an inward issue, the inward
                // one wins. The first link whose text equals the entry value is opened.
                for (IssueLink issueLink : issueLinks) {
                    issueLink.getType();
                    Issue linkedIssue;
                    Issue mainIssue;
                    String value = "";
                    String key = "";
                    if (issueLink.getOutwardIssue() != null) {
                        linkedIssue = issueLink.getOutwardIssue();
                        if (linkedIssue.getKey() != null) {
                            value = linkedIssue.getKey() + " " + linkedIssue.getSummary();
                            key = linkedIssue.getKey();
                        }
                    }
                    if (issueLink.getInwardIssue() != null) {
                        mainIssue = issueLink.getInwardIssue();
                        if (mainIssue.getKey() != null) {
                            value = mainIssue.getKey() + " " + mainIssue.getSummary();
                            key = mainIssue.getKey();
                        }
                    }
                    if (value.equals(issueEntry.getValue())) {
                        this.routeToIssue(key, key);
                        break;
                    }
                }
            }
        }
    }

    /**
     * Opens IssueSwipeActivity on a JQL filter for a single key; filterKey "ABC-12" gives key in
     * ("ABC-12"). Setting isComingFromIssue makes the opened screen close on further parent,
     * sub-task or link taps instead of opening deeper.
     */
    private void routeToIssue(String filterKey, String issueKey) {
        Intent openIssueIntent = new Intent(this.getActivity(), IssueSwipeActivity.class);
        Bundle issueBundle = new Bundle();
        Filter filter = new Filter("JQL");
        filter.setJql(String.format("key in (\"%s\")", filterKey));
        issueBundle.putParcelable("filter", filter);
        issueBundle.putString("operation", "JQL");
        issueBundle.putString("issueKey", issueKey);
        issueBundle.putBoolean("finishAfterRouting", true);
        issueBundle.putBoolean("isComingFromIssue", true);
        openIssueIntent.putExtras(issueBundle);
        this.getActivity().startActivity(openIssueIntent);
    }

    /**
     * Finds propertyName in the cached edit metadata's "fields" object, builds a component for it,
     * fills it with the issue's current values and clicks its children to open it. A field missing
     * from the metadata does nothing; malformed JSON is only printed.
     */
    private void editFieldAction(final String issueKey, final String propertyName) {
        if (this.editMeta == null) {
            return;
        }
        final HashMap<String, String> actionParams = new HashMap<>();
        actionParams.put("issueKey", issueKey);
        actionParams.put("componentType", "activity");
        try {
            JSONObject editMetaJSON = new JSONObject(this.editMeta);
            JSONObject fieldsArray = editMetaJSON.getJSONObject("fields");
            Iterator<String> keys = fieldsArray.keys();
            while (keys.hasNext()) {
                String keyValue = keys.next();
                if (keyValue.equals(propertyName)) {
                    JSONObject fieldJSON = fieldsArray.getJSONObject(keyValue);
                    // Issue type choices are narrowed to ones of the same kind as the current
                    // issue. An issue with a parent counts as a sub-task, so only values whose
                    // "subtask" flag matches are kept, and values without the flag are dropped.
                    if (propertyName.equals("issuetype") && fieldJSON != null && fieldJSON.has("allowedValues")) {
                        if (this.issue == null) {
                            return;
                        }
                        boolean currentIsSubTask = (this.issue.getParent() != null);
                        JSONArray newAllowedValues = new JSONArray();
                        JSONArray allowedValues = fieldJSON.getJSONArray("allowedValues");
                        for (int i = 0; i < allowedValues.length(); i++) {
                            JSONObject allowedValue = allowedValues.getJSONObject(i);
                            if (!allowedValue.has("subtask")) {
                                continue;
                            }
                            if (allowedValue.getBoolean("subtask") == currentIsSubTask) {
                                newAllowedValues.put(allowedValue);
                            }
                        }
                        // If nothing is left to switch to, a toast is shown and no editor opens.
                        if (newAllowedValues.length() == 0) {
                            Toast.makeText(this.getActivity(), getString(R.string.no_other_option), Toast.LENGTH_LONG).show();
                            return;
                        }
                        // Changes only this freshly parsed object; the cached editMeta string
                        // stays unfiltered for later taps.
                        fieldJSON.put("allowedValues", newAllowedValues);
                    }
                    JIRAComponentUtilities jiraComponentUtilities = new JIRAComponentUtilities(this.getActivity());
                    JIRAComponent component = jiraComponentUtilities.buildComponent(propertyName, fieldJSON, actionParams);
                    if (component != null) {
                        component = jiraComponentUtilities.getPopulatedComponent(component, this.issue.getFields());
                        for (int i = 0; i < ((ViewGroup) component.getView()).getChildCount(); i++) {
                            ((ViewGroup) component.getView()).getChildAt(i).performClick();
                        }
                    }
                    break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public Issue getIssue() {
        return this.issue;
    }

    public void setIssue(Issue issue) {
        this.issue = issue;
    }
}
