/*
 * A read-only text box that opens LocalSinglePickerActivity when tapped and keeps the chosen value
 * as a JSON string. The click listener gets the option data: project pickers with no data first
 * try the cached project list and, if there is none, fetch the projects over the network. The
 * listener then hands the data to mTask. mTask compresses the data into an intent in the
 * background and starts the picker for a result on the UI thread. The box is disabled while this
 * runs, and each path shown turns it back on.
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

public class LocalSinglePickerField extends JIRAComponent {

	private View.OnClickListener _editTextClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			//make edittext unfocusable
			_editText.setClickable(false);
			_editText.setEnabled(false);

			// Once dataJSONStr holds data, later taps take the else branch and skip the cache and
			// the network.
			if (dataJSONStr == null && (_fieldType == PROJECT_PICKER || _fieldType == CUSTOM_PROJECT_PICKER)) {
				dataJSONStr = CacheUtilities.getProjectListCache();
				if (!TextUtils.isEmpty(dataJSONStr)) {
					new mTask().execute(dataJSONStr, _fieldType, _property);
					return;
				}

				// An empty cache result is reset to null so the field stays empty and a later tap
				// tries again.
				dataJSONStr = null;

				// Without a connection the tap ends here, and the box is enabled again so the user
				// can retry.
				if (!NetworkUtils.isConnected()) {
					Toast.makeText(_context, R.string.no_internet_connection, Toast.LENGTH_LONG).show();
					_editText.setClickable(true);
					_editText.setEnabled(true);
					return;
				}

				// show progress dialog
				((MasterActivity) _context).showProgressDialog(_context);

				AsyncHttpResponseHandler handler = new AsyncHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers, byte[] responseBody) {
						try {
							// The response is kept in dataJSONStr, so the next tap reuses it
							// instead of fetching again.
							dataJSONStr = new String(responseBody, "UTF-8");
						} catch (UnsupportedEncodingException e) {
							e.printStackTrace();
						}
						// The arguments go in the order data, field type, key, because
						// doInBackground reads them by index 0, 1 and 2.
						new mTask().execute(dataJSONStr, _fieldType, _property);
					}

					@Override
					public void onFailure(int statusCode, Header[] headers, byte[] responseBody, Throwable error) {
						((MasterActivity) _context).hideProgressDialog(_context);
						// dataJSONStr stays null on failure, so the next tap fetches again.
						_editText.setClickable(true);
						_editText.setEnabled(true);
					}
				};
				AsyncRestClient.getInstance().getProjects(handler);
			} else {
				new mTask().execute(dataJSONStr, _fieldType, _property);
			}
		}
	};

	/**
	 * onPreExecute runs on the UI thread, reads the context and shows the dialog. doInBackground
	 * builds the intent off that thread. onPostExecute launches it. The context must be a
	 * MasterActivity, or the casts throw.
	 */
	class mTask extends AsyncTask<Object, Void, Void> {
		private Context context;
		private Intent intent;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			context = getContext();
			// show progress dialog
			((MasterActivity) context).showProgressDialog(context);
		}

		protected Void doInBackground(Object... arguments) {
			intent = new Intent(context, LocalSinglePickerActivity.class);
			intent.putExtra("fieldType", (Integer) arguments[1]);
			intent.putExtra("fieldKey", (String) arguments[2]);

			byte[] screenBytes = null;
			try {
				// If compression throws, screenBytes stays null and the "data" extra is null.
				screenBytes = CommonUtilities.compress((String) arguments[0]);
			} catch (IOException e) {
				e.printStackTrace();
			}
			intent.putExtra("data", screenBytes);
			intent.putExtra("labelText", getLabelText());
			// The "value" extra is only present after setValue has stored a value.
			if (_jsonValue != null)
				intent.putExtra("value", _jsonValue);

			return null;
		}

		protected void onPostExecute(Void result) {
			super.onPostExecute(result);

			//activity waits for result (request code 3)
			((Activity) context).startActivityForResult(intent, JIRAConstant.LOCAL_SINGLE_PICKER_REQUEST_CODE);
			// hide progress dialog
			((MasterActivity) context).hideProgressDialog(context);
			// turn on editText clickable
			_editText.setClickable(true);
			_editText.setEnabled(true);
		}
	};

	/**
	 * Constructor
	 *
	 * @param context context the context to initialize
	 * @param labelText the text for label
	 * @param dataJSON the json data
	 * @param fieldType the key defining which field the EditText is for
	 * @param required whether the field is required
	 * @param innerJSONKey the inner json key
	 */
	public LocalSinglePickerField(final Context context, String labelText, final JSONArray dataJSON, final int fieldType, boolean required, String innerJSONKey) {
		super(context, labelText, required);
		setInnerJSONKey(innerJSONKey);

		_fieldType = fieldType;

		_editText = new EditText(context);
		_editText.setLayoutParams(JIRAComponent.defaultLayoutParams);
		// With no key listener and no focus on touch, typing is blocked and taps reach only the
		// click listener.
		_editText.setKeyListener(null);
		_editText.setFocusableInTouchMode(false);
		_editText.getBackground().setColorFilter(context.getResources().getColor(R.color.mid_gray), PorterDuff.Mode.SRC_ATOP);

		// A null array leaves dataJSONStr null, which sends project pickers down the cache and
		// network path.
		dataJSONStr = (dataJSON != null) ? dataJSON.toString() : null;

		_editText.setOnClickListener(_editTextClickListener);

		_layout.addView(_label);
		_layout.addView(_editText);
	}


	// UI
	protected int _fieldType;
	protected EditText _editText;

	// data
	protected String _jsonValue;
	private String dataJSONStr;

	// field type
	public static final int PROJECT_PICKER = 101;
	public static final int ISSUE_TYPE_PICKER = 102;
	public static final int PRIORITY_PICKER = 103;
	public static final int TRANSITION_PICKER = 104;
	public static final int CUSTOM_PROJECT_PICKER = 105;
	public static final int ISSUE_TYPE_SUBTASK_PICKER = 106;
	public static final int SECURITY_LEVEL_PICKER = 107;
	public static final int LINK_TYPE_PICKER = 108;
	public static final int CUSTOM_RADIOBUTTONS = 121;
	public static final int CUSTOM_VERSION_PICKER = 122;
	public static final int RESOLUTION_PICKER = 123;

	// Jira Service Desk
	public static final int JSD_PROJECT_PICKER = 251;
	public static final int JSD_REQUEST_TYPE_PICKER = 151;
	public static final int JSD_ROLE_PICKER = 152;

	// custom picker types
	public static final int ABENGOA_DROPDOWN_LIST_PICKER = 141;
	public static final int ABENGOA_RADIO_BUTTON_PICKER = 142;

	@Override
	public void setDisplayText(String displayText) {
		_editText.setText(displayText);
	}

	@Override
	public void setValue(String value) {
		// For example, inner key "name" and value "High" give _jsonValue {"name":"High"}, while
		// the box shows only "High".
		JSONObject json = new JSONObject();
		try {
			json.put(getInnerJSONKey(), value);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		_jsonValue = json.toString();
		this.setDisplayText(value);
	}

	@Override
	public String getValue() {
		return _jsonValue;
	}

	@Override
	public void setHint(String hint) {
		_editText.setHint(hint);
	}

	@Override
	public void setLabelText(String labelText) {
		_label.setText(labelText);
		_labelText = labelText;
	}
}
