/*
 * Registers a Dagger subcomponent that injects CreateSubTaskRedirectFragment and installs
 * CreateSubTaskInjectionHelper as its module. The class is only read as a module, and the private
 * constructor prevents instances.
 */
package net.obrino.jiraconnectandroid.issue.actions.factory;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.issue.actions.subtask.CreateSubTaskRedirectFragment;

@dagger.Module(subcomponents = IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment.CreateSubTaskRedirectFragmentSubcomponent.class)
public abstract class IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment {
  private IssueActionFragmentDefaultBuilders_CreateSubTaskRedirectionFragment() {}

  /**
   * Stores the subcomponent's Builder in the fragment-keyed AndroidInjector factory map under
   * CreateSubTaskRedirectFragment.class, so injection for that fragment goes through this
   * subcomponent.
   */
  @Binds
  @IntoMap
  @FragmentKey(CreateSubTaskRedirectFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(CreateSubTaskRedirectFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = CreateSubTaskRedirectFragment.CreateSubTaskInjectionHelper.class)
  public interface CreateSubTaskRedirectFragmentSubcomponent extends AndroidInjector<CreateSubTaskRedirectFragment> {
    /**
     * The builder receives the fragment instance, making it available to the helper module's
     * bindings.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateSubTaskRedirectFragment> {}
  }
}
