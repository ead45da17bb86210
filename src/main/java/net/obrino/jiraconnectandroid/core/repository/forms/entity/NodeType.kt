/*
 * Maps Atlassian Document Format node kinds to the type string each carries in raw, with Root
 * standing for the top-level doc node.
 */
package net.obrino.jiraconnectandroid.core.repository.forms.entity

enum class NodeType(val raw: String) {
    Root("doc"),

    /**
     * Block-level nodes, which sit under Root or inside other block containers.
     */
    BlockCard("blockCard"),
    Blockquote("blockquote"),
    BulletList("bulletList"),
    CodeBlock("codeBlock"),
    DecisionList("decisionList"),
    EmbedCard("embedCard"),
    Expand("expand"),
    Extension("extension"),
    Heading("heading"),
    LayoutSection("layoutSection"),
    MediaGroup("mediaGroup"),
    MediaSingle("mediaSingle"),
    OrderedList("orderedList"),
    Panel("panel"),
    Paragraph("paragraph"),
    Rule("rule"),
    Table("table"),
    TaskList("taskList"),

    /**
     * Inline nodes, which appear inside paragraphs, headings and similar block content.
     */
    Date("date"),
    Emoji("emoji"),
    HardBreak("hardBreak"),
    InlineCard("inlineCard"),
    MediaInline("mediaInline"),
    Mention("mention"),
    Placeholder("placeholder"),
    Status("status"),
    Text("text"),

    /**
     * Nodes that only appear as children of a specific parent, such as ListItem inside a list.
     */
    Caption("caption"),
    DecisionItem(""),
    LayoutColumn("layoutColumn"),
    ListItem("listItem"),
    Media("media"),
    NestedExpand(""),
    TableCell("tableCell"),
    TableHeader("tableHeader"),
    TableRow("tableRow"),
    TaskItem(""),
}
