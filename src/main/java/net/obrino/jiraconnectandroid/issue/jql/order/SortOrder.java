package net.obrino.jiraconnectandroid.issue.jql.order;

public enum SortOrder {
    ASC,
    DESC;

    /**
     * Returns null for null or empty input. Otherwise it matches the upper-cased text against the
     * constants, so "desc" gives DESC, and unrecognised text such as "down" falls back to ASC.
     */
    public static SortOrder parseString(String stringValue) {
        if(stringValue == null || stringValue.isEmpty()) {
            return null;
        }

        SortOrder candidate = ASC;
        stringValue = stringValue.toUpperCase();

        for(SortOrder order : values()) {
            if(order.name().equals(stringValue)) {
                candidate = order;
                break;
            }
        }

        return candidate;
    }
}
