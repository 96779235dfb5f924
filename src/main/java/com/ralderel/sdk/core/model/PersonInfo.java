/*
 * Holds a person's id, display name and labels in final fields. toString puts the display name
 * first and places the id between NativeReporter text pieces.
 */
package com.ralderel.sdk.core.model;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

import strings.NativeReporter;

public class PersonInfo {

    public final String id;
    public final String displayName;
    public final List<String> labels;

    public PersonInfo(String id, String displayName) {
        this.id = id;
        this.displayName = displayName;
        // Collections.emptyList is immutable and shared, so labels is non-null here and cannot be
        // added to.
        this.labels = Collections.emptyList();
    }

    public PersonInfo(String id, String displayName, List<String> labels) {
        this.id = id;
        this.displayName = displayName;
        // The list is kept by reference, so the caller's later changes show through labels, and a
        // null is stored as is.
        this.labels = labels;
    }

    @NonNull
    @Override
    public String toString() {
        return this.displayName + NativeReporter.text(1695) + this.id + NativeReporter.text(1696);
    }
}
