package net.obrino.jiraconnectandroid.home

import net.obrino.jiraconnectandroid.agile.entity.AgileAccount

/*
 * Provides the home specific config.
 *
 */
interface HomeConfigProvider {

    /**
     * agileAccount and defaultAgileBoardId are nullable; callers must handle their absence.
     */
    val agileAccount: AgileAccount?

    val isJSDisOn: Boolean

    val isNetworkConnectionActive: Boolean

    //the default agile board id
    val defaultAgileBoardId: String?

}
