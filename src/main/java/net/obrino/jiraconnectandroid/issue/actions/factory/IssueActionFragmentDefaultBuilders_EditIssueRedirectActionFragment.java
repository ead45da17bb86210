/*
 * Registers a Dagger subcomponent that injects EditIssueRedirectActionFragment. The class is only
 * read as a module, and the private constructor prevents instances.
 */
package net.obrino.jiraconnectandroid.issue.actions.factory;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.issue.actions.edit.EditIssueRedirectActionFragment;

@dagger.Module(subcomponents = IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment.EditIssueRedirectActionFragmentSubcomponent.class)
public abstract class IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment {
  private IssueActionFragmentDefaultBuilders_EditIssueRedirectActionFragment() {}

  /**
   * Adds the subcomponent's Builder to the AndroidInjector factory map under
   * EditIssueRedirectActionFragment.class, so dagger.android can inject that fragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(EditIssueRedirectActionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(EditIssueRedirectActionFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent lists no modules, so the fragment's EditIssueIntentProvider has to come from
   * bindings inherited from the parent component.
   */
  @Subcomponent
  public interface EditIssueRedirectActionFragmentSubcomponent extends AndroidInjector<EditIssueRedirectActionFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<EditIssueRedirectActionFragment> {}
  }
}
