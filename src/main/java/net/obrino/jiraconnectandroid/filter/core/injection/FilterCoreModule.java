/*
 * Tells Dagger which concrete class to supply for each of seven filter interfaces: two
 * repositories, three Retrofit-backed networks, a listing fragment factory and a shortcuts
 * navigation host. Each abstract @Binds method maps its return type to its parameter type, so any
 * injection point asking for the interface receives the implementation, which Dagger must itself
 * be able to construct. Only the last two bindings carry @Singleton, so only those two yield one
 * shared instance per singleton-scoped component.
 */
package net.obrino.jiraconnectandroid.filter.core.injection;

import dagger.Binds;
import dagger.Module;

import javax.inject.Singleton;

import net.obrino.jiraconnectandroid.core.trash.FilterListingFragmentFactory;
import net.obrino.jiraconnectandroid.core.trash.IssueShortcutsNavigationHost;
import net.obrino.jiraconnectandroid.filter.IssueShortcutsNavigation;
import net.obrino.jiraconnectandroid.filter.core.FilterRepository;
import net.obrino.jiraconnectandroid.filter.core.PresetFilterRepository;
import net.obrino.jiraconnectandroid.filter.core.data.FilterCloudNetwork;
import net.obrino.jiraconnectandroid.filter.core.data.FilterMixSourceRepository;
import net.obrino.jiraconnectandroid.filter.core.data.FilterServerNetwork;
import net.obrino.jiraconnectandroid.filter.core.data.FilterUniversalNetwork;
import net.obrino.jiraconnectandroid.filter.core.data.PresetFilterResourceRepository;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitCloudNetwork;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitServerNetwork;
import net.obrino.jiraconnectandroid.filter.core.data.network.FilterRetrofitUniversalNetwork;
import net.obrino.jiraconnectandroid.filter.listing.FilterListingFragmentFactoryImpl;

@Module
public abstract class FilterCoreModule {

	/**
	 * No scope on this binding, so each injection gets whatever FilterMixSourceRepository's own
	 * scope allows, a fresh instance if it has none.
	 */
	@Binds
	abstract FilterRepository filterRepository(final FilterMixSourceRepository filterRepository);

	@Binds
	abstract PresetFilterRepository presetFilterRepository(final PresetFilterResourceRepository presetFilterRepository);

	/**
	 * The cloud, server and universal network interfaces each map to their Retrofit class; Dagger
	 * ignores the parameter names.
	 */
	@Binds
	abstract FilterCloudNetwork cloudFilterNetwork(final FilterRetrofitCloudNetwork filterwhich);

	@Binds
	abstract FilterServerNetwork serverFilterNetwork(final FilterRetrofitServerNetwork filterWhich);

	@Binds
	abstract FilterUniversalNetwork universalFilterNetwork(final FilterRetrofitUniversalNetwork filterWhich);

	@Binds
	@Singleton
	abstract FilterListingFragmentFactory filterListingFragmentFactory(final FilterListingFragmentFactoryImpl factory);

	/**
	 * Likewise shared: one IssueShortcutsNavigation instance serves every
	 * IssueShortcutsNavigationHost request in the component.
	 */
	@Binds
	@Singleton
	abstract IssueShortcutsNavigationHost issuesNavigation(final IssueShortcutsNavigation issuesNavigation);
}
