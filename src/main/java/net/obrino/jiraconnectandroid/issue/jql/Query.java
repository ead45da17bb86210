package net.obrino.jiraconnectandroid.issue.jql;

import net.obrino.jiraconnectandroid.issue.jql.clause.Clause;
import net.obrino.jiraconnectandroid.issue.jql.order.OrderByClause;

/**
 * A parsed JQL query: a where clause and an order-by clause, either of which may be null.
 */
public class Query {
    private final Clause whereClause;
    private final OrderByClause orderByClause;

    public Query(Clause whereClause, OrderByClause orderByClause) {
        this.whereClause = whereClause;
        this.orderByClause = orderByClause;
    }

    public Clause getWhereClause() {
        return whereClause;
    }

    public OrderByClause getOrderByClause() {
        return orderByClause;
    }

    /**
     * The JQL text: the where clause, then the order-by clause, joined by a space. Empty parts are
     * left out.
     */
    @Override
    public String toString() {
        String where = whereClause != null ? whereClause.toString() : "";
        String orderBy = orderByClause != null ? orderByClause.toString() : "";
        if (where.isEmpty()) return orderBy;
        if (orderBy.isEmpty()) return where;
        return where + " " + orderBy;
    }
}
