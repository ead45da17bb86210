/*
 * Dagger-Android wiring for QrCodeScannerActivity: the @ActivityKey entry maps that activity class
 * to its subcomponent Builder, so injecting the activity creates this subcomponent and fills its
 * fields.
 */
package net.obrino.jiraconnectandroid.core.async.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.core.ui.qrcode.QrCodeScannerActivity;

@dagger.Module(subcomponents = CoreUiModule_BindQrCodeScannerActivity.QrCodeScannerActivitySubcomponent.class)
public abstract class CoreUiModule_BindQrCodeScannerActivity {
  private CoreUiModule_BindQrCodeScannerActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(QrCodeScannerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      QrCodeScannerActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface QrCodeScannerActivitySubcomponent extends AndroidInjector<QrCodeScannerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<QrCodeScannerActivity> {}
  }
}
