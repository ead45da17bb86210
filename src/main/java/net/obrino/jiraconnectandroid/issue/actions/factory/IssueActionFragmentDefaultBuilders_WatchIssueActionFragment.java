/*
 * Registers a Dagger subcomponent that injects WatchIssueActionFragment and installs
 * WatchIssueInjectionHelper as its module. The class is only read as a module, and the private
 * constructor prevents instances.
 */
package net.obrino.jiraconnectandroid.issue.actions.factory;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.issue.actions.watch.WatchIssueActionFragment;

@dagger.Module(subcomponents = IssueActionFragmentDefaultBuilders_WatchIssueActionFragment.WatchIssueActionFragmentSubcomponent.class)
public abstract class IssueActionFragmentDefaultBuilders_WatchIssueActionFragment {
  private IssueActionFragmentDefaultBuilders_WatchIssueActionFragment() {}

  /**
   * Maps WatchIssueActionFragment.class to the subcomponent's Builder in the fragment-keyed
   * AndroidInjector factory map that dagger.android uses for injection.
   */
  @Binds
  @IntoMap
  @FragmentKey(WatchIssueActionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(WatchIssueActionFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = WatchIssueActionFragment.WatchIssueInjectionHelper.class)
  public interface WatchIssueActionFragmentSubcomponent extends AndroidInjector<WatchIssueActionFragment> {
    /**
     * The builder binds the fragment instance for use by bindings inside this subcomponent.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WatchIssueActionFragment> {}
  }
}
