/*
 * Names each shortcut kind with its string value; the values mix underscores and hyphens, so they
 * must be matched exactly.
 */
package net.obrino.shortcuts.main.data.remote.shortcuts

enum class ShortcutsType(val value: String) {
    CreateIssue("create_issue"),
    IssueSearch("issue-search"),
    ActivityStream("activity"),
    QrCode("qr_code"),
    Project("project"),
    Issue("issue"),
    Filter("filter"),
    Dashboard("dashboard"),
    Url("url"),
    Board("board"),
    SdQueue("sd-queue")
}
