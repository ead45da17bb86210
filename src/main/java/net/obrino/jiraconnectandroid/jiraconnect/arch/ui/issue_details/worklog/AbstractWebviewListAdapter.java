package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

/**
 * Base of the history and worklog lists, whose rows render HTML in a web view. The rows load their
 * resources with the current account's credentials, so nothing is shown before the account is set.
 */
public abstract class AbstractWebviewListAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected Account currentUser;

    public void setCurrentUser(Account account) {
        this.currentUser = account;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false);
        return createViewHolder(view);
    }

    protected abstract VH createViewHolder(View view);

    protected abstract @LayoutRes int getLayoutId();

    /**
     * Web view client that authenticates as the adapter's current account.
     */
    protected class MyWebViewClient extends net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.utils.MyWebViewClient {
        public MyWebViewClient() {
            super(currentUser);
        }
    }
}
