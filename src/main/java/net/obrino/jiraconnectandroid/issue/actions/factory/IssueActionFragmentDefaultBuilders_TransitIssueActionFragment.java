/*
 * Registers a Dagger subcomponent that injects TransitIssueActionFragment and installs
 * TransitIssueInjectionHelper as its module. The class is only read as a module, and the private
 * constructor prevents instances.
 */
package net.obrino.jiraconnectandroid.issue.actions.factory;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.issue.actions.transition.TransitIssueActionFragment;

@dagger.Module(subcomponents = IssueActionFragmentDefaultBuilders_TransitIssueActionFragment.TransitIssueActionFragmentSubcomponent.class)
public abstract class IssueActionFragmentDefaultBuilders_TransitIssueActionFragment {
  private IssueActionFragmentDefaultBuilders_TransitIssueActionFragment() {}

  /**
   * Puts the subcomponent's Builder into the AndroidInjector factory map under
   * TransitIssueActionFragment.class, so dagger.android routes injection of that fragment here.
   */
  @Binds
  @IntoMap
  @FragmentKey(TransitIssueActionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(TransitIssueActionFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = TransitIssueActionFragment.TransitIssueInjectionHelper.class)
  public interface TransitIssueActionFragmentSubcomponent extends AndroidInjector<TransitIssueActionFragment> {
    /**
     * The builder binds the fragment instance, making it injectable into the helper module's
     * provider methods.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<TransitIssueActionFragment> {}
  }
}
