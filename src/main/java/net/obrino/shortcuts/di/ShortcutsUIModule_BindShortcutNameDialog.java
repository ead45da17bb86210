/*
 * Declares the Dagger subcomponent used to inject ShortcutNameDialog. The subcomponent's Builder
 * is bound, with @Binds and @IntoMap, as a factory in the map of fragment injectors. The private
 * constructor prevents instances of this declaration-only module.
 */
package net.obrino.shortcuts.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.shortcuts.create.dialog.ShortcutNameDialog;

@Module(
  subcomponents = ShortcutsUIModule_BindShortcutNameDialog.ShortcutNameDialogSubcomponent.class
)
abstract public class ShortcutsUIModule_BindShortcutNameDialog {
  private ShortcutsUIModule_BindShortcutNameDialog() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ShortcutNameDialogSubcomponent.Builder builder);

  @Subcomponent
  public interface ShortcutNameDialogSubcomponent extends AndroidInjector<ShortcutNameDialog> {
    /**
     * Takes the dialog as its seed instance and builds the subcomponent whose inject fills that
     * dialog's fields.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ShortcutNameDialog> {
    }
  }
}
