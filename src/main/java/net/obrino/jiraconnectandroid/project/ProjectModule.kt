/*
 * Wires the project feature into Dagger. It binds each repository and navigation interface used by
 * the project screens to a concrete implementation. It also supplies the IO coroutine dispatcher
 * under the IoDispatcher qualifier and pulls in ProjectUIModule. Dagger must be able to construct
 * each implementation parameter itself, for example through an @Inject constructor.
 */
package net.obrino.jiraconnectandroid.project

import androidx.lifecycle.ViewModelProvider
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import net.obrino.jiraconnectandroid.core.cache.injection.IoDispatcher
import net.obrino.jiraconnectandroid.core.repository.board.BoardRepository
import net.obrino.jiraconnectandroid.core.repository.project.ProjectRepository
import net.obrino.jiraconnectandroid.core.repository.project.components.ProjectComponentsRepository
import net.obrino.jiraconnectandroid.core.repository.project.versions.ProjectVersionsRepository
import net.obrino.jiraconnectandroid.core.repository.serviceDesk.ServiceDeskRepository
import net.obrino.jiraconnectandroid.core.utils.navigation.destinationFactory.ProjectDetailsNavigation
import net.obrino.jiraconnectandroid.project.components.data.ProjectComponentsRepositoryImpl
import net.obrino.jiraconnectandroid.project.details.ProjectDetailsUrlNavigation
import net.obrino.jiraconnectandroid.project.picker.ProjectPickerViewModel
import net.obrino.jiraconnectandroid.project.picker.project.BoardRepositoryImpl
import net.obrino.jiraconnectandroid.project.picker.project.ProjectRepositoryImpl
import net.obrino.jiraconnectandroid.project.picker.project.ServiceDeskRepositoryImpl
import net.obrino.jiraconnectandroid.project.versions.base.data.VersionsRepositoryImpl

/**
 * Including ProjectUIModule here means a component that lists only ProjectModule still gets the
 * per-screen injectors.
 */
@Module(
    includes = [
        ProjectUIModule::class
    ]
)
class ProjectModule {

    /**
     * Any class in the graph that asks for ViewModelProvider.Factory receives the picker's
     * factory, and Dagger rejects a second binding of that type in the same component.
     */
    @Provides
    fun getViewModelFactory(factory: ProjectPickerViewModel.Factory): ViewModelProvider.Factory = factory

    @Provides
    @Singleton
    @IoDispatcher
    fun getDefaultDispatcher(): CoroutineDispatcher {
        return Dispatchers.IO
    }

    /**
     * These bindings add no scope, so whether an implementation instance is reused depends only on
     * the implementation class itself.
     */
    @Provides
    fun providesRepository(impl: ProjectRepositoryImpl): ProjectRepository = impl

    @Provides
    fun providesBoardRepository(impl: BoardRepositoryImpl): BoardRepository = impl

    @Provides
    fun providesServiceDeskRepository(impl: ServiceDeskRepositoryImpl): ServiceDeskRepository = impl

    @Provides
    fun providesProjectComponentsRepository(impl: ProjectComponentsRepositoryImpl): ProjectComponentsRepository =
        impl

    @Provides
    fun providesProjectVersionsRepository(impl: VersionsRepositoryImpl): ProjectVersionsRepository =
        impl

    @Provides
    fun providesProjectDetailsNavigation(impl: ProjectDetailsUrlNavigation): ProjectDetailsNavigation =
        impl

}
