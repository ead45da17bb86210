/*
 * Dagger-Android module that generates one injector subcomponent for each listed fragment, bottom
 * sheet and dialog. When one of these screens asks the framework to inject it, the generated
 * subcomponent fills its @Inject members. The subcomponents are only reachable once this module is
 * installed in a component that uses Android injection; otherwise injecting these screens fails at
 * runtime.
 */
package net.obrino.shortcuts.di

import dagger.android.ContributesAndroidInjector
import net.obrino.shortcuts.create.CreateShortcutFragment
import net.obrino.shortcuts.create.dialog.ShortcutNameAndUrlDialog
import net.obrino.shortcuts.create.dialog.ShortcutNameDialog
import net.obrino.shortcuts.main.presentation.ConfirmationBottomSheetDialog
import net.obrino.shortcuts.main.presentation.ShortcutsFragment

@dagger.Module
interface ShortcutsUIModule {

    /// fragments / bottom sheet

    @ContributesAndroidInjector()
    fun bindShortcutsFragment(): ShortcutsFragment

    @ContributesAndroidInjector()
    fun bindCreateShortcutFragment(): CreateShortcutFragment

    @ContributesAndroidInjector()
    fun bindConfirmationBottomSheetDialog(): ConfirmationBottomSheetDialog

    /// dialogs

    @ContributesAndroidInjector()
    fun bindShortcutNameDialog(): ShortcutNameDialog

    @ContributesAndroidInjector()
    fun bindShortcutNameAndUrlDialog(): ShortcutNameAndUrlDialog
}
