/*
 * Binds a service-level row. The model's icon resource, title, additional text and SLA value fill
 * the four views of issue_details_row_sla. The base adapter creates the holder through
 * createViewHolder and routes every SLAViewModel item here through isForViewType.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import java.util.List;

import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseDelegatedAdapter;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.BaseViewHolder;
import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.list.viewmodels.SLAViewModel;

public class SLADelegatedAdapter extends BaseDelegatedAdapter<SLADelegatedAdapter.SLAViewHolder, SLAViewModel> {

    @Override
    protected void onBindViewHolder(View itemView, SLAViewModel viewModel, SLAViewHolder viewHolder) {
        // Every field is rewritten on each bind, so a reused holder keeps nothing from its
        // previous row.
        viewHolder.icon.setImageResource(viewModel.getSLAImageResourceValue());
        viewHolder.mainText.setText(viewModel.getTitleText());
        viewHolder.additionalText.setText(viewModel.getAdditionalText());
        viewHolder.value.setText(viewModel.getSlaValue());
    }

    /**
     * SLA rows hold no subscriptions, so there is nothing to release.
     */
    @Override
    public void onRecycled(SLAViewHolder holder) {
    }

    @Override
    protected SLAViewHolder createViewHolder(View view) {
        return new SLAViewHolder(view);
    }

    @Override
    public boolean isForViewType(@NonNull List<?> items, int position) {
        return items.get(position) instanceof SLAViewModel;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.issue_details_row_sla;
    }

    /**
     * Looks up the two texts, the value and the icon once, so binding only assigns content.
     */
    static final class SLAViewHolder extends BaseViewHolder {
        TextView mainText;
        TextView additionalText;
        TextView value;
        ImageView icon;

        SLAViewHolder(View view) {
            super(view);
            mainText = view.findViewById(R.id.text1);
            additionalText = view.findViewById(R.id.text2);
            value = view.findViewById(R.id.value);
            icon = view.findViewById(R.id.icon);
        }
    }
}
