/*
 * Builds the rows of the quick-jump navigation list and picks a layout for each entry by comparing
 * its text with localized strings. The footer row has hide-resolved and hide-closed switches saved
 * to preferences. The sort-by row shows the saved display value for the current server, and the
 * send-logs row shows only a label. Every other entry gets an icon and a label. Toggling either
 * switch resets the REST client's cached JQL before the new value is committed, so later searches
 * use the new choice.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import java.util.HashMap;

import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CacheUtilities;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QuickJumpArrayAdapter extends ArrayAdapter<String> {
    private final Context context;
    private final String[] values;
    /**
     * Parallel to values by position; entries for the footer, sort-by and send-logs rows are never
     * read.
     */
    private final int[] drawables;
    SharedPreferences sPrefs = null;

    public QuickJumpArrayAdapter(Context context, String[] values, int[] drawables) {
        super(context, R.layout.quickjump_rowlayout, values);
        this.context = context;
        this.values = values;
        this.drawables = drawables;
        sPrefs = context.getSharedPreferences(MyApplication.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * Each call inflates a new row; position selects both the text in values and the icon in
     * drawables.
     */
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView = null;
        // The footer is detected by its text, so a regular entry with the same localized text
        // would also render as the footer.
        if (values[position].equals(context.getString(R.string.footer))) {
            rowView = inflater.inflate(R.layout.quickjump_footer, parent, false);
            Switch hideResolvedSwitch = (Switch) rowView.findViewById(R.id.hide_resolved_issues_switch);
            hideResolvedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    AsyncRestClient.getInstance().resetUserPreferencesJQL();
                    // commit writes synchronously, so the value is on disk before the next search
                    // reads it.
                    sPrefs.edit().putBoolean("hideresolved", isChecked).commit();
                }
            });
            HashMap<String, Boolean> hideOptions = CommonUtilities.getHideOptions(context);
            hideResolvedSwitch.setChecked(hideOptions.get("hideresolved"));

            // lets hide option from users for closed issues... could be custom workflow, etc and we dont want to guess.
            // once statuses are cached, only allow it if a Done or Closed status exists
            String projectStatuses = CacheUtilities.getStatusesCache();
            // With no status cache, hiding closed issues stays allowed; once statuses are cached
            // it is allowed only if one is named Done or Closed, case-insensitively, and a JSON
            // parse error leaves it disallowed.
            boolean canHideClosed = true;
            if (projectStatuses != null) {
                canHideClosed = false;
                try {
                    JSONArray statusesArray = new JSONArray(projectStatuses);
                    for (int i = 0; i < statusesArray.length(); i++) {
                        JSONObject statusObj = statusesArray.getJSONObject(i);
                        if (!statusObj.isNull("name")) {
                            String statusName = statusObj.getString("name");
                            if (statusName.equalsIgnoreCase("Done") || statusName.equalsIgnoreCase("Closed")) {
                                canHideClosed = true;
                                break;
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            Switch hideClosedSwitch = (Switch) rowView.findViewById(R.id.hide_closed_issues_switch);
            if (canHideClosed) {
                hideClosedSwitch.setChecked(hideOptions.get("hideclosed"));
                hideClosedSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        AsyncRestClient.getInstance().resetUserPreferencesJQL();
                        sPrefs.edit().putBoolean("hideclosed", isChecked).commit();
                    }
                });
            } else {
                // The switch keeps its layout default and gets no listener, so the hideclosed
                // preference cannot be changed from this row.
                hideClosedSwitch.setClickable(false);
            }
            return rowView;
        }
        if (values[position].equals(context.getString(R.string.sort_by))) {
            rowView = inflater.inflate(R.layout.quickjump_sortby, parent, false);
            TextView sortByValueTextView = (TextView) rowView.findViewById(R.id.sortBy);
            SharedPreferences prefs = context.getSharedPreferences(MyApplication.PREFS_NAME, Context.MODE_PRIVATE);
            // The sort value is stored per server base URL, and an empty string is shown if none
            // has been picked.
            String prefKey = QuickJumpFragment.SORT_BY_DISPLAY_VALUE_PREFS + AsyncRestClient.getInstance().getBaseUrl();
            sortByValueTextView.setText(prefs.getString(prefKey, ""));
            return rowView;
        }
        if (values[position].equals(context.getString(R.string.send_logs))) {
            rowView = inflater.inflate(R.layout.quickjump_send_logs, parent, false);
            TextView label = (TextView) rowView.findViewById(R.id.label);
            label.setText(values[position]);
            return rowView;
        }

        // Regular entries use the icon at the same index, so values and drawables must have
        // matching lengths.
        rowView = inflater.inflate(R.layout.quickjump_rowlayout, parent, false);
        TextView label = (TextView) rowView.findViewById(R.id.label);
        ImageView icon = (ImageView) rowView.findViewById(R.id.icon);
        label.setText(values[position]);
        icon.setImageResource(drawables[position]);

        return rowView;

    }
}
