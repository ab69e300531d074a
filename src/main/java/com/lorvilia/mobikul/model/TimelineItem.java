package com.lorvilia.mobikul.model;

/**
 * A stage of an order's timeline and whether the order has reached it.
 */
public class TimelineItem {

    public String label;
    public boolean completed;
}
