/*
 * Wraps two Comment objects for one comment row. The text, internal flag and JSON come from the
 * first; the id, author, owner, dates, visibility and service-desk flag come from the second. The
 * constructor starts the service-desk property download when it has not run yet. Edit rights
 * depend on setCurrentUserName having been called. The issue and actions interactor are carried
 * for the row's handlers.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.model.Comment;
import net.obrino.jiraconnectandroid.model.Issue;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

import org.json.JSONObject;

public class CommentViewModel extends IMutable {

    private Comment comment;
    private Comment rawComment;
    private IssueActionsInteractor actionsInteractor;
    private Issue issue;
    private String currentUserName;

    public void setCurrentUserName(String currentUserName) {
        this.currentUserName = currentUserName;
    }

    public CommentViewModel(Comment comment, Comment rawComment) {
        this.comment = comment;
        this.rawComment = rawComment;

        if (!comment.isSdCommentPropertyDownloaded()) {
            comment.downloadServiceDeskProperty();
        }
    }

    /**
     * True only when the stored user name equals the owner name. Before setCurrentUserName runs,
     * the name is null, and TextUtils.equals treats two nulls as equal.
     */
    public boolean isModifyPermissionGranted() {
        return TextUtils.equals(currentUserName, rawComment.getOwnerName());
    }

    public int getId() {
        return rawComment.getId();
    }

    public String getComment() {
        return comment.getComment();
    }

    public String getAuthor() {
        return rawComment.getAuthor();
    }

    public String getAuthorAvatarUrl() {
        return rawComment.getAuthorAvatarUrl();
    }

    public String getUpdated() {
        return rawComment.getUpdated();
    }

    public String getCreated() {
        return rawComment.getCreated();
    }

    public boolean isInternal() {
        return this.comment.isInternal();
    }

    public boolean isSdComment() {
        return rawComment.isSdComment();
    }

    public boolean hasVisibility () {
        return rawComment.getVisibility() != null;
    }

    /**
     * Returns the "value" entry of the visibility JSON, which optString turns into "" when it is
     * missing. Returns "" when there is no visibility at all.
     */
    public String getVisiblilityLevel () {
        if (hasVisibility()) {
            return rawComment.getVisibility().optString("value");
        } else {
            return "";
        }
    }

    public JSONObject getJson() {
        return comment.getJson();
    }

    /**
     * Parses the updated string with Issue.parseDateFormat and joins the display date and time as
     * "date, time". A ParseException is printed and yields "".
     */
    public String getConvertedEditDate() {
        SimpleDateFormat sdf = Issue.parseDateFormat;
        Date d;
        try {
            d = sdf.parse(getUpdated());
            SimpleDateFormat outFormat = Issue.displayDateFormat;
            SimpleDateFormat timeFormat = Issue.displayTimeFormat;
            return outFormat.format(d) + ", " + timeFormat.format(d);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return "";
    }

    /**
     * Compares the raw strings, so any difference between created and updated counts as an edit,
     * even a formatting one.
     */
    public boolean isEdited() {
        return !TextUtils.equals(getCreated(), getUpdated());
    }

    @Override
    public boolean isPickEnabled() {
        return false;
    }

    public void setActionInteractor(IssueActionsInteractor actions) {
        this.actionsInteractor = actions;
    }

    public IssueActionsInteractor getAction() {
        return actionsInteractor;
    }

    public Issue getIssue() {
        return issue;
    }

    public void setIssue(Issue issue) {
        this.issue = issue;
    }

    public boolean containsUnsupportedTags() {
        return CommonUtilities.htmlContainsUnsupportedTags(getComment());
    }

}
