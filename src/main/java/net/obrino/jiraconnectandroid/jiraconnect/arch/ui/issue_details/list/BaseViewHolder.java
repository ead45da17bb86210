package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder of one issue detail row. bind hands the item and the row view to the listener that the
 * delegated adapter set, which fills the row.
 */
public abstract class BaseViewHolder extends RecyclerView.ViewHolder {

    public interface BindListener {
        void onBind(Object item, View view);
    }

    private BindListener listener;
    private Object item;

    public BaseViewHolder(View itemView) {
        super(itemView);
    }

    public void setListener(BindListener listener) {
        this.listener = listener;
    }

    public void bind(Object item) {
        this.item = item;
        if (listener != null) {
            listener.onBind(item, itemView);
        }
    }

    public Object getItem() {
        return item;
    }
}
