/*
 * Dagger module that pulls in the other core modules and supplies shared objects: a singleton
 * ResourceManager built from the Context, and an ML Kit code scanner client. The scanner options
 * are a singleton that lists the accepted barcode formats. The scanner provider builds a client
 * from those options and the Context.
 */
package net.obrino.jiraconnectandroid.core.async.injection

import android.content.Context
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.codescanner.GmsBarcodeScanner
import com.google.mlkit.vision.codescanner.GmsBarcodeScannerOptions
import com.google.mlkit.vision.codescanner.GmsBarcodeScanning
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import net.obrino.jiraconnectandroid.core.cache.injection.CoreCacheModule
import net.obrino.jiraconnectandroid.core.errors.injection.CoreErrorsModule
import net.obrino.jiraconnectandroid.core.network.CoreNetworkModule
import net.obrino.jiraconnectandroid.core.utils.ResourceManager

/**
 * This dagger module is responsible for provisioning the common dependencies around the whole app.
 */
@Module(
  includes = [CoreAsyncModule::class,
    CoreErrorsModule::class,
    CoreNetworkModule::class,
    CoreCacheModule::class,
    CoreBindingModule::class,
    CoreUiModule::class]
)
class CoreModule {

  @Provides
  @Singleton
  fun providesResourceManager(context: Context) = ResourceManager(context)

  @Provides
  @Singleton
  fun providesBarcodeScannerOptions(): GmsBarcodeScannerOptions {
    // Only the listed symbologies are reported by the scanner, and enableAutoZoom lets it zoom in
    // on small or distant codes.
    return GmsBarcodeScannerOptions.Builder()
      .setBarcodeFormats(
        Barcode.FORMAT_QR_CODE,
        Barcode.FORMAT_UPC_A,
        Barcode.FORMAT_UPC_E,
        Barcode.FORMAT_AZTEC,
        Barcode.FORMAT_CODE_128,
        Barcode.FORMAT_CODE_39,
        Barcode.FORMAT_CODE_93,
        Barcode.FORMAT_CODABAR,
        Barcode.FORMAT_DATA_MATRIX,
        Barcode.FORMAT_EAN_8,
        Barcode.FORMAT_EAN_13,
        Barcode.FORMAT_ITF,
        Barcode.FORMAT_PDF417
      )
      .enableAutoZoom()
      .build()
  }

  /**
   * This provider is unscoped, so getClient is called again for each injection, always with the
   * same singleton options.
   */
  @Provides
  fun providesBarcodeScanner(
    options: GmsBarcodeScannerOptions,
    context: Context
  ): GmsBarcodeScanner {
    return GmsBarcodeScanning.getClient(context, options)
  }
}
