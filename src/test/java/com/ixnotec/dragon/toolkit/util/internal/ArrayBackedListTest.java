package com.ixnotec.dragon.toolkit.util.internal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class ArrayBackedListTest {

    /** A list with the same elements as another kind of list is the same set member. */
    @Test
    public void equalListsOfAnotherKindAreOneSetMember() {
        Set<List<String>> set = new HashSet<>();
        set.add(List.of("a", "b"));

        assertTrue(set.contains(new ArrayBackedList<String>(List.of("a", "b"))));
        assertFalse(set.add(new ArrayBackedList<String>(List.of("a", "b"))));
    }
}
