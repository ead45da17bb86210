/*
 * Holds one autocomplete result as an immutable value, together with the builder that puts it
 * together. A Builder gathers items from ready lists or from values run through a mapper,
 * optionally starting from an existing suggestion, and build copies the list. A suggestion
 * therefore stays fixed while its builder keeps changing. Meta objects come only from the two
 * factory methods, which decide which lookup parameters are empty.
 */
package net.obrino.jiraconnectandroid.issue.jql.autocomplete;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The result of autocompletion: static items that replace the input from the replacement offset
 * on, and an optional meta that asks the server for the values of a field. An offset of -1 means
 * the cursor position.
 */
public class AutocompleteSuggestion {

    private final int replacementOffset;
    private final List<Item> items;
    private final Meta meta;

    private AutocompleteSuggestion(int replacementOffset, List<Item> items, Meta meta) {
        this.replacementOffset = replacementOffset;
        // Wrapped unmodifiable so callers of getItems can't change it; build already hands over a
        // fresh copy, so later builder additions don't reach it either.
        this.items = Collections.unmodifiableList(items);
        this.meta = meta;
    }

    public static AutocompleteSuggestion empty(int replacementOffset) {
        // No items and no meta, so isEmpty is true for this suggestion.
        return new Builder(replacementOffset).build();
    }

    public int getReplacementOffset() {
        return replacementOffset;
    }

    public List<Item> getItems() {
        return items;
    }

    public Meta getMeta() {
        return meta;
    }

    public boolean isEmpty() {
        // A suggestion with a meta but no items still counts as non-empty, because the meta asks
        // the server for values.
        return items.isEmpty() && meta == null;
    }

    public static class Item {
        private final String value;
        private final String displayValue;

        /**
         * FieldNameAutocompleter, for example, passes the field's value as value and its display
         * name, or the value when there is none, as displayValue.
         */
        public Item(String value, String displayValue) {
            this.value = value;
            this.displayValue = displayValue;
        }

        public String getValue() {
            return value;
        }

        public String getDisplayValue() {
            return displayValue;
        }
    }

    /**
     * The parameters of a server-side value lookup. The predicate name and value are "" for a plain
     * field value; the field value is null when nothing is typed yet.
     */
    public static class Meta {
        private final String fieldName;
        private final String fieldValue;
        private final String predicateName;
        private final String predicateValue;

        private Meta(String fieldName, String fieldValue, String predicateName, String predicateValue) {
            this.fieldName = fieldName;
            this.fieldValue = fieldValue;
            this.predicateName = predicateName;
            this.predicateValue = predicateValue;
        }

        public static Meta fieldMeta(String fieldName, String fieldValue) {
            return new Meta(fieldName, fieldValue, "", "");
        }

        public static Meta predicateMeta(String fieldName, String predicateName, String predicateValue) {
            // The field value is always null here and a null predicate value becomes "", so a
            // predicate lookup never carries typed field text.
            return new Meta(fieldName, null, predicateName, predicateValue != null ? predicateValue : "");
        }

        public String getFieldName() {
            return fieldName;
        }

        public String getFieldValue() {
            return fieldValue;
        }

        public String getPredicateName() {
            return predicateName;
        }

        public String getPredicateValue() {
            return predicateValue;
        }
    }

    public static class Builder {
        private final int replacementOffset;
        private final Meta meta;
        private final List<Item> items = new ArrayList<>();

        public Builder(int replacementOffset) {
            this(replacementOffset, null);
        }

        /**
         * With a null meta the built suggestion carries only static items.
         */
        public Builder(int replacementOffset, Meta meta) {
            this.replacementOffset = replacementOffset;
            this.meta = meta;
        }

        /**
         * Starts from an existing suggestion: its offset, meta and items.
         */
        public Builder(AutocompleteSuggestion suggestion) {
            this(suggestion.replacementOffset, suggestion.meta);
            // Items are copied after the offset and meta, so later add calls extend the given
            // suggestion's items instead of replacing them.
            items.addAll(suggestion.items);
        }

        public Builder add(List<Item> newItems) {
            items.addAll(newItems);
            return this;
        }

        public <T> Builder add(List<T> values, AutocompleteUtils.Mapper<T, Item> mapper) {
            // Maps each value to one item in list order; operator strings, for instance, become
            // items whose value and display value are the same string.
            return add(AutocompleteUtils.map(values, mapper));
        }

        public AutocompleteSuggestion build() {
            // Copies the list, so the same builder can keep adding and build again without
            // touching suggestions already built.
            return new AutocompleteSuggestion(replacementOffset, new ArrayList<>(items), meta);
        }
    }
}
