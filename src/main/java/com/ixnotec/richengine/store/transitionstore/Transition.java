package com.ixnotec.richengine.store.transitionstore;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A move from one node: to a single target, or to each target of a list.
 */
public class Transition implements Serializable {
    private String from;
    private To to;
    private ArrayList<To> tos;

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public To getTo() {
        return to;
    }

    public void setTo(To to) {
        this.to = to;
    }

    public ArrayList<To> getTos() {
        return tos;
    }

    public void setTos(ArrayList<To> tos) {
        this.tos = tos;
    }
}
