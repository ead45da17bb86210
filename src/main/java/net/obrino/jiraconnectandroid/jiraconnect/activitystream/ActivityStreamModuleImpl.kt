/*
 * Supplies ActivityStreamSAXParser, unscoped, so each injection gets a new parser.
 */
package net.obrino.jiraconnectandroid.jiraconnect.activitystream

import dagger.Module
import dagger.Provides

import net.obrino.jiraconnectandroid.utils.ActivityStreamSAXParser

@Module
class ActivityStreamModuleImpl {

    @Provides
    fun providesXmlParser() = ActivityStreamSAXParser()
}
