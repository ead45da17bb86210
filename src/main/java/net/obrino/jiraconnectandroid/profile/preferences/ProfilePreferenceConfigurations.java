/*
 * Supplies four pickable configurations of Entity values, one each for the default dashboard,
 * agile board, project config and JSD project.
 */
package net.obrino.jiraconnectandroid.profile.preferences;

import net.obrino.jiraconnectandroid.profile.PickableConfiguration;
import net.obrino.jiraconnectandroid.profile.core.Entity;

public interface ProfilePreferenceConfigurations {
    PickableConfiguration<Entity> defaultDashboard();
    PickableConfiguration<Entity> defaultAgileBoard();
    PickableConfiguration<Entity> defaultProjectConfig();
    PickableConfiguration<Entity> defaultJSDProject();
}
