package com.ixnotec.nina.mobile;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The phrases that name the meanings of one concept, which the app adds to the dialog's vocabulary
 * (NinaMobileController.setDynamicVocabularies). An inactive vocabulary is kept but not uploaded.
 */
public class DynamicVocabulary {

    /** How the vocabulary text names a concept and its entry id (the pattern takes the two in that order). */
    public enum ImportFormat {
        /** The server gives no format: the locally set default applies. */
        DEFAULT_FORMAT("%s=%s"),
        QUICK_NLP_FORMAT("%s=%s");

        private final String formatPattern;

        ImportFormat(String formatPattern) {
            this.formatPattern = formatPattern;
        }

        public String getFormatPattern() {
            return formatPattern;
        }
    }

    /** A name compared by its text: the concept's, or a meaning's. */
    static class Name {
        private final String name;

        Name(String name) {
            this.name = name;
        }

        @Override
        public boolean equals(Object o) {
            return o != null && o.getClass() == getClass() && name.equals(((Name) o).name);
        }

        @Override
        public int hashCode() {
            return name.hashCode();
        }

        @Override
        public String toString() {
            return name;
        }
    }

    public static final class ConceptName extends Name {
        public ConceptName(String name) {
            super(name);
        }
    }

    public static final class Meaning extends Name {
        public Meaning(String name) {
            super(name);
        }
    }

    /** A vocabulary as the controller stored it, with the id that its upload was given. */
    public static final class Entry {
        private final String id;
        private final boolean active;
        private final Map<Meaning, List<String>> spokenForms;

        Entry(String id, boolean active, Map<Meaning, List<String>> spokenForms) {
            this.id = id;
            this.active = active;
            this.spokenForms = Collections.unmodifiableMap(new LinkedHashMap<Meaning, List<String>>(spokenForms));
        }

        public String getId() {
            return id;
        }

        public boolean isActive() {
            return active;
        }

        public Map<Meaning, List<String>> getSpokenForms() {
            return spokenForms;
        }
    }

    private final ConceptName conceptName;
    private final boolean active;
    private final Map<Meaning, List<String>> spokenForms;

    public DynamicVocabulary(ConceptName conceptName, boolean active, Map<Meaning, List<String>> spokenForms) {
        this.conceptName = conceptName;
        this.active = active;
        this.spokenForms = spokenForms;
    }

    public ConceptName getConceptName() {
        return conceptName;
    }

    public boolean getActive() {
        return active;
    }

    public Map<Meaning, List<String>> getSpokenForms() {
        return spokenForms;
    }

    /** The vocabularies as one JSON object: each concept names its meanings, each meaning its phrases. */
    static String serialize(List<DynamicVocabulary> vocabularies) {
        JSONObject root = new JSONObject();
        try {
            for (DynamicVocabulary vocabulary : vocabularies) {
                JSONObject meanings = new JSONObject();
                for (Map.Entry<Meaning, List<String>> e : vocabulary.spokenForms.entrySet()) {
                    meanings.put(e.getKey().toString(), new JSONArray(e.getValue()));
                }
                root.put(vocabulary.conceptName.toString(), meanings);
            }
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return root.toString();
    }
}
