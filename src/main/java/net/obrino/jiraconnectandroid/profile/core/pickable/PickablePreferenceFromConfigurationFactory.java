/*
 * Turns a PickableConfiguration into a PickablePreference. Each createPreference call takes one
 * configuration from the provider. It maps that configuration's current value to the key and
 * display text, and binds its loadOptions and updateValue as the options and update sources, so
 * reads and writes reach the same instance.
 */
package net.obrino.jiraconnectandroid.profile.core.pickable;

import io.reactivex.Single;

import javax.inject.Provider;

import net.obrino.jiraconnectandroid.profile.PickableConfiguration;
import net.obrino.jiraconnectandroid.profile.core.Entity;
import net.obrino.jiraconnectandroid.profile.core.Preference;
import net.obrino.jiraconnectandroid.profile.core.PreferenceFactory;

public class PickablePreferenceFromConfigurationFactory<T> implements PreferenceFactory {

  private final Provider<PickableConfiguration<Entity>> pickableConfigurationProvider;

  public PickablePreferenceFromConfigurationFactory(
      Provider<PickableConfiguration<Entity>> pickableConfigurationProvider) {

    this.pickableConfigurationProvider = pickableConfigurationProvider;
  }

  @Override
  public Single<? extends Preference> createPreference(String name) {
    PickableConfiguration<Entity> pickableConfiguration = pickableConfigurationProvider.get();

    // The preference is built inside map, so it exists only once the configuration's value is
    // emitted; optSelection pulls the key and the name out of that value.
    return pickableConfiguration
        .optValue()
        .map(optValue -> new PickablePreference(
            name,
            optValue.optSelection(Entity::getKey),
            optValue.optSelection(Entity::getName),
            pickableConfiguration::loadOptions,
            pickableConfiguration::updateValue));
  }
}
