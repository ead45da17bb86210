/*
 * Creates pickable preference rows and, on binding, makes a tap open a picker through the
 * OnShowPickerListener passed in. The picker takes the preference name as title, the current key
 * as selection and maxSelection 1. It pages items from the preference's options, turning each
 * entity into a PickerItem. The picked result goes back through chooseOption, which stores it and
 * reports the change.
 */
package net.obrino.jiraconnectandroid.profile.core.pickable;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import net.obrino.jiraconnectandroid.core.xmlUi.picker.IPickable;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.Picker;
import net.obrino.jiraconnectandroid.core.xmlUi.picker.PickerItem;
import net.obrino.jiraconnectandroid.profile.core.Entity;
import net.obrino.jiraconnectandroid.profile.core.Preference;
import net.obrino.jiraconnectandroid.profile.core.PreferenceViewFactory;

public class PickablePreferenceViewFactory implements PreferenceViewFactory {

  private OnShowPickerListener onShowPickerListener;

  public PickablePreferenceViewFactory(OnShowPickerListener onShowPickerListener) {
    this.onShowPickerListener = onShowPickerListener;
  }

  @Override
  public View createView(LayoutInflater parent, ViewGroup parentLayout) {
    return new PickablePreferenceWidget(parent.getContext(),  null);
  }

  @Override
  public void bindView(View view, Preference preference) {
    PickablePreferenceWidget pickablePreferenceWidget = (PickablePreferenceWidget) view;
    // The casts need a widget made by createView and a PickablePreference; other types throw
    // ClassCastException.
    pickablePreferenceWidget.setPreference((PickablePreference) preference);


    pickablePreferenceWidget.setActionsListener(pref -> {
      // When no value is chosen, the selection list holds a single null element, because asList
      // wraps the null key.
      onShowPickerListener.onShowPicker(
          new Picker.Builder()
              .maxSelection(1)
              .toolbarTitle(pref.getName())
              .selection(Arrays.asList(pref.getValueKey()))
              .requestItemsAction((offset, limit, containsString) -> pref
                  .loadOptions(offset, limit, containsString)
                  .<IPickable>map(entity -> new PickerItem(entity.getName(), entity.getIcon(), entity.getKey())).toList())
              .observer(pickables -> {
                // Exactly one picked item becomes the new value, rebuilt as an Entity from its
                // key, text and image URL. An empty result, or any other count, clears the value
                // through chooseOption(null).
                if (pickables.size() == 1) {
                  IPickable selection = pickables.get(0);
                  pref.chooseOption(new Entity(selection.getKey(), selection.getText(), selection.getImageURL()));
                }
                else
                  pref.chooseOption(null);
              })
              .build());
    });
  }

  public interface OnShowPickerListener {
    void onShowPicker(Picker picker);
  }
}
