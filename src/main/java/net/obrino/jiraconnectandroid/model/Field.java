/*
 * An issue field filled by Gson and stored as an ActiveAndroid row. Gson fills the nested schema
 * object, which ActiveAndroid cannot store, and ActiveAndroid fills the flat schema columns, which
 * Gson skips. The adapter factory copies the schema into the columns after each read, and
 * getSchema rebuilds it from the columns when needed, so both paths see the same schema.
 */
package net.obrino.jiraconnectandroid.model;

import com.activeandroid.Model;
import com.activeandroid.annotation.Column;
import com.activeandroid.annotation.Table;
import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

/**
 * A cached issue field, as the server lists it (JSON names, stored by ActiveAndroid). The schema
 * is a JSON object: its parts are kept in columns of their own, filled when the field is read from
 * JSON and read back when it is written.
 */
@Table(name = "Fields")
@JsonAdapter(Field.SchemaColumnsAdapterFactory.class)
public class Field extends Model {

    @Column(name = "id_")
    @SerializedName("id")
    private String id_;

    @Column(name = "Name")
    private String name;

    @Column(name = "Custom")
    private boolean custom;

    /**
     * No column: set by Gson from JSON, or rebuilt by getSchema after a database load.
     */
    private Schema schema;

    /**
     * transient keeps these out of Gson, while ActiveAndroid still stores them as columns.
     */
    @Column(name = "SchemaType")
    private transient String schemaType;

    @Column(name = "SchemaItems")
    private transient String schemaItems;

    @Column(name = "SchemaCustom")
    private transient String schemaCustom;

    @Column(name = "SchemaSystem")
    private transient String schemaSystem;

    @Column(name = "SchemaCustomId")
    private transient int schemaCustomId;

    /**
     * Tells a field without a schema apart from one whose schema parts are all empty.
     */
    @Column(name = "HasSchema")
    private transient boolean hasSchema;

    public Field() {
        super();
    }

    public String getId_() {
        return id_;
    }

    public String getName() {
        return name;
    }

    public boolean isCustom() {
        return custom;
    }

    /**
     * The schema, or null when the field has none.
     */
    public Schema getSchema() {
        // Built once from the columns after a database load, then cached; without hasSchema it
        // stays null.
        if (schema == null && hasSchema) {
            schema = new Schema(schemaType, schemaItems, schemaCustom, schemaSystem, schemaCustomId);
        }
        return schema;
    }

    private void schemaToColumns() {
        // Called after Gson reads a field, so that saving it stores the schema in the columns.
        hasSchema = schema != null;
        if (schema != null) {
            schemaType = schema.type;
            schemaItems = schema.items;
            schemaCustom = schema.custom;
            schemaSystem = schema.system;
            schemaCustomId = schema.customId;
        }
    }

    /**
     * What kind of value a field holds.
     */
    public static class Schema {
        private String type;
        private String items;
        private String custom;
        private String system;
        private int customId;

        public Schema(String type, String items, String custom, String system, int customId) {
            this.type = type;
            this.items = items;
            this.custom = custom;
            this.system = system;
            this.customId = customId;
        }

        public String getType() {
            return type;
        }

        public String getItems() {
            return items;
        }

        public String getCustom() {
            return custom;
        }

        public String getSystem() {
            return system;
        }

        public int getCustomId() {
            return customId;
        }
    }

    /**
     * Reads and writes a Field as Gson normally does, keeping the schema columns in step.
     */
    public static class SchemaColumnsAdapterFactory implements TypeAdapterFactory {
        @Override
        @SuppressWarnings("unchecked")
        public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
            // Returning null lets Gson use other adapters for every type except Field.
            if (type.getRawType() != Field.class) {
                return null;
            }
            // getDelegateAdapter skips this factory, so the inner adapter does not call back into
            // it.
            final TypeAdapter<Field> delegate = (TypeAdapter<Field>) gson.getDelegateAdapter(this, type);
            return (TypeAdapter<T>) new TypeAdapter<Field>() {
                @Override
                public void write(JsonWriter out, Field value) throws IOException {
                    if (value != null) {
                        // Rebuilds the schema from the columns first, so a field loaded from the
                        // database is written with its schema.
                        value.getSchema();
                    }
                    delegate.write(out, value);
                }

                @Override
                public Field read(JsonReader in) throws IOException {
                    Field field = delegate.read(in);
                    if (field != null) {
                        // Copies the schema just read into the columns, so a later save stores it.
                        field.schemaToColumns();
                    }
                    return field;
                }
            };
        }
    }
}
