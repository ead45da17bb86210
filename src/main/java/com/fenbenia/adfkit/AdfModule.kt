/*
 * Wires the ADF and forms interfaces from the core repository to this module's implementations
 * through Dagger, and pulls in the UI module's activity injectors.
 */
package com.fenbenia.adfkit

import com.fenbenia.adfkit.adf.AdfInteractorImpl
import com.fenbenia.adfkit.details.FormsInteractorImpl
import dagger.Binds
import dagger.Module
import net.obrino.jiraconnectandroid.core.repository.adf.AdfInteractor
import net.obrino.jiraconnectandroid.core.repository.adf.AdfUIHelper
import net.obrino.jiraconnectandroid.core.repository.forms.FormsInteractor

@Module(includes = [AdfUIModule::class])
internal abstract class AdfModule {
    /**
     * Both this binding and the next resolve to AdfInteractorImpl, which implements both
     * interfaces.
     */
    @Binds
    abstract fun bindsAdfUIHelperImpl(adfInteractorImpl: AdfInteractorImpl): AdfUIHelper

    @Binds
    abstract fun bindsAdfInteractorImpl(adfInteractorImpl: AdfInteractorImpl): AdfInteractor

    @Binds
    abstract fun bindsFormsInteractor(formsInteractorImpl: FormsInteractorImpl): FormsInteractor
}
