/*
 * Immutable page request: the offset of the first item and the number of items wanted.
 */
package net.obrino.jiraconnectandroid.filter.core;

public class PageQuery {

    private final int startAt;
    private final int pageSize;

    public PageQuery(int startAt, int pageSize) {
        this.startAt = startAt;
        this.pageSize = pageSize;
    }

    public int getStartAt() {
        return startAt;
    }

    public int getPageSize() {
        return pageSize;
    }

}
