/*
 * Lists the kinds of change an activity history entry can record, each tied to a fixed integer
 * code.
 */
package com.fenbenia.assets.ui.entity.activity

/**
 * rawValue is the integer code, not the ordinal: codes skip values such as 12 to 14, so converting
 * by ordinal would give the wrong constant.
 */
enum class ActionType(val rawValue: Int) {
    Created(0),
    AddedStaticAttribute(1),
    UpdatedStaticAttribute(2),
    RemovedStaticAttribute(3),
    AddedAssetAttribute(4),
    UpdatedAssetAttribute(5),
    RemovedAssetAttribute(6),
    AddedAttachment(7),
    RemovedAttachment(8),
    AddedUserAttribute(9),
    UpdatedUserAttribute(10),
    RemovedUserAttribute(11),
    AddedGroupAttribute(15),
    UpdatedGroupAttribute(16),
    RemovedGroupAttribute(17),
    AddedProjectAttribute(21),
    UpdatedProjectAttribute(22),
    RemovedProjectAttribute(23),
    UpdateAvatar(26),
    AddedRepoAttribute(28),
    UpdatedRepoAttribute(29),
    RemovedRepoAttribute(30);
}
