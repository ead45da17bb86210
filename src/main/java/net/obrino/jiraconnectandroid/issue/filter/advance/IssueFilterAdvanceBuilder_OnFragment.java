/*
 * Wires IssueFilterAdvanceFragment into fragment injection. The subcomponent builder is bound into
 * the fragment-keyed injector factory map under IssueFilterAdvanceFragment.class. Each
 * subcomponent created from it installs IssueFilterAdvancedInjectionHelper, which provides the
 * presenter that the fragment's members injector assigns.
 */
package net.obrino.jiraconnectandroid.issue.filter.advance;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.android.support.FragmentKey;
import dagger.multibindings.IntoMap;

@dagger.Module(
    subcomponents = IssueFilterAdvanceBuilder_OnFragment.IssueFilterAdvanceFragmentSubcomponent.class
)
public abstract class IssueFilterAdvanceBuilder_OnFragment {
  /**
   * Private, since the class exists only to declare bindings and is never instantiated.
   */
  private IssueFilterAdvanceBuilder_OnFragment() {}
  @Binds
  @IntoMap
  @FragmentKey(IssueFilterAdvanceFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      IssueFilterAdvanceFragmentSubcomponent.Builder builder);

  @Subcomponent(modules = IssueFilterAdvanceBuilder.IssueFilterAdvancedInjectionHelper.class)
  public interface IssueFilterAdvanceFragmentSubcomponent extends AndroidInjector<IssueFilterAdvanceFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<IssueFilterAdvanceFragment> {}
  }
}
