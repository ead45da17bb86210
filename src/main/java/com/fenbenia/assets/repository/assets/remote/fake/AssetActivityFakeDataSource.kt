/*
 * Supplies a fixed in-memory list of activity history items, built from one shared user and one
 * history entry, whose copies each change a single field.
 */
package com.fenbenia.assets.repository.assets.remote.fake

import com.fenbenia.assets.ui.entity.activity.ActionType
import com.fenbenia.assets.ui.entity.activity.ActivityItem
import com.fenbenia.assets.ui.entity.attribute.AssetUser
import java.util.Date

/**
 * Only avatarUrl and displayName are named; the remaining seven constructor arguments are passed
 * by position as null.
 */
private val mockAssetUser = AssetUser(
    avatarUrl = "https://secure.gravatar.com/avatar/00000000000000000000000000000000?d=https%3A%2F%2Favatar-management--avatars.us-west-2.prod.public.atl-paas.net%2Finitials%2FL-1.png",
    displayName = "Some test name",
    null,
    null,
    null,
    null,
    null,
    null,
    null
)

/**
 * Date() is read once when this top-level value is initialized, so every entry in the list shares
 * that same created time.
 */
private val mockActivityItemHistory = ActivityItem.History(
    actor = mockAssetUser,
    id = "",
    affectedAttribute = "User",
    oldValue = "some old value",
    newValue = "some new value",
    type = ActionType.Created,
    created = Date(),
    objectId = "aas"
)

/**
 * The entries cover a full entry, a missing oldValue, a missing newValue, and an actor with a
 * different avatarUrl.
 */
private val activityList = listOf(
    mockActivityItemHistory,
    mockActivityItemHistory.copy(oldValue = null),
    mockActivityItemHistory.copy(newValue = null),
    mockActivityItemHistory.copy(actor = mockAssetUser.copy(avatarUrl = "https://avatar-management--avatars.us-west-2.prod.public.atl-paas.net/000000000000000000000000/00000000-0000-0000-0000-000000000000/48"))
)

/**
 * Returns the same list instance on each call.
 */
fun getActivityList(): List<ActivityItem.History> = activityList
