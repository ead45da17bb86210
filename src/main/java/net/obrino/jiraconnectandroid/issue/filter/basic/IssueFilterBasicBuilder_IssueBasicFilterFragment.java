/*
 * Registers the injector for IssueFilterBasicFragment in Dagger's per-fragment injector map. A
 * subcomponent is declared here, and a map entry keyed by the fragment class points at that
 * subcomponent's builder, so injecting the fragment builds the subcomponent with the filter
 * factories and presenter helper modules.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.issue.filter.basic.factory.FilterBasicComponentFactoriesModule;

@dagger.Module(
  subcomponents = IssueFilterBasicBuilder_IssueBasicFilterFragment.IssueFilterBasicFragmentSubcomponent.class
)
public abstract class IssueFilterBasicBuilder_IssueBasicFilterFragment {
  /**
   * The private constructor stops this module from being instantiated, because it only holds
   * abstract declarations.
   */
  private IssueFilterBasicBuilder_IssueBasicFilterFragment() {}

  @Binds
  @IntoMap
  @FragmentKey(IssueFilterBasicFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      IssueFilterBasicFragmentSubcomponent.Builder builder);

  @Subcomponent(
    modules = {
      FilterBasicComponentFactoriesModule.class,
      IssueFilterBasicBuilder.IssueFilterBasicInjectionHelper.class
    }
  )
  public interface IssueFilterBasicFragmentSubcomponent
      extends AndroidInjector<IssueFilterBasicFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IssueFilterBasicFragment> {}
  }
}
