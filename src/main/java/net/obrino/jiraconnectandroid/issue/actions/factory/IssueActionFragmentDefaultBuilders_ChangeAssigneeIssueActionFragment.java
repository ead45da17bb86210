/*
 * Registers a Dagger subcomponent that injects ChangeAssigneeActionFragment and installs
 * ChangeAssigneeInjectionHelper as its module. The class is only read as a module, and the private
 * constructor prevents instances.
 */
package net.obrino.jiraconnectandroid.issue.actions.factory;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.issue.actions.assignee.ChangeAssigneeActionFragment;

@dagger.Module(subcomponents = IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment.ChangeAssigneeActionFragmentSubcomponent.class)
public abstract class IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment {
  private IssueActionFragmentDefaultBuilders_ChangeAssigneeIssueActionFragment() {}

  /**
   * Adds the subcomponent's Builder to the fragment-keyed map of AndroidInjector factories under
   * ChangeAssigneeActionFragment.class, which is how dagger.android finds an injector for that
   * fragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(ChangeAssigneeActionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(ChangeAssigneeActionFragmentSubcomponent.Builder builder);

  /**
   * Bindings in the helper module are visible only inside this subcomponent, along with those
   * inherited from its parent.
   */
  @Subcomponent(modules = ChangeAssigneeActionFragment.ChangeAssigneeInjectionHelper.class)
  public interface ChangeAssigneeActionFragmentSubcomponent extends AndroidInjector<ChangeAssigneeActionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ChangeAssigneeActionFragment> {}
  }
}
