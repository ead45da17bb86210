/*
 * Registers a Dagger subcomponent that injects DeleteIssueActionFragment. It installs
 * DeleteIssueInjectionHelper, whose presenter method is reached through the module-based presenter
 * factory.
 */
package net.obrino.jiraconnectandroid.issue.actions.factory;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.issue.actions.delete.DeleteIssueActionFragment;

@dagger.Module(subcomponents = IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment.DeleteIssueActionFragmentSubcomponent.class)
public abstract class IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment {
  private IssueActionFragmentDefaultBuilders_DeleteIssueActionFragment() {}

  /**
   * Maps DeleteIssueActionFragment.class to this subcomponent's Builder in the AndroidInjector
   * factory map used by dagger.android.
   */
  @Binds
  @IntoMap
  @FragmentKey(DeleteIssueActionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(DeleteIssueActionFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = DeleteIssueActionFragment.DeleteIssueInjectionHelper.class)
  public interface DeleteIssueActionFragmentSubcomponent extends AndroidInjector<DeleteIssueActionFragment> {
    /**
     * The builder binds the fragment instance, which is how the presenter factory's fragment
     * provider is satisfied.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<DeleteIssueActionFragment> {}
  }
}
