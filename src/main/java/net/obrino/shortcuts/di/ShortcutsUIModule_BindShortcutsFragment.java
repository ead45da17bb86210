/*
 * Registers the Dagger subcomponent that injects ShortcutsFragment. Its Builder is placed in the
 * fragment injector map under the ShortcutsFragment class key. A lookup for that fragment
 * therefore finds the factory that builds this subcomponent.
 */
package net.obrino.shortcuts.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.ClassKey;
import dagger.multibindings.IntoMap;

import net.obrino.shortcuts.main.presentation.ShortcutsFragment;

@Module(
  subcomponents = ShortcutsUIModule_BindShortcutsFragment.ShortcutsFragmentSubcomponent.class
)
abstract public class ShortcutsUIModule_BindShortcutsFragment {
  private ShortcutsUIModule_BindShortcutsFragment() {}

  @Binds
  @IntoMap
  @ClassKey(ShortcutsFragment.class)
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ShortcutsFragmentSubcomponent.Builder builder);

  @Subcomponent
  public interface ShortcutsFragmentSubcomponent extends AndroidInjector<ShortcutsFragment> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShortcutsFragment> {
    }
  }
}
