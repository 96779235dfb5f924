/*
 * Read-only List over a private ArrayList filled at construction. The List methods that change
 * contents are the AbstractList ones, which throw UnsupportedOperationException, so only
 * subclasses can append, through addInternal.
 */
package com.ixnotec.dragon.toolkit.util.internal;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class ArrayBackedList<T> extends AbstractList<T> {
    private final ArrayList<T> items;
    
    /**
     * Copies the element references into a new ArrayList, so later adds or removes on the argument
     * list do not show up here.
     */
    public ArrayBackedList(final List<? extends T> items) {
        this.items = new ArrayList<T>(items.size());
        this.items.addAll(items);
    }
    
    @SuppressWarnings("unchecked")
    public ArrayBackedList(final Object... items) {
        this.items = new ArrayList<T>(items.length);
        for (final Object i : items) {
        	this.items.add((T) i);
        }
    }
    
    /**
     * A call with one plain argument binds here rather than to the varargs form, because Java
     * tries fixed-arity constructors first; an Object[] or List argument still goes to its own
     * overload.
     */
    @SuppressWarnings("unchecked")
    public ArrayBackedList(final Object singleItem) {
    	this.items = new ArrayList<T>(1);
    	this.items.add((T) singleItem);
    }

    public ArrayBackedList() {
    	this.items = new ArrayList<T>(0);
    }
    
    protected ArrayBackedList(int size) {
    	items = new ArrayList<T>(size);
    }
    
    /**
     * Unchecked cast: an element of the wrong type is accepted here and only fails when a caller
     * reads it as T.
     */
    @SuppressWarnings("unchecked")
	protected final void addInternal(Object singleItem) {
    	items.add((T) singleItem);
    }
    
    /*
     * (non-Javadoc)
     * 
     * @see java.util.AbstractList#equals(java.lang.Object)
     */
    @Override
    public final boolean equals(final Object obj) {
        if (this == obj) {
            return true;
        }
        // AbstractList already compares the elements in order, which decides for any other List
        // type, as the List contract asks.
        if (!super.equals(obj)) {
            return false;
        }
        // Same elements in the same order but a different class still counts as equal; only two
        // instances of one class go on to compare the backing lists.
        if (this.getClass() != obj.getClass()) {
            return true;
        }
        final ArrayBackedList<?> other = (ArrayBackedList<?>) obj;
        if (this.items == null) {
            if (other.items != null) {
                return false;
            }
        } else if (!this.items.equals(other.items)) {
            return false;
        }
        return true;
    }
    
    @Override
    public T get(int index) {
        return items.get(index);
    }

    @Override
    public final int hashCode() {
        // AbstractList's element hash, as the List contract asks, so it agrees with any equal list.
        return super.hashCode();
    }
    
    @Override
    public final int size() {
        return items.size();
    }
}
