package net.obrino.jiraconnectandroid.issue.filter.basic.factory

import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentsSource

/**
 * Binds the hardcoded source of the basic filter component factories.
 */
@Module
abstract class FilterBasicComponentFactoriesModule {

    /**
     * Every request for FilterComponentsSource gets FilterComponentsHardcodedSource.
     */
    @Binds
    abstract fun hardcodedSource(hardcodedSource: FilterComponentsHardcodedSource): FilterComponentsSource

}
