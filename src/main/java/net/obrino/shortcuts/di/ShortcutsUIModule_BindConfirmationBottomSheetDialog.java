/*
 * Declares a Dagger module that registers the injection subcomponent for
 * ConfirmationBottomSheetDialog. The @Binds method contributes the subcomponent's Builder into a
 * multibound map of fragment injector factories, and Dagger supplies that Builder's
 * implementation. The private constructor keeps the module from being instantiated.
 */
package net.obrino.shortcuts.di;

import androidx.fragment.app.Fragment;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.shortcuts.main.presentation.ConfirmationBottomSheetDialog;

@Module(
  subcomponents = ShortcutsUIModule_BindConfirmationBottomSheetDialog.ConfirmationBottomSheetDialogSubcomponent.class
)
abstract public class ShortcutsUIModule_BindConfirmationBottomSheetDialog {
  private ShortcutsUIModule_BindConfirmationBottomSheetDialog() {}

  @Binds
  @IntoMap
  abstract AndroidInjector.Factory<? extends Fragment> bindAndroidInjectorFactory(
      ConfirmationBottomSheetDialogSubcomponent.Builder builder);

  @Subcomponent
  public interface ConfirmationBottomSheetDialogSubcomponent
      extends AndroidInjector<ConfirmationBottomSheetDialog> {
    /**
     * Receives the dialog instance to seed, then builds the subcomponent that injects its members.
     */
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ConfirmationBottomSheetDialog> {
    }
  }
}
