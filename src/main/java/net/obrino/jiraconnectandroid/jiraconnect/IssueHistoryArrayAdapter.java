/*
 * Renders each History entry of an issue as one list row: a title built from the author and
 * formatted creation time, an avatar with rounded corners, and an HTML body in a WebView that
 * lists each changed field with its original and new value. The adapter reads straight from the
 * list it was constructed with, so a caller that mutates that same list and then calls
 * notifyDataSetChanged sees the new entries. Row 0 is inflated from a header layout with a
 * caption, and every other row from the normal history layout.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import net.obrino.jiraconnectandroid.model.History;
import net.obrino.jiraconnectandroid.model.HistoryItem;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class IssueHistoryArrayAdapter extends ArrayAdapter<History> {
    /**
     * Shared by all instances and applied to avatar images: 15dp rounded corners, rectangular
     * rather than oval.
     */
    private static Transformation transformation = new RoundedTransformationBuilder()
            .cornerRadiusDp(15)
            .oval(false)
            .build();

    private final Context context;
    /**
     * The same list object handed to the superclass; getView reads positions from it directly.
     */
    private ArrayList<History> listOfRawHistory;

    public IssueHistoryArrayAdapter(Context context, int layoutResourceId, ArrayList<History> issues) {
        super(context, layoutResourceId, issues);
        this.context = context;
        this.listOfRawHistory = issues;
    }

    // The first row uses a header layout, so header and normal rows must not be recycled into each other
    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // Must agree with the layout choice in getView: position 0 is the header type (0), every
        // other position is type 1.
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        View row = convertView;
        ViewHolder holder;
        // Inflation and the findViewById lookups happen only for a fresh row; the ViewHolder
        // stored as the tag lets a recycled row skip them.
        if (row == null) {
            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            boolean isHeader = false;
            int layoutId = R.layout.fragment_issue_history;
            if (position == 0) {
                isHeader = true;
                layoutId = R.layout.fragment_issue_history_header;
            }
            row = inflater.inflate(layoutId, parent, false);
            row.setBackgroundColor(context.getResources().getColor(R.color.white));

            if (isHeader) {
                ((TextView) row.findViewById(R.id.issue_history_header))
                        .setText(context.getString(R.string.history));
            }

            holder = new ViewHolder();
            holder.webView = ((WebView) row.findViewById(R.id.issue_history_text));
            holder.title = ((TextView) row.findViewById(R.id.issue_history_title));
            holder.imageView = (ImageView) row.findViewById(R.id.icon);
            row.setTag(holder);
        } else {
            holder = (ViewHolder) row.getTag();
        }

        // Everything below runs on every bind, so each view is rewritten for the current position.
        History rawHistoryItem = listOfRawHistory.get(position);
        holder.webView.getSettings().setJavaScriptEnabled(true);
        holder.webView.setBackgroundColor(context.getResources().getColor(R.color.white));
        StringBuilder data = new StringBuilder("");

        ArrayList<HistoryItem> items = rawHistoryItem.getItems();
        String historyField = context.getString(R.string.history_field);
        String historyFieldSeparator = historyField + ": ";
        String originalValue = context.getString(R.string.history_original_value) + ":";
        String newValue = context.getString(R.string.history_new_value) + ":";
        // Field values are HTML-escaped so text such as "a<b" shows literally. For one item with
        // field "status", original "Open" and new "Done", the body is the field label, ":
        // status<br><br>", the original label, "<br>Open<br><br>", then the new label and
        // "<br>Done".
        if (items != null) {
            int size = items.size();
            for (int i = 0; i < size; i++) {
                HistoryItem item = items.get(i);
                data.append(historyFieldSeparator);
                data.append(TextUtils.htmlEncode(String.valueOf(item.getField())));
                data.append("<br><br>");

                String itemOriginalValue = item.getOriginalValue();
                // The original-value block is skipped when the value is null, the literal text
                // "null", or only whitespace. The new value is always written, and String.valueOf
                // turns a null into "null".
                if (itemOriginalValue != null && !"null".equals(itemOriginalValue) && itemOriginalValue.trim().length() > 0) {
                    data.append(originalValue);
                    data.append("<br>");
                    data.append(TextUtils.htmlEncode(itemOriginalValue));
                    data.append("<br><br>");
                }

                String itemNewValue = item.getNewValue();
                data.append(newValue);
                data.append("<br>");
                data.append(TextUtils.htmlEncode(String.valueOf(itemNewValue)));
                int lastIndex = size - 1;
                // The blank-line separator goes only between items, so the last item ends without
                // trailing breaks.
                if (i != lastIndex) {
                    data.append("<br><br>");
                }
            }
        }
        holder.webView.loadDataWithBaseURL("", data.toString(), "text/html; charset=UTF-8", "UTF-8", "");

        // With a null author but a date, the title starts with " - "; with both null it is empty.
        StringBuilder title = new StringBuilder();
        String author = rawHistoryItem.getAuthor();
        if (author != null) {
            title.append(author);
        }
        String date = rawHistoryItem.getCreated();
        if (date != null) {
            title.append(" - " + CommonUtilities.formatDateTime(date, context));
        }
        holder.title.setText(title.toString());

        String avatar = rawHistoryItem.getAuthorAvatarUrl();
        // Only layouts with an icon view get an avatar; without an avatar URL the image view is
        // left as it was.
        if (holder.imageView != null && avatar != null) {
            CommonUtilities.loadIcon(MyApplication.getFilteredIconUrl(avatar), R.drawable.ic_placeholder_useravatar, R.drawable.ic_placeholder_useravatar, transformation, holder.imageView);
        }
        return row;
    }

    /**
     * Caches one row's views. In a non-header row the header caption is never looked up.
     */
    static class ViewHolder {
        public TextView title;
        public WebView webView;
        public ImageView imageView;
    }
}
