package net.obrino.jiraconnectandroid.home.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.home.search.AdvancedSearchFragment;

/**
 * Module binding the injector factory of the AdvancedSearchFragment
 */
@dagger.Module(subcomponents = HomeUIModule_BindAdvancedSearchFragment.AdvancedSearchFragmentSubcomponent.class)
public abstract class HomeUIModule_BindAdvancedSearchFragment {

  /**
   * Abstract with a private constructor, so it is never instantiated; it only carries the binding
   * declarations.
   */
  private HomeUIModule_BindAdvancedSearchFragment() {
  }

  /**
   * Exposes the subcomponent builder below as the injector factory for AdvancedSearchFragment
   * through the multibound factory map.
   */
  @Binds
  @IntoMap
  @ClassKey(AdvancedSearchFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      AdvancedSearchFragmentSubcomponent.Builder builder);

  // Subcomponents allow Dagger to know about each subcomponent-builder pair for a specific fragment
  // and stores them in the tree.
  @Subcomponent
  public interface AdvancedSearchFragmentSubcomponent extends AndroidInjector<AdvancedSearchFragment> {
    /**
     * Dagger implements this builder; it is the factory bound above.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<AdvancedSearchFragment> {

    }
  }

}
