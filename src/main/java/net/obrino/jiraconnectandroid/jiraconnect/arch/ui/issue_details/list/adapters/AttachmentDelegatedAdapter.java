/*
 * Shows an issue's attachments as one list row that hosts a nested horizontal RecyclerView. Each
 * holder builds its own AttachmentAdapter when it is created, wiring in the upload callback held
 * by the outer adapter. On bind, the holder pushes the row model's attachments and action
 * interactor into that inner adapter.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.AttachmentViewModel;
import net.obrino.jiraconnectandroid.model.Attachment;

public class AttachmentDelegatedAdapter extends BaseDelegatedAdapter<AttachmentDelegatedAdapter.ViewHolder, AttachmentViewModel> {
    private Runnable action;

    @Override
    protected int getLayoutId() {
        return R.layout.issue_details_row_attachments;
    }

    /**
     * Called through the listener that BaseDelegatedAdapter installs on each holder; it sets the
     * data before the interactor, and the interactor must be in place before any attachment is
     * tapped.
     */
    @Override
    protected void onBindViewHolder(View view, AttachmentViewModel item, ViewHolder vh) {
        vh.initList(item.getItems());
        vh.setActionsInteractor(item.getActions());
    }

    @Override
    protected ViewHolder createViewHolder(View v) {
        return new ViewHolder(v);
    }

    @Override
    public boolean isForViewType(List<?> items, int position) {
        return items.get(position) instanceof AttachmentViewModel;
    }

    @Override
    public void onRecycled(ViewHolder holder) {
    }

    /**
     * Read only when a ViewHolder is constructed, so set it before rows are created; holders built
     * earlier keep the old or null callback. Returns this for chaining.
     */
    public AttachmentDelegatedAdapter setUploadActionListener(Runnable run) {
        this.action = run;
        return this;
    }

    public class ViewHolder extends BaseViewHolder {
        RecyclerView list;
        private final LinearLayoutManager layoutManager;
        private final AttachmentAdapter attachmentAdapter;

        public ViewHolder(View v) {
            super(v);
            list = v.findViewById(R.id.list);
            // Horizontal and not reversed, so attachments scroll left to right, starting with the
            // add slot.
            layoutManager = new LinearLayoutManager(list.getContext(), LinearLayoutManager.HORIZONTAL, false);
            attachmentAdapter = new AttachmentAdapter();
            attachmentAdapter.setAddAttachementListener(action);
            list.setAdapter(attachmentAdapter);
            list.setLayoutManager(layoutManager);
        }

        private void initList(List<Attachment> items) {
            attachmentAdapter.setData(items);
        }

        public void setActionsInteractor(IssueActionsInteractor actions) {
            attachmentAdapter.setActionInteractor(actions);
        }
    }
}
