/*
 * Hooks WebViewListActivity into activity injection. Its child subcomponent is declared on this
 * module, and that subcomponent's builder is bound as an AndroidInjector.Factory into the map
 * keyed by activity class.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.issue_details.worklog.WebViewListActivity;

@Module(subcomponents = BuildersModule_BindWebViewListActivity.WebViewListActivitySubcomponent.class)
public abstract class BuildersModule_BindWebViewListActivity {
  private BuildersModule_BindWebViewListActivity() {}

  /**
   * If this module is left out of the component, injecting WebViewListActivity finds no factory
   * for its class and fails at runtime.
   */
  @Binds
  @IntoMap
  @ActivityKey(WebViewListActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(
      WebViewListActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface WebViewListActivitySubcomponent extends AndroidInjector<WebViewListActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<WebViewListActivity> {}
  }
}
