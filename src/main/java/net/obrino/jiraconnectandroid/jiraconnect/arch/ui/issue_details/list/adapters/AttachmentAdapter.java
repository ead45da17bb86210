/*
 * Feeds a horizontal attachment strip in which the first slot always shows an add-attachment
 * button and the remaining slots show attachments. setData copies the caller's list into the
 * adapter's own list and redraws everything. Binding picks a remote thumbnail or a placeholder for
 * each item. A click either runs the add callback or hands the attachment to the
 * IssueActionsInteractor, and both must be set through their setters beforehand.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.interactor.IssueActionsInteractor;
import net.obrino.jiraconnectandroid.model.Attachment;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class AttachmentAdapter extends RecyclerView.Adapter<AttachmentAdapter.AttachmentViewHolder> {
    List<Attachment> data = new ArrayList<>();
    private Runnable addAttachementListener;
    private IssueActionsInteractor actionsInteractor;

    /**
     * Replaces the contents rather than keeping the caller's reference, so later edits to newdata
     * don't reach the adapter; a null list throws from addAll.
     */
    public void setData(List<Attachment> newdata) {
        data.clear();
        data.addAll(newdata);
        notifyDataSetChanged();
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.row_attachment_new, parent, false);
        return new AttachmentViewHolder(v);
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, final int position) {
        final Attachment att = data.get(position);

        // Position 0 draws the add button whatever the data holds there, so the first entry in
        // data is never displayed as an attachment.
        if (position == 0) {
            holder.image.setImageResource(R.drawable.add_att);
            holder.title.setVisibility(View.GONE);
        } else {
            holder.title.setVisibility(View.VISIBLE);
            holder.title.setText(att.getAttachmentName());
            // Only MIME types containing "image" get a remote thumbnail, with
            // R.drawable.placeholder passed for both drawable arguments: "image/png" loads the
            // thumbnail URL, while "application/pdf" gets the static placeholder.
            if (att.getMimeType().contains("image"))
                CommonUtilities.loadIcon(att.getThumbnailURL(), R.drawable.placeholder, R.drawable.placeholder, null, holder.image);
            else
                holder.image.setImageResource(R.drawable.placeholder);
        }

        holder.itemView.setOnClickListener(v -> {
            if (position == 0) {
                if (addAttachementListener != null)
                    addAttachementListener.run();
            } else {
                // Throws if setActionInteractor was never called, since actionsInteractor starts
                // null; the add callback, by contrast, is null-checked.
                actionsInteractor.openAttachment(holder.image.getContext(), att.getAttachmentURL(), att.getAttachmentName(), att.getMimeType());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data == null ? 0 : data.size();
    }

    public void setAddAttachementListener(Runnable addAttachementListener) {
        this.addAttachementListener = addAttachementListener;
    }

    public void setActionInteractor(IssueActionsInteractor actions) {
        actionsInteractor = actions;
    }

    public class AttachmentViewHolder extends RecyclerView.ViewHolder {
        TextView title;
        ImageView image;

        public AttachmentViewHolder(View v) {
            super(v);
            title = v.findViewById(R.id.title);
            image = v.findViewById(R.id.image);
        }
    }
}
