/*
 * Shows an issue's summary or description row, chosen by the model's field key. Summary rows get
 * plain text. Description rows get an ExpandableTextView with a see-more/show-less toggle; the
 * toggle's label follows the view's expand and collapse events and is corrected once layout is
 * known. The account URL is captured by a subscription in the constructor and passed into each
 * holder when the holder is created.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.jakewharton.rxbinding.view.RxView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.rerository.AccountRepository;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.custom.ExpandableTextView;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.TextViewModel;

public class DescriptionDelegatedAdapter extends BaseDelegatedAdapter<DescriptionDelegatedAdapter.DescriptionViewHolder, TextViewModel> {
  private String baseUrl;

  public DescriptionDelegatedAdapter() {
    // baseUrl stays null until the account emits, and holders only copy it when created, so
    // holders made earlier keep null.
    new AccountRepository().getLastAccountObservable().subscribe(account -> baseUrl=account.getUrl());
  }

  @Override
  protected int getLayoutId() {
    return R.layout.issue_detail_row_description;
  }

  @Override
  protected void onBindViewHolder(View view, TextViewModel item, DescriptionViewHolder vh) {
    // Keys other than "description" and "summary" change nothing, leaving whatever visibility a
    // reused holder already had.
    if (item.getFieldKey().equals("description")) {
      vh.initExpandableTextView(item);
      vh.summary.setVisibility(View.GONE);
    } else if (item.getFieldKey().equals("summary")) {
      vh.description.setVisibility(View.GONE);
      vh.toggle.setVisibility(View.GONE);
      vh.summary.setVisibility(View.VISIBLE);
      vh.summary.setText(item.text);
    }
  }

  @Override
  protected DescriptionViewHolder createViewHolder(View v) {
      return new DescriptionViewHolder(v).setBaseUrl(baseUrl);
  }

  @Override
  public void onRecycled(DescriptionViewHolder holder) {
    holder.recycle();
  }

  @Override
  public boolean isForViewType(List<?> items, int position) {
    return items.get(position) instanceof TextViewModel;
  }

  class DescriptionViewHolder extends BaseViewHolder {
    TextView summary;
    private final ExpandableTextView description;
    private final TextView toggle;
    private String baseUrl;
    private CompositeDisposable rxCleanupComposite;

    DescriptionViewHolder(View v) {
      super(v);
      description = v.findViewById(R.id.description);
      toggle = v.findViewById(R.id.toggle);
      summary = v.findViewById(R.id.summary);
      rxCleanupComposite = new CompositeDisposable();
      // Keeps the toggle label in step with expand and collapse driven by the view itself.
      description.addOnExpandListener(new ExpandableTextView.OnExpandListener() {
        @Override
        public void onExpand(@NonNull ExpandableTextView view) {
          toggle.setText(R.string.show_less);
        }

        @Override
        public void onCollapse(@NonNull ExpandableTextView view) {
          toggle.setText(R.string.see_more);
        }
      });
    }

    void initExpandableTextView(TextViewModel textViewModel) {
      String text = textViewModel.text;
      description.setVisibility(View.VISIBLE);
      toggle.setVisibility(View.VISIBLE);
      // Text made only of line breaks counts as empty: "\r\n\n" strips to "", so the view gets ""
      // and the hint set below shows.
      if (text != null && !TextUtils.isEmpty(text.replaceAll("(\r\n|\n)", ""))) {
        if (textViewModel.isHtml)
          description.setHtmlText(text);
        else
          description.setText(text);
      } else {
        description.setText("");
      }
      description.setOnImageClickListener(s -> {
        textViewModel.getActionInteractor().openAttachmentbyThumb(description.getContext(), textViewModel.getIssue(), s);
      });
      description.setHint(R.string.issue_nav_click_add_description);
      // Each tap flips the expanded state, and the listeners above then swap the label.
      RxView.clicks(toggle).subscribe(v -> description.toggle());
      // Posted so it runs after layout, when the line count and the layout are known.
      description.post(() -> {
        // Fewer lines than the limit means nothing is hidden: 3 lines with a maximum of 4 hides
        // the toggle, while 4 or more lines keep it visible.
        toggle.setVisibility(description.getLineCount() < description.getMaxLines() ? View.GONE : View.VISIBLE);
        // If there is no layout yet, or the laid-out text differs from the full text ignoring
        // case, the view is treated as collapsed.
        boolean collapsed = description.getLayout() == null
                || !description.getLayout().getText().toString().equalsIgnoreCase(text);
        toggle.setText(collapsed ? R.string.see_more : R.string.show_less);
      });
    }

    void recycle() {
      if (!rxCleanupComposite.isDisposed()) {
        // clear() disposes the contained subscriptions but leaves the container open for the next
        // bind, unlike dispose().
        rxCleanupComposite.clear();
      }
    }

    public DescriptionViewHolder setBaseUrl(String baseUrl) {
      this.baseUrl = baseUrl;
      return this;
    }
  }

}
