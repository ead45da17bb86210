/*
 * Registers a Dagger subcomponent that performs member injection on CreateShortcutFragment. Its
 * Builder is bound as an AndroidInjector.Factory and added to a multibound map through @IntoMap.
 * The abstract class with a private constructor only carries declarations.
 */
package net.obrino.shortcuts.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.shortcuts.create.CreateShortcutFragment;

@Module(
  subcomponents = ShortcutsUIModule_BindCreateShortcutFragment.CreateShortcutFragmentSubcomponent.class
)
abstract public class ShortcutsUIModule_BindCreateShortcutFragment {
  private ShortcutsUIModule_BindCreateShortcutFragment() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      CreateShortcutFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface CreateShortcutFragmentSubcomponent
      extends AndroidInjector<CreateShortcutFragment> {
    /**
     * Dagger implements this builder; it is seeded with the fragment and builds the injector for
     * it.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<CreateShortcutFragment> {
    }
  }
}
