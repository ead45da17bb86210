/*
 * Turns a list of PickerItem objects into rows for a searchable multi-select picker. The
 * constructor keeps the full list in items and the shown rows in filteredData. getView draws rows
 * from filteredData, while getSelectedItems reads items, so selections made before a search are
 * still returned. ItemFilter narrows items by a case-insensitive substring match on the text and,
 * when it publishes, swaps filteredData and refills the adapter's own contents to match. Icons are
 * loaded with rounded corners, and URLs that look like user avatars get a larger corner radius.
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

public class LocalMultiPickerAdapter extends BasePickerAdapter<PickerItem> implements Filterable {

    /**
     * Rows now shown; the positions in getView index into this list, and publishResults replaces
     * it.
     */
    private ArrayList<PickerItem> filteredData;
    /**
     * Full list that every search runs over; it is never replaced after construction.
     */
    private ArrayList<PickerItem> items;
    /**
     * These three view fields are reassigned in each getView call, so they only point at the most
     * recently built row.
     */
    private TextView textView;
    private ImageView imageView;
    private ImageView selectedIndicator;
    private ItemFilter mFilter;
    private Context context;

    /**
     * Per instance, set from this adapter's own field type.
     */
    private int padding;

    /**
     * Static, so all adapters share one 2dp rounded-corner transformation for ordinary icons.
     */
    private static Transformation transformation = new RoundedTransformationBuilder()
            .cornerRadiusDp(2)
            .oval(false)
            .build();
    /**
     * 15dp corners with oval off, used for avatar URLs; the shape stays a rounded rectangle, not
     * an ellipse.
     */
    private static Transformation transformationCircle = new RoundedTransformationBuilder()
            .cornerRadiusDp(15)
            .oval(false)
            .build();

    /**
     * Both lists are new ArrayLists, so adding to or removing from the caller's list later does
     * not change them; the PickerItem objects themselves are shared.
     */
    public LocalMultiPickerAdapter(Context context, int resource, int fieldType, ArrayList<PickerItem> objects) {
        super(context, resource, objects);
        mFilter = new ItemFilter();
        this.context = context;
        this.items = new ArrayList<PickerItem>();
        this.filteredData = new ArrayList<PickerItem>();
        this.items.addAll(objects);
        this.filteredData.addAll(this.items);
        getFilter();

        // Padding depends on fieldType and is applied to the icon of every row.
        padding = new JIRAComponentUtilities(context).getPickerItemImagePadding(fieldType);



    }

    /**
     * Keeps the original order of items and includes selected items that the current search hides.
     */
    public ArrayList<PickerItem> getSelectedItems() {
        ArrayList<PickerItem> selectedItems = new ArrayList<PickerItem>();
        for (PickerItem i : items) {
            if (i.isSelected()) {
                selectedItems.add(i);
            }
        }
        return selectedItems;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PickerItem item = filteredData.get(position);
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // convertView is ignored, so a fresh row is inflated on every call.
        View row = inflater.inflate(R.layout.single_picker_row, parent, false);
        imageView = (ImageView) row.findViewById(R.id.imageView_singlePicker);
        imageView.setPadding(padding, padding, padding, padding);
        selectedIndicator = (ImageView) row.findViewById(R.id.selected);
        textView = (TextView) row.findViewById(R.id.textView_singlePicker);

        //DummyObject
        if (hasDummyObject && position == 0) {
            // The placeholder in slot 0 is returned without text, icon or selection mark.
            return super.getView(context, position, row);
        }


        String name = item.getText();
        String iconURL = item.getImageURL();

        textView.setText(name);

        // With a null URL no load starts and the image view keeps its layout default.
        if (iconURL != null) {
            Transformation t;
            // For example, a URL containing "gravatar.com" gets the 15dp transformation, and a
            // project icon URL gets the 2dp one.
            if (iconURL.contains("useravatar") || iconURL.contains("gravatar.com")) {
                //If it is a user avatar
                //Set transformationCircle
                t = transformationCircle;
            } else {
                t = transformation;
            }
            CommonUtilities.loadIcon(MyApplication.getFilteredIconUrl(iconURL), R.drawable.ic_jiracomponent_placeholder_picker, R.drawable.ic_jiracomponent_placeholder_picker, t, imageView);
        }
        // INVISIBLE rather than GONE keeps the indicator's space, so text lines up on selected and
        // unselected rows.
        selectedIndicator.setVisibility(item.isSelected() ? View.VISIBLE : View.INVISIBLE);
        return super.getView(context, position, row);
    }

    @Override
    public Filter getFilter() {
        if (mFilter == null) {
            mFilter = new ItemFilter();
        }
        return mFilter;
    }

    /**
     * Android runs performFiltering on a worker thread and publishResults on the UI thread.
     */
    private class ItemFilter extends Filter {
        @Override
        protected FilterResults performFiltering(CharSequence constraint) {

            // Lowercasing both the search text and each item's text makes the match
            // case-insensitive.
            String filterString = constraint.toString().toLowerCase();

            FilterResults results = new FilterResults();

            final ArrayList<PickerItem> list = items;
            int count = list.size();
            final ArrayList<PickerItem> nlist = new ArrayList<PickerItem>(count);

            PickerItem filterableItem;

            // With empty search text the items list itself is returned, not a copy, so
            // filteredData then becomes the same object as items.
            if (filterString != null && filterString.toString().length() > 0) {
                for (int i = 0; i < count; i++) {
                    filterableItem = list.get(i);
                    // For example, the search "ver" keeps "Version 2" and "Server" but drops
                    // "Bug".
                    if (filterableItem.getText().toLowerCase().contains(filterString)) {
                        nlist.add(filterableItem);
                    }
                }
                results.count = nlist.size();
                results.values = nlist;
            } else {
                synchronized (this) {
                    results.values = items;
                    results.count = items.size();
                }
            }
            return results;
        }

        @SuppressWarnings("unchecked")
        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {

            // filteredData is replaced first, and the adapter is then cleared and refilled from it
            // so that its contents match the positions getView reads.
            filteredData = (ArrayList<PickerItem>) results.values;
            notifyDataSetChanged();
            clear();
            int count = filteredData.size();
            for (int i = 0; i < count; i++) {
                add(filteredData.get(i));
            }
            notifyDataSetInvalidated();
        }

    }

    /**
     * Supplies a blank PickerItem when the base adapter asks for its dummy entry.
     */
    @Override
    protected PickerItem getDummyObject() {
        return new PickerItem();
    }

}
