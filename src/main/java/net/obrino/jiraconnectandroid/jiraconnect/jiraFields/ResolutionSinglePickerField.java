/*
 * Shows a read-only text box that opens LocalSinglePickerActivity with its option list sent
 * compressed in the intent. The list comes from the JSONArray given to the constructor. For
 * project pickers without one, it comes from the project cache or a getProjects request. A tap
 * disables the box, and mTask builds the intent in doInBackground and starts the picker in
 * onPostExecute under a progress dialog. The box is enabled again after the launch or on failure.
 * setValue wraps the chosen value under the inner JSON key for getValue.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.os.AsyncTask;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.loopj.android.http.AsyncHttpResponseHandler;

import cz.msebera.android.httpclient.Header;
import cz.msebera.android.httpclient.util.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;

import net.obrino.jiraconnectandroid.jiraconnect.MasterActivity;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CacheUtilities;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;
import net.obrino.jiraconnectandroid.utils.NetworkUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ResolutionSinglePickerField extends JIRAComponent {
    protected EditText _editText;
    protected String _jsonValue;
    protected int _fieldType;
    /**
     * Options as JSON text; once loaded from the cache or the server it is kept, so later taps
     * skip both.
     */
    private String dataJSONStr;

    /**
     * Field-type codes; here only PROJECT_PICKER and CUSTOM_PROJECT_PICKER change behaviour, and
     * the code travels to the picker as "fieldType".
     */
    public static final int PROJECT_PICKER = 101;
    public static final int ISSUE_TYPE_PICKER = 102;
    public static final int ISSUE_TYPE_SUBTASK_PICKER = 106;
    public static final int PRIORITY_PICKER = 103;
    public static final int TRANSITION_PICKER = 104;
    public static final int CUSTOM_PROJECT_PICKER = 105;
    public static final int CUSTOM_VERSION_PICKER = 122;
    public static final int SECURITY_LEVEL_PICKER = 107;
    public final static int LINK_TYPE_PICKER = 108;
    public static final int JSD_PROJECT_PICKER = 251;
    public static final int JSD_REQUEST_TYPE_PICKER = 151;
    public static final int JSD_ROLE_PICKER = 152;
    public static final int ABENGOA_DROPDOWN_LIST_PICKER = 141;
    public static final int ABENGOA_RADIO_BUTTON_PICKER = 142;
    public static final int CUSTOM_RADIOBUTTONS = 121;

    public static final int RESOLUTION_PICKER = 123;


    public ResolutionSinglePickerField (final Context context, String labelText, final JSONArray data, final int fieldType,
                                        boolean hasInnerJSONKey, String property)
    {
        super(context, labelText, hasInnerJSONKey);
        setInnerJSONKey(property);
        _fieldType = fieldType;

        _editText = new EditText(context);
        _editText.setLayoutParams(defaultLayoutParams);
        _editText.setKeyListener(null);
        _editText.setFocusableInTouchMode(false);

        _editText.getBackground().setColorFilter(context.getResources().getColor(R.color.mid_gray), PorterDuff.Mode.SRC_ATOP);

        dataJSONStr = data != null ? data.toString(): null;

        _editText.setOnClickListener(_editTextClickListener);

        _layout.addView(_label);
        _layout.addView(_editText);
    }

    @Override
    public void setDisplayText(String displayText)
    {
        _editText.setText(displayText);
    }

    @Override
    public void setValue(String jsonValue)
    {
        // Example: inner key "name" with "Fixed" stores {"name":"Fixed"} and shows Fixed.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(getInnerJSONKey(), jsonValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        _jsonValue = jsonObject.toString();
        setDisplayText(jsonValue);
    }

    @Override
    public String getValue()
    {
        return _jsonValue;
    }

    @Override
    public void setHint(String hint){
        _editText.setHint(hint);
    }

    @Override
    public void setLabelText(String labelText)
    {
        _label.setText(labelText);
        _labelText = labelText;
    }

    private View.OnClickListener _editTextClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Disabling as well as making the box unclickable blocks repeat taps until the picker
            // is launched or loading fails.
            _editText.setClickable(false);
            _editText.setEnabled(false);

            // Project pickers without data use the cached project list, else load it from the server
            if (dataJSONStr == null && (_fieldType == PROJECT_PICKER || _fieldType == CUSTOM_PROJECT_PICKER)) {
                dataJSONStr = CacheUtilities.getProjectListCache();

                // A non-empty cache goes straight to mTask without any network call.
                if (!TextUtils.isEmpty(dataJSONStr)) {
                    new mTask().execute(dataJSONStr, _fieldType, _property);
                } else {
                    // Offline with no cache, a toast is shown and the box re-enabled; no request
                    // is made.
                    if (!NetworkUtils.isConnected()) {
                        Toast.makeText(_context, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
                        _editText.setClickable(true);
                        _editText.setEnabled(true);
                    } else {
                        ((MasterActivity) _context) .showProgressDialog(_context);

                        // On success the response body is kept in dataJSONStr and handed to mTask;
                        // on failure the dialog is hidden and the box re-enabled.
                        AsyncRestClient.getInstance().getProjects(new AsyncHttpResponseHandler() {
                           @Override
                           public void onSuccess(int statusCode, Header[] headers, byte[] dataBytes) {
                               try {
                                   dataJSONStr = new String(dataBytes, "UTF-8");
                               } catch (UnsupportedEncodingException e) {
                                   e.printStackTrace();
                               }
                               new mTask().execute (dataJSONStr, _fieldType, _property);
                           }

                           @Override
                           public void onFailure(int statusCode, Header[] headers, byte[] responseData, Throwable error) {
                               // Stop progress indicator
                               ((MasterActivity) _context) .hideProgressDialog(_context);
                               _editText.setClickable(true);
                               _editText.setEnabled(true);
                           }
                       });
                    }
                }
            } else {
                // The list given to the constructor, or one loaded earlier, is used as it is.
                new mTask().execute(dataJSONStr, _fieldType, _property);
             }
        }
    };


    /**
     * Takes its arguments in the order data string, field type and property, and captures the
     * field's context, which must be a MasterActivity.
     */
    class mTask extends AsyncTask<Object, Void, Void> {
        private Intent intent;
        private Context context;

        public mTask() {
            this.context = getContext();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            ((MasterActivity) context) .showProgressDialog(context);
        }

        @Override
        protected Void doInBackground(Object... objects) {
            // The field type arrives boxed as an Integer and is unboxed by the cast.
            int fieldType = (int)objects[1];
            String property = (String)objects[2];

            intent = new Intent(context, LocalSinglePickerActivity.class);
            intent.putExtra("fieldType", fieldType);
            intent.putExtra("fieldKey", property);
            byte[] data = null;
            try {
                // The options travel as compressed bytes instead of the JSON string; if
                // compression fails a null "data" extra is sent.
                data = CommonUtilities.compress((String) objects[0]); // compress data
            } catch (IOException e) {
                e.printStackTrace();
            }
            intent.putExtra("data", data);
            intent.putExtra("labelText", getLabelText());
            // The current wrapped value is passed only when one has been set.
            if (_jsonValue != null)
                intent.putExtra("value", _jsonValue);

            return null;
        }

        @Override
        protected void onPostExecute(Void aVoid) {
            super.onPostExecute(aVoid);
            ((Activity) context).startActivityForResult(intent, JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE);
            ((MasterActivity) context) .hideProgressDialog(context);
            // The box is usable again as soon as the picker starts; its choice returns to the
            // activity under LOCAL_SINGLE_PICKER_REQUEST_CODE.
            _editText.setClickable(true);
            _editText.setEnabled(true);
        }
    }
}
