/*
 * Holds a recognition grammar as two maps, word slots and constraints, each keyed by the item's id
 * and holding copies of the objects passed in. createGrammar is the public, validated entry point:
 * both lists must be non-empty and ids must be unique within each list. createFromJSON parses two
 * JSON arrays and routes them through createGrammar. The package-private add methods overwrite on
 * a repeated id, and the clear methods empty a map, so package code can reshape a grammar after it
 * is created. toJSON writes both collections back out through putSerializableList.
 */
package com.ixnotec.dragon.toolkit.elvis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixnotec.dragon.toolkit.audio.ResultSequence;
import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;
import com.ixnotec.dragon.toolkit.util.json.OptionalJsonObject;

import strings.NativeReporter;

public class Grammar implements JsonSerializable {
    /**
     * Keyed by getId(); every stored value is a copy made at insertion.
     */
    private final HashMap<String, Constraint> constraints;
    private final HashMap<String, WordSlot> slots;

    /**
     * Package-private, so outside code obtains a grammar only through the static factories.
     */
    Grammar() {
        this.slots = new HashMap();
        this.constraints = new HashMap();
    }

    /**
     * Array order is kept when building the lists. A duplicate id makes createGrammar return null,
     * and that null is turned into a JSONException here.
     */
    public static Grammar createFromJSON(JSONObject json) throws JSONException {
        List<WordSlot> slotList = new ArrayList();
        List<Constraint> constraintList = new ArrayList();
        JSONArray loadedSlots = json.getJSONArray(NativeReporter.getString(0));
        for (int i = 0; i < loadedSlots.length(); i++) {
            slotList.add(WordSlot.createFromJSON(loadedSlots.getJSONObject(i)));
        }
        JSONArray constraints = json.getJSONArray(NativeReporter.getString(1));
        for (int i = 0; i < constraints.length(); i++) {
            constraintList.add(Constraint.createFromJSON(constraints.getJSONObject(i)));
        }
        Grammar grammar = createGrammar(slotList, constraintList);
        if (grammar != null) {
            return grammar;
        }
        throw new JSONException(NativeReporter.getString(2));
    }

    /**
     * Constraints are checked before slots. On a duplicate id, for example two slots both with id
     * "names", the second put returns the first copy. The error is then logged and null is
     * returned, and the partly filled grammar is dropped.
     */
    public static Grammar createGrammar(List<WordSlot> slots, List<Constraint> constraints) {
        boolean hasConstraints = constraints != null && !constraints.isEmpty();
        String str = NativeReporter.getString(4);
        Preconditions.checkArgument(NativeReporter.getString(3), str, hasConstraints);
        boolean hasSlots = slots != null && !slots.isEmpty();
        Preconditions.checkArgument(NativeReporter.getString(5), str, hasSlots);
        Grammar grammar = new Grammar();
        for (WordSlot wordSlot : slots) {
            if (grammar.slots.put(wordSlot.getId(), wordSlot.copy()) != null) {
                Logger2.logErrorMessage(grammar, NativeReporter.getString(6) + wordSlot.getId());
                return null;
            }
        }
        for (Constraint constraint : constraints) {
            if (grammar.constraints.put(constraint.getId(), constraint.copy()) != null) {
                Logger2.logErrorMessage(grammar, NativeReporter.getString(7) + constraint.getId());
                return null;
            }
        }
        return grammar;
    }

    /**
     * A null argument is ignored. An existing id is replaced silently, unlike createGrammar, which
     * rejects duplicates.
     */
    final void addConstraint(Constraint newConstraint) {
        if (newConstraint != null) {
            this.constraints.put(newConstraint.getId(), newConstraint.copy());
        }
    }

    final void addConstraints(List<Constraint> newConstraints) {
        if (newConstraints != null) {
            for (Constraint constraint : newConstraints) {
                this.constraints.put(constraint.getId(), constraint.copy());
            }
        }
    }

    final void addSlot(WordSlot newSlot) {
        if (newSlot != null) {
            this.slots.put(newSlot.getId(), newSlot.copy());
        }
    }

    final void addSlots(List<WordSlot> newSlots) {
        if (newSlots != null) {
            for (WordSlot slot : newSlots) {
                this.slots.put(slot.getId(), slot.copy());
            }
        }
    }

    /**
     * The id must be null or non-empty and the word list must not be null. The call returns false
     * when no slot has that id; otherwise it attaches the list to the stored copy, so the slot
     * object the caller originally passed in is left unchanged.
     */
    public boolean attachWordList(ResultSequence wordList, String requiredWordListId) {
        Preconditions.requireNullOrNonEmpty(NativeReporter.getString(8), requiredWordListId);
        Preconditions.requireNonNull(NativeReporter.getString(9), wordList);
        WordSlot wordSlot = (WordSlot) this.slots.get(requiredWordListId);
        if (wordSlot == null) {
            return false;
        }
        wordSlot.attachWordList(wordList);
        return true;
    }

    final void clearConstraints() {
        this.constraints.clear();
    }

    final void clearSlots() {
        this.slots.clear();
    }

    /**
     * Compares both maps by content, so grammars filled in a different order are still equal.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (!(obj instanceof Grammar)) {
            return false;
        }
        Grammar other = (Grammar) obj;
        if (this.constraints == null) {
            if (other.constraints != null) {
                return false;
            }
        } else if (!this.constraints.equals(other.constraints)) {
            return false;
        }
        if (this.slots == null) {
            if (other.slots != null) {
                return false;
            }
        } else if (!this.slots.equals(other.slots)) {
            return false;
        }
        return true;
    }

    public Constraint getConstraintByName(String name) {
        return (Constraint) this.constraints.get(name);
    }

    /**
     * Returns a fresh list on every call, ordered by HashMap iteration rather than insertion
     * order. Its elements are the stored copies themselves, so changes made to them reach this
     * grammar.
     */
    public List<Constraint> getConstraints() {
        List<Constraint> result = new ArrayList();
        for (Constraint constraint : this.constraints.values()) {
            result.add(constraint);
        }
        return result;
    }

    /**
     * Collects the keys of only those slots whose getWordListRequired() is true.
     */
    public Set<String> getRequiredWordListIds() {
        Set<String> result = new HashSet();
        for (Map.Entry<String, WordSlot> entry : this.slots.entrySet()) {
            String key = (String) entry.getKey();
            if (((WordSlot) entry.getValue()).getWordListRequired()) {
                result.add(key);
            }
        }
        return result;
    }

    public List<WordSlot> getSlots() {
        List<WordSlot> result = new ArrayList();
        for (WordSlot constraint : this.slots.values()) {
            result.add(constraint);
        }
        return result;
    }

    public WordSlot getWordSlotByName(String name) {
        return (WordSlot) this.slots.get(name);
    }

    /**
     * Computed as (constraints hash + 31) * 31 + slots hash, over the same two maps that equals
     * compares.
     */
    @Override
    public final int hashCode() {
        int hashCode;
        int i2 = ((this.constraints == null ? 0 : this.constraints.hashCode()) + 31) * 31;
        if (this.slots == null) {
            hashCode = 0;
        } else {
            hashCode = this.slots.hashCode();
        }
        return hashCode + i2;
    }

    @Override
    public JSONObject toJSON() {
        OptionalJsonObject jsonObj = new OptionalJsonObject();
        jsonObj.putSerializableList(NativeReporter.getString(10), getSlots());
        jsonObj.putSerializableList(NativeReporter.getString(11), getConstraints());
        return jsonObj;
    }
}
