/*
 * Offers the app language as a PickableConfiguration<Entity>. At construction it maps each
 * supported language prefix to a display name taken from string resources, and it records the
 * prefixes in a fixed order. entityFromLanguage joins the two into an Entity of prefix, display
 * name and no icon. The picker reads the current language from MyApplication, lists every
 * supported language in that order, and on update hands the chosen key to
 * MyApplication.changeLang.
 */
package net.obrino.jiraconnectandroid.app.profile;

import android.content.Context;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import javax.inject.Inject;

import net.obrino.jiraconnectandroid.core.utils.lang.Optional;
import net.obrino.jiraconnectandroid.core.utils.streams.OptionalSingle;
import net.obrino.jiraconnectandroid.jiraconnect.MyApplication;
import net.obrino.jiraconnectandroid.jiraconnect.R;
import net.obrino.jiraconnectandroid.profile.PickableConfiguration;
import net.obrino.jiraconnectandroid.profile.core.Entity;
import net.obrino.jiraconnectandroid.profile.setting.ProfileSettingConfigurations;

public class ProfileSettingsAdaptiveConfigurations implements ProfileSettingConfigurations {

    /**
     * Used only for lookup, so the HashMap's lack of order does not matter.
     */
    private final HashMap<String, String> prefixMapping = new HashMap<>();
    /**
     * Fixes the order in which options are offered. Keep it in step with prefixMapping, since a
     * prefix listed here but not mapped gives an Entity with a null name.
     */
    private final ArrayList<String> listOfLangs;

    /**
     * Display names are resolved through this context once, so they keep that context's resource
     * language until a new instance is built.
     */
    @Inject public ProfileSettingsAdaptiveConfigurations(Context context) {
        prefixMapping.put(MyApplication.ENGLISH_LANGUAGE_PREFIX, context.getString(R.string.english));
        prefixMapping.put(MyApplication.GERMAN_LANGUAGE_PREFIX, context.getString(R.string.german));
        prefixMapping.put(MyApplication.SPANISH_LANGUAGE_PREFIX, context.getString(R.string.spanish));
        prefixMapping.put(MyApplication.PORTUGUESE_LANGUAGE_PREFIX, context.getString(R.string.portuguese));
        prefixMapping.put(MyApplication.TURKISH_LANGUAGE_PREFIX, context.getString(R.string.turkish));
        prefixMapping.put(MyApplication.RUSSIAN_LANGUAGE_PREFIX, context.getString(R.string.russian));
        prefixMapping.put(MyApplication.KOREAN_LANGUAGE_PREFIX, context.getString(R.string.korean));
        prefixMapping.put(MyApplication.JAPANESE_LANGUAGE_PREFIX, context.getString(R.string.japanese));
        prefixMapping.put(MyApplication.CHINESE_LANGUAGE_PREFIX, context.getString(R.string.chinese));
        prefixMapping.put(MyApplication.SWEDISH_LANGUAGE_PREFIX, context.getString(R.string.swedish));
        prefixMapping.put(MyApplication.FRENCH_LANGUAGE_PREFIX, context.getString(R.string.french));
        listOfLangs = new ArrayList<>(Arrays.asList(
                MyApplication.ENGLISH_LANGUAGE_PREFIX,
                MyApplication.GERMAN_LANGUAGE_PREFIX,
                MyApplication.SPANISH_LANGUAGE_PREFIX,
                MyApplication.PORTUGUESE_LANGUAGE_PREFIX,
                MyApplication.TURKISH_LANGUAGE_PREFIX,
                MyApplication.RUSSIAN_LANGUAGE_PREFIX,
                MyApplication.KOREAN_LANGUAGE_PREFIX,
                MyApplication.JAPANESE_LANGUAGE_PREFIX,
                MyApplication.CHINESE_LANGUAGE_PREFIX,
                MyApplication.SWEDISH_LANGUAGE_PREFIX,
                MyApplication.FRENCH_LANGUAGE_PREFIX
        ));
    }

    /**
     * The prefix becomes the key, so the German prefix gives Entity(prefix,
     * getString(R.string.german), null). An unknown prefix yields a null name, not an error.
     */
    private Entity entityFromLanguage(String language) {
        return new Entity(
                language,
                prefixMapping.get(language),
                null
        );
    }

    @Override
    public PickableConfiguration<Entity> languageConfig() {
        return new PickableConfiguration<Entity>() {
            @Override
            public Single<Optional<Entity>> optValue() {
                // Reads the language at subscription time, not when the configuration is built.
                return OptionalSingle.fromCallable(() -> entityFromLanguage(MyApplication.getLang()));
            }

            @Override
            public Completable updateValue(Entity v) {
                return Completable.fromRunnable(() -> {
                    // Uses the static application context rather than the constructor's context;
                    // it must be the MyApplication instance for this cast to succeed.
                    MyApplication app = (MyApplication) MyApplication.getContext();
                    app.changeLang(v.getKey());
                });
            }

            @Override
            public Observable<Entity> loadOptions(int startAt, int maxResults, String query) {
                // Entities are rebuilt from listOfLangs on each subscription, so the options come
                // out in that list's order.
                return Observable.fromIterable(listOfLangs).map(ProfileSettingsAdaptiveConfigurations.this::entityFromLanguage);
            }
        };
    }

}
