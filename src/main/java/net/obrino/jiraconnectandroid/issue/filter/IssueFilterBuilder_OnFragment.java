/*
 * Wires IssueFilterFragment into fragment injection. The binding stores the subcomponent builder
 * in the fragment-keyed injector factory map under IssueFilterFragment.class. Each subcomponent
 * built from it installs IssueFilterInjectionHelper, whose presenter binding then fills the
 * fragment.
 */
package net.obrino.jiraconnectandroid.issue.filter;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = IssueFilterBuilder_OnFragment.IssueFilterFragmentSubcomponent.class)
public abstract class IssueFilterBuilder_OnFragment {
  /**
   * Private, because the class only declares bindings and is never instantiated.
   */
  private IssueFilterBuilder_OnFragment() {}
  @Binds
  @IntoMap
  @FragmentKey(IssueFilterFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      IssueFilterFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = IssueFilterBuilder.IssueFilterInjectionHelper.class)
  public interface IssueFilterFragmentSubcomponent extends AndroidInjector<IssueFilterFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IssueFilterFragment> {}
  }
}
