/*
 * Holds a named set of weighted transitions between named states, keyed by the from and to names
 * joined with a separator, so adding the same pair again replaces the earlier weight. Summary
 * values are computed lazily by buildGraph and cached: transition count, distinct state count,
 * whether any weight is nonzero, and whether the graph passes its completeness checks. Each getter
 * rebuilds the cache if addTransition has cleared built since the last build. Transitions go to
 * and from JSON as three parallel arrays of from states, to states and weights. Equality and
 * hashing compare the id, the flags, the cached counts and the transition map.
 */
package com.ixnotec.dragon.toolkit.elvis;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.ixnotec.dragon.toolkit.util.JsonSerializable;
import com.ixnotec.dragon.toolkit.util.Logger2;
import com.ixnotec.dragon.toolkit.util.internal.Preconditions;

import strings.NativeReporter;

/**
 * A constraint is a network of states connected by weighted transitions.
 *
 */
public class Constraint implements JsonSerializable {
    static { NativeReporter.a(Constraint.class, 744); }

    private boolean alwaysRebuild;
    /**
     * False means the cached counts and flags below are stale and must be recomputed by buildGraph
     * before they are read.
     */
    private boolean built;
    private boolean hasWeights;
    private boolean hasEnd;
    /**
     * Equals the number of map entries at the last build; each transition counts as one word.
     */
    private int wordCount;
    private int stateCount;
    private final String constraintId;

    public static final String START = null;
    public static final String END = null;

    /**
     * Map from the joined from/to key to its transition; a HashMap, so iteration order is not
     * insertion order.
     */
    private final HashMap<String, Transition2> transitions;

    // Defines one transition of the constraint. Each transition goes from one state to another, with a weight.
    final class Transition2 {
        final String to;
        final String from;
        final int weight;

        /**
         * Constructs a transition from the specified from and to states.
         *
         * @param from is this transition's from state.
         * @param to   is this transition's to state.
         * @param weight to bias this transition
         */
        private Transition2(String from, String to, int weight) {
            this.from = from.length() == 0 ? null : from;
            this.to = to.length() == 0 ? null : to;
            this.weight = weight;
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (!(obj instanceof Transition2)) {
                return false;
            }
            Transition2 other = (Transition2) obj;
            if (from == null) {
                if (other.from != null) {
                    return false;
                }
            } else if (!from.equals(other.from)) {
                return false;
            }
            // The weight takes part in equality, so two transitions between the same states with
            // different weights are not equal.
            if (weight != other.weight) {
                return false;
            }
            if (to == null) {
                if (other.to != null) {
                    return false;
                }
            } else if (!to.equals(other.to)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            final int prime = 31;
            int result = 1;
            // Hashes the same three fields that equals compares, keeping hashCode consistent with
            // equals.
            result = prime * result + ((from == null) ? 0 : from.hashCode());
            result = prime * result + weight;
            result = prime * result + ((to == null) ? 0 : to.hashCode());
            return result;
        }
    }

    /**
     * Create a new Constraint.
     *
     * @param id the constraint's id
     */
    public Constraint(String id) {
        // The id must be non-empty; createFromJSON relies on this same check when it builds a
        // constraint.
        Preconditions.requireAnyNonEmpty(NativeReporter.a(59126), id);
        this.transitions = new HashMap<String, Transition2>();
        this.constraintId = id;
        this.alwaysRebuild = false;
        this.built = false;
    }

    public Constraint copy() {
        // Copies the map entries and cached summary, sharing the immutable Transition2 objects;
        // alwaysRebuild is left at the constructor's false.
        Constraint newCopy = new Constraint(this.constraintId);
        newCopy.transitions.putAll(this.transitions);
        newCopy.built = this.built;
        newCopy.hasEnd = this.hasEnd;
        newCopy.stateCount = this.stateCount;
        newCopy.wordCount = this.wordCount;
        newCopy.hasWeights = this.hasWeights;
        return newCopy;
    }

    final boolean hasEndState() {
        // Each of these getters triggers a rebuild only when built is false, so repeated reads
        // after a build cost nothing.
        if (!this.built) {
            buildGraph();
        }
        return this.hasEnd;
    }

    final int getWordCount() {
        if (!built) {
            buildGraph();
        }
        return this.wordCount;
    }

    final int getStateCount() {
        if (!this.built) {
            buildGraph();
        }
        return this.stateCount;
    }

    final boolean hasWeightsFlag() {
        if (!this.built) {
            buildGraph();
        }
        return this.hasWeights;
    }

    public void setAlwaysRebuild(boolean value) {
        this.alwaysRebuild = value;
    }

    public boolean getAlwaysRebuild() {
        return this.alwaysRebuild;
    }

    public String getId() {
        return this.constraintId;
    }

    /**
     * Returns a JSON object representing a serialized version of this <code>Constraint</code>
     *
     * @return a <code>JSONObject</code> representing this <code>Constraint</code>
     */
    @Override
    public JSONObject toJSON() {
        JSONObject object = new JSONObject();
        // Null state names are written out as this wildcard string.
        final String wildcard = NativeReporter.a(59149);
        try {
            JSONArray froms = new JSONArray();
            JSONArray tos = new JSONArray();
            JSONArray weights = new JSONArray();
            object.put(NativeReporter.a(59148), this.constraintId);
            // The three arrays are filled together, so index i in froms, tos and weights always
            // describes the same transition.
            for (Transition2 t : this.transitions.values()) {
                froms.put(t.from == null ? wildcard : t.from);
                tos.put(t.to == null ? wildcard : t.to);
                weights.put(t.weight);
            }
            object.put(NativeReporter.a(59150), froms);
            object.put(NativeReporter.a(59151), tos);
            object.put(NativeReporter.a(59152), weights);
        } catch (JSONException e) {
            // On failure the error is logged and the partly filled object is still returned.
            Logger2.logError(this, NativeReporter.a(59153), e);
        }
        return object;
    }

    /**
     * Creates an {@linkplain Constraint} object from the specified JSON object.
     *
     * @param object is the JSON object (probably produced from a prior call to {@linkplain #toJSON}.
     *
     * @return a newly constructed <code>Constraint</code>.
     */
    public static Constraint createFromJSON(JSONObject object) throws JSONException {
        // getString throws JSONException if the key is missing, so the null check below only
        // covers what getString can return.
        String id = object.getString(NativeReporter.a(59127));
        if (id == null || id.equals(NativeReporter.a(59128))) {
            throw new JSONException(NativeReporter.a(59133));
        }
        Constraint grammar = new Constraint(id);
        JSONArray from = object.getJSONArray(NativeReporter.a(59129));
        JSONArray to = object.getJSONArray(NativeReporter.a(59130));
        JSONArray weights = object.getJSONArray(NativeReporter.a(59131));

        int length = from.length();
        // The lengths are checked before the loop, so mismatched arrays fail before any transition
        // is added.
        if (from.length() != to.length() || from.length() != weights.length()) {
            throw new JSONException(NativeReporter.a(59132));
        }

        for (int i = 0; i < length; i++) {
            // Each entry goes through addTransition, so it gets the same validation and the same
            // key replacement; a repeated from/to pair keeps the last weight.
            grammar.addTransition(from.getString(i), to.getString(i), weights.getInt(i));
        }

        return grammar;
    }

    /**
     * Adds a transition to this constraint. Each transition represents a
     * move from a current state to a next state, with a weight.
     *
     * @param currentState is the current state
     * @param nextState is the next state
     * @param weight is the weight of this transition
     */
    public void addTransition(String currentState, String nextState, int weight) {
        Preconditions.requireNonEmpty(NativeReporter.a(59141), currentState);
        Preconditions.requireNonEmpty(NativeReporter.a(59142), nextState);

        // Besides being non-empty, each name must differ from one reserved value; a failure is
        // reported through Preconditions.
        Preconditions.checkArgument(NativeReporter.a(59141), NativeReporter.a(59144), !currentState.equals(NativeReporter.a(59143)));
        Preconditions.checkArgument(NativeReporter.a(59142), NativeReporter.a(59146), !nextState.equals(NativeReporter.a(59145)));

        // For example, adding a→b with weight 0 and then a→b with weight 5 yields the same key, so
        // the map keeps only the weight-5 transition.
        String transitionKey = currentState + NativeReporter.a(59147) + nextState;
        this.transitions.put(transitionKey, new Transition2(currentState, nextState, weight));
        // Any change invalidates the cache, so the next getter call recomputes the summary.
        this.built = false;
    }

    final List<Transition2> getTransitions() {
        // Returns a fresh list, so callers can change it without touching the map.
        List<Transition2> getAll = new ArrayList<Transition2>(this.transitions.size());
        getAll.addAll(this.transitions.values());
        return getAll;
    }

    private void buildGraph() {
        // The word count is just the number of transitions; states are counted separately below.
        int wordCount = this.transitions.size();
        List<String> states = new ArrayList<String>();

        boolean weightsFlag = false;
        boolean seenBegin = false;
        boolean seenEnd = false;
        for (Transition2 t : this.transitions.values()) {
            if (t.weight != 0) {
                weightsFlag = true;
            }

            // collect the from state, if not already collected
            if (t.from.equals(NativeReporter.a(59134))) {
                seenBegin = true;
            } else {
                // contains on a list is linear, so building costs time proportional to transitions
                // times distinct states.
                if (!states.contains(t.from)) {
                    states.add(t.from);
                }
            }


            // collect the to state, if not already collected
            if (t.to.equals(NativeReporter.a(59135))) {
                seenEnd = true;
            } else {
                if (!states.contains(t.to)) {
                    states.add(t.to);
                }
            }
        }
        // Each failed check below logs an error and sets this flag; hasEnd is stored as its
        // negation, so it is true only if every check passes.
        boolean alwaysRecognizes = false;
        int stateCount = states.size();
        states.clear();


        final String pattern = NativeReporter.a(59136);
        // Example: begin→x and x→end give seenBegin and seenEnd, two words and one state, so every
        // check passes and hasEnd is true.
        if (!seenBegin) {
            Logger2.logErrorMessage(this, NativeReporter.a(59137) + this.constraintId + pattern);
            alwaysRecognizes = true;
        }
        if (!seenEnd) {
            Logger2.logErrorMessage(this, NativeReporter.a(59138) + this.constraintId + pattern);
            alwaysRecognizes = true;
        }
        // A single transition can never pass, even if it runs directly from the begin marker to
        // the end marker.
        if (wordCount < 2) {
            Logger2.logErrorMessage(this, NativeReporter.a(59139) + this.constraintId + pattern);
            alwaysRecognizes = true;
        }
        // Happens when every transition runs from the begin marker to the end marker, leaving no
        // ordinary states.
        if (stateCount <= 0) {
            Logger2.logErrorMessage(this, NativeReporter.a(59140) + this.constraintId + pattern);
            alwaysRecognizes = true;
        }

        // The results are assigned only after every check has run, and built is set last, so the
        // cached fields are updated together.
        this.wordCount = wordCount;
        this.stateCount = stateCount;
        this.hasWeights = weightsFlag;
        this.hasEnd = !alwaysRecognizes;
        this.built = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }

        if (!(obj instanceof Constraint)) {
            return false;
        }
        Constraint other = (Constraint) obj;
        // Cached counts and the built flag take part in equality, so a built and an unbuilt
        // constraint with identical transitions compare unequal.
        if (alwaysRebuild != other.alwaysRebuild) {
            return false;
        }
        if (stateCount != other.stateCount) {
            return false;
        }
        if (hasWeights != other.hasWeights) {
            return false;
        }
        if (constraintId == null) {
            if (other.constraintId != null) {
                return false;
            }
        } else if (!constraintId.equals(other.constraintId)) {
            return false;
        }
        if (hasEnd != other.hasEnd) {
            return false;
        }
        if (wordCount != other.wordCount) {
            return false;
        }
        if (transitions == null) {
            if (other.transitions != null) {
                return false;
            }
        } else if (!transitions.equals(other.transitions)) {
            return false;
        }
        if (built != other.built) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false.
        result = prime * result + (alwaysRebuild ? 1231 : 1237);
        result = prime * result + stateCount;
        result = prime * result + (hasWeights ? 1231 : 1237);
        result = prime * result + ((constraintId == null) ? 0 : constraintId.hashCode());
        result = prime * result + (hasEnd ? 1231 : 1237);
        result = prime * result + wordCount;
        result = prime * result + ((transitions == null) ? 0 : transitions.hashCode());
        result = prime * result + (built ? 1231 : 1237);
        return result;
    }
}
