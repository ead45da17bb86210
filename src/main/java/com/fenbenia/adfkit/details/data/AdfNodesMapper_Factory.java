/*
 * Builds AdfNodesMapper, whose constructor takes twenty-six node mappers. The factory stores one
 * provider per mapper, and get hands all of them to provideInstance, which pulls a value from each
 * and passes them to the constructor by position. create builds the factory from providers, and
 * newAdfNodesMapper builds the mapper from ready values. Every one of these lists must name the
 * mappers in the same order as the AdfNodesMapper constructor.
 */
package com.fenbenia.adfkit.details.data;

import com.fenbenia.adfkit.details.data.mapper.node.CodeBlockNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ContentNodesMapper;
import com.fenbenia.adfkit.details.data.mapper.node.DateNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.DecisionListNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.EmbedCardNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.EmojiNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.EmptyNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ExpandNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ExtensionNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.HeadingNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.InlineCardNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.LayoutColumnNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ListNodesMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MediaInlineNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MediaNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MediaSingleNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.MentionNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.PanelNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.ParagraphNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.PlaceholderNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.RootNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.StatusNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.TableCellNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.TableNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.TaskListNodeMapper;
import com.fenbenia.adfkit.details.data.mapper.node.TextNodeMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Holds only providers, never built mappers, so nothing is resolved until get or provideInstance
 * runs; creating the factory touches no node mapper.
 */
public final class AdfNodesMapper_Factory implements Factory<AdfNodesMapper> {
  /**
   * First of twenty-six providers, declared in the same order as the AdfNodesMapper constructor
   * parameters; the root mapper is the first argument passed there and the content nodes mapper
   * the second.
   */
  private final Provider<RootNodeMapper> rootNodeMapperProvider;

  private final Provider<ContentNodesMapper> contentNodesMapperProvider;

  private final Provider<CodeBlockNodeMapper> codeBlockNodeMapperProvider;

  private final Provider<DateNodeMapper> dateNodeMapperProvider;

  private final Provider<DecisionListNodeMapper> decisionListNodeMapperProvider;

  private final Provider<EmbedCardNodeMapper> embedCardNodeMapperProvider;

  private final Provider<EmojiNodeMapper> emojiNodeMapperProvider;

  /**
   * Eighth argument. From the code block mapper up to this point the order happens to follow the
   * names, but root and content come first and two later pairs break name order, so the fields
   * must not be re-sorted.
   */
  private final Provider<EmptyNodeMapper> emptyNodeMapperProvider;

  private final Provider<ExpandNodeMapper> expandNodeMapperProvider;

  private final Provider<ExtensionNodeMapper> extensionNodeMapperProvider;

  private final Provider<HeadingNodeMapper> headingNodeMapperProvider;

  private final Provider<InlineCardNodeMapper> inlineCardNodeMapperProvider;

  private final Provider<LayoutColumnNodeMapper> layoutColumnNodeMapperProvider;

  private final Provider<ListNodesMapper> listNodesMapperProvider;

  /**
   * Fifteenth argument: the media inline mapper comes before the plain media mapper (sixteenth)
   * and the media single mapper (seventeenth), so sorting these fields by name would not match the
   * constructor order.
   */
  private final Provider<MediaInlineNodeMapper> mediaInlineNodeMapperProvider;

  private final Provider<MediaNodeMapper> mediaNodeMapperProvider;

  private final Provider<MediaSingleNodeMapper> mediaSingleNodeMapperProvider;

  private final Provider<MentionNodeMapper> mentionNodeMapperProvider;

  private final Provider<ParagraphNodeMapper> paragraphNodeMapperProvider;

  /**
   * Twentieth argument: placeholder precedes panel (twenty-first), again out of name order, so
   * this position has to be kept by hand in line with the constructor.
   */
  private final Provider<PlaceholderNodeMapper> placeholderNodeMapperProvider;

  private final Provider<PanelNodeMapper> panelNodeMapperProvider;

  private final Provider<StatusNodeMapper> statusNodeMapperProvider;

  private final Provider<TableNodeMapper> tableNodeMapperProvider;

  private final Provider<TableCellNodeMapper> tableCellNodeMapperProvider;

  private final Provider<TaskListNodeMapper> taskListNodeMapperProvider;

  /**
   * Twenty-sixth and last argument. Adding a mapper means a new field, constructor parameter and
   * assignment, plus a matching entry in get, provideInstance, create and newAdfNodesMapper, each
   * at the same position.
   */
  private final Provider<TextNodeMapper> textNodeMapperProvider;

  /**
   * Only stores the providers and calls none of them, so any failure inside a provider shows up on
   * get, not here.
   */
  public AdfNodesMapper_Factory(Provider<RootNodeMapper> rootNodeMapperProvider,
      Provider<ContentNodesMapper> contentNodesMapperProvider,
      Provider<CodeBlockNodeMapper> codeBlockNodeMapperProvider,
      Provider<DateNodeMapper> dateNodeMapperProvider,
      Provider<DecisionListNodeMapper> decisionListNodeMapperProvider,
      Provider<EmbedCardNodeMapper> embedCardNodeMapperProvider,
      Provider<EmojiNodeMapper> emojiNodeMapperProvider,
      Provider<EmptyNodeMapper> emptyNodeMapperProvider,
      Provider<ExpandNodeMapper> expandNodeMapperProvider,
      Provider<ExtensionNodeMapper> extensionNodeMapperProvider,
      Provider<HeadingNodeMapper> headingNodeMapperProvider,
      Provider<InlineCardNodeMapper> inlineCardNodeMapperProvider,
      Provider<LayoutColumnNodeMapper> layoutColumnNodeMapperProvider,
      Provider<ListNodesMapper> listNodesMapperProvider,
      Provider<MediaInlineNodeMapper> mediaInlineNodeMapperProvider,
      Provider<MediaNodeMapper> mediaNodeMapperProvider,
      Provider<MediaSingleNodeMapper> mediaSingleNodeMapperProvider,
      Provider<MentionNodeMapper> mentionNodeMapperProvider,
      Provider<ParagraphNodeMapper> paragraphNodeMapperProvider,
      Provider<PlaceholderNodeMapper> placeholderNodeMapperProvider,
      Provider<PanelNodeMapper> panelNodeMapperProvider,
      Provider<StatusNodeMapper> statusNodeMapperProvider,
      Provider<TableNodeMapper> tableNodeMapperProvider,
      Provider<TableCellNodeMapper> tableCellNodeMapperProvider,
      Provider<TaskListNodeMapper> taskListNodeMapperProvider,
      Provider<TextNodeMapper> textNodeMapperProvider) {
    // The fields are final, so leaving one out of this block fails compilation. No null check is
    // made, so a null provider is stored as is and throws a NullPointerException only when
    // provideInstance calls get on it.
    this.rootNodeMapperProvider = rootNodeMapperProvider;
    this.contentNodesMapperProvider = contentNodesMapperProvider;
    this.codeBlockNodeMapperProvider = codeBlockNodeMapperProvider;
    this.dateNodeMapperProvider = dateNodeMapperProvider;
    this.decisionListNodeMapperProvider = decisionListNodeMapperProvider;
    this.embedCardNodeMapperProvider = embedCardNodeMapperProvider;
    this.emojiNodeMapperProvider = emojiNodeMapperProvider;
    this.emptyNodeMapperProvider = emptyNodeMapperProvider;
    this.expandNodeMapperProvider = expandNodeMapperProvider;
    this.extensionNodeMapperProvider = extensionNodeMapperProvider;
    this.headingNodeMapperProvider = headingNodeMapperProvider;
    this.inlineCardNodeMapperProvider = inlineCardNodeMapperProvider;
    this.layoutColumnNodeMapperProvider = layoutColumnNodeMapperProvider;
    this.listNodesMapperProvider = listNodesMapperProvider;
    this.mediaInlineNodeMapperProvider = mediaInlineNodeMapperProvider;
    this.mediaNodeMapperProvider = mediaNodeMapperProvider;
    this.mediaSingleNodeMapperProvider = mediaSingleNodeMapperProvider;
    this.mentionNodeMapperProvider = mentionNodeMapperProvider;
    this.paragraphNodeMapperProvider = paragraphNodeMapperProvider;
    this.placeholderNodeMapperProvider = placeholderNodeMapperProvider;
    this.panelNodeMapperProvider = panelNodeMapperProvider;
    this.statusNodeMapperProvider = statusNodeMapperProvider;
    this.tableNodeMapperProvider = tableNodeMapperProvider;
    this.tableCellNodeMapperProvider = tableCellNodeMapperProvider;
    this.taskListNodeMapperProvider = taskListNodeMapperProvider;
    this.textNodeMapperProvider = textNodeMapperProvider;
  }

  @Override
  public AdfNodesMapper get() {
    // Delegates with the stored providers, so the instance path and the static path share one
    // construction routine. Every call builds a new AdfNodesMapper and asks all twenty-six
    // providers again.
    return provideInstance(rootNodeMapperProvider, contentNodesMapperProvider, codeBlockNodeMapperProvider, dateNodeMapperProvider, decisionListNodeMapperProvider, embedCardNodeMapperProvider, emojiNodeMapperProvider, emptyNodeMapperProvider, expandNodeMapperProvider, extensionNodeMapperProvider, headingNodeMapperProvider, inlineCardNodeMapperProvider, layoutColumnNodeMapperProvider, listNodesMapperProvider, mediaInlineNodeMapperProvider, mediaNodeMapperProvider, mediaSingleNodeMapperProvider, mentionNodeMapperProvider, paragraphNodeMapperProvider, placeholderNodeMapperProvider, panelNodeMapperProvider, statusNodeMapperProvider, tableNodeMapperProvider, tableCellNodeMapperProvider, taskListNodeMapperProvider, textNodeMapperProvider);
  }

  public static AdfNodesMapper provideInstance(Provider<RootNodeMapper> rootNodeMapperProvider,
      Provider<ContentNodesMapper> contentNodesMapperProvider,
      Provider<CodeBlockNodeMapper> codeBlockNodeMapperProvider,
      Provider<DateNodeMapper> dateNodeMapperProvider,
      Provider<DecisionListNodeMapper> decisionListNodeMapperProvider,
      Provider<EmbedCardNodeMapper> embedCardNodeMapperProvider,
      Provider<EmojiNodeMapper> emojiNodeMapperProvider,
      Provider<EmptyNodeMapper> emptyNodeMapperProvider,
      Provider<ExpandNodeMapper> expandNodeMapperProvider,
      Provider<ExtensionNodeMapper> extensionNodeMapperProvider,
      Provider<HeadingNodeMapper> headingNodeMapperProvider,
      Provider<InlineCardNodeMapper> inlineCardNodeMapperProvider,
      Provider<LayoutColumnNodeMapper> layoutColumnNodeMapperProvider,
      Provider<ListNodesMapper> listNodesMapperProvider,
      Provider<MediaInlineNodeMapper> mediaInlineNodeMapperProvider,
      Provider<MediaNodeMapper> mediaNodeMapperProvider,
      Provider<MediaSingleNodeMapper> mediaSingleNodeMapperProvider,
      Provider<MentionNodeMapper> mentionNodeMapperProvider,
      Provider<ParagraphNodeMapper> paragraphNodeMapperProvider,
      Provider<PlaceholderNodeMapper> placeholderNodeMapperProvider,
      Provider<PanelNodeMapper> panelNodeMapperProvider,
      Provider<StatusNodeMapper> statusNodeMapperProvider,
      Provider<TableNodeMapper> tableNodeMapperProvider,
      Provider<TableCellNodeMapper> tableCellNodeMapperProvider,
      Provider<TaskListNodeMapper> taskListNodeMapperProvider,
      Provider<TextNodeMapper> textNodeMapperProvider) {
    // Java evaluates these arguments left to right, from root to text. If one provider throws, the
    // providers after it are never asked and the mappers already pulled go unused.
    return new AdfNodesMapper(rootNodeMapperProvider.get(), contentNodesMapperProvider.get(), codeBlockNodeMapperProvider.get(), dateNodeMapperProvider.get(), decisionListNodeMapperProvider.get(), embedCardNodeMapperProvider.get(), emojiNodeMapperProvider.get(), emptyNodeMapperProvider.get(), expandNodeMapperProvider.get(), extensionNodeMapperProvider.get(), headingNodeMapperProvider.get(), inlineCardNodeMapperProvider.get(), layoutColumnNodeMapperProvider.get(), listNodesMapperProvider.get(), mediaInlineNodeMapperProvider.get(), mediaNodeMapperProvider.get(), mediaSingleNodeMapperProvider.get(), mentionNodeMapperProvider.get(), paragraphNodeMapperProvider.get(), placeholderNodeMapperProvider.get(), panelNodeMapperProvider.get(), statusNodeMapperProvider.get(), tableNodeMapperProvider.get(), tableCellNodeMapperProvider.get(), taskListNodeMapperProvider.get(), textNodeMapperProvider.get());
  }

  /**
   * Wraps the providers without pulling any, so building the factory is cheap; callers must pass
   * the providers in constructor order.
   */
  public static AdfNodesMapper_Factory create(Provider<RootNodeMapper> rootNodeMapperProvider,
      Provider<ContentNodesMapper> contentNodesMapperProvider,
      Provider<CodeBlockNodeMapper> codeBlockNodeMapperProvider,
      Provider<DateNodeMapper> dateNodeMapperProvider,
      Provider<DecisionListNodeMapper> decisionListNodeMapperProvider,
      Provider<EmbedCardNodeMapper> embedCardNodeMapperProvider,
      Provider<EmojiNodeMapper> emojiNodeMapperProvider,
      Provider<EmptyNodeMapper> emptyNodeMapperProvider,
      Provider<ExpandNodeMapper> expandNodeMapperProvider,
      Provider<ExtensionNodeMapper> extensionNodeMapperProvider,
      Provider<HeadingNodeMapper> headingNodeMapperProvider,
      Provider<InlineCardNodeMapper> inlineCardNodeMapperProvider,
      Provider<LayoutColumnNodeMapper> layoutColumnNodeMapperProvider,
      Provider<ListNodesMapper> listNodesMapperProvider,
      Provider<MediaInlineNodeMapper> mediaInlineNodeMapperProvider,
      Provider<MediaNodeMapper> mediaNodeMapperProvider,
      Provider<MediaSingleNodeMapper> mediaSingleNodeMapperProvider,
      Provider<MentionNodeMapper> mentionNodeMapperProvider,
      Provider<ParagraphNodeMapper> paragraphNodeMapperProvider,
      Provider<PlaceholderNodeMapper> placeholderNodeMapperProvider,
      Provider<PanelNodeMapper> panelNodeMapperProvider,
      Provider<StatusNodeMapper> statusNodeMapperProvider,
      Provider<TableNodeMapper> tableNodeMapperProvider,
      Provider<TableCellNodeMapper> tableCellNodeMapperProvider,
      Provider<TaskListNodeMapper> taskListNodeMapperProvider,
      Provider<TextNodeMapper> textNodeMapperProvider) {
    return new AdfNodesMapper_Factory(rootNodeMapperProvider, contentNodesMapperProvider, codeBlockNodeMapperProvider, dateNodeMapperProvider, decisionListNodeMapperProvider, embedCardNodeMapperProvider, emojiNodeMapperProvider, emptyNodeMapperProvider, expandNodeMapperProvider, extensionNodeMapperProvider, headingNodeMapperProvider, inlineCardNodeMapperProvider, layoutColumnNodeMapperProvider, listNodesMapperProvider, mediaInlineNodeMapperProvider, mediaNodeMapperProvider, mediaSingleNodeMapperProvider, mentionNodeMapperProvider, paragraphNodeMapperProvider, placeholderNodeMapperProvider, panelNodeMapperProvider, statusNodeMapperProvider, tableNodeMapperProvider, tableCellNodeMapperProvider, taskListNodeMapperProvider, textNodeMapperProvider);
  }

  /**
   * Builds the mapper from instances the caller already holds, with no providers involved, so
   * repeated calls with the same arguments share those mapper objects.
   */
  public static AdfNodesMapper newAdfNodesMapper(RootNodeMapper rootNodeMapper,
      ContentNodesMapper contentNodesMapper, CodeBlockNodeMapper codeBlockNodeMapper,
      DateNodeMapper dateNodeMapper, DecisionListNodeMapper decisionListNodeMapper,
      EmbedCardNodeMapper embedCardNodeMapper, EmojiNodeMapper emojiNodeMapper,
      EmptyNodeMapper emptyNodeMapper, ExpandNodeMapper expandNodeMapper,
      ExtensionNodeMapper extensionNodeMapper, HeadingNodeMapper headingNodeMapper,
      InlineCardNodeMapper inlineCardNodeMapper, LayoutColumnNodeMapper layoutColumnNodeMapper,
      ListNodesMapper listNodesMapper, MediaInlineNodeMapper mediaInlineNodeMapper,
      MediaNodeMapper mediaNodeMapper, MediaSingleNodeMapper mediaSingleNodeMapper,
      MentionNodeMapper mentionNodeMapper, ParagraphNodeMapper paragraphNodeMapper,
      PlaceholderNodeMapper placeholderNodeMapper, PanelNodeMapper panelNodeMapper,
      StatusNodeMapper statusNodeMapper, TableNodeMapper tableNodeMapper,
      TableCellNodeMapper tableCellNodeMapper, TaskListNodeMapper taskListNodeMapper,
      TextNodeMapper textNodeMapper) {
    // Arguments pass through unchanged and without null checks, so whatever the caller supplies,
    // null included, reaches the AdfNodesMapper constructor as is.
    return new AdfNodesMapper(rootNodeMapper, contentNodesMapper, codeBlockNodeMapper, dateNodeMapper, decisionListNodeMapper, embedCardNodeMapper, emojiNodeMapper, emptyNodeMapper, expandNodeMapper, extensionNodeMapper, headingNodeMapper, inlineCardNodeMapper, layoutColumnNodeMapper, listNodesMapper, mediaInlineNodeMapper, mediaNodeMapper, mediaSingleNodeMapper, mentionNodeMapper, paragraphNodeMapper, placeholderNodeMapper, panelNodeMapper, statusNodeMapper, tableNodeMapper, tableCellNodeMapper, taskListNodeMapper, textNodeMapper);
  }
}
