/*
 * Registers, with Dagger's Android support, a subcomponent that injects CreateProjectActivity. The
 * subcomponent's Builder is bound into a map of AndroidInjector factories, so the code that holds
 * that map can build the activity's injector when it needs one.
 */
package net.obrino.jiraconnectandroid.project;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.project.create.CreateProjectActivity;

@dagger.Module(subcomponents = ProjectUIModule_ProvideCreateProjectActivity.CreateProjectActivitySubcomponent.class)
public abstract class ProjectUIModule_ProvideCreateProjectActivity {

    /**
     * The private constructor means the class is never instantiated; it only holds binding
     * declarations.
     */
    private ProjectUIModule_ProvideCreateProjectActivity() {}

    /**
     * Binding the Builder as a factory for an Activity subtype lets the map hand out a builder
     * that creates a CreateProjectActivitySubcomponent.
     */
    @Binds
    @IntoMap
    abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
            CreateProjectActivitySubcomponent.Builder builder);

    @Subcomponent
    public interface CreateProjectActivitySubcomponent extends AndroidInjector<CreateProjectActivity> {

        abstract class Builder extends AndroidInjector.Builder<CreateProjectActivity> {}
    }
}
