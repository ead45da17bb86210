/*
 * Flattens a list of issue sections into list rows, one row per entry, and builds each row's view
 * according to its section. A row position counts entries across sections in order, and the first
 * entry of each section uses a layout that shows the section heading. Time tracking rows parse a
 * JSON value into a label and a progress bar. HTML rows render in a WebView that is reused for the
 * last description and orientation. SLA and attachment rows parse JSON from the entry key, and the
 * remaining rows show key, value and an icon. updateSections replaces the contents in place and
 * refreshes the list.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Point;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONException;
import org.json.JSONObject;

public class IssueDetailArrayAdapter extends ArrayAdapter<IssueSection> {

    /**
     * One shared rounded-corner transformation, 15dp radius and not oval, applied to icons in the
     * people section.
     */
    private static Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(15).oval(false).build();

    private final Context context;
    /**
     * The same list object handed to the superclass; the constructor's cast requires an ArrayList.
     * updateSections clears and refills it, so the caller's list changes as well.
     */
    private ArrayList<IssueSection> values;

    /**
     * Orientation, text and view of the last rendered HTML row, with -1 meaning none yet; together
     * they let getView return that view again instead of reloading it.
     */
    private int orientation = -1;
    private String description;
    private View descriptionView;

    public IssueDetailArrayAdapter(Context context, int resource, List<IssueSection> objects) {
        super(context, resource, objects);
        this.context = context;
        this.values = (ArrayList<IssueSection>) objects;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Maps the flat position to a section and an entry. For example, with sections of 2 and 3
        // entries, position 3 passes counts 0 and 1 in the first section, then count 2 at j=0 and
        // count 3 at j=1 of the second, so the entry is that section's second item and gets no
        // header. The outer loop breaks too, so entity stays on the matching section.
        int count = 0;
        IssueSection entity = null;
        IssueEntry entry = null;
        boolean showHeader = false;

        for (int i = 0; i < values.size(); i++) {
            entity = values.get(i);
            boolean breakI = false;
            for (int j = 0; j < entity.getEntries().size(); j++) {
                if (position == count) {
                    breakI = true;
                    entry = entity.getEntries().get(j);
                    if (j == 0) showHeader = true;
                    break;
                }
                count++;
            }
            if (breakI) break;
        }

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        View rowView;
        // Precedence: a full-view entry takes the full header layout only when it is first in its
        // section; otherwise HTML entries take the full layout, and the rest take the plain layout
        // with or without a header.
        if (entry.isFullView() && showHeader) {
            rowView = inflater.inflate(R.layout.fragment_issue_detail_full_rowlayout_header, parent, false);
        }
        else if (entry.isHTML()) {
            rowView = inflater.inflate(R.layout.fragment_issue_detail_full_rowlayout, parent, false);
        }
        else if (showHeader) {
            rowView = inflater.inflate(R.layout.fragment_issue_detail_rowlayout_header, parent, false);
        }
        else {
            rowView = inflater.inflate(R.layout.fragment_issue_detail_rowlayout, parent, false);
        }

        // Every inflated row gets an explicit white background, and each branch below that
        // inflates a new layout repeats this.
        rowView.setBackgroundColor(context.getResources().getColor(R.color.white));

        if (entry == null)
            return rowView;

        // A null heading becomes empty so the equals checks below cannot throw.
        String sectionHeading = entity.getSectionHeading() != null ? entity.getSectionHeading() : "";


        // Time tracking rows replace the layout chosen above and return early.
        if (sectionHeading.equals(context.getString(R.string.time_tracking))) {
            if (showHeader) {
                rowView = inflater.inflate(R.layout.fragment_issue_detail_rowlayout_timetracking_header, parent, false);
            } else {
                rowView = inflater.inflate(R.layout.fragment_issue_detail_rowlayout_timetracking, parent, false);
            }
            rowView.setBackgroundColor(context.getResources().getColor(R.color.white));

            String key = entry.getKey();

            TextView textView = (TextView) rowView.findViewById(R.id.issue_detail_title);
            if (textView != null) {
                textView.setText(key);
            }

            TextView timeTextView = (TextView) rowView.findViewById(R.id.issue_detail_value);

            ProgressBar pBar = (ProgressBar) rowView.findViewById(R.id.progressBar);

            try {
                // The value is JSON with text and percentage; the percentage is scaled by 100 for
                // the bar, so 0.25 becomes progress 25, with the int cast dropping any decimals.
                JSONObject value = new JSONObject(entry.getValue());
                String label = value.getString("text");
                float percentage = (float) value.getDouble("percentage");

                if (timeTextView != null) {
                    timeTextView.setTextColor(context.getResources().getColor(android.R.color.black));
                    timeTextView.setText(label);
                }

                if (pBar != null) {
                    // Shrinks the bar vertically to 30% of its height.
                    pBar.setScaleY((float) 0.3);
                    pBar.getProgressDrawable();

                    if (key.equals(context.getString(R.string.estimated))) {
                        pBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_background_estimated));

                    } else if (key.equals(context.getString(R.string.remaining))) {
                        pBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_background_remaining));
                        // The remaining bar is rotated 180 degrees so it fills from the opposite
                        // side.
                        pBar.setRotation(180);

                    } else if (key.equals(context.getString(R.string.logged))) {
                        pBar.setProgressDrawable(context.getResources().getDrawable(R.drawable.progressbar_background_logged));
                    }
                    pBar.setProgress((int) (percentage * 100));
                }
            } catch (JSONException e) {
                // On bad JSON the row keeps its title but shows no value or progress.
                e.printStackTrace();
            }

            if (showHeader) {
                TextView headerView = (TextView) rowView.findViewById(R.id.issue_detail_header);
                headerView.setText(sectionHeading);
            }
            return rowView;
        }


        //bind the values
        if (entry.isHTML()) {
            WebView dataText = (WebView) rowView.findViewById(R.id.issue_detail_html);

            //do not render again if it's the same view and orientation
            int newOrientation = context.getResources().getConfiguration().orientation;
            // Returns the cached view instead of the one just inflated, so the WebView keeps its
            // loaded content; only one HTML row is cached at a time.
            if (description != null && descriptionView != null  && description.equals(entry.getValue())
                    && newOrientation == orientation) {

                return descriptionView;

            }

            dataText.getSettings().setJavaScriptEnabled(false);

            Activity activity = (Activity)context;
            Display display = activity.getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getSize(size);
            int width = size.x;
            int portraitWidth = 480;
            int landScapeWidth = 800;
            // Scales the page to the screen width against a base of 480 px in portrait or 800 px
            // in landscape. For example, a portrait screen 1080 px wide gives 1080 / 480 * 100 =
            // 225, an initial scale of 225%.
            int zoomFactor = Math.round((((float)width / (newOrientation == Configuration.ORIENTATION_PORTRAIT ? portraitWidth : landScapeWidth )) * 100f));
            dataText.setInitialScale(zoomFactor);

            dataText.getSettings().setLoadWithOverviewMode(true);
            dataText.getSettings().setUseWideViewPort(false);

            dataText.setBackgroundColor(context.getResources().getColor(R.color.white));

            // Loads the entry value as an HTML string with an empty base URL and UTF-8 encoding.
            dataText.loadDataWithBaseURL("", entry.getValue(), "text/html", "UTF-8", "");
            final View finalRowView = rowView; //because params have to be final
            dataText.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // On finger up it sends an item click for this row to the parent ListView, so
                    // taps on the HTML content reach the list's click listener. Returning false
                    // leaves the touch to the WebView as well.
                    if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
                        if (finalRowView.getParent() instanceof ListView) {
                            ((ListView)finalRowView.getParent()).performItemClick(null, position, 0);
                        }
                    }
                    return false;
                }
            });

            // Remembers what was rendered so the next call with the same text and orientation can
            // return this view.
            description = entry.getValue();
            orientation = context.getResources().getConfiguration().orientation;
            descriptionView = rowView;
        }
        else {
            TextView textView;
            // SLA rows keep their data as JSON in the entry key, and each field is set only when
            // present and not null. The layout is inflated without a parent, so its root layout
            // parameters are not applied.
            if (sectionHeading.equals(context.getString(R.string.slas))) {
                try {
                    JSONObject slaJSON = new JSONObject(entry.getKey());
                    rowView = inflater.inflate(showHeader ? R.layout.fragment_issue_detail_rowlayout_slas_header : R.layout.fragment_issue_detail_rowlayout_slas, null);
                    rowView.setBackgroundColor(context.getResources().getColor(R.color.white));
                    if (!slaJSON.isNull("value"))
                        ((TextView) rowView.findViewById(R.id.sla_value)).setText(slaJSON.getString("value"));
                    // iconResourceId is used directly as a drawable resource id.
                    if (!slaJSON.isNull("iconResourceId"))
                        ((ImageView) rowView.findViewById(R.id.sla_icon)).setImageResource(slaJSON.getInt("iconResourceId"));
                    if (!slaJSON.isNull("metricName"))
                        ((TextView) rowView.findViewById(R.id.metric_name)).setText(slaJSON.getString("metricName"));
                    if (!slaJSON.isNull("text"))
                        ((TextView) rowView.findViewById(R.id.calendar_val_text)).setText(slaJSON.getString("text"));
                    if (!slaJSON.isNull("calendarName"))
                        ((TextView) rowView.findViewById(R.id.calendar_name)).setText(slaJSON.getString("calendarName"));
                } catch (JSONException e) {
                    // On bad key JSON the row keeps the layout chosen at the start of getView.
                    e.printStackTrace();
                }
            }
            else if (sectionHeading.equals(context.getString(R.string.attachments))) {
                try {
                    // With a thumbnail the attachment layout and loaded image are used; without
                    // one the title shows the mime type if given.
                    JSONObject value = new JSONObject(entry.getKey());
                    if (value.has("thumbnail")) {
                        rowView = inflater.inflate(showHeader ? R.layout.fragment_issue_detail_rowlayout_attachment_header : R.layout.fragment_issue_detail_rowlayout_attachment, null);
                        rowView.setBackgroundColor(context.getResources().getColor(R.color.white));
                        String thumbNailLink = value.getString("thumbnail");
                        ImageView attachmentImageView = (ImageView)rowView.findViewById(R.id.issue_attachment_thumbnail);
                        if (attachmentImageView != null) {
                            CommonUtilities.loadIcon(MyApplication.getFilteredIconUrl(thumbNailLink), null, null, null, attachmentImageView);
                        }
                    }
                    else {
                        //no thumbnail: show the mime type instead
                        textView = (TextView) rowView.findViewById(R.id.issue_detail_title);
                        if (textView != null && value.has("mimeType")) {
                            textView.setText(value.getString("mimeType"));
                        }
                    }
                }
                catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            else {
                // Other sections use the entry key as the row title.
                textView = (TextView) rowView.findViewById(R.id.issue_detail_title);
                if (textView != null) {
                    textView.setText(entry.getKey());
                }
            }

            // Applies to whichever layout ended up in rowView, if that layout has a value view.
            textView = (TextView) rowView.findViewById(R.id.issue_detail_value);
            if (textView != null) {
                textView.setTextColor(context.getResources().getColor(android.R.color.black));

                // These four sections show their value in a highlight color instead of black.
                if (sectionHeading.equals(context.getString(R.string.slas)) || sectionHeading.equals(context.getString(R.string.attachments))
                        || sectionHeading.equals(context.getString(R.string.subtask)) || sectionHeading.equals(context.getString(R.string.parent))) {
                    textView.setTextColor(context.getResources().getColor(R.color.login_blue_pressed));
                }
                textView.setText(entry.getValue());
            }

            // Icons load from the entry's image URL. People icons get the rounded transformation
            // and, like service desk request icons, lose their padding.
            ImageView iconView =(ImageView)rowView.findViewById(R.id.icon);
            if (iconView != null) {
                boolean isPeople = sectionHeading.equals(context.getString(R.string.people));
                Transformation t = isPeople ? transformation : null;
                CommonUtilities.loadIcon(MyApplication.getFilteredIconUrl(entry.getImageURL()), null, null, t, iconView);
                if (isPeople || sectionHeading.equals(context.getString(R.string.service_desk_request))) {

                    iconView.setPadding(0,0,0,0);
                }
            }
        }

        // Only the first row of a section fills the header, using the section heading.
        if (showHeader) {
            TextView headerView = (TextView) rowView.findViewById(R.id.issue_detail_header);
            headerView.setText(sectionHeading);
        }

        return rowView;
    }


    @Override
    public int getCount() {
        // The row count is the total number of entries across all sections, matching the flat
        // positions used by getView and getIssueEntry; sections of 2 and 3 entries give 5.
        int count = 0;
        for (IssueSection section : values) {
            count += section.getEntries().size();
        }
        return count;
    }

    /**
     * Builds the same flat order as getView and returns the entry at the given position. It also
     * stamps each entry with its section heading, so entries are modified as a side effect. A
     * position outside 0 to count-1 throws IndexOutOfBoundsException.
     */
    public IssueEntry getIssueEntry(int position) {
        ArrayList<IssueEntry> listEntry = new ArrayList<IssueEntry>();
        for (IssueSection section : values) {
            for (IssueEntry entry : section.getEntries()){
                entry.setSectionHeading(section.getSectionHeading());
            }
            listEntry.addAll(section.getEntries());
        }

        return listEntry.get(position);
    }

    /**
     * Refills the same list object the ArrayAdapter was built with, rather than swapping it, and
     * then notifies the list so it redraws.
     */
    public void updateSections(ArrayList<IssueSection> customFields ) {
        if (values == null) {
            values = new ArrayList<IssueSection>();
        } else {
            values.clear();
        }
        values.addAll(customFields);
        notifyDataSetChanged();
    }

}
