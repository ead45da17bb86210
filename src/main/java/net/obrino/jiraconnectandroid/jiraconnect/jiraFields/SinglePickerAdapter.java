/*
 * Adapts a list of PickerItem entries for the single-choice picker, drawing each row's text, icon
 * and selected mark, and narrows the list by a case-insensitive substring filter. items keeps the
 * full list and filteredData the subset that getView reads. refreshItems and update reset both
 * lists. The filter's publishResults swaps in a new filteredData and reloads the base adapter's
 * own list from it. When the base class reports a dummy object, row 0 is left to the base class,
 * and fieldType decides whether icons load into the rounded-square view or the circle view.
 */
package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.ImageView;
import android.widget.TextView;

import com.makeramen.roundedimageview.RoundedTransformationBuilder;
import com.squareup.picasso.Transformation;

import java.util.ArrayList;

import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

public class SinglePickerAdapter extends BasePickerAdapter<PickerItem> implements Filterable{
    /**
     * These view fields are overwritten on every getView call, so they refer only to the most
     * recently built row.
     */
    private TextView textView;
    private ImageView selectedIndicator;
    private ArrayList<PickerItem> items;
    private ArrayList<PickerItem> filteredData;
    private PickerItem selectedItem;
    private ImageView imageView;
    private ImageView circleImageView;
    /**
     * getView compares this against SinglePickerField.USER_PICKER and ASSIGNEE_PICKER to choose
     * the circle icon view.
     */
    private Integer fieldType = 0;
    /**
     * Per adapter, set from this adapter's field type.
     */
    private int padding;
    private static Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(2).oval(false).build();
    private static Transformation transformationCircle = new RoundedTransformationBuilder().cornerRadiusDp(15).oval(false).build();
    private Context context;

    private ItemFilter mFilter = new ItemFilter();

    public SinglePickerAdapter(Context context, int textViewResourceId, int aFieldType, ArrayList<PickerItem> aObjects) {
        super(context, textViewResourceId, aObjects);
        this.context = context;
        this.fieldType = aFieldType;
        refreshItems(aObjects);
        padding = new JIRAComponentUtilities(context).getPickerItemImagePadding(aFieldType);
    }

    /**
     * Copies the given list into fresh items and filteredData lists, which drops any current
     * filter result. The getFilter call only makes sure a filter exists.
     */
    public void refreshItems(ArrayList<PickerItem> aObjects){
        items = new ArrayList<>();
        filteredData = new ArrayList<>();
        items.addAll(aObjects);
        filteredData.addAll(items);
        getFilter();
        notifyDataSetChanged();
    }

    public void setSelectedItem(PickerItem aSelectedItem){
        selectedItem = aSelectedItem;
        notifyDataSetChanged();
    }

    public PickerItem getSelectedItem() {
        return selectedItem;
    }

    /**
     * Does the same reset as refreshItems but also accepts null, which leaves both lists empty.
     */
    public void update(ArrayList<PickerItem> aPickerItems){
        items = new ArrayList<>();
        filteredData = new ArrayList<>();
        if(aPickerItems != null && aPickerItems.size() > 0){
            items.addAll(aPickerItems);
        }
        filteredData.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View rowView = convertView;
            // A new row is inflated on every call and convertView is not reused. The item is
            // looked up in filteredData, so position counts within the current filter result.
            PickerItem item = filteredData.get(position);

            LayoutInflater inflater = (LayoutInflater) context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            rowView = inflater.inflate(R.layout.single_picker_row, parent, false);

            imageView = rowView.findViewById(R.id.imageView_singlePicker);
            circleImageView = rowView.findViewById(R.id.imageView_singlePicker_circle);
            imageView.setPadding(padding,padding,padding,padding);
            textView = rowView.findViewById(R.id.textView_singlePicker);
            selectedIndicator = rowView.findViewById(R.id.selected);

        // hasDummyObject comes from the base adapter. When it is set, row 0 is handed back
        // unfilled so the base class can draw its own entry.
        if (hasDummyObject && (position == 0)) {
            return super.getView(context, position, rowView);
        } else {
            String title = item.getText();
            String imageURL = item.getImageURL();
            textView.setText(title);
            switch (fieldType) {
                case SinglePickerField.USER_PICKER:
                case SinglePickerField.ASSIGNEE_PICKER:
                    imageView.setVisibility(View.GONE);
                    circleImageView.setVisibility(View.VISIBLE);
                    CommonUtilities.loadIcon(
                                    MyApplication.getFilteredIconUrl(imageURL), R.drawable.ic_jiracomponent_placeholder_picker,
                            R.drawable.ic_jiracomponent_placeholder_picker, null, circleImageView);
                    break;
                default:
                    // Every other field type shows the square icon view, padded by the value
                    // computed for this field type.
                    imageView.setVisibility(View.VISIBLE);
                    circleImageView.setVisibility(View.GONE);
                    CommonUtilities.loadIcon(
                            MyApplication.getFilteredIconUrl(imageURL),
                            R.drawable.ic_jiracomponent_placeholder_picker,
                            R.drawable.ic_jiracomponent_placeholder_picker,
                            null,
                            imageView);
                    break;
            }
            // INVISIBLE rather than GONE keeps the mark's space, so rows line up whether or not
            // they are selected.
            selectedIndicator.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
            return super.getView(context, position, rowView);
        }
    }

    @Override
    public Filter getFilter() {
        // mFilter is already created at declaration, so this branch only matters if it has been
        // set to null.
        if(mFilter == null){
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    @Override
    protected PickerItem getDummyObject() {
        return new PickerItem();
    }

    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            // Both sides are lowercased before comparison, so "sp" matches both "Sprint 1" and
            // "SPRINT 2".
            String filterString = constraint.toString().toLowerCase();
            FilterResults results = new FilterResults();

            if(filterString == null || filterString.toString().length() <= 0){
                synchronized (this) {
                    // An empty constraint returns the full items list object itself, not a copy.
                    results.values = items;
                    results.count = items.size();
                }
            } else {
                final ArrayList<PickerItem> list = new ArrayList<>();
                int count = items.size();
                for (int i = 0; i < count; i++) {
                    final PickerItem searchItem = items.get(i);
                    String valueText = searchItem.getText().toLowerCase();
                    if (valueText.contains(filterString)) {
                        list.add(searchItem);
                    }
                }
                results.count = list.size();
                results.values = list;
            }
            return results;
        }

        @Override
        protected void publishResults(CharSequence aConstraint, FilterResults aResults) {
            // filteredData is replaced first. The base adapter's list is then cleared and refilled
            // with the same items in order, and the views are invalidated.
            filteredData = (ArrayList<PickerItem>) aResults.values;
            notifyDataSetChanged();
            clear();
            for (int i = 0, l = filteredData.size(); i < l; i++){
                add(filteredData.get(i));
            }
            notifyDataSetInvalidated();
        }
    }
}
