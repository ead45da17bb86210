/*
 * Renders a sort specification as JQL text from an ordered list of SortOption entries.
 */
package net.obrino.jiraconnectandroid.issue.jql.order;

import java.util.Iterator;
import java.util.List;

public class OrderByClause {
    public static final String KEYWORD = "ORDER BY";

    private final List<SortOption> options;

    public OrderByClause(List<SortOption> options) {
        this.options = options;
    }

    public List<SortOption> getOptions() {
        return options;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();

        // A null or empty option list yields an empty string rather than the bare keyword. Two
        // options render as, for example, ORDER BY priority DESC, created ASC.
        if(options != null && !options.isEmpty()) {
            sb.append(KEYWORD).append(" ");

            for(final Iterator<SortOption> it=options.iterator(); it.hasNext(); ) {
                sb.append(it.next().toString());
                if(it.hasNext()) {
                    sb.append(", ");
                }
            }
        }

        return sb.toString();
    }
}
