/*
 * Screen for creating, editing, deleting or estimating an issue worklog entry. onCreate reads the
 * intent extras to pick a mode: edit when a "worklog" JSON extra is present, new entry otherwise,
 * plus the estimation and "isField" flags. It then fills the week/day/hour/minute fields and the
 * start date picker. Saving builds a Worklog from those fields and does one of three things:
 * updates the remaining estimate through IssueRestRepository, hands the values back to the caller,
 * or creates or edits the entry through AsyncRestClient, whose shared handler closes the screen.
 * Typing "@" in the comment opens a user picker, and the chosen user is spliced back into the
 * comment as a mention.
 */
package net.obrino.jiraconnectandroid.jiraconnect.edit;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.rest.issue.IssueRestRepository;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.DateTimePickerField;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAComponent;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.JIRAConstant;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerActivity;
import net.obrino.jiraconnectandroid.jiraconnect.jiraFields.SinglePickerField;
import net.obrino.jiraconnectandroid.model.Worklog;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Behaviour is steered by three flags set once in onCreate: isEditAction, isEstimation and
 * isField.
 */
public class EditWorklogActivity extends MasterActivity {
    private EditText weeksText;
    private EditText daysText;
    private EditText hoursText;
    private EditText minutesText;
    private EditText commentText;
    private JIRAComponent dateTimePickerField;
    private Button deleteButton;
    /**
     * When true, a valid save returns the entered values as result extras instead of sending any
     * request.
     */
    private boolean isField = false;
    /**
     * Issue identifier used for REST calls and for the mention project filter; in edit mode it is
     * first overwritten from the worklog's self URL.
     */
    private String key;
    private boolean isEditAction = false;
    /**
     * Estimation mode hides the date, comment and delete controls and sends the time to the
     * remaining-estimate update instead.
     */
    private boolean isEstimation;
    /**
     * Stays 0 unless an existing worklog was parsed, and the delete click does nothing while it is
     * 0.
     */
    private int worklogId = 0;
    private AsyncRestClient client;
    private TextView timeSpentLabel;

    /**
     * Shared by delete, create and edit requests; both outcomes hide the progress dialog and
     * finish the screen, with RESULT_OK or RESULT_CANCELED.
     */
    private AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {
        @Override
        public void onSuccess(int statusCode, Header[] headers, byte[] response) {
            Toast.makeText(EditWorklogActivity.this, getString(R.string.success), Toast.LENGTH_LONG).show();
            hideProgressDialog(EditWorklogActivity.this);
            // The launching intent itself is returned as result data, so the caller gets back the
            // extras it sent.
            Intent startBookIssuesActivity = EditWorklogActivity.this.getIntent();
            EditWorklogActivity.this.setResult(RESULT_OK, startBookIssuesActivity);
            EditWorklogActivity.this.finish();
        }

        @Override
        public void onFailure(int statusCode, Header[] headers, byte[] errorResponse, Throwable e) {
            try {
                hideProgressDialog(EditWorklogActivity.this);
                Toast.makeText(EditWorklogActivity.this, CommonUtilities.getErrorMessage(EditWorklogActivity.this, errorResponse), Toast.LENGTH_LONG).show();
                EditWorklogActivity.this.setResult(RESULT_CANCELED);
                EditWorklogActivity.this.finish();
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_worklog);


        // The asterisk marks time spent as required; estimation mode later swaps in a different
        // label text.
        timeSpentLabel = (TextView) findViewById(R.id.textView);
        timeSpentLabel.setText(this.getString(R.string.time_spent) + "*");
        initActionBar(getSupportActionBar());

        weeksText = (EditText) findViewById(R.id.editWeeks);
        daysText = (EditText) findViewById(R.id.editDays);
        hoursText = (EditText) findViewById(R.id.editHours);
        minutesText = (EditText) findViewById(R.id.editMinutes);
        commentText = (EditText) findViewById(R.id.editComment);
        deleteButton = (Button) findViewById(R.id.deleteWorklog);
        client = AsyncRestClient.getInstance();

        // The picker builds its own view, which is added into the dateTimeField container below.
        dateTimePickerField = new DateTimePickerField(this, "", 2, false);
        ((DateTimePickerField) dateTimePickerField).setDefaultLayout();

        LinearLayout detailsLayout = ((LinearLayout) this.findViewById(R.id.dateTimeField));
        detailsLayout.setOrientation(LinearLayout.VERTICAL);
        detailsLayout.addView(((DateTimePickerField) dateTimePickerField).getView());

        Bundle bundle = this.getIntent().getExtras();
        if (bundle != null) {

            isEstimation = bundle.getBoolean("estimation", false);
            key = bundle.getString("key");
            isField = bundle.getBoolean("isField", false);

            // Only the presence of the "worklog" extra decides edit mode; its value must be a JSON
            // string holding "id" and "self".
            isEditAction = getIntent().hasExtra("worklog");
            if (isEditAction) {
                try {
                    Worklog log = new Worklog(new JSONObject(getIntent().getStringExtra("worklog")));
                    worklogId = log.getJson().getInt("id");
                    String self = log.getJson().getString("self");
                    // Takes the path segment just before "/worklog"; for example, a self of
                    // ".../issue/10001/worklog/500" splits to ".../issue/10001" and yields
                    // "10001".
                    String[] keyArray = self.split("/worklog")[0].split("/");
                    key = keyArray[keyArray.length - 1];
                    initTimePickerText(log.getTimeSpent());
                    String comment = log.getComment();
                    if (comment != null)
                        commentText.setText(comment.toString());

                    // The start text is tried in turn against agileDateTimeFormat, a "today"
                    // check, an English "weekday hh:mm AM/PM" form and finally dateTimeFormat; if
                    // all fail, the picker is left unset.
                    String startDate = log.getStarted().trim();
                    if (startDate != null) {
                        Date tempDate = null;
                        try {
                            tempDate = JIRAConstant.agileDateTimeFormat.parse(startDate);
                        } catch (ParseException e1) {
                            try {
                                if (startDate.toLowerCase().contains("today")) {
                                    tempDate = Calendar.getInstance().getTime();
                                } else {
                                    // relative dates like "Monday 10:15 AM" are resolved to the most recent such weekday, up to today
                                    SimpleDateFormat simpleDateFormat =
                                            new SimpleDateFormat("EEEE hh:mm a", Locale.ENGLISH);
                                    Calendar parsed = Calendar.getInstance();
                                    parsed.setTime(simpleDateFormat.parse(startDate));
                                    Calendar resolved = Calendar.getInstance();
                                    // Walks back from today at most six days until the weekday
                                    // matches; for example, with today Wednesday and "Monday 10:15
                                    // AM" it steps back two days, and a match on today keeps
                                    // today.
                                    while (resolved.get(Calendar.DAY_OF_WEEK) != parsed.get(Calendar.DAY_OF_WEEK))
                                        resolved.add(Calendar.DAY_OF_MONTH, -1);
                                    resolved.set(Calendar.HOUR_OF_DAY, parsed.get(Calendar.HOUR_OF_DAY));
                                    resolved.set(Calendar.MINUTE, parsed.get(Calendar.MINUTE));
                                    resolved.set(Calendar.SECOND, 0);
                                    resolved.set(Calendar.MILLISECOND, 0);
                                    tempDate = resolved.getTime();
                                }
                            } catch (Exception e2) {
                                try {
                                    tempDate = JIRAConstant.dateTimeFormat.parse(startDate);
                                } catch (ParseException e) {
                                    tempDate = null;
                                }
                            }
                        }

                        // Whatever form was parsed, the picker always receives a dateTimeFormat
                        // string.
                        if (tempDate != null)
                            dateTimePickerField.setValue(JIRAConstant.dateTimeFormat.format(tempDate));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                deleteButton.setText(getString(R.string.delete));
                deleteButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Guards against deleting when the worklog JSON had no readable id.
                        if (worklogId == 0)
                            return;
                        showProgressDialog(EditWorklogActivity.this);
                        client.deleteWorklog(EditWorklogActivity.this, key, String.valueOf(worklogId), handler);
                    }
                });


            } else {
                // A new entry defaults its start to the current moment.
                String dateTimeNowISO8601 = JIRAConstant.dateTimeFormat.format(Calendar.getInstance().getTime());
                dateTimePickerField.setValue(dateTimeNowISO8601);
            }
            // Runs after the edit/new branch, so it hides controls that branch may already have
            // filled.
            if (isEstimation) {
                initEstimateFields(bundle);
            }

            // Both extras must be present; startTime is epoch milliseconds as a string, and these
            // values override the start and time filled above.
            if (getIntent().hasExtra("timeSpend") && getIntent().hasExtra("startTime")) {
                dateTimePickerField.setValue(JIRAConstant.dateTimeFormat.format(new Date(Long.parseLong(bundle.getString("startTime")))));
                initTimePickerText(bundle.getString("timeSpend"));
            }
        }
        commentText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
                // Only a single typed character triggers the picker, so pasted text containing "@"
                // does not open it.
                if (count == 1) {
                    String word = charSequence.toString().substring(start, start + count);
                    if (word.equals("@")) {
                        Intent intent = new Intent(EditWorklogActivity.this, SinglePickerActivity.class);
                        intent.putExtra("labelText", getString(R.string.mention));
                        intent.putExtra("fieldType", SinglePickerField.USER_PICKER);
                        HashMap<String, String> query = new HashMap<>();
                        // A "key" extra replaces the key parsed from the self URL; the project is
                        // the part before the first "-", so "ABC-12" gives "ABC".
                        if (getIntent().hasExtra("key")) {
                            key = getIntent().getStringExtra("key");
                        }
                        query.put("project", key.split("-")[0].trim());
                        intent.putExtra("queryMap", query);
                        // The position of the "@" is sent out and comes back in the result, so
                        // onActivityResult can replace exactly that character.
                        intent.putExtra("sourcePosition", start);
                        EditWorklogActivity.this.startActivityForResult(intent, JIRAConstant.MENTION_PICKER_REQUEST_CODE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    /**
     * Each unit takes the first number followed by its letter, case-insensitive; for example, "1w
     * 2d 3h 30m" fills 1, 2, 3 and 30, and fields for absent units keep their text.
     */
    private void initTimePickerText(String timepart) {
        if (StringUtils.isNotEmpty(timepart)) {
            Matcher w, d, h, m;
            Pattern weeks = Pattern.compile("(\\d+)(w)", Pattern.CASE_INSENSITIVE);
            Pattern days = Pattern.compile("(\\d+)(d)", Pattern.CASE_INSENSITIVE);
            Pattern hours = Pattern.compile("(\\d+)(h)", Pattern.CASE_INSENSITIVE);
            Pattern minutes = Pattern.compile("(\\d+)(m)", Pattern.CASE_INSENSITIVE);
            w = weeks.matcher(timepart);
            d = days.matcher(timepart);
            h = hours.matcher(timepart);
            m = minutes.matcher(timepart);
            if (w.find())
                weeksText.setText(getNumber(w));
            if (d.find())
                daysText.setText(getNumber(d));
            if (h.find())
                hoursText.setText((getNumber(h)));
            if (m.find())
                minutesText.setText(getNumber(m));
        }
    }

    /**
     * group(0) is the digits plus the unit letter, such as "3h", so non-digits are stripped to
     * "3"; a plain "0" becomes empty so zero units show as blank.
     */
    private String getNumber(Matcher m) {
        String part = CommonUtilities.clearNonDigits(m.group(0));
        if (TextUtils.equals(part, "0"))
            return "";
        else
            return part;
    }

    /**
     * Reuses the same four time fields for the remaining estimate, filled from the "text" extra.
     */
    private void initEstimateFields(Bundle bundle) {
        commentText.setVisibility(View.GONE);
        deleteButton.setVisibility(View.GONE);
        dateTimePickerField.setVisibility(View.GONE);
        timeSpentLabel.setText(R.string.remaining_estimate);
        initTimePickerText(bundle.getString("text"));
        findViewById(R.id.textView2).setVisibility(View.GONE);
        findViewById(R.id.dateStartedText).setVisibility(View.GONE);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit_worklog, menu);
        return true;
    }

    /**
     * done_action runs the save; the home arrow finishes without setting any result.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        switch (id) {
            case R.id.done_action:
                onClickWorklogSaveButton();
                return true;
            case android.R.id.home:
                finish();
                return true;
        }

        return false;
    }


    /**
     * Accepts forms like "5", "-5" or "1.5" and rejects the empty string, so blank time fields are
     * skipped on save.
     */
    public static boolean isNumeric(String str) {
        // Match on one or more digits, with an optional '-' at the start and an optional decimal part
        return str.matches("-?\\d+(\\.\\d+)?");
    }

    private boolean isEmpty(String str) {
        return (str == null || str.equals(""));
    }

    /**
     * Time units are copied only from fields that pass isNumeric, and the start comes from the
     * picker's dateTimeFormat string.
     */
    public void onClickWorklogSaveButton() {
        Worklog worklog = new Worklog(new JSONObject());

        if (isNumeric(weeksText.getText().toString())) {
            worklog.setWeeks(Integer.parseInt(weeksText.getText().toString()));
        }
        if (isNumeric(daysText.getText().toString())) {
            worklog.setDays(Integer.parseInt(daysText.getText().toString()));
        }
        if (isNumeric(hoursText.getText().toString())) {
            worklog.setHours(Integer.parseInt(hoursText.getText().toString()));
        }
        if (isNumeric(minutesText.getText().toString())) {
            worklog.setMinutes(Integer.parseInt(minutesText.getText().toString()));
        }
        if (commentText.getText().toString() != null) {
            worklog.setComment(commentText.getText().toString());
        }

        // In estimation mode the picker is hidden, but its value is still read here.
        worklog.setStarted(dateTimePickerField.getValue());
        if (isEstimation) {
            // Sends the time as its standard-format string; on completion it returns issueKey
            // unless the screen is already finishing, and the error callback leaves the screen
            // open.
            new IssueRestRepository().updateEstimation(key, worklog.getTimeSpentStandardFormat()).subscribe(
                    () -> {
                        if (!isFinishing()) {
                            Intent data = new Intent();
                            data.putExtra("issueKey", key);
                            setResult(RESULT_OK, data);
                            finish();
                        }
                    },
                    error -> {

                    }
            );
        } else {
            // check required fields
            if (isEmpty(worklog.getStarted()) || isEmpty(worklog.getTimeSpentStandardFormat())) {
                // An empty start or empty time string stops the save here, with a hint and a
                // toast, before any result or request.
                dateTimePickerField.setHint(getString(R.string.jira_component_required_hint));
                Toast.makeText(EditWorklogActivity.this, getString(R.string.jira_component_required_message), Toast.LENGTH_LONG).show();
                return;
            }

            if (isField) {
                // just return results to prev activity:
                Intent data = new Intent();
                // The caller receives the same standard-format time and start string that a
                // request would have sent.
                data.putExtra("timeSpent", worklog.getTimeSpentStandardFormat());
                data.putExtra("started", worklog.getStarted());
                data.putExtra("comment", worklog.getComment());
                data.putExtra("issueKey", key);
                setResult(RESULT_OK, data);
                finish();

            } else {
                // perform request:

                if (!checkInternetConnection(this))
                    return;
                // Shown only after the connection check passes; the shared handler hides it on
                // either outcome.
                showProgressDialog(this);
                // The choice between editing and creating follows from whether a "worklog" extra
                // was supplied.
                if (isEditAction)
                    client.editWorklog(this, key, worklogId, worklog, handler);
                else
                    client.setWorklog(this, key, worklog, handler);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Handles only a successful mention picker result; other request codes fall through to the
        // superclass.
        if (resultCode == RESULT_OK && requestCode == JIRAConstant.MENTION_PICKER_REQUEST_CODE) {
            if (data == null)
                return;
            String designet = data.getStringExtra("selectedItem");
            if (designet != null && !designet.equals("")) {
                // Removes a "username:" prefix from the picked item, leaving only the user name
                // for the mention markup.
                if (designet.contains("username:"))
                    designet=designet.replace("username:", "");
                int position = data.getIntExtra("sourcePosition", -1);
                if (position >= 0) {
                    StringBuilder tempBuilder = new StringBuilder(commentText.getText().toString());
                    String designetSymbol = "[~" + designet + "]";
                    // Replaces the single "@" with "[~name]"; for example, "Hi @" at position 3
                    // with "ann" becomes "Hi [~ann]" and the cursor moves to 3 + 6 = 9.
                    String result = tempBuilder.replace(position, position + 1, designetSymbol).toString();
                    commentText.setText(result);
                    commentText.setSelection(position + designetSymbol.length());
                }
            }
        }


    }

}
