/*
 * One page of results with its offset and size, able to produce the query for the page after it.
 */
package net.obrino.jiraconnectandroid.filter.core;

import java.util.List;

public class PageOf<I> {

    private int startAt;
    private int pageSize;

    private boolean isLast;

    private List<I> values;

    public PageOf(int startAt, int pageSize, boolean isLast, List<I> values) {
        this.startAt = startAt;
        this.pageSize = pageSize;
        this.isLast = isLast;
        this.values = values;
    }

    public int getStartAt() {
        return startAt;
    }

    public int getPageSize() {
        return pageSize;
    }

    public boolean isLast() {
        return isLast;
    }

    public List<I> getValues() {
        return values;
    }

    /**
     * With startAt 40 and pageSize 20, the next query is (60, 20). A last page returns null, which
     * tells the caller that paging is over.
     */
    public PageQuery getNextPageQuery() {
        return isLast
                ? null
                : new PageQuery(startAt + pageSize, pageSize);
    }

}
