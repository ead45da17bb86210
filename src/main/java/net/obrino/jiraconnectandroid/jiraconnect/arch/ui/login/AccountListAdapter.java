/*
 * Shows stored accounts as rows in a RecyclerView and passes row taps and delete-button taps to
 * callbacks set by the owning screen. update replaces the whole list and redraws it, while
 * removeItem drops one row in place and animates it, so the list given to update must be mutable.
 * Both actions must be set before any row is bound, because onBindViewHolder wires them into every
 * row it binds. Each row shows the URL and display name, and only accounts with the API-key flag
 * show the cloud marker and, when present, the email.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jakewharton.rxbinding.view.RxView;
import com.jakewharton.rxbinding.widget.RxTextView;

import java.util.List;

import net.obrino.jiraconnectandroid.core.utils.lang.BiConsumer;
import net.obrino.jiraconnectandroid.core.utils.lang.Consumer;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities.Account;

public class AccountListAdapter extends RecyclerView.Adapter<AccountListAdapter.AccountViewHolder> {

    /**
     * Null until update is first called; getItemCount reports 0 in that case, so nothing is drawn
     * or bound before data arrives.
     */
    private List<Account> accounts;
    private Consumer<Account> onItemClickAction;
    private BiConsumer<Account, Integer> onItemDeleteAction;

    @Override
    public AccountViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AccountViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_accounts_list, parent, false));
    }

    @Override
    public void onBindViewHolder(AccountViewHolder holder, int position) {
        Account account = accounts.get(position);
        RxTextView.text(holder.url).call(account.getUrl());
        RxTextView.text(holder.username).call(account.getDisplayName());
        // Each bind adds a click subscription that hands this row's account to the click action.
        RxView.clicks(holder.viewForeground).subscribe(o -> onItemClickAction.accept(account));
        // The position is the row's current adapter position at tap time. The delete action uses it
        // to remove that row from this adapter.
        holder.deleteOption.setOnClickListener(view -> {
            int currentPosition = holder.getAdapterPosition();
            // NO_POSITION means the row is being removed or the data was just reset; such taps are
            // dropped instead of deleting a wrong row.
            if (currentPosition != RecyclerView.NO_POSITION)
                onItemDeleteAction.accept(account, currentPosition);
        });
        String email = account.getEmail();
        // The email line needs both the API-key flag and a non-empty email; with the flag off,
        // both views are GONE and take no space.
        holder.cloud.setVisibility(account.isAtlassianApiKey() ? View.VISIBLE : View.GONE);
        holder.email.setVisibility(account.isAtlassianApiKey() && !TextUtils.isEmpty(email) ? View.VISIBLE : View.GONE);
        holder.email.setText(email);
    }

    @Override
    public int getItemCount() {
        return accounts == null ? 0 : accounts.size();
    }

    /**
     * Keeps the given list by reference and redraws every row; later removeItem calls change this
     * same list.
     */
    public void update(List<Account> result) {
        accounts = result;
        notifyDataSetChanged();
    }

    void setOnItemClickAction(Consumer<Account> onItemClickAction) {
        this.onItemClickAction = onItemClickAction;
    }

    void setOnItemDeleteAction(BiConsumer<Account, Integer> onItemDeleteAction) {
        this.onItemDeleteAction = onItemDeleteAction;
    }

    /**
     * Positions above getItemCount() are rejected with IllegalArgumentException; others go
     * straight to List.get on the current list.
     */
    Account getItem(int position) {
        if (position > getItemCount())
            throw new IllegalArgumentException("wrong position =" + position + " itemsCount = " + getItemCount());
        return accounts.get(position);
    }

    /**
     * Removes from the list before notifying, so the count RecyclerView reads during the removal
     * animation already matches.
     */
    void removeItem(int position) {
        accounts.remove(position);
        notifyItemRemoved(position);
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {

        TextView url;
        TextView username;
        TextView email;
        TextView deleteOption;
        public View viewForeground;
        public View cloud;

        /**
         * Looks up the row's views once, so later binds reuse them without searching the layout
         * again.
         */
        AccountViewHolder(View row) {
            super(row);
            viewForeground = row.findViewById(R.id.foreground);
            this.url = row.findViewById(R.id.account_url);
            deleteOption = row.findViewById(R.id.action_delete);
            this.username = row.findViewById(R.id.account_name);
            this.email = row.findViewById(R.id.email);
            cloud = row.findViewById(R.id.cloud);
        }
    }
}
