/*
 * Represents a recognizer N-best list as an ArrayBackedList of entries, each pairing a constraint
 * and an integer score with an ordered list of recognized words. Every level converts to and from
 * JSON: the list parses its entries, and each entry parses its words and adds them through
 * addWord, so its generic-speech flag is recomputed rather than read. Generic-speech words use
 * special equality: two generic words in the same slot are equal whatever their other fields, and
 * hashCode then hashes only the slot. Entry equality builds on this through List.equals over its
 * words.
 */
package com.ixnotec.dragon.toolkit.elvis;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.internal.ArrayBackedList;
import com.ixnotec.dragon.toolkit.util.internal.ObjectUtils;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import strings.NativeReporter;

public class ElvisNbestList extends ArrayBackedList<ElvisNbestList.Entry> implements JsonSerializable {

    /**
     * An entry of the N-best list: the recognized words, the constraint and the score.
     */
    public static class Entry implements JsonSerializable {

        private final String constraint;
        private final List<Word> words;
        private final int score;
        /**
         * Starts false and is set by addWord once any added word is generic speech. Nothing clears
         * it, so it stays true for the life of the entry.
         */
        private boolean genericSpeech;

        /**
         * Entries start with no words; addWord fills them so the generic-speech flag stays in step
         * with the list.
         */
        Entry(String constraint, int score) {
            this.constraint = constraint;
            this.words = new ArrayList<Word>();
            this.score = score;
        }

        /**
         * A recognized word of an N-best entry.
         */
        public static class Word implements JsonSerializable {

            /**
             * The word slot of this word.
             */
            public final String wordSlot;

            /**
             * The written form of the word.
             */
            public final String surfaceForm;

            /**
             * The spoken form of the word; null if it was empty.
             */
            public final String spokenForm;

            /**
             * The full phrase of the word.
             */
            public final String fullPhrase;

            /**
             * The identifier of the phrase.
             */
            public final int phraseId;

            /**
             * The identifiers of the words that form this word.
             */
            public final int[] wordIds;

            /**
             * True if this word is generic speech.
             */
            public final boolean isGenericSpeech;

            Word(String wordSlot, String surfaceForm, String spokenForm, String fullPhrase, int[] wordIds) {
                // This short form sets phraseId to -1 and marks the word as generic speech, so it
                // equals any other generic word in the same slot.
                this(wordSlot, surfaceForm, spokenForm, fullPhrase, wordIds, -1, true);
            }

            Word(String wordSlot, String surfaceForm, String spokenForm, String fullPhrase, int[] wordIds, int phraseId,
                 boolean isGenericSpeech) {
                this.wordSlot = wordSlot;
                this.surfaceForm = surfaceForm;
                // Turning an empty spoken form into null makes equals and hashCode treat "" and
                // null as the same value.
                this.spokenForm = (spokenForm == null || spokenForm.length() == 0) ? null : spokenForm;
                this.fullPhrase = fullPhrase;
                this.wordIds = wordIds;
                this.phraseId = phraseId;
                this.isGenericSpeech = isGenericSpeech;
            }

            public static Word createFromJSON(JSONObject json) throws JSONException {
                String wordSlot = json.getString(NativeReporter.a(29682));
                String surfaceForm = json.getString(NativeReporter.a(29683));
                // spokenForm is optional and becomes null when absent. The slot, surface form,
                // full phrase, generic flag and phrase id are required, and getString, getBoolean
                // or getInt throws JSONException if any is missing.
                String spokenForm = json.optString(NativeReporter.a(29684), null);
                String fullPhrase = json.getString(NativeReporter.a(29685));
                boolean isGenericSpeech = json.getBoolean(NativeReporter.a(29686));
                int phraseId = json.getInt(NativeReporter.a(29687));
                int[] wordIds;

                // optJSONArray gives null when the key is missing or is not an array. That case
                // produces an empty wordIds array rather than null, so words parsed here never
                // carry null word ids.
                JSONArray jsonArray = json.optJSONArray(NativeReporter.a(29688));
                if (jsonArray != null) {
                    wordIds = new int[jsonArray.length()];
                    for (int i = 0; i < wordIds.length; i++) {
                        // getInt throws JSONException on an element that is not a number, which
                        // aborts the whole word.
                        wordIds[i] = jsonArray.getInt(i);
                    }
                } else {
                    wordIds = new int[0];
                }

                return new Word(wordSlot, surfaceForm, spokenForm, fullPhrase, wordIds, phraseId, isGenericSpeech);
            }

            /**
             * Must agree with equals. For non-generic words it mixes every field that equals
             * compares using the usual multiplier-31 scheme, so two equal words produce the same
             * hash.
             */
            @Override
            public final int hashCode() {
                final int prime = 31;
                int result = 1;
                if (this.isGenericSpeech) {
                    // Generic-speech words are equal within a slot, so only the slot is hashed.
                    return prime * result + ((this.wordSlot == null) ? 0 : this.wordSlot.hashCode());
                }
                result = prime * result
                        + ((this.fullPhrase == null) ? 0 : this.fullPhrase.hashCode());
                result = prime * result + (this.isGenericSpeech ? 1231 : 1237);
                result = prime * result + ((this.spokenForm == null) ? 0 : this.spokenForm.hashCode());
                result = prime * result + ((this.surfaceForm == null) ? 0 : this.surfaceForm.hashCode());
                result = prime * result + Arrays.hashCode(this.wordIds);
                result = prime * result + ((this.wordSlot == null) ? 0 : this.wordSlot.hashCode());
                result = prime * result + this.phraseId;
                return result;
            }

            @Override
            public final boolean equals(Object obj) {
                // Order matters. The slot is checked first, so generic words in different slots
                // differ. Two generic words are then equal outright, and a generic word never
                // equals a non-generic one. Only two non-generic words go on to compare phrase id,
                // forms, full phrase and word ids. Example: generic words in slot s with full
                // phrases x and y are equal.
                if (obj instanceof Word) {
                    Word other = (Word) obj;
                    if (!ObjectUtils.equalsNullSafe(this.wordSlot, other.wordSlot)) {
                        return false;
                    } else if (this.isGenericSpeech && other.isGenericSpeech) {
                        // Any two generic speech words are equal
                        return true;
                    } else if (this.isGenericSpeech != other.isGenericSpeech) {
                        return false;
                    } else if (this.phraseId != other.phraseId) {
                        return false;
                    } else if (!ObjectUtils.equalsNullSafe(this.surfaceForm, other.surfaceForm)) {
                        return false;
                    } else if (!ObjectUtils.equalsNullSafe(this.spokenForm, other.spokenForm)) {
                        return false;
                    } else if (!ObjectUtils.equalsNullSafe(this.fullPhrase, other.fullPhrase)) {
                        return false;
                    } else if (!Arrays.equals(this.wordIds, other.wordIds)) {
                        return false;
                    }
                    return true;
                }
                return false;
            }

            @Override
            public JSONObject toJSON() {

                OptionalJsonObject json = new OptionalJsonObject();
                json.putOptional(NativeReporter.a(29689), wordSlot);
                json.putOptional(NativeReporter.a(29690), surfaceForm);
                json.putOptional(NativeReporter.a(29691), spokenForm);
                json.putOptional(NativeReporter.a(29692), fullPhrase);
                json.putOptional(NativeReporter.a(29693), isGenericSpeech);
                json.putOptional(NativeReporter.a(29694), phraseId);

                // An empty wordIds array adds no key, so the JSON leaves it out instead of writing
                // an empty array.
                if (wordIds.length > 0) {
                    JSONArray jarray = new JSONArray();
                    for (int wordId : wordIds) {
                        jarray.put(wordId);
                    }
                    json.putOptional(NativeReporter.a(29695), jarray);
                }

                return json;
            }

            /**
             * Returns the fullPhrase field unless this word is generic speech
             */
            @Override
            public final String toString() {
                // Generic-speech words print a fixed NativeReporter string in place of their
                // phrase.
                return isGenericSpeech ? NativeReporter.a(29696) : fullPhrase;
            }
        }

        public static Entry createFromJSON(JSONObject json) throws JSONException {
            String constraint = json.getString(NativeReporter.a(20958));
            int score = json.getInt(NativeReporter.a(20959));

            Entry newEntry = new Entry(constraint, score);

            // The words array is required. Each parsed word goes through addWord, so the entry's
            // generic-speech flag is rebuilt from the words.
            JSONArray wordJSON = json.getJSONArray(NativeReporter.a(20960));
            for (int i = 0; i < wordJSON.length(); i++) {
                newEntry.addWord(Word.createFromJSON(wordJSON.getJSONObject(i)));
            }
            return newEntry;
        }

        /* package */ final void addWord(Word word) {
            this.words.add(word);
            // The flag only moves from false to true; adding a non-generic word after a generic
            // one leaves it set.
            if (!this.genericSpeech && word.isGenericSpeech) {
                this.genericSpeech = true;
            }
        }

        /**
         * Returns the constraint for the utterance
         */
        public String getConstraint() {
            return this.constraint;
        }

        /**
         * Returns the score for the utterance.
         */
        public int getScore() {
            return score;
        }

        /**
         * Returns the words of this entry in a new list.
         */
        public List<Word> getWords() {
            return new ArrayBackedList<Word>(this.words);
        }

        /**
         * @return true if any word of this entry is generic speech.
         */
        public boolean hasGenericSpeech() {
            return this.genericSpeech;
        }

        /**
         * @return
         *         The words of this entry joined in order.
         */
        @Override
        public final String toString() {
            StringBuilder newString = new StringBuilder();
            // The first word gets the initial prefix and every later word gets the separator.
            // Example: words a, b, c give prefix a separator b separator c, and an entry with no
            // words gives an empty string.
            String prefix = NativeReporter.a(20964);

            for (Word word : words) {
                newString.append(prefix).append(word.toString());
                prefix = NativeReporter.a(20965);
            }

            return newString.toString();

        }

        @Override
        public final int hashCode() {
            final int prime = 31;
            int result = 1;
            // Combines score, constraint, flag and the word list. The list hash uses
            // Word.hashCode, so generic words add only their slot, matching equals.
            result = prime * result + this.score;
            result = prime * result + ((this.constraint == null) ? 0 : this.constraint.hashCode());
            result = prime * result + (this.genericSpeech ? 1231 : 1237);
            result = prime * result + ((this.words == null) ? 0 : this.words.hashCode());
            return result;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            // An exact class match is required, so an instance of a subclass never equals a plain
            // Entry.
            if (getClass() != obj.getClass()) {
                return false;
            }
            Entry other = (Entry) obj;
            if (this.score != other.score) {
                return false;
            }
            if (this.constraint == null) {
                if (other.constraint != null) {
                    return false;
                }
            } else if (!this.constraint.equals(other.constraint)) {
                return false;
            }
            if (this.genericSpeech != other.genericSpeech) {
                return false;
            }
            if (this.words == null) {
                if (other.words != null) {
                    return false;
                }
            } else if (!this.words.equals(other.words)) {
                return false;
            }
            return true;
        }

        @Override
        public JSONObject toJSON() {
            OptionalJsonObject json = new OptionalJsonObject();

            // The generic-speech flag is not written; createFromJSON recomputes it from the words.
            json.putOptional(NativeReporter.a(20961), this.constraint);
            json.putOptional(NativeReporter.a(20962), this.score);

            JSONArray wordArray = new JSONArray();
            for (Word word : words) {
                wordArray.put(word.toJSON());
            }
            json.putOptional(NativeReporter.a(20963), wordArray);

            return json;
        }

    }

    /* package */ ElvisNbestList(List<ElvisNbestList.Entry> internalList) {
        super(internalList);
    }

    private ElvisNbestList(int length) {
        // Sized from the number of entries to parse, for createFromJSON.
        super(length);
    }

    /* package */ ElvisNbestList(Entry... entries) {
        super(entries);
    }

    public static ElvisNbestList createFromJSON(JSONObject json) throws JSONException {
        // The entries array is required and each element must be a JSON object. Entries are handed
        // to addInternal in array order.
        JSONArray entriesJSON = json.getJSONArray(NativeReporter.a(35451));
        ElvisNbestList newNbest = new ElvisNbestList(entriesJSON.length());

        for (int i = 0; i < entriesJSON.length(); i++) {
            newNbest.addInternal(Entry.createFromJSON(entriesJSON.getJSONObject(i)));
        }

        return newNbest;
    }

    @Override
    public JSONObject toJSON() {
        OptionalJsonObject json = new OptionalJsonObject();
        JSONArray entryArray = new JSONArray();

        // Iterates the list in its own order, so entry positions carry over into the JSON array.
        for (Entry entry : this) {
            entryArray.put(entry.toJSON());
        }
        json.putOptional(NativeReporter.a(35452), entryArray);
        return json;
    }
}
