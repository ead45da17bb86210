/*
 * Reads a form JSON the way the server sends it with the app's own Moshi, maps the DTO through
 * FormsMapper into the form screen's data, and writes an answer back as a DTO. Each test builds a
 * fresh form from a JSON string, either the shared fixture or one of its own, so no state carries
 * from one test to the next. Parsing must come first, then mapToData; mapToDto takes an already
 * mapped answer. Together the tests cover state letters, question types, dropped and kept layout
 * nodes, mixed choice answers and unknown status colours.
 */
package com.fenbenia.adfkit.details

import android.app.Application
import com.fenbenia.adfkit.adf.node.RootNode
import com.fenbenia.adfkit.adf.node.inline.StatusNode
import com.fenbenia.adfkit.adf.node.inline.TextNode
import com.fenbenia.adfkit.adf.node.topLevel.ParagraphNode
import com.fenbenia.adfkit.details.data.AdfNodesMapper
import com.fenbenia.adfkit.details.data.FormsMapper
import com.fenbenia.adfkit.details.data.mapper.mark.*
import com.fenbenia.adfkit.details.data.mapper.node.*
import com.fenbenia.adfkit.details.data.remote.api.NodesJsonAdapterFactoryWrapper
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormAnswerDto
import com.fenbenia.adfkit.details.data.remote.api.dto.form.FormDto
import com.fenbenia.assets.di.ActivityJsonAdapterFactoryWrapper
import net.obrino.jiraconnectandroid.core.repository.forms.entity.FormStateData
import net.obrino.jiraconnectandroid.core.repository.forms.entity.QuestionType
import net.obrino.jiraconnectandroid.jiraconnect.arch.injection.RetrofitModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A form as the server sends it (job L1), read with the app's Moshi and mapped for the form
 * screen, and an answer written back.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class FormRulesTest {

    /**
     * The Moshi comes from RetrofitModule with the two adapter factory wrappers passed in, so the
     * layout's ADF nodes are read by the same adapters the app uses.
     */
    private val moshi = RetrofitModule().getMoshi(NodesJsonAdapterFactoryWrapper(), ActivityJsonAdapterFactoryWrapper())
    /**
     * The same mark mappers are shared by the heading, paragraph and text node mappers.
     */
    private val marks = MarksMapperContainer(AlignmentMarkMapper(), EmptyMarkMapper(), LinkMarkMapper(), SubSupMarkMapper(), TextColorMarkMapper())
    /**
     * There is one mapper for each node kind the screen knows; a layout entry whose type has no
     * mapper here is left out of the mapped layout.
     */
    private val mapper = FormsMapper(AdfNodesMapper(RootNodeMapper(), ContentNodesMapper(), CodeBlockNodeMapper(), DateNodeMapper(),
        DecisionListNodeMapper(), EmbedCardNodeMapper(), EmojiNodeMapper(), EmptyNodeMapper(), ExpandNodeMapper(), ExtensionNodeMapper(),
        HeadingNodeMapper(marks), InlineCardNodeMapper(), LayoutColumnNodeMapper(), ListNodesMapper(), MediaInlineNodeMapper(),
        MediaNodeMapper(), MediaSingleNodeMapper(), MentionNodeMapper(), ParagraphNodeMapper(marks), PlaceholderNodeMapper(),
        PanelNodeMapper(), StatusNodeMapper(), TableNodeMapper(), TableCellNodeMapper(), TaskListNodeMapper(), TextNodeMapper(marks)))

    /**
     * The fixture has one "CS" question with choices a and b, and a layout of a doc plus an
     * unknown "noSuchNode". Its state uses the upper-case letters "I" and "S". Its answer mixes a
     * bare id "b" with an object {"id":"a","name":"A"}.
     */
    private val json = """{"id":7,"updated":"2024-05-01T10:00:00Z",
        "design":{"settings":null,"questions":{"1":{"type":"CS","label":"Pick","choices":[{"id":"a","label":"A"},{"id":"b","label":"B"}]}},
          "layout":[{"type":"doc","version":1,"content":[{"type":"paragraph","content":[{"type":"text","text":"Hello"}]}]},
                    {"type":"noSuchNode","attrs":{}}]},
        "state":{"visibility":"I","status":"S","answers":{"1":{"choices":["b",{"id":"a","name":"A"}]}}}}"""

    @Test
    fun serverFormMapsStateQuestionsAndKnownNodes() {
        val form = mapper.mapToData(moshi.adapter(FormDto::class.java).fromJson(json)!!)

        // state letters are matched ignoring case
        assertSame(FormStateData.Visibility.Internal, form.state!!.visibility)
        assertSame(FormStateData.Status.Submitted, form.state!!.status)
        // the node type no mapper knows is dropped, the document keeps its text
        val layout = form.design!!.layout
        // A size of 1 means the "noSuchNode" entry was removed and only the doc was kept.
        assertEquals(1, layout.size)
        val paragraph = (layout.single() as RootNode).content!!.single() as ParagraphNode
        assertEquals("Hello", (paragraph.content!!.single() as TextNode).text)
        // The raw "CS" maps to the same type as "cs" does.
        assertEquals(QuestionType.fromRawValue("cs"), form.design!!.questions["1"]!!.type)

        // a bare choice id and a choice object (label under "name") both count as chosen; only the object has a label
        val answer = form.state!!.answers["1"]!!
        // Choices keep the answer's order, so the bare "b" comes before the object's "a".
        assertEquals(listOf("b", "a"), answer.choices)
        assertEquals(listOf("A"), answer.choiceObjects!!.map { it.label })
    }

    /** A status of a color the app has no entry for keeps its text, in the neutral color, and its document stays. */
    @Test
    fun statusOfAnUnknownColorShowsNeutral() {
        // "teal" stands for a colour the app has no entry for.
        val form = mapper.mapToData(moshi.adapter(FormDto::class.java).fromJson(
            """{"id":9,"design":{"settings":null,"questions":{},"layout":[{"type":"doc","version":1,"content":[
              {"type":"paragraph","content":[{"type":"status","attrs":{"text":"Open","color":"teal"}}]}]}]}}""")!!)
        val paragraph = (form.design!!.layout.single() as RootNode).content!!.single() as ParagraphNode
        assertEquals(StatusNode("Open", StatusNode.ColorType.Neutral), paragraph.content!!.single())
    }

    @Test
    fun answerWrittenBackCarriesChoiceIdsOnly() {
        val answer = mapper.mapToData(moshi.adapter(FormDto::class.java).fromJson(json)!!).state!!.answers["1"]!!

        // The written JSON is also the assertion's message, so a failure prints what was sent.
        val written = moshi.adapter(FormAnswerDto::class.java).toJson(mapper.mapToDto(answer))
        assertTrue(written, written.contains(""""choices":["b","a"]"""))
    }

    @Test
    fun unknownStateLettersLeaveNoStatus() {
        // The lower-case "x" and "z" match no state, and a form with no "design" key maps to no
        // design.
        val form = mapper.mapToData(moshi.adapter(FormDto::class.java).fromJson(
            """{"id":8,"state":{"visibility":"x","status":"z","answers":{}}}""")!!)
        assertNull(form.state!!.status)
        assertNull(form.state!!.visibility)
        assertNull(form.design)
    }
}
