/*
 * Renders issue comments in a ListView using two row types. Row 0 is inflated from a header layout
 * titled with the comments string, and every other row uses the plain comment layout. Each row
 * shows the comment HTML in a WebView with JavaScript off, an author and updated title, an
 * internal badge and a rounded avatar. If the comment JSON's author name equals the user name from
 * AsyncRestClient, the row shows an arrow, and lifting a finger on its WebView opens
 * IssueCommentFragment.editCommentAction with the raw comment at the same index. For that reason
 * the display list and the raw list must line up index for index.
 */
package net.obrino.jiraconnectandroid.jiraconnect;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.model.Comment;
import net.obrino.jiraconnectandroid.utils.AsyncRestClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONException;

public class IssueCommentArrayAdapter extends ArrayAdapter<Comment> {
    private final Context context;
    /**
     * Holds the same list object the ArrayAdapter superclass was given; the constructor casts it,
     * so callers must pass an ArrayList or construction fails.
     */
    private final ArrayList<Comment> listOfComments;
    /**
     * Read only when an edit starts: the comment at the tapped position is the one handed to the
     * editor, so it must match the display list position for position.
     */
    private       ArrayList<Comment> listOfRawComments;
    private final boolean isServiceDeskIssue;

    /**
     * Shared by all rows and adapters: 13 dp rounded corners, not a circle.
     */
    private static Transformation transformation = new RoundedTransformationBuilder()
    .cornerRadiusDp(13)
    .oval(false)
    .build();

    public IssueCommentArrayAdapter(Context context, boolean isServiceDeskIssue, int resource, List<Comment> comments, ArrayList<Comment> rawComments) {
        super(context, resource, comments);
        this.context = context;
        this.isServiceDeskIssue = isServiceDeskIssue;
        this.listOfComments = (ArrayList<Comment>) comments;
        this.listOfRawComments = rawComments;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    /**
     * Row 0 has its own view type, so the list only hands back a recycled header view for position
     * 0 and never a plain comment view.
     */
    @Override
    public int getItemViewType(int position) {
        return position == 0 ? 0 : 1;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Stays true only when a new view is inflated for row 0; recycled header views already
        // have their title text.
        boolean isFirstRow = false;

        // reuse views
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            int layout;
            // The layout is chosen only when a new view is inflated. A recycled convertView comes
            // from a row of the same view type, so it already has the right layout.
            if (position == 0) {
                isFirstRow = true;
                layout = R.layout.fragment_issue_comment_header;
            } else {
                layout = R.layout.fragment_issue_comment;
            }
            convertView = inflater.inflate(layout, parent, false);
            convertView.setBackgroundColor(context.getResources().getColor(R.color.white));

            if (isFirstRow) {
                TextView listHeaderTextView = (TextView) convertView.findViewById(R.id.issue_comment_header);
                listHeaderTextView.setText(context.getString(R.string.comments));
            }

            // configure view holder
            ViewHolder viewHolder = new ViewHolder();
            viewHolder.webView = (WebView) convertView.findViewById(R.id.issue_comment_text);
            viewHolder.title = (TextView) convertView.findViewById(R.id.issue_comment_title);
            viewHolder.imageView = (ImageView)convertView.findViewById(R.id.icon);
            viewHolder.actionArrow = (ImageView)convertView.findViewById(R.id.action_arrow);
            viewHolder.visibilityLevel = (TextView)convertView.findViewById(R.id.issue_comment_visibility);
            convertView.setTag(viewHolder);
        }

        // fill data
        Comment comment = this.listOfComments.get(position);
        ViewHolder viewHolder = (ViewHolder) convertView.getTag();

        // A comment without an avatar URL never gets the edit arrow or touch listener, whoever
        // wrote it.
        String authorImageUrl = comment.getAuthorAvatarUrl();
        if (authorImageUrl != null) {
            String author = null;
            try {
                // A missing author object or name throws here, which leaves author null, so the
                // row is treated as someone else's comment.
                author = comment.getJson().getJSONObject("author").getString("name");
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (author != null && author.equals(AsyncRestClient.getInstance().getUserName())) {
                viewHolder.actionArrow.setImageResource(R.drawable.ic_arrow_right);
                // Captures this row's position; because the listener is replaced every time the
                // row is bound, a recycled view always opens the comment it currently shows.
                viewHolder.webView.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        // Starts the edit only when the finger is lifted, so one tap opens the
                        // editor once. Returning false lets the WebView and list still handle the
                        // touch.
                        if(event.getAction() == MotionEvent.ACTION_UP) {
                            Comment rawComment = IssueCommentArrayAdapter.this.listOfRawComments.get(position);
                            IssueCommentFragment.editCommentAction(context, rawComment, isServiceDeskIssue);
                        }
                        return false;
                    }
                });

            } else {
                // Clearing the arrow and the listener is needed because a recycled view may still
                // carry them from an editable row.
                viewHolder.actionArrow.setImageResource(0);
                viewHolder.webView.setOnTouchListener(null);
            }
        } else {
            viewHolder.actionArrow.setImageResource(0);
            viewHolder.webView.setOnTouchListener(null);
        }

        boolean isInternal = comment.isInternal();
        viewHolder.visibilityLevel.setVisibility(isInternal ? View.VISIBLE : View.GONE);
        // The text is set even when the badge is hidden, so a recycled row never keeps an old
        // label.
        viewHolder.visibilityLevel.setText(isInternal ? context.getString(R.string.internal) : "");
        viewHolder.webView.getSettings().setJavaScriptEnabled(false);
        viewHolder.webView.setBackgroundColor(context.getResources().getColor(R.color.white));
        String htmlText = comment.getComment();
        viewHolder.webView.loadDataWithBaseURL("", htmlText, "text/html; charset=UTF-8", "UTF-8","");

        // The title is cleared when author or updated is missing, so a recycled row does not show
        // another comment's title.
        if (comment.getAuthor() != null && comment.getUpdated() != null)
            viewHolder.title.setText(comment.getAuthor() + " - " + comment.getUpdated());
        else
            viewHolder.title.setText("");

        authorImageUrl = comment.getAuthorAvatarUrl();
        // findViewById returns null when the inflated layout has no view with that icon id, so the
        // avatar is loaded only when the view exists and a URL is present; the same placeholder
        // image is used while loading and on error.
        if (viewHolder.imageView != null && authorImageUrl != null) {
            authorImageUrl = MyApplication.getFilteredIconUrl(authorImageUrl);
            CommonUtilities.loadIcon(authorImageUrl, R.drawable.ic_placeholder_useravatar, R.drawable.ic_placeholder_useravatar, transformation, viewHolder.imageView);
        }
        return convertView;
    }


    /**
     * Caches the row's child views in the row's tag so getView does not look them up again on each
     * bind.
     */
    static class ViewHolder {
        public WebView webView;
        public TextView title;
        public ImageView imageView;
        public ImageView actionArrow;
        public TextView  visibilityLevel;
    }
}
