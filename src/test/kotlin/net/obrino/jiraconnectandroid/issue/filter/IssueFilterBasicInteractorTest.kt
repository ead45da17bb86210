/*
 * Checks IssueFilterBasicInteractor turning JQL into editable filter components and back, and
 * FilterQueryConverter moving issue keys between text and key or project clauses. The interactor
 * gets the test reference data and a source of two factories: an inline one for a text-field
 * component and the static sort-order one. setOf keeps insertion order, and the test reads
 * components[0] as the text component and components[1] as the sort component. JQL that these
 * components cannot represent must fail with one of two distinct error types.
 */
package net.obrino.jiraconnectandroid.issue.filter

import io.reactivex.Single
import net.obrino.jiraconnectandroid.issue.core.JqlReferencesRepository
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentFactory
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentsContext
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterComponentsSource
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterConfigurationException
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterQueryConverter
import net.obrino.jiraconnectandroid.issue.filter.basic.FilterQueryElement
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicConversionNotSupported
import net.obrino.jiraconnectandroid.issue.filter.basic.IssueFilterBasicInteractor
import net.obrino.jiraconnectandroid.issue.filter.basic.components.SortOptionFilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.components.TypingFieldFilterComponent
import net.obrino.jiraconnectandroid.issue.filter.basic.factory.StaticSortingOrderFilterComponentFactory
import net.obrino.jiraconnectandroid.issue.jql.jqlTestReferences
import net.obrino.jiraconnectandroid.issue.jql.order.SortOrder
import net.obrino.jiraconnectandroid.issue.jql.parser.QueryParser
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Basic filter: JQL to editable components and back.
 */
class IssueFilterBasicInteractorTest {

    private val references = jqlTestReferences()

    private val interactor = IssueFilterBasicInteractor(
        object : JqlReferencesRepository {
            override fun getJqlReferences() = Single.just(references)
        },
        object : FilterComponentsSource {
            // The getter builds a new set and new factories on every access.
            override val orderedFactories: Set<FilterComponentFactory>
                get() = setOf(
                    object : FilterComponentFactory {
                        override fun create(context: FilterComponentsContext) =
                            TypingFieldFilterComponent("text", null, context.requireFieldReferenceDataByValue("text"))
                    },
                    StaticSortingOrderFilterComponentFactory()
                )
        }
    )

    @Test
    fun jqlFillsTheComponentsAndTheComponentsGiveTheJqlBack() {
        // The text clause fills the typing component, and the ORDER BY fills the sort component's
        // field and direction.
        val components = interactor.createBasicFilterComponents("text ~ \"bug\" ORDER BY priority ASC").toList().blockingGet()

        val text = components[0] as TypingFieldFilterComponent
        val sort = components[1] as SortOptionFilterComponent
        assertEquals("bug", text.typedText)
        assertEquals(SortOrder.ASC, sort.toggleableSelection)
        // The sort component holds exactly one picked field.
        assertEquals("priority", sort.pickableSelection.single().key)
        // the picker's first page of one, searched for "prio", holds the match though other fields come first
        assertEquals(listOf("priority"), sort.getPickableOptions("prio", 0, 1).map { it.key }.toList().blockingGet())

        text.typedText = "crash"
        // One toggle turns ASC into DESC, as the rebuilt JQL shows.
        sort.toggle()
        // The rebuilt query quotes the typed text and keeps the component order: text first, then
        // ORDER BY.
        assertEquals("text ~ \"crash\" ORDER BY priority DESC", interactor.buildJqlFromComponents(components).blockingGet())
    }

    @Test
    fun jqlThatTheComponentsCantHoldFails() {
        // Two text clauses joined by OR fail with a configuration error.
        interactor.createBasicFilterComponents("text ~ a OR text ~ b").test()
            .assertError { it is FilterConfigurationException }
        // status has no component in this source, so the query is reported as not convertible, a
        // different error type from the one above.
        interactor.createBasicFilterComponents("status = Open").test()
            .assertError { it is IssueFilterBasicConversionNotSupported }
    }

    @Test
    fun issueKeysInTheTextBecomeAnIssueKeyClauseAndBack() {
        val text = QueryParser(references).parse("text ~ \"ABC-1 ABC-2\"").whereClause
        val elements = FilterQueryConverter.deconstructElements(QueryParser(references).parse("text ~ \"ABC-1 ABC-2\""), references)
        // The deconstructed element holds the same clause text as the parsed where clause; the
        // keys are only turned into key clauses when the query is constructed.
        assertEquals(text.toString(), (elements.single() as FilterQueryElement.ExpressionClauseElement).expressionClause.toString())
        assertEquals(
            "issuekey = \"ABC-1\" OR issuekey = \"ABC-2\"",
            FilterQueryConverter.constructQuery(elements, references).toString()
        )

        // Going the other way, keys from two projects split into their numbers as text and the
        // distinct project keys: A-1, A-2, B-1, B-2 give text ~ "1 2" and project in ("A", "B").
        val split = FilterQueryConverter.deconstructElements(QueryParser(references).parse("issuekey in (A-1, A-2, B-1, B-2)"), references)
        assertEquals(
            listOf("text ~ \"1 2\"", "project in (\"A\", \"B\")"),
            split.map { (it as FilterQueryElement.ExpressionClauseElement).expressionClause.toString() }
        )
    }
}
