package com.ixnotec.translator.task;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import strings.NativeReporter;

/**
 * A {@code Task} is a directive or command for the SDK.
 */
public interface Task {

    /**
     * A directive type
     */
    String DIRECTIVE = null;

    /**
     * A command type
     */
    String COMMAND = null;

    // Declared after the constants so that their values are assigned last
    boolean initialized = initialize();

    /**
     * Marks String values meant to be DIRECTIVE or COMMAND, with source retention only.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Type {}

    /**
     * Set the task declarative id.
     *
     * @param id the task declarative id
     */
    void setId(String id);

    /**
     * Set the task session id.
     *
     * @param sessionId the task session id
     */
    void setSessionId(String sessionId);

    /**
     * Return this task as a string.
     *
     * @return This task represented as a string
     */
    @Override
    String toString();

    /**
     * An interface cannot have a static block, so this runs through the initializer of initialized
     * when Task is first initialized.
     */
    static boolean initialize() {
        NativeReporter.initFields(Task.class, 1105);
        return true;
    }
}
