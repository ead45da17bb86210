/*
 * Ties ShortcutNameAndUrlDialog into Dagger injection through a dedicated subcomponent. The @Binds
 * method exposes the subcomponent Builder as a fragment AndroidInjector.Factory inside a
 * multibound map. No instance of the module can be created, since its constructor is private.
 */
package net.obrino.shortcuts.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.shortcuts.create.dialog.ShortcutNameAndUrlDialog;

@Module(
  subcomponents = ShortcutsUIModule_BindShortcutNameAndUrlDialog.ShortcutNameAndUrlDialogSubcomponent.class
)
abstract public class ShortcutsUIModule_BindShortcutNameAndUrlDialog {
  private ShortcutsUIModule_BindShortcutNameAndUrlDialog() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ShortcutNameAndUrlDialogSubcomponent.Builder builder);

  @Subcomponent
  public interface ShortcutNameAndUrlDialogSubcomponent
      extends AndroidInjector<ShortcutNameAndUrlDialog> {
    /**
     * Seeded with the dialog before build, so the built subcomponent can inject that instance.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShortcutNameAndUrlDialog> {
    }
  }
}
