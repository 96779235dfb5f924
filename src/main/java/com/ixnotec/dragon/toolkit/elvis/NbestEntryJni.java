/*
 * Holds one hypothesis's text, score and words, then turns them into an ElvisNbestList.Entry.
 * Callers add words with addWord, each built with a trailing false flag. createRealEntry then
 * copies them into a new entry, rebuilding through the five-argument Word constructor any word
 * whose slot the grammar resolves as generic.
 */
package com.ixnotec.dragon.toolkit.elvis;

import java.util.ArrayList;

class NbestEntryJni {
    final String text;
    final int score;
    private final ArrayList<ElvisNbestList.Entry.Word> words;

    NbestEntryJni(String text, int score) {
        this.text = text;
        this.score = score;
        this.words = new ArrayList<>();
    }
    
    void addWord(String wordSlot, String surfaceForm, String spokenForm, String fullPhrase, int[] wordIds, int wordIndex) {
        this.words.add(new ElvisNbestList.Entry.Word(wordSlot, surfaceForm, spokenForm, fullPhrase, wordIds, wordIndex, false));
    }

    /**
     * A null grammar, or a slot name the grammar doesn't resolve, keeps the word as added.
     */
    ElvisNbestList.Entry createRealEntry(Grammar grammar) {
        ElvisNbestList.Entry e = new ElvisNbestList.Entry(text, score);
        for(ElvisNbestList.Entry.Word word : words) {
            WordSlot slot = null;
            if(grammar != null)
                slot = grammar.getWordSlotByName(word.wordSlot);
            if(slot != null && slot.isGeneric()) { 
                e.addWord(new ElvisNbestList.Entry.Word(word.wordSlot, word.surfaceForm, word.spokenForm, word.fullPhrase, word.wordIds));
            }
            else {
                e.addWord(word);
            }
        }
        return e;
    }

    /**
     * Returns the internal list itself, so caller changes show up in later createRealEntry calls.
     */
    ArrayList<ElvisNbestList.Entry.Word> getWords() {
        return words;
    }
}
