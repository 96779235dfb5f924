package com.ixnotec.dragon.toolkit.elvis;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixnotec.dragon.toolkit.audio.ResultEntry;
import com.ixnotec.dragon.toolkit.audio.ResultSequence;
import com.ixnotec.dragon.toolkit.audio.ResultSequence.ResultCursor;
import com.ixnotec.dragon.toolkit.audio.TaggedResult;
import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;
import com.ixnotec.dragon.toolkit.util.json.ExtendedJsonArray;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import strings.NativeReporter;

/**
 * A named slot of a grammar, holding result entries and attached result sequences.
 */
public class WordSlot implements JsonSerializable {
    /**
     * Grammar rebuild modes.
     */
    public static final class RebuildModes {
        public static final int WORDSLOT_REBUILD_FULL = 0;
        public static final int WORDSLOT_REBUILD_SKIP_EXISTING = 0;
        public static final int WORDSLOT_REBUILD_UPDATE = 0;

        static {
            NativeReporter.initClass(RebuildModes.class, 848);
        }
    }

    /**
     * Types of words stored within a WordSlot.
     */
    public static final class Types {
        public static final int WORDSLOT_DEFAULT = 0;
        public static final int WORDSLOT_GENERIC_LONG = 0;
        public static final int WORDSLOT_GENERIC_SHORT = 0;
        public static final int WORDSLOT_MUSIC = 0;
        public static final int WORDSLOT_NAME = 0;
        public static final int WORDSLOT_PHONE_DIGIT = 0;
        public static final int WORDSLOT_VARIANT_NAME = 0;

        static {
            NativeReporter.initClass(Types.class, 869);
        }
    }

    // id
    private final String id;

    // type
    private int type;

    // rebuild type
    private final int rebuildType;

    // entries to add
    private final List<ResultEntry> words;
    private final List<ResultSequence> wordLists;
    private boolean wordListRequired;

    /**
     * Construct a WordSlot of the type Types.WORDSLOT_DEFAULT and rebuild type 2
     * @param id  the slot name
     */
    public WordSlot(final String id) {
        this(id, Types.WORDSLOT_DEFAULT, 2);
    }

    /**
     * Constructs a WordSlot of rebuild type 2
     * @param id  the slot name
     * @param type  the word slot type
     */
    public WordSlot(final String id, final int type) {
        this(id, type, 2);
    }

    /**
     * Constructs a WordSlot
     * @param id  the slot name
     * @param type  the word slot type
     * @param rebuildType  the rebuild mode
     */
    public WordSlot(final String id, final int type, final int rebuildType) {
        // Only id is guarded, so a null id is rejected while type and rebuildType are taken as
        // given.
        Preconditions.requireAnyNonNull(NativeReporter.getString(32080), new String[]{id});
        this.id = id;
        this.type = type;
        this.words = new ArrayList<>();
        this.wordLists = new ArrayList<>();
        // generic types (4 and 5) always use rebuild type 2 and start with a fixed set of entries
        if (this.type == 4 || this.type == 5) {
            // The rebuildType argument is ignored for generic types, so copy() and createFromJSON
            // also end up with 2 whatever they pass. The eleven preset entries are created with a
            // null second argument.
            this.rebuildType = 2;
            this.words.add(new ResultEntry(NativeReporter.getString(32081), null));
            this.words.add(new ResultEntry(NativeReporter.getString(32082), null));
            this.words.add(new ResultEntry(NativeReporter.getString(32083), null));
            this.words.add(new ResultEntry(NativeReporter.getString(32084), null));
            this.words.add(new ResultEntry(NativeReporter.getString(32085), null));
            this.words.add(new ResultEntry(NativeReporter.getString(32086), null));
            this.words.add(new ResultEntry(NativeReporter.getString(32087), null));
            this.words.add(new ResultEntry(NativeReporter.getString(32088), null));
            this.words.add(new ResultEntry(NativeReporter.getString(32089), null));
            this.words.add(new ResultEntry(NativeReporter.getString(32090), null));
            this.words.add(new ResultEntry(NativeReporter.getString(32091), null));
        } else
            this.rebuildType = rebuildType;
    }

    /**
     * Construct a WordSlot instance based on the properties in the provided JSON serialization of the slot.
     * 
     * @param json The JSON object.
     * @return A WordSlot object with the provided properties.
     * @throws JSONException If JSON exception occurs.
     */
    public static WordSlot createFromJSON(JSONObject json) throws JSONException {
        // The id, type, rebuild-type and word-list-required keys are read with getString, getInt
        // and getBoolean, so a missing or mistyped key throws JSONException.
        WordSlot newSlot = new WordSlot(json.getString(NativeReporter.getString(32092)), json
                .getInt(NativeReporter.getString(32093)), json.getInt(NativeReporter.getString(32094)));
        newSlot.setWordListRequired(json.getBoolean(NativeReporter.getString(32095)));
        // Generic slots skip stored entries because the constructor has already preloaded them,
        // which matches toJSON omitting them.
        if (!newSlot.isGeneric()) {
            JSONArray wordEntries = json.getJSONArray(NativeReporter.getString(32096));
            for (int i = 0; i < wordEntries.length(); i++) {
                newSlot.addWord(ResultEntry.fromJSON(wordEntries.getJSONObject(i)));
            }
        }
        return newSlot;
    }

    /**
     * Is this word slot dynamic?
     * @return True if dynamic, false otherwise
     */
    final boolean isDynamic() {
        // Only type codes 1 and 2 count as dynamic, so the generic codes 4 and 5 do not.
        return type == 1
                || type == 2;
    }

    /**
     * Add a word to this wordslot.
     * @param entry the ResultEntry to add to this WordSlot.
     */
    public void addWord(final ResultEntry entry) {
        Preconditions.requireNonNull(NativeReporter.getString(32097), entry);
        this.words.add(entry);
    }

    /**
     * Add entries to this WordSlot.
     * @param entries the ResultEntrys to add to this WordSlot.
     */
    public void addWords(final Iterable<ResultEntry> entries) {
        // Only the iterable itself is null-checked. Unlike addWord, individual entries are added
        // without a check.
        Preconditions.requireNonNull(NativeReporter.getString(32098), entries);
        for (final ResultEntry entry : entries) {
            words.add(entry);
        }
    }

    /**
     * Attach a word sequence to this wordslot, unless it is already attached.
     * @param wordSequence the ResultSequence to attach.
     */
    public void attachWordList(final ResultSequence wordSequence) {
        // Attaching the same sequence twice (by equals) does nothing, so each distinct list gets
        // exactly one cursor in getWords.
        if (!this.wordLists.contains(wordSequence))
            this.wordLists.add(wordSequence);
    }

    /**
     * Clear all entries from WordSlot.
     */
    public void clear() {
        // Only direct entries are cleared and attached word lists stay. For generic slots the
        // preset entries are removed as well.
        this.words.clear();
    }

    /**
     * Shallow copy: the lists are new, but the ResultEntry and ResultSequence objects are shared
     * with the original.
     */
    public WordSlot copy() {
        final WordSlot newSlot = new WordSlot(this.id, this.type, this.rebuildType);
        newSlot.words.addAll(this.words);
        newSlot.wordLists.addAll(this.wordLists);
        newSlot.wordListRequired = this.wordListRequired;
        return newSlot;
    }

    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof WordSlot)) {
            return false;
        }
        final WordSlot other = (WordSlot) obj;
        if (id == null) {
            if (other.id != null) {
                return false;
            }
        } else if (!id.equals(other.id)) {
            return false;
        }

        // The stored rebuildType is compared, not getRebuildType(), so an empty attached list does
        // not affect equality.
        if ((rebuildType != other.rebuildType)) {
            return false;
        }

        if (type != other.type) {
            return false;
        }

        if (wordListRequired != other.wordListRequired) {
            return false;
        }

        if (wordLists == null) {
            if (other.wordLists != null) {
                return false;
            }
        } else if (!wordLists.equals(other.wordLists)) {
            return false;
        }
        if (words == null) {
            if (other.words != null) {
                return false;
            }
        } else if (!words.equals(other.words)) {
            return false;
        }

        return true;
    }

    /**
     * Get the id for this wordslot.
     * @return the id
     */
	public String getId() {
		return id;
	}

    /**
     * Get the rebuild type for this wordslot.
     * <p>
     * If the rebuild type is not 0 and any attached word list is empty,
     * 0 is returned instead.
     * @return the rebuild type
     * @see WordSlot.RebuildModes
     */
    public int getRebuildType() {
        // The override lasts only while a list is empty. The stored rebuildType never changes, so
        // the result can switch back once every attached list has entries.
        if (this.rebuildType != RebuildModes.WORDSLOT_REBUILD_FULL) {
            for (ResultSequence wordList : wordLists) {
                if (wordList.isEmpty())
                    return RebuildModes.WORDSLOT_REBUILD_FULL;
            }
        }
        return this.rebuildType;
    }

    /**
     * Get the type for this wordslot.
     * @return the type
     * @see WordSlot.Types
     */
    public int getType() {
        return this.type;
    }

    /**
     * @return the wordListRequired flag
     */
    public boolean getWordListRequired() {
        return this.wordListRequired;
    }

    /**
     * Get an iterator over the words contained in this wordslot.
     * <p>
     * Note that the result entries (i.e. those added via addWord) are sequenced
     * before the attached word lists.
     * @return a WordIterator from which the contained words can be retrieved
     */
    public WordIterator getWords(final boolean forward) {
        // word lists are iterated forward when requested or when the rebuild type is 0
        return new WordIterator(words, wordLists, forward || getRebuildType() == RebuildModes.WORDSLOT_REBUILD_FULL);
    }

    /**
     * Indicates whether a word list is attached to the word slot.
     * @return true if a word list is attached; false indicates no word list is attached.
     */
    public boolean hasWordList() {
        return !this.wordLists.isEmpty();
    }

    /**
     * Hashes the same six fields as equals.
     */
    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((id == null) ? 0 : id.hashCode());
        result = prime * result + rebuildType;
        result = prime * result + type;
        result = prime * result + ((wordListRequired) ? 1231 : 1237);
        result = prime * result
                + ((wordLists == null) ? 0 : wordLists.hashCode());
        result = prime * result
                + ((words == null) ? 0 : words.hashCode());
        return result;
    }

    /**
     * Indicates whether the word slot is of a generic type (4 or 5).
     *
     * @return whether the word slot is generic or not
     */
    public boolean isGeneric() {
        return type == 4 || type == 5;
    }

    /**
     * Remove entries from this WordSlot.
     * @param entries the ResultEntrys to remove from this WordSlot.
     */
    public void removeWords(final Iterable<ResultEntry> entries) {
        Preconditions.requireNonNull(NativeReporter.getString(32099), entries);
        for (final ResultEntry entry : entries) {
            // List.remove drops only the first equal entry on each call, so an entry added twice
            // needs removing twice. Entries that are not present are ignored.
            words.remove(entry);
        }
    }

    /**
     * @param required the wordListRequired to set
     */
    public void setWordListRequired(final boolean required) {
        this.wordListRequired = required;
    }

    /**
     * Generate a JSON serialization of this WordSlot.
     * 
     * @return A JSONObject describing this WordSlot.
     */
    @Override
    public JSONObject toJSON() {
        OptionalJsonObject json = new OptionalJsonObject();
        json.putOptional(NativeReporter.getString(32100), this.id);
        json.putOptional(NativeReporter.getString(32101), Integer.valueOf(this.type));
        json.putOptional(NativeReporter.getString(32102), Integer.valueOf(this.rebuildType));
        json.putOptional(NativeReporter.getString(32103), Boolean.valueOf(this.wordListRequired));
        if (!isGeneric()) {
            final JSONArray entriesArray = new ExtendedJsonArray();
            for (final ResultEntry entry : this.words) {
                entriesArray.put(entry.toJSON());
            }
            json.putOptional(NativeReporter.getString(32104), entriesArray);
        }
        return json;
    }
	

	/**
	 * Yields direct entries first, each wrapped as a TaggedResult with true, then each attached
	 * cursor's results in attach order. One item is always prefetched into current, so hasNext()
	 * needs no lookahead.
	 */
	public static class WordIterator {
	    private final LinkedList<ResultEntry> pendingWords = new LinkedList<ResultEntry>();
	    private final LinkedList<ResultCursor> activeIterators = new LinkedList<ResultCursor>();
	    private final LinkedList<ResultCursor> finishedIterators = new LinkedList<ResultCursor>();
        private TaggedResult current;

        private WordIterator(final List<ResultEntry> entryWords, final List<ResultSequence> entryWordLists, final boolean forward) {
            // Null lists are tolerated and treated as empty.
            if (entryWords != null) {
                this.pendingWords.addAll(entryWords);
            }
            if (entryWordLists != null) {
                for (ResultSequence list : entryWordLists) {
                    // All cursors are created up front, and the one direction applies to every
                    // attached list.
                    this.activeIterators.add(forward ? list.forward() : list.backward());
                }
            }
            this.current = advance();
        }

        private TaggedResult advance() {
            if (!pendingWords.isEmpty()) {
                final ResultEntry entry = pendingWords.remove();
                if (entry != null) {
                    return new TaggedResult(entry, true);
                } 
            } else {
                // A cursor with nothing left moves to finishedIterators and the next cursor is
                // tried. Only cursors moved here are later notified by finished().
                while (!activeIterators.isEmpty()) {
                    final TaggedResult entry;
                    if (activeIterators.getFirst().hasNext()) {
                        entry = activeIterators.getFirst().next();
                    } else {
                        entry = null;
                    }
                    if (entry == null) {
                        finishedIterators.add(activeIterators.remove());
                        continue;
                    }
                    return entry;
                }
            }
            
            return null;
        }

        /**
         * Notifies the exhausted word list cursors whether the iterator was advanced fully.
         * @param advanced If the iterator was advanced fully
         */
        public void finished(final boolean advanced) {
            // Cursors still active when iteration stopped early are not notified. Each exhausted
            // cursor is rewound when advanced is true and gets skipCurrent() otherwise.
            for (ResultCursor itr : finishedIterators) {
               if (advanced) {
                   itr.rewind();
               } else {
                   itr.skipCurrent();
               }
            }
        }
        
        /**
         * Get the next word in the iterator.
         * @return the word in the iterator or null if all items have been iterated through.
         */
        public TaggedResult getNext() {
            TaggedResult next = this.current;
            // Once advance() returns null, current stays null and advance() is never called again,
            // so every later getNext() returns null.
            if (next != null) {
                this.current = advance();
            }
            return next;
        }

        /**
         * Does the iterator have more elements?
         * @return true if the iterator has more results, false otherwise.
         */
        public boolean hasNext() {
            return this.current != null;
        }
    }
}
