/*
 * Generated from bindBlockerActivity, it supplies BlockerActivity's injector through a
 * subcomponent whose builder is stored in the activity injector map.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.injection;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import net.obrino.jiraconnectandroid.jiraconnect.arch.ui.login.blocker.BlockerActivity;

@Module(
    subcomponents = BuildersModule_BindBlockerActivity.BlockerActivitySubcomponent.class
)
public abstract class BuildersModule_BindBlockerActivity {
  private BuildersModule_BindBlockerActivity() {}

  /**
   * At injection time the activity's class selects this entry, and the bound builder creates a
   * subcomponent that fills BlockerActivity's injected members.
   */
  @Binds
  @IntoMap
  @ActivityKey(BlockerActivity.class)
  abstract AndroidInjector.Factory<? extends Activity> bindAndroidInjectorFactory(BlockerActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface BlockerActivitySubcomponent extends AndroidInjector<BlockerActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<BlockerActivity> {
    }
  }
}
