/*
 * Supplies one pickable configuration of Entity values, for the language setting.
 */
package net.obrino.jiraconnectandroid.profile.setting;

import net.obrino.jiraconnectandroid.profile.PickableConfiguration;
import net.obrino.jiraconnectandroid.profile.core.Entity;

public interface ProfileSettingConfigurations {

    PickableConfiguration<Entity> languageConfig();
}
