/*
 * Shows activity entries as list rows, recycling row views through a ViewHolder kept in each row's
 * tag. getView fills a row with title, relative time, content and a rounded avatar, and routes the
 * row click to the consumer given to onItemClick. replaceData swaps the list contents and
 * refreshes after a diff, while appendData adds to the end. The entries field is the same list
 * object passed to the ArrayAdapter base, so changing it in place changes what the base adapter
 * counts.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream.source.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListUpdateCallback;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.LogUtilities;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.model.ActivityEntry;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

@Deprecated
public class ActivityStreamAdapter extends ArrayAdapter<ActivityEntry> {

    /**
     * One transformation shared by every row: a 30dp corner radius without an oval shape, applied
     * when the avatar is loaded.
     */
    private static Transformation transformation = new RoundedTransformationBuilder()
            .cornerRadiusDp(30)
            .oval(false)
            .build();

    private final Context context;
    /**
     * Mutated in place but never reassigned after construction, which keeps it the same list the
     * base adapter holds.
     */
    private List<ActivityEntry> entries;

    /**
     * Read when a row is clicked, not when it is bound, so a consumer set later also applies to
     * rows already on screen.
     */
    private Consumer<ActivityEntry> action;

    public ActivityStreamAdapter(Context context, ArrayList<ActivityEntry> entries) {
        super(context, R.layout.activity_entry_rowlayout, entries);
        this.context = context;
        this.entries = entries;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ActivityEntry entry = entries.get(position);

        // With no view to recycle, a row is inflated and its ViewHolder stored as the tag, so
        // recycled rows skip the id lookups.
        if (convertView == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.activity_entry_rowlayout, parent, false);
            convertView.setTag(new ViewHolder(convertView));
        }

        ViewHolder holder = (ViewHolder) convertView.getTag();

        holder.title.setText(entry.getTitle());
        // The relative time is measured from the moment of binding, so it changes only when the
        // row is redrawn.
        holder.time.setText(entry.howLongAgoFrom(new Date()));
        holder.content.setText(entry.getContent());

        CommonUtilities.loadIcon(
                MyApplication.getFilteredIconUrl(entry.getAuthorAvatarURL()),
                R.drawable.ic_placeholder_useravatar, R.drawable.ic_placeholder_useravatar,
                transformation, holder.avatar
        );

        // Replacing the action on every bind keeps a recycled row from firing the click for the
        // entry it showed before.
        holder.initAction(() -> {
            action.accept(entry);
        });

        return convertView;
    }

    public void replaceData(List<ActivityEntry> entries) {
        LogUtilities.log("_ACTIVITY_ replace lists old=" + this.entries + " new=" + entries);

        // Diffs the current list against the new one, then gives this.entries the new entries in
        // place. The field keeps its own list object and does not take the new one; the dispatched
        // updates only redraw the rows.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new ActivityEntryDiff(this.entries, entries));
        // calculateDiff has already finished, so clearing the old list here cannot change the
        // computed result.
        this.entries.clear();
        this.entries.addAll(entries);

        // Every callback ends in a full notifyDataSetChanged, because this adapter has no per-row
        // notify; one insertion plus one removal refreshes twice, and an identical list refreshes
        // not at all.
        diffResult.dispatchUpdatesTo(new ListUpdateCallback() {
            @Override
            public void onInserted(int position, int count) {
                LogUtilities.log("_ACTIVITY_ onInserted position=" + position + " count=" + count);
                notifyDataSetChanged();
            }

            @Override
            public void onRemoved(int position, int count) {
                LogUtilities.log("_ACTIVITY_ onRemoved position=" + position + " count=" + count);
                notifyDataSetChanged();
            }

            @Override
            public void onMoved(int fromPosition, int toPosition) {
                LogUtilities.log("_ACTIVITY_ onMoved fromPosition=" + fromPosition + " toPosition=" + toPosition);
                notifyDataSetChanged();
            }

            @Override
            public void onChanged(int position, int count, Object payload) {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Appends with no diff and always refreshes the whole list.
     */
    public void appendData(List<ActivityEntry> entries) {
        this.entries.addAll(entries);
        notifyDataSetChanged();
    }

    public void onItemClick(Consumer<ActivityEntry> consumer) {
        action = consumer;
    }

    static class ViewHolder {

        @BindView(R.id.activity_entry_title) TextView title;
        @BindView(R.id.activity_entry_time) TextView time;
        @BindView(R.id.activity_entry_content) TextView content;
        @BindView(R.id.activity_entry_icon) ImageView avatar;

        @BindView(R.id.root) View root;

        // run when the row is clicked
        Runnable onClickAction;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);

            // The listener is registered once per row and runs whatever action the latest bind
            // stored, so a click before any bind does nothing.
            root.setOnClickListener((v) -> {
                if (onClickAction != null) {
                    onClickAction.run();
                }
            });
        }

        public void initAction(Runnable onClickAction) {
            this.onClickAction = onClickAction;
        }
    }

}
