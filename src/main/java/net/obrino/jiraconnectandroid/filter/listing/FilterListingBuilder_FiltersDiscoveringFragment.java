/*
 * Declares the injector subcomponent for FilterListingFragment and puts its builder into the map
 * of fragment injector factories under the FilterListingFragment class key.
 * AndroidSupportInjection.inject looks up that fragment's factory in this map.
 */
package net.obrino.jiraconnectandroid.filter.listing;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

@dagger.Module(subcomponents = FilterListingBuilder_FiltersDiscoveringFragment.FilterListingFragmentSubcomponent.class)
public abstract class FilterListingBuilder_FiltersDiscoveringFragment {
  private FilterListingBuilder_FiltersDiscoveringFragment() {}

  @Binds
  @IntoMap
  @ClassKey(FilterListingFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      FilterListingFragmentSubcomponent.Builder builder);

  /**
   * The subcomponent installs FilterListingInjectionHelper, so the Presenter it injects comes from
   * that module's provide method.
   */
  @Subcomponent(modules = FilterListingBuilder.FilterListingInjectionHelper.class)
  public interface FilterListingFragmentSubcomponent extends AndroidInjector<FilterListingFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<FilterListingFragment> {
    }
  }
}
