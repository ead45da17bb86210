/*
 * Dagger module that supplies a concrete class for each repository and interactor interface used
 * by the assets feature, and includes AssetsUIModule so activity injection is registered in the
 * same graph. Each @Binds method is only an alias, and Dagger builds the impl argument through
 * that class's @Inject constructor.
 */
package com.fenbenia.assets.di

import com.fenbenia.assets.external.AssetsQrCodeInteractorImpl
import com.fenbenia.assets.repository.activity.ActivityStreamRepository
import com.fenbenia.assets.repository.activity.ActivityStreamRepositoryImpl
import com.fenbenia.assets.repository.assets.AssetDetailsRepository
import com.fenbenia.assets.repository.assets.AssetsRepositoryImpl
import com.fenbenia.assets.repository.assets.remote.UserGroupsRepositoryImpl

import dagger.Binds
import dagger.Module

import net.obrino.jiraconnectandroid.core.repository.assets.AssetsQrCodeScannerInteractor
import net.obrino.jiraconnectandroid.core.repository.assets.cloud.AssetsRepository
import net.obrino.jiraconnectandroid.core.repository.user.GroupsRepository

@Module(
    includes = [
        AssetsUIModule::class
    ]
)
abstract class AssetsModule {

    @Binds
    abstract fun bindsActivityRepository(impl: ActivityStreamRepositoryImpl): ActivityStreamRepository

    /**
     * AssetsRepositoryImpl backs both AssetsRepository and AssetDetailsRepository, so a change to
     * that class reaches callers of either interface.
     */
    @Binds
    abstract fun bindsAssetsCloudRepository(impl: AssetsRepositoryImpl): AssetsRepository

    @Binds
    abstract fun bindsAssetConfigRepository(impl: AssetsRepositoryImpl): AssetDetailsRepository

    @Binds
    abstract fun bindsAssetsQrCodeInteractor(impl: AssetsQrCodeInteractorImpl): AssetsQrCodeScannerInteractor

    @Binds
    abstract fun bindsUserGroupsRepository(impl: UserGroupsRepositoryImpl): GroupsRepository
}
