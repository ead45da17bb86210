/*
 * Builds the two Moshi polymorphic adapter factories that turn document JSON into node and mark
 * DTO subtypes, choosing the concrete class from each object's "type" string. Nodes and marks get
 * separate factories because each is tied to its own base type, NodeDto or MarkDto, and to its own
 * label set taken from NodeType or MarkType. Neither factory has any effect until it is added to
 * the Moshi builder that parses these DTOs.
 */
package com.fenbenia.adfkit.details.data.remote.api

import com.fenbenia.adfkit.adf.mark.MarkType
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.AlignmentMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.CodeMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.EmMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.LinkMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.MarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.StrikeMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.StrongMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.SubsupMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.TextColorMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.mark.UnderlineMarkDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.BlockquoteNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.BulletListNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.CaptionNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.CodeBlockNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.DateNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.DecisionListNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.EmbedCardNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.EmojiNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.ExpandNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.ExtensionNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.HardBreakNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.HeadingNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.InlineCardNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.LayoutColumnNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.LayoutSectionNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.ListItemNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.MediaGroupNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.MediaInlineNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.MediaNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.MediaSingleNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.MentionNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.NodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.OrderedListNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.PanelNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.ParagraphNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.PlaceholderNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.RootNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.RuleNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.StatusNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TableCellNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TableHeaderNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TableNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TableRowNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TaskListNodeDto
import com.fenbenia.adfkit.details.data.remote.api.dto.node.TextNodeDto
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import javax.inject.Inject
import net.obrino.jiraconnectandroid.core.repository.forms.entity.NodeType

/**
 * Injectable holder with no dependencies; each instance builds its own factories in the field
 * initialisers, so the set of registered subtypes is fixed once construction finishes.
 */
class NodesJsonAdapterFactoryWrapper @Inject constructor() {

  /**
   * Maps each node label to its DTO class. Moshi peeks ahead to find the "type" member wherever it
   * sits in the object, then decodes the whole object with the matched subtype's adapter.
   * withSubtype rejects a repeated label with IllegalArgumentException, so a new node kind needs a
   * distinct NodeType label plus a line here. withDefaultValue(null) makes a "type" string absent
   * from this list decode to null instead of failing, but an object with no "type" member still
   * throws JsonDataException. Writing a NodeDto whose class is not registered here throws.
   */
  val nodesJsonAdapterFactory: PolymorphicJsonAdapterFactory<NodeDto> = PolymorphicJsonAdapterFactory.of(
    NodeDto::class.java,
    "type",
  )
    .withSubtype(RootNodeDto::class.java, NodeType.Root.raw)
    .withSubtype(BlockquoteNodeDto::class.java, NodeType.Blockquote.raw)
    .withSubtype(BulletListNodeDto::class.java, NodeType.BulletList.raw)
    .withSubtype(CaptionNodeDto::class.java, NodeType.Caption.raw)
    .withSubtype(CodeBlockNodeDto::class.java, NodeType.CodeBlock.raw)
    .withSubtype(DateNodeDto::class.java, NodeType.Date.raw)
    .withSubtype(DecisionListNodeDto::class.java, NodeType.DecisionList.raw)
    .withSubtype(EmbedCardNodeDto::class.java, NodeType.EmbedCard.raw)
    .withSubtype(EmojiNodeDto::class.java, NodeType.Emoji.raw)
    .withSubtype(ExpandNodeDto::class.java, NodeType.Expand.raw)
    .withSubtype(ExtensionNodeDto::class.java, NodeType.Extension.raw)
    .withSubtype(HardBreakNodeDto::class.java, NodeType.HardBreak.raw)
    .withSubtype(HeadingNodeDto::class.java, NodeType.Heading.raw)
    .withSubtype(InlineCardNodeDto::class.java, NodeType.InlineCard.raw)
    .withSubtype(MediaInlineNodeDto::class.java, NodeType.MediaInline.raw)
    .withSubtype(LayoutColumnNodeDto::class.java, NodeType.LayoutColumn.raw)
    .withSubtype(LayoutSectionNodeDto::class.java, NodeType.LayoutSection.raw)
    .withSubtype(ListItemNodeDto::class.java, NodeType.ListItem.raw)
    .withSubtype(MediaNodeDto::class.java, NodeType.Media.raw)
    .withSubtype(MediaGroupNodeDto::class.java, NodeType.MediaGroup.raw)
    .withSubtype(MediaSingleNodeDto::class.java, NodeType.MediaSingle.raw)
    .withSubtype(MentionNodeDto::class.java, NodeType.Mention.raw)
    .withSubtype(OrderedListNodeDto::class.java, NodeType.OrderedList.raw)
    .withSubtype(PanelNodeDto::class.java, NodeType.Panel.raw)
    .withSubtype(ParagraphNodeDto::class.java, NodeType.Paragraph.raw)
    .withSubtype(PlaceholderNodeDto::class.java, NodeType.Placeholder.raw)
    .withSubtype(RuleNodeDto::class.java, NodeType.Rule.raw)
    .withSubtype(StatusNodeDto::class.java, NodeType.Status.raw)
    .withSubtype(TableNodeDto::class.java, NodeType.Table.raw)
    .withSubtype(TableCellNodeDto::class.java, NodeType.TableCell.raw)
    .withSubtype(TableHeaderNodeDto::class.java, NodeType.TableHeader.raw)
    .withSubtype(TableRowNodeDto::class.java, NodeType.TableRow.raw)
    .withSubtype(TaskListNodeDto::class.java, NodeType.TaskList.raw)
    .withSubtype(TextNodeDto::class.java, NodeType.Text.raw)
    .withDefaultValue(null)

  /**
   * Uses the same scheme for marks, matching the mark object's "type" field against MarkType
   * labels across nine registered subtypes. An unrecognised mark type yields null rather than an
   * error, as for nodes. The labels must stay distinct, and a missing "type" member still fails.
   */
  val marksJsonAdapterFactory: PolymorphicJsonAdapterFactory<MarkDto> = PolymorphicJsonAdapterFactory.of(
    MarkDto::class.java,
    "type",
  )
    .withSubtype(AlignmentMarkDto::class.java, MarkType.Alignment.raw)
    .withSubtype(CodeMarkDto::class.java, MarkType.Code.raw)
    .withSubtype(EmMarkDto::class.java, MarkType.EM.raw)
    .withSubtype(LinkMarkDto::class.java, MarkType.Link.raw)
    .withSubtype(StrikeMarkDto::class.java, MarkType.Strike.raw)
    .withSubtype(StrongMarkDto::class.java, MarkType.Strong.raw)
    .withSubtype(SubsupMarkDto::class.java, MarkType.SubSup.raw)
    .withSubtype(TextColorMarkDto::class.java, MarkType.TextColor.raw)
    .withSubtype(UnderlineMarkDto::class.java, MarkType.Underline.raw)
    .withDefaultValue(null)
}
