package net.obrino.jiraconnectandroid.model;

/**
 * One cached server answer (JSON text) and what it holds.
 */
public class CacheData {

    /**
     * What a cached answer holds, with the id stored in its row.
     */
    public enum Type {
        PROJECTS(1), STATUSES(2), ISSUE_TYPES(3), FIELDS(4), META_DATAS(5);

        private final int typeId;

        Type(int typeId) {
            this.typeId = typeId;
        }

        public int getTypeId() {
            return typeId;
        }
    }

    private final Type type;
    private final String data;

    public CacheData(Type type, String data) {
        this.type = type;
        this.data = data;
    }

    public Type getType() {
        return type;
    }

    public String getData() {
        return data;
    }
}
