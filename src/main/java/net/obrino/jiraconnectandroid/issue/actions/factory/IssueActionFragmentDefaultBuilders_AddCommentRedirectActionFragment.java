/*
 * Registers a Dagger subcomponent that injects AddCommentRedirectActionFragment and installs
 * AddCommentInjectionHelper as its module. The class is only read as a module, and the private
 * constructor prevents instances.
 */
package net.obrino.jiraconnectandroid.issue.actions.factory;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.issue.actions.comment.AddCommentRedirectActionFragment;

@dagger.Module(subcomponents = IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment.AddCommentRedirectActionFragmentSubcomponent.class)
public abstract class IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment {
  private IssueActionFragmentDefaultBuilders_AddCommentRedirectActionFragment() {}

  /**
   * Puts the subcomponent's Builder into the map of AndroidInjector factories keyed by fragment
   * class, so dagger.android finds it when injecting AddCommentRedirectActionFragment.
   */
  @Binds
  @IntoMap
  @FragmentKey(AddCommentRedirectActionFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(AddCommentRedirectActionFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = AddCommentRedirectActionFragment.AddCommentInjectionHelper.class)
  public interface AddCommentRedirectActionFragmentSubcomponent extends AndroidInjector<AddCommentRedirectActionFragment> {
    /**
     * AndroidInjector.Builder already acts as an AndroidInjector.Factory, which lets the binding
     * above accept it with no extra methods.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AddCommentRedirectActionFragment> {}
  }
}
