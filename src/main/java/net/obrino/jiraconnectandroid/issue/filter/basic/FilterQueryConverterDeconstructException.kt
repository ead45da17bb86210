/*
 * Error raised when a query can't be split into basic filter elements, built from a clause or
 * message.
 */
package net.obrino.jiraconnectandroid.issue.filter.basic

import net.obrino.jiraconnectandroid.issue.jql.clause.Clause

class FilterQueryConverterDeconstructException : FilterConfigurationException {

    constructor(clause: Clause) : super("can't deconstruct clause $clause")

    constructor(message: String) : super(message)
}
