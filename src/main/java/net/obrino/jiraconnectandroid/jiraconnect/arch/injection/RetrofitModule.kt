/*
 * Provides the app-wide Retrofit builder and the JSON setup behind it. getMoshi feeds
 * getConverterFactory, and together with getAdapterFactory that factory configures the
 * Retrofit.Builder that getRetrofit returns. The builder has no base URL yet, so callers must set
 * one before building. OkhttpModule is included to supply the HTTP client side.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection

import com.fenbenia.adfkit.details.data.remote.api.NodesJsonAdapterFactoryWrapper
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormChoicesContainerJsonAdapter
import com.fenbenia.assets.di.ActivityJsonAdapterFactoryWrapper
import com.squareup.moshi.Moshi
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.obrino.jiraconnectandroid.core.entity.IdentifierJsonAdapter
import net.obrino.jiraconnectandroid.core.network.NetworkResponseAdapterFactory
import net.obrino.jiraconnectandroid.core.network.retrofit.OkhttpModule
import net.obrino.jiraconnectandroid.core.repository.RawJsonStringAdapter
import net.obrino.shortcuts.main.data.remote.shortcuts.ActivityStreamDto
import net.obrino.shortcuts.main.data.remote.shortcuts.BoardDto
import net.obrino.shortcuts.main.data.remote.shortcuts.CreateIssueDto
import net.obrino.shortcuts.main.data.remote.shortcuts.DashboardDto
import net.obrino.shortcuts.main.data.remote.shortcuts.FilterDto
import net.obrino.shortcuts.main.data.remote.shortcuts.IssueDto
import net.obrino.shortcuts.main.data.remote.shortcuts.IssueSearchDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ProjectDto
import net.obrino.shortcuts.main.data.remote.shortcuts.QrCodeDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ServiceDeskQueueDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutDto
import net.obrino.shortcuts.main.data.remote.shortcuts.ShortcutsType
import net.obrino.shortcuts.main.data.remote.shortcuts.UrlDto
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module(includes = [OkhttpModule::class])
internal class RetrofitModule {
    @Provides
    @Singleton
    fun getRetrofit(
        adapterFactory: CallAdapter.Factory,
        converterFactory: Converter.Factory
    ): Retrofit.Builder {
        // Retrofit tries converter factories in the order they are added. Scalars comes first so
        // that String and primitive bodies, such as the activity stream's String response, are
        // read as plain text. Moshi would otherwise accept every type and try to parse them as
        // JSON.
        return Retrofit.Builder()
            .addCallAdapterFactory(adapterFactory)
            .addConverterFactory(ScalarsConverterFactory.create())
            .addConverterFactory(converterFactory)
    }

    @Provides
    @Singleton
    fun getMoshi(
        adfFactoryWrapper: NodesJsonAdapterFactoryWrapper,
        assetsActivityFactoryWrapper: ActivityJsonAdapterFactoryWrapper
    ): Moshi {
        // Moshi tries adapters in the order they are added, so the polymorphic and custom adapters
        // take priority. The reflective KotlinJsonAdapterFactory is added with addLast, so it only
        // serves types that none of the others handle.
        return Moshi.Builder()
            .add(
                PolymorphicJsonAdapterFactory.of(ShortcutDto::class.java, "type")
                    .withSubtype(UrlDto::class.java, ShortcutsType.Url.value)
                    .withSubtype(DashboardDto::class.java, ShortcutsType.Dashboard.value)
                    .withSubtype(FilterDto::class.java, ShortcutsType.Filter.value)
                    .withSubtype(IssueDto::class.java, ShortcutsType.Issue.value)
                    .withSubtype(ProjectDto::class.java, ShortcutsType.Project.value)
                    .withSubtype(QrCodeDto::class.java, ShortcutsType.QrCode.value)
                    .withSubtype(
                        ActivityStreamDto::class.java,
                        ShortcutsType.ActivityStream.value
                    )
                    .withSubtype(
                        IssueSearchDto::class.java,
                        ShortcutsType.IssueSearch.value
                    )
                    .withSubtype(BoardDto::class.java, ShortcutsType.Board.value)
                    .withSubtype(CreateIssueDto::class.java, ShortcutsType.CreateIssue.value)
                    .withSubtype(ServiceDeskQueueDto::class.java, ShortcutsType.SdQueue.value)
                    .withDefaultValue(null)
            )
            .add(adfFactoryWrapper.nodesJsonAdapterFactory)
            .add(adfFactoryWrapper.marksJsonAdapterFactory)
            .add(assetsActivityFactoryWrapper.activityJsonAdapterFactory)
            .add(RawJsonStringAdapter())
            .add(IdentifierJsonAdapter())
            .add(FormChoicesContainerJsonAdapter())
            .addLast(KotlinJsonAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    fun getConverterFactory(moshi: Moshi): Converter.Factory {
        // Because Moshi is a singleton, every request converted through this factory shares the
        // same adapter setup.
        return MoshiConverterFactory.create(moshi)
    }

    @Provides
    @Singleton
    fun getAdapterFactory(): CallAdapter.Factory {
        // Return values of service methods go through this factory, which lets ActivityStreamApi
        // declare a NetworkResponse<String> return type.
        return NetworkResponseAdapterFactory()
    }
}
