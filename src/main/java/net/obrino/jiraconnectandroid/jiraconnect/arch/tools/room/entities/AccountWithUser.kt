/*
 * Pairs an Account with the User whose accountGUID equals the account's id column, or null.
 */
package net.obrino.jiraconnectandroid.jiraconnect.arch.tools.room.entities

import androidx.room.Embedded
import androidx.room.Relation

data class AccountWithUser(
    @Embedded val account: Account,

    @Relation(parentColumn = "id", entityColumn = "accountGUID")
    val user: User?
)
