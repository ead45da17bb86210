package net.obrino.jiraconnectandroid.issue.filter.basic

import net.obrino.jiraconnectandroid.issue.jql.Query
import net.obrino.jiraconnectandroid.issue.jql.clause.AndClause
import net.obrino.jiraconnectandroid.issue.jql.clause.Clause
import net.obrino.jiraconnectandroid.issue.jql.clause.ExpressionClause
import net.obrino.jiraconnectandroid.issue.jql.clause.Operator
import net.obrino.jiraconnectandroid.issue.jql.clause.OrClause
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.MultiValuesOperand
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.Operand
import net.obrino.jiraconnectandroid.issue.jql.clause.operand.SingleValueOperand
import net.obrino.jiraconnectandroid.issue.jql.data.JqlReferenceData
import net.obrino.jiraconnectandroid.issue.jql.order.OrderByClause

/**
 * Converts between a JQL Query and the flat element list of the basic filter, which can only hold
 * an AND of field expressions plus at most one sort option. Issue-key clauses become text/project
 * expressions on the way in and are rebuilt on the way out.
 */
object FilterQueryConverter {

    /**
     * The values of a single or multiple values operand; a function operand can't be read.
     */
    @Throws(FilterQueryConverterDeconstructException::class)
    private fun obtainValuesAsStrings(operand: Operand): List<String> =
        when (operand) {
            is SingleValueOperand -> listOf(operand.value)
            is MultiValuesOperand -> operand.values.map { it.value }
            else -> throw FilterQueryConverterDeconstructException("can't read the values of operand $operand")
        }

    /**
     * The operand's values, each split by the regex, without empty parts.
     */
    private fun splitExpressionValues(expressionClause: ExpressionClause, regex: String): List<String> =
        obtainValuesAsStrings(expressionClause.operand)
            .flatMap { it.split(Regex(regex)) }
            .filter { it.isNotEmpty() }

    /**
     * Rewrites issuekey IN (...) as text ~ "numbers" AND project IN (projects). Without "text"
     * and "project" in visibleFieldNames the clause is returned unchanged.
     */
    private fun parseIssueKeyIn(
        expressionClause: ExpressionClause,
        jqlReferencesData: JqlReferenceData
    ): Clause {
        val values = obtainValuesAsStrings(expressionClause.operand)
        val issues = values
            .asSequence()
            .map { it.split("-").lastOrNull() ?: "" }
            .filter { it.isNotEmpty() }
            .distinct().toList()
        val projects = values
            .asSequence()
            .map { it.split("-").firstOrNull() ?: "" }
            .filter { it.isNotEmpty() }
            .distinct()
            .toList()

        // For example, A-1, A-2, B-1, B-2 gives issues 1, 2 and projects A, B; 4 == 2*2, so the
        // split loses nothing. A-1, B-2 gives 2 != 4 and stays unchanged, because the cross
        // product would add A-2 and B-1.
        val textField = jqlReferencesData.visibleFieldNames.firstOrNull { it.value == "text" }
        val projectField = jqlReferencesData.visibleFieldNames.firstOrNull { it.value == "project" }
        if (values.size != (issues.size * projects.size) || textField == null || projectField == null)
            return expressionClause // can't parse issue keys properly

        return AndClause(
            listOf(
                // text ~ "issue1 issue2"
                ExpressionClause(
                    textField,
                    null,
                    Operator.LIKE,
                    SingleValueOperand(issues.joinToString(" "))
                ),
                // project IN ("A", "B")
                ExpressionClause(
                    projectField,
                    null,
                    Operator.IN,
                    MultiValuesOperand(projects.map { SingleValueOperand(it) })
                ),
            )
        )
    }

    /**
     * Collects the values of issuekey = value leaves from nested ORs, one level at a time, into
     * text ~ "KEY-1 KEY-2". Any other leaf returns the original clause unchanged.
     */
    private fun parseIssueKeyEquals(
        clause: Clause,
        jqlReferencesData: JqlReferenceData
    ): Clause {
        var curClauses: List<Clause> = listOf(clause)
        val issueKeys = mutableListOf<String>()

        while (curClauses.isNotEmpty()) {
            val nextClauseList = mutableListOf<Clause>()

            for (currentClause in curClauses) {
                if (currentClause is ExpressionClause &&
                    currentClause.field.value == "issuekey" &&
                    currentClause.operator == Operator.EQUALS &&
                    currentClause.operand is SingleValueOperand
                ) {
                    issueKeys.add((currentClause.operand as SingleValueOperand).value)
                } else if (currentClause is OrClause) {
                    nextClauseList.addAll(currentClause.innerClauses)
                } else {
                    // An OR kept this way is later rejected by readExpressionClauses.
                    return clause
                }
            }

            curClauses = nextClauseList
        }

        return jqlReferencesData.visibleFieldNames.firstOrNull { it.value == "text" }?.let {
            ExpressionClause(
                it,
                null,
                Operator.LIKE,
                SingleValueOperand(issueKeys.joinToString(" "))
            )
        } ?: clause
    }

    /**
     * Flattens nested ANDs depth-first and keeps clause order. Any other clause kind, such as OR,
     * throws because the element list can't represent it.
     */
    @Throws(FilterQueryConverterDeconstructException::class)
    private fun readExpressionClauses(
        elements: MutableList<FilterQueryElement>,
        clause: Clause
    ) {
        when (clause) {
            is ExpressionClause -> {
                elements.add(FilterQueryElement.ExpressionClauseElement(clause))
            }
            is AndClause -> {
                clause.innerClauses.forEach {
                    readExpressionClauses(elements, it)
                }
            }
            else -> throw FilterQueryConverterDeconstructException(clause)
        }
    }

    /**
     * Returns expression elements first, then at most one sort element. A null where clause gives
     * no expression elements.
     */
    @Throws(FilterQueryConverterDeconstructException::class)
    fun deconstructElements(
        query: Query,
        jqlReferencesData: JqlReferenceData
    ): List<FilterQueryElement> {
        val result = mutableListOf<FilterQueryElement>()

        // Issue-key clauses are rewritten first so they fit the flat list.
        query.whereClause?.let { clause ->

            val adaptedClause: Clause = when {
                // issue key IN (key1, key2, ...)
                (clause is ExpressionClause &&
                        clause.field.value == "issuekey" &&
                        clause.operator == Operator.IN) ->
                    parseIssueKeyIn(clause, jqlReferencesData)
                // issue key Equals value1 OR issue key Equals value2 ...
                (
                        clause is OrClause ||
                                (
                                        clause is ExpressionClause &&
                                                clause.field.value == "issuekey" &&
                                                clause.operator == Operator.EQUALS
                                        ) ) ->
                    parseIssueKeyEquals(clause, jqlReferencesData)
                // return clause if no issue key filter found
                else -> clause
            }

            readExpressionClauses(result, adaptedClause)
        }

        // More than one sort option throws, because the list holds a single sort element.
        query.orderByClause?.let { orderByClause ->
            orderByClause.options?.let { options ->
                if (options.size > 1) throw FilterQueryConverterDeconstructException("sort options number greater than 1 is not supported")
                options.firstOrNull()?.let {
                    result.add(FilterQueryElement.SortOptionElement(it))
                }
            }
        }
        return result
    }

    /**
     * If the first "text" element holds only issue keys, or only numbers next to a project
     * element, an issuekey clause replaces every expression element. Otherwise all expression
     * elements are ANDed.
     */
    fun constructQuery(
        queryElements: List<FilterQueryElement>,
        jqlReferenceData: JqlReferenceData
    ): Query {
        var overridingClause: Clause? = null

        queryElements.find {
            it is FilterQueryElement.ExpressionClauseElement &&
                    it.expressionClause.field.value == "text"
        }?.let {
            val expressionElement = it as FilterQueryElement.ExpressionClauseElement

            // here when a text field query is found, we check if it only holds Key-Ids

            val issuekeys = splitExpressionValues(expressionElement.expressionClause, "(?:,|\\s)\\s*")

            // The whole token must match KEY-123; \w+? also lets digits and underscores into the
            // key part.
            val validIssueKeys = issuekeys.filter { value ->
                Regex("^(\\w+?-\\d+)$").matches(value)
            }

            val validIssueIds = issuekeys.filter { value ->
                Regex("^\\d+$").matches(value)
            }

            // when project query is also available
            val preparedIssueIds = queryElements.find {
                // Pairs every project value with every numeric id, e.g. projects A, B and ids 1, 2
                // give, B-1, B-2, the shape parseIssueKeyIn accepts. The result is null
                // without a project element.
                it is FilterQueryElement.ExpressionClauseElement &&
                        it.expressionClause.field.value == "project"
            }.let {
                (it as? FilterQueryElement.ExpressionClauseElement)
                    ?.expressionClause
                    ?.operand
                    ?.let {
                        obtainValuesAsStrings(it)
                    }
                    ?.let { projects ->
                        projects.flatMap { project ->
                            validIssueIds.map { id -> "$project-$id" }
                        }
                    }
            }

            // Every token must match; one stray word keeps the text element as a plain AND member.
            if (issuekeys.isNotEmpty() && issuekeys.size == validIssueKeys.size) {
                // build up OrClause(issue EQUALS key 1, issue EQUALS key 2, ...)
                val issueKeyField = jqlReferenceData
                    .visibleFieldNames
                    .first { ref -> ref.value == "issuekey" }
                overridingClause = OrClause(
                    validIssueKeys.map { key ->
                        ExpressionClause(
                            issueKeyField,
                            null,
                            Operator.EQUALS,
                            SingleValueOperand(key)
                        )
                    }
                )
            } else if (issuekeys.size == validIssueIds.size && preparedIssueIds?.isNotEmpty() == true) {
                // build up issue IN (key 1, key 2, ...)
                overridingClause = ExpressionClause(
                    jqlReferenceData
                        .visibleFieldNames
                        .first { ref -> ref.value == "issuekey" },
                    null,
                    Operator.IN,
                    MultiValuesOperand(preparedIssueIds.map { key -> SingleValueOperand(key) })
                )
            }
        }

        // An overriding clause drops all other expression elements, project included.
        val whereClause = overridingClause ?: AndClause(
            queryElements
                .filterIsInstance<FilterQueryElement.ExpressionClauseElement>()
                .map { it.expressionClause }
        )

        // Sort elements are kept in list order, even when the where clause is overridden.
        val orderByClause = OrderByClause(
            queryElements
                .filterIsInstance<FilterQueryElement.SortOptionElement>()
                .map { it.sortOption }
        )

        return Query(whereClause, orderByClause)
    }
}
