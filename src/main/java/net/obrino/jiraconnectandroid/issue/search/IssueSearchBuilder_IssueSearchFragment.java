/*
 * Dagger module that registers IssueSearchFragment in the Android injector map. The @Binds method
 * keys the subcomponent's Builder by the fragment class, so injecting an IssueSearchFragment finds
 * this Builder, which creates an IssueSearchFragmentSubcomponent whose IssueSearchInjectionHelper
 * module supplies the fragment's dependencies.
 */
package net.obrino.jiraconnectandroid.issue.search;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IssueSearchBuilder_IssueSearchFragment.IssueSearchFragmentSubcomponent.class
)
public abstract class IssueSearchBuilder_IssueSearchFragment {
  private IssueSearchBuilder_IssueSearchFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(IssueSearchFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(IssueSearchFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = {
      IssueSearchBuilder.IssueSearchInjectionHelper.class
  })
  public interface IssueSearchFragmentSubcomponent extends AndroidInjector<IssueSearchFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IssueSearchFragment> {
    }
  }
}
