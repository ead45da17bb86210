/*
 * Shows comments mainly as native HTML text. A row switches to a WebView styled with a bundled
 * stylesheet only when its comment holds tags the text view can't handle. The latest account from
 * the repository is kept so the WebView client can be given it. Taps on images inside the text are
 * sent to the row's action interactor as attachment thumbnails.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom.HtmlTextView;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.CommentViewModel;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.utils.MyWebViewClient;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class CommentsTextAdapter extends BaseDelegatedAdapter<CommentsTextAdapter.CommentsViewHolder, CommentViewModel> {
  private final String CSS;
  private Account account;

  {
    // Instance initializer, so the stylesheet is read from assets once per adapter, before the
    // constructor body runs.
    CSS = CommonUtilities.readFromAssets("wiki-renderer.css", MyApplication.getContext());
  }

  public CommentsTextAdapter() {
    // account stays null until the observable emits, so rows bound before then pass null to
    // MyWebViewClient.
    new AccountRepository().getLastAccountObservable().subscribe(a -> this.account = a);
  }

  @Override
  protected int getLayoutId() {
    return R.layout.issue_details_row_comment_text;
  }

  @Override
  protected void onBindViewHolder(View view, CommentViewModel item, CommentsViewHolder vh) {
    // Both branches set the visibility of both views because holders are reused: a row that once
    // needed the WebView must hide it again when it is rebound with plain text.
    if (item.containsUnsupportedTags()) {
      vh.comment.setVisibility(View.GONE);
      vh.webComment.setVisibility(View.VISIBLE);
      vh.webComment.setWebViewClient(new MyWebViewClient(account));
      // String.format only fills the two %s slots; percent signs inside the CSS or the comment are
      // arguments, not format text, so they pass through unchanged.
      vh.webComment.loadDataWithBaseURL("", String.format("<!DOCTYPE html><html><head><style>%s</style></head><body>%s</body></html>", CSS, item.getComment()),
          "text/html; charset=UTF-8", "UTF-8", "");
    } else {
      vh.webComment.setVisibility(View.GONE);
      vh.comment.setVisibility(View.VISIBLE);
      vh.comment.setHtmlText(item.getComment());
    }
    vh.visibility.setVisibility(item.hasVisibility() ? View.VISIBLE : View.GONE);
    // The text is set even when the label is hidden; it reads the localized prefix, a space, then
    // the level.
    vh.visibility.setText(MyApplication.getStringByRes(R.string.restricted_to).concat(" ").concat(item.getVisiblilityLevel()));
    // Registered on the text view in both modes; s is passed on to openAttachmentbyThumb together
    // with the row's issue.
    vh.comment.setOnImageClickListener(s -> {
      LogUtilities.log("drawable pushed " + s);
      item.getAction().openAttachmentbyThumb(view.getContext(), item.getIssue(), s);
    });
    vh.author.setText(item.getAuthor());
    vh.date.setText(item.getConvertedEditDate());
    CommonUtilities.loadIcon(item.getAuthorAvatarUrl(), null, R.drawable.avatar_unknown, null, vh.avatar);
    vh.edit.setVisibility(item.isEdited() ? View.VISIBLE : View.GONE);
    vh.internal.setVisibility(item.isInternal() ? View.VISIBLE : View.GONE);
  }

  @Override
  protected CommentsViewHolder createViewHolder(View v) {
    return new CommentsViewHolder(v);
  }

  @Override
  public boolean isForViewType(List<?> items, int position) {
    return items.get(position) instanceof CommentViewModel;
  }

  @Override
  public void onRecycled(CommentsViewHolder holder) {

  }

  class CommentsViewHolder extends BaseViewHolder {
    WebView webComment;
    HtmlTextView comment;
    TextView author;
    TextView date;
    TextView visibility;
    ImageView avatar;
    View edit;
    View internal;

    CommentsViewHolder(View v) {
      super(v);
      visibility = v.findViewById(R.id.visibility);
      webComment = v.findViewById(R.id.comment_web);
      comment = v.findViewById(R.id.comment);
      author = v.findViewById(R.id.userName);
      date = v.findViewById(R.id.edit_date);
      avatar = v.findViewById(R.id.avatarImage);
      edit = v.findViewById(R.id.edited);
      internal = v.findViewById(R.id.locked);
    }
  }
}
