package net.obrino.jiraconnectandroid.jiraconnect.jiraFields;

import android.content.Context;
import android.util.Log;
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

/** Picker adapter over a local list of items.
 * Users can search with [text] and so set the dropdown list to the searching results
 */
public class LocalSinglePickerAdapter extends BasePickerAdapter<PickerItem> implements Filterable {
	// filtering
	private ItemFilter mFilter = new ItemFilter();
	/**
	 * Master list. Filtering always reads from here and never from filteredData, so clearing the
	 * search brings every item back.
	 */
	private ArrayList<PickerItem> items;

	private int padding;
	private Context context;
	// values to store
	private ArrayList<PickerItem> filteredData;
	private ImageView imageView;
	private TextView textView;
	private static Transformation transformation = new RoundedTransformationBuilder().cornerRadiusDp(2).oval(false)
			.build();
	/**
	 * Neither transformation is oval. The "circle" one only has a larger corner radius (15dp
	 * against 2dp).
	 */
	private static Transformation transformationCircle = new RoundedTransformationBuilder().cornerRadiusDp(15)
			.oval(false).build();
	private ImageView selectedIndicator;
	private PickerItem selectedItem;

	/**
	 * Constructor
	 *
	 * @param context The current context.
	 * @param resource The resource ID for a layout file containing a TextView to use when
	 * instantiating views.
	 * @param fieldType Key type of parent component use to decide padding value of dropdown image
	 * @param objects The objects to represent in the ListView.
	 */
	public LocalSinglePickerAdapter(Context context, int resource, int fieldType, ArrayList<PickerItem> objects) {
		super(context, resource, objects);
		this.context = context;
		// copy all the items into a master list
		items = new ArrayList<>();
		filteredData = new ArrayList<>();
		// A null objects list gives an empty adapter instead of throwing.
		items.addAll((objects == null) ? new ArrayList<PickerItem>() : objects);
		filteredData.addAll(items);
		this.getFilter();

		// Picker item padding
		JIRAComponentUtilities utilities = new JIRAComponentUtilities(context);
		// padding belongs to this adapter and comes from its own field type.
		padding = utilities.getPickerItemImagePadding(fieldType);
	}

	/**
	 * Replaces the master list, as after a refresh, and shows all of it.
	 */
	public void setItems(ArrayList<PickerItem> newItems) {
		items = new ArrayList<>(newItems);
		filteredData = items;
		notifyDataSetChanged();
	}

	public void setSelectedItem(PickerItem selectedItem) {
		this.selectedItem = selectedItem;
	}

	public PickerItem getSelectedItem() {
		return selectedItem;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Positions index filteredData, the current search result, not the master list.
		PickerItem item = filteredData.get(position);
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// create unique row(cell) depend on item type
		if (item.isHeaded()) {
			// the header cell
			convertView = inflater.inflate(R.layout.single_picker_header_row, parent, false);
			TextView headerText = (TextView) convertView.findViewById(R.id.header_text);
			headerText.setText(item.getHeaderText());
		} else {// normal cell
			convertView = inflater.inflate(R.layout.single_picker_row, parent, false);
		}

		// img icon of the cells
		imageView = convertView.findViewById(R.id.imageView_singlePicker);
		// image padding to the {@link PickerItem}
		imageView.setPadding(padding, padding, padding, padding);
		// indicator shown for the selected picker item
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
		// item is disabled - change color of text
		if (item.isDisabled()) {
			// Only disabled items are recoloured. Enabled rows keep the layout's colour because
			// each row is freshly inflated.
			textView.setTextColor(context.getResources().getColor(R.color.dark_gray));
		}
		// With no URL, the image view keeps whatever the layout shows.
		if (url != null) {
			// set image circle if is user icon - check gravatar.com or useravatar
			Transformation transformationLocal = (url.contains("useravatar") || url.contains("gravatar.com"))
					? transformationCircle : transformation;
			// The URL goes through getFilteredIconUrl first. The same placeholder is used while
			// loading and on error.
			CommonUtilities.loadIcon(MyApplication.getFilteredIconUrl(url), R.drawable.ic_jiracomponent_placeholder_picker,
					R.drawable.ic_jiracomponent_placeholder_picker, transformationLocal, imageView);
		}
		// the selected picker item shows its indicator
		selectedIndicator.setVisibility((item.isSelected()) ? View.VISIBLE : View.INVISIBLE);
		return super.getView(context, position, convertView);
	}

	/**
	 * Perform filtering by creating a new filter with performFiltering and publishResults.
	 * @return The filtered data.
	 */
	@Override
	public Filter getFilter() {
		// mFilter is set at declaration, so this branch only runs if it was cleared.
		if (mFilter == null) {
			mFilter = new ItemFilter();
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
			// Matching is a case-insensitive substring test. For example, "pro" matches "My
			// Project".
			constraint = (constraint == null) ? null : constraint.toString().toLowerCase();
			FilterResults rs = new FilterResults();

			if (constraint == null || constraint.toString().length() <= 0) {
				synchronized (this) {
					// For an empty search, filteredData becomes the master list object itself, not
					// a copy.
					rs.values = items;
					rs.count = items.size();
				}
			} else {
				ArrayList<PickerItem> mItems = new ArrayList<>();
				for (int i = 0, l = items.size(); i < l; i++) {
					PickerItem item = items.get(i);
					// Every item needs non-null text here.
					String m = item.getText().toLowerCase();
					if (m.contains(constraint))
						mItems.add(item);
				}
				rs.count = mItems.size();
				rs.values = mItems;
			}
			Log.i("TAG ", "Total");
			return rs;
		}

		/**
		 * notify about filtered list to ui thread
		 * @param constraint text
		 * @param results filtered result
		 */
		@Override
		protected void publishResults(CharSequence constraint, FilterResults results) {
			// Runs on the UI thread. filteredData is replaced, then the base adapter's list is
			// cleared and refilled so its count matches what getView indexes.
			filteredData = (ArrayList<PickerItem>) results.values;
			notifyDataSetChanged();

			LocalSinglePickerAdapter.this.clear();
			// update
			int filterSize = 0;
			// A null result leaves the base list empty after clear().
			if (filteredData != null) {
				filterSize = filteredData.size();
				for (int i = 0; i < filterSize; i++) {
					LocalSinglePickerAdapter.this.add(filteredData.get(i));
				}
				notifyDataSetInvalidated();
			}

		}
	}
}
