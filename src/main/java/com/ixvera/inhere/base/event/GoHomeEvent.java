/*
 * A marker event with no data: receivers react to its type alone.
 */
package com.ixvera.inhere.base.event;

public class GoHomeEvent {

    public GoHomeEvent() {

    }
}
