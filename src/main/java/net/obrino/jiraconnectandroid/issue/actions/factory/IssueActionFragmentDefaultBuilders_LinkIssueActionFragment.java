/*
 * Registers a Dagger subcomponent that injects LinkIssueActionFragment and installs
 * LinkIssueInjectionHelper as its module. The class is only read as a module, and the private
 * constructor prevents instances.
 */
package net.obrino.jiraconnectandroid.issue.actions.factory;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.issue.actions.link.LinkIssueActionFragment;

@dagger.Module(subcomponents = IssueActionFragmentDefaultBuilders_LinkIssueActionFragment.LinkIssueActionFragmentSubcomponent.class)
public abstract class IssueActionFragmentDefaultBuilders_LinkIssueActionFragment {
  private IssueActionFragmentDefaultBuilders_LinkIssueActionFragment() {}

  /**
   * Maps LinkIssueActionFragment.class to the subcomponent's Builder in the AndroidInjector
   * factory map, which is where dagger.android looks up fragment injectors.
   */
  @Binds
  @IntoMap
  @FragmentKey(LinkIssueActionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(LinkIssueActionFragmentSubcomponent.Builder builder);

  /**
   * The helper module's bindings are scoped to this subcomponent alongside the inherited parent
   * bindings.
   */
  @Subcomponent(modules = LinkIssueActionFragment.LinkIssueInjectionHelper.class)
  public interface LinkIssueActionFragmentSubcomponent extends AndroidInjector<LinkIssueActionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LinkIssueActionFragment> {}
  }
}
