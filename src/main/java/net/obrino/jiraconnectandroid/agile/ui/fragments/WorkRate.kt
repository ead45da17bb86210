/*
 * Holds an optional date range together with a flag.
 */
package net.obrino.jiraconnectandroid.agile.ui.fragments

import java.util.Date

data class WorkRate(var startDate: Date? = null, var endDate: Date?= null, var isRate: Boolean = false){

    fun getTimeDiff():Long{
        // The span is in milliseconds, and it is 0 when either date is null.
        if(startDate != null && endDate != null){
            return  endDate!!.time - startDate!!.time
        } else return 0
    }
}
