/*
 * Dagger-Android module in which each @ContributesAndroidInjector method generates a subcomponent
 * for one of three activities, so that activity can receive field injection from the app graph.
 */
package net.obrino.jiraconnectandroid.core.async.injection

import dagger.Module
import dagger.android.ContributesAndroidInjector
import net.obrino.jiraconnectandroid.core.ui.image.ImageSelectorActivity
import net.obrino.jiraconnectandroid.core.ui.maps.MapsActivity
import net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity

@Module
abstract class CoreUiModule {
  @ContributesAndroidInjector
  abstract fun bindMapsActivity(): MapsActivity

  @ContributesAndroidInjector
  abstract fun bindQrCodeScannerActivity(): QrCodeScannerActivity

  @ContributesAndroidInjector
  abstract fun bindImageSelectorActivity(): ImageSelectorActivity
}
