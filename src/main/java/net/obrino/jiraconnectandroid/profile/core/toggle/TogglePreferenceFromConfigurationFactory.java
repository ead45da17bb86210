/*
 * Builds a TogglePreference from an EditableConfiguration of Boolean. Each call takes one
 * configuration from the provider, so the initial value and the updateValue binding belong to the
 * same instance.
 */
package net.obrino.jiraconnectandroid.profile.core.toggle;

import io.reactivex.Single;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.profile.EditableConfiguration;
import net.obrino.jiraconnectandroid.profile.core.Preference;
import net.obrino.jiraconnectandroid.profile.core.PreferenceFactory;

public class TogglePreferenceFromConfigurationFactory<T> implements PreferenceFactory {

  private Provider<EditableConfiguration<Boolean>> editableConfigurationProvider;

  public TogglePreferenceFromConfigurationFactory(
      Provider<EditableConfiguration<Boolean>> editableConfigurationProvider) {

    this.editableConfigurationProvider = editableConfigurationProvider;
  }

  @Override
  public Single<? extends Preference> createPreference(String name) {
    EditableConfiguration<Boolean> editableConfiguration = editableConfigurationProvider.get();

    return editableConfiguration
        .optValue()
        .map(optValue -> {
          // getOrDefault supplies false as the fallback for the initial switch state.
          boolean value = optValue.getOrDefault(false);

          return new TogglePreference(name, value, editableConfiguration::updateValue);
        });
  }
}
