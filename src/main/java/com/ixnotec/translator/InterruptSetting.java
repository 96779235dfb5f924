/*
 * A Task whose setters collect an action, command name, id and session id, and whose toString
 * copies them into a TaskBuilder and returns the builder's text. The type and the session id reach
 * the builder at once. The action, command name and id wait for toString, so it must be called
 * after the setters.
 */
package com.ixnotec.translator;

import com.ixnotec.translator.task.Command;
import com.ixnotec.translator.task.Directive;
import com.ixnotec.translator.task.Task;
import com.ixnotec.translator.task.TaskBuilder;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import strings.NativeReporter;

class InterruptSetting implements Task {
    public static final String CANCEL= null;
    public static final String STOP = null;
    private String action;
    private String commandName;
    private String id;
    private String sessionId;
    private final TaskBuilder taskBuilder = new TaskBuilder(sessionId);

    static {
        NativeReporter.initClass(InterruptSetting.class, 1258);
    }

    /**
     * The no-argument form uses a stored type string as the task type.
     */
    public InterruptSetting() {
        this(NativeReporter.getString(30607));
    }
    public InterruptSetting(String type) {
        taskBuilder.setType(type);
    }

    private void setCommand() {
        Command command = new Command();
        command.setId(id);
        command.setName(commandName);
        taskBuilder.setCommand(command);
    }

    /**
     * With no action set, no directive is added, so the builder keeps any directive from an
     * earlier toString call.
     */
    private void setDirective() {
        if(action != null) {
            Directive directive = new Directive(
                    action
            );
            taskBuilder.setDirective(directive);
        }
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setCommandName(
            String commandName) {
        this.commandName = commandName;
    }

    @Override
    public void setId(
            String id) {
        this.id = id;
    }

    @Override
    public void setSessionId(
            String sessionId) {
        this.sessionId = sessionId;
        taskBuilder.setSessionId(sessionId);

    }

    @Override
    public String toString() {
        // Each call rebuilds the directive and command from the current fields, so later setter
        // calls show up in the next toString.
        setDirective();
        setCommand();
        return taskBuilder.toString();
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Action {
    }
}
