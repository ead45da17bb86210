/*
 * A preference whose value is picked from a list of entities. It keeps the chosen key and display
 * text and fetches candidates through an OptionsSource. On a choice it updates those fields, asks
 * the UpdateSource for a Completable and passes it to the change listener, so the listener must be
 * set before chooseOption runs.
 */
package net.obrino.jiraconnectandroid.profile.core.pickable;

import io.reactivex.Completable;
import io.reactivex.Observable;

import net.obrino.jiraconnectandroid.profile.core.Entity;
import net.obrino.jiraconnectandroid.profile.core.Preference;

public class PickablePreference extends Preference {

  private String valueKey;
  private String valueText;
  private OptionsSource optionsSource;
  private UpdateSource updateSource;
  private OnChangeListener listener;

  public PickablePreference(String name, String valueKey, String valueText,
      OptionsSource optionsSource, UpdateSource updateSource) {
    super(name);

    this.valueKey = valueKey;
    this.valueText = valueText;
    this.optionsSource = optionsSource;
    this.updateSource = updateSource;
  }

  public String getValueKey() {
    return valueKey;
  }

  public String getValueText() {
    return valueText;
  }

  public Observable<Entity> loadOptions(int offset, int limit, String containsString) {
    return optionsSource.createOptionsStream(offset, limit, containsString);
  }

  /**
   * A null option clears both key and text, and the update stream is still built and reported,
   * with null as the selection.
   */
  public void chooseOption(Entity option) {
    valueText = option == null ? null : option.getName();
    valueKey = option != null ? option.getKey() : null;

    Completable updateStream = updateSource.createUpdateStream(option);

    // This object does not subscribe to the stream itself; it hands the Completable to the
    // listener along with this preference.
    listener.onPreferenceChanged(this, updateStream);
  }

  @Override
  public void setPreferenceChangeListener(OnChangeListener listener) {
    this.listener = listener;
  }

  public interface OptionsSource {
    Observable<Entity> createOptionsStream(int offset, int limit,
        String containsString);
  }

  public interface UpdateSource {
    Completable createUpdateStream(Entity selection);
  }
}
