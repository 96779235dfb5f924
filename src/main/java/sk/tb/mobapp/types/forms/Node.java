package sk.tb.mobapp.types.forms;

import com.fasterxml.jackson.annotation.JsonTypeInfo;

import java.io.Serializable;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;

/**
 * A node of a server-driven form (screens, controls, list cells, actions, ...). The id names it in
 * the form.
 */
@JsonTypeInfo(use = JsonTypeInfo.Id.NAME)
@Getter
@Setter
@EqualsAndHashCode
public abstract class Node implements Serializable {

    private String id;

    protected Node() {
    }

    protected Node(String id) {
        this.id = id;
    }

    public abstract <R, P> R accept(NodeVisitor<R, P> visitor, P argument);
}
