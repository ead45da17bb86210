/*
 * Registers the project feature's activities and fragments with dagger.android. It generates one
 * subcomponent per screen, so each screen can have its fields injected from the parent graph,
 * including ProjectModule's bindings.
 */
package net.obrino.jiraconnectandroid.project

import dagger.Module
import dagger.android.ContributesAndroidInjector
import net.obrino.jiraconnectandroid.project.components.ComponentsFragment
import net.obrino.jiraconnectandroid.project.components.details.ProjectComponentDetailsActivity
import net.obrino.jiraconnectandroid.project.create.CreateProjectActivity
import net.obrino.jiraconnectandroid.project.details.DetailsActivity
import net.obrino.jiraconnectandroid.project.outer.OuterFragmentActivity
import net.obrino.jiraconnectandroid.project.picker.ProjectPickerFragment
import net.obrino.jiraconnectandroid.project.versions.VersionsFragment
import net.obrino.jiraconnectandroid.project.versions.create.CreateVersionActivity
import net.obrino.jiraconnectandroid.project.versions.details.ProjectVersionDetailsActivity

/**
 * Abstract because Dagger generates what these methods stand for; no instance of this module is
 * ever created.
 */
@Module
abstract class ProjectUIModule {

    /**
     * A screen only gets an injector if its class is returned by one of these methods. A screen
     * missing from this list fails at runtime when it asks dagger.android to inject it.
     */
    @ContributesAndroidInjector
    abstract fun bindOuterFragmentActivity(): OuterFragmentActivity

    @ContributesAndroidInjector
    abstract fun bindProjectPickerFragment(): ProjectPickerFragment

    @ContributesAndroidInjector
    abstract fun bindDetailsActivity(): DetailsActivity

    @ContributesAndroidInjector
    abstract fun bindProjectComponentsFragment(): ComponentsFragment

    /**
     * Dagger reads only the return type and never calls these methods, so the provide prefix here
     * behaves the same as the bind prefix on the others.
     */
    @ContributesAndroidInjector
    abstract fun provideCreateProjectActivity(): CreateProjectActivity

    @ContributesAndroidInjector
    abstract fun bindProjectComponentsDetailsActivity(): ProjectComponentDetailsActivity

    @ContributesAndroidInjector
    abstract fun bindProjectVersionsFragment(): VersionsFragment

    @ContributesAndroidInjector
    abstract fun bindProjectVersionDetailsActivity(): ProjectVersionDetailsActivity

    @ContributesAndroidInjector
    abstract fun bindCreateVersionActivity(): CreateVersionActivity

}
