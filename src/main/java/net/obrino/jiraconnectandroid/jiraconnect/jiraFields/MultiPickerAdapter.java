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
import java.util.List;

import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.utils.CommonUtilities;

/** Adapter of the picker list, filter list check out selected items to show their selected indicator
 * Used to show searching items from user input [text]
 */
public class MultiPickerAdapter extends BasePickerAdapter<PickerItem> implements Filterable {
	// filtering
	private MultiPickerAdapter.ItemFilter mFilter = new MultiPickerAdapter.ItemFilter();
	private ArrayList<PickerItem> items;

	private int padding;
	private Context context;
	// values to store
	private ArrayList<PickerItem> filteredData;
	private ImageView imageView;
	private TextView textView;
	/**
	 * One 15dp rounded-corner transformation is used for every icon, with no choice based on the
	 * URL.
	 */
	private static Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(15).oval(false).build();
	private ImageView selectedIndicator;

	public MultiPickerAdapter(Context context, int resource, int fieldType, List<PickerItem> objects) {
		super(context, resource, objects);
		this.context = context;
		// copy all the items into a master list
		items = new ArrayList<>();
		filteredData = new ArrayList<>();
		// objects must not be null; ArrayList.addAll throws on null.
		items.addAll(objects);
		filteredData.addAll(items);
		this.getFilter();

		// Picker item padding
		JIRAComponentUtilities utilities = new JIRAComponentUtilities(context);
		padding = utilities.getPickerItemImagePadding(fieldType);
	}

	@Override
	public PickerItem getItem(int position) {
		// Positions refer to the filtered list, so a tapped row maps to the item shown.
		return filteredData.get(position);
	}

	/**
	 * Selection is read from the master list, so items hidden by the current search still count.
	 */
	public ArrayList<PickerItem> getSelectedItems() {
		ArrayList<PickerItem> selectedItems = new ArrayList<>();
		for (PickerItem item : items) {
			if (item.isSelected())
				selectedItems.add(item);
		}
		return selectedItems;
	}

	/**
	 * Both lists are reset to the full list, dropping any current search result. The base
	 * adapter's own list is not touched here.
	 */
	public void update(List<PickerItem> items) {
		this.items = new ArrayList<>();
		this.filteredData = new ArrayList<>();
		this.items.addAll(items);
		this.filteredData.addAll(this.items);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		PickerItem item = filteredData.get(position);
		// A new row is inflated for every position, so no state carries over from a recycled view.
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// create the row(cell)
		convertView = inflater.inflate(R.layout.single_picker_row, parent, false);
		// img icon of the cells
		imageView = convertView.findViewById(R.id.imageView_singlePicker);
		// image padding to the {@link PickerItem}
		imageView.setPadding(padding, padding, padding, padding);
		// indicator shown for a selected picker item
		selectedIndicator = convertView.findViewById(R.id.selected);
		// the content of item
		textView = convertView.findViewById(R.id.textView_singlePicker);

		// do not change cells that don't show data
		if (hasDummyObject && position == 0)
			return super.getView(context, position, convertView);

		String mText = item.getText();
		String url = item.getImageURL();

		// apply data to view
		textView.setText(mText);
		if (url != null) {
			// The URL is loaded as given.
			CommonUtilities.loadIcon(url, R.drawable.ic_jiracomponent_placeholder_picker, R.drawable.ic_jiracomponent_placeholder_picker, transformation, imageView);
		}

		// the selected picker items show their indicator
		selectedIndicator.setVisibility((item.isSelected()) ? View.VISIBLE : View.INVISIBLE);
		return super.getView(context, position, convertView);
	}

	/**
	 * Perform filtering by creating a new filter with performFiltering and publishResults.
	 * @return The filtered data.
	 */
	@Override
	public Filter getFilter() {
		if (mFilter == null) {
			mFilter = new MultiPickerAdapter.ItemFilter();
		}
		return mFilter;
	}

	@Override
	protected PickerItem getDummyObject() {

		return new PickerItem();
	}

	/**
	 * Class extending {@link Filter} that helps to filter the views based on the users keyboard input.
	 */
	private class ItemFilter extends Filter {
		/**
		 * @param constraint The search value.
		 * @return Filter result. {@link Filter.FilterResults}
		 */
		@Override
		protected FilterResults performFiltering(CharSequence constraint) {
			// Case-insensitive substring match against each item's text, which must be non-null.
			constraint = constraint.toString().toLowerCase();
			FilterResults rs = new FilterResults();

			if (constraint == null || constraint.toString().length() <= 0) {
				synchronized (this) {
					// For an empty search, filteredData becomes the master list object itself.
					rs.values = items;
					rs.count = items.size();
				}
			} else {
				ArrayList<PickerItem> fItems = new ArrayList<PickerItem>();
				for (int i = 0, l = items.size(); i < l; i++) {
					PickerItem item = items.get(i);
					String m = item.getText().toLowerCase();
					if (m.contains(constraint))
						fItems.add(item);
				}
				rs.count = fItems.size();
				rs.values = fItems;
			}
			return rs;
		}

		/**
		 * notify about filtered list to ui thread
		 * @param constraint text
		 * @param results filtered result
		 */
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the UI thread. results.values must be a non-null list, since its size is
			// read without a check.
			filteredData = (ArrayList<PickerItem>) results.values;
			MultiPickerAdapter.this.notifyDataSetChanged();

			MultiPickerAdapter.this.clear();
			// update
			for (int i = 0, l = filteredData.size(); i < l; i++)
				MultiPickerAdapter.this.add(filteredData.get(i));
			MultiPickerAdapter.this.notifyDataSetInvalidated();
		}
	}
}
