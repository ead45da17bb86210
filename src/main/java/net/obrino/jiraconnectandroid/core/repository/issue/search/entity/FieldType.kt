/*
 * Enumerates field kinds, each paired with a string value; IssueFieldParser.innerType returns a
 * list of these.
 */
package net.obrino.jiraconnectandroid.core.repository.issue.search.entity

enum class FieldType(val value: String) {
    IssueType("issuetype"),
    Priority("priority"),
    Project("project"),
    Status("status"),
    User("user"),
    Version("version"),
    Watch("watches"),
    DateTime("datetime"),
    Date("date"),
    Resolution("resolution"),
    Component("component"),
    Option("option"),
    Option2("option2"),
    OptionWithChild("option-with-child"),
    Str("string"),
    Sda("sd-approvals"),
    Sla("sd-servicelevelagreement"),
    Unknown("");
}
