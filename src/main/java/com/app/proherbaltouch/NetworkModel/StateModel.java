/*
 * Read-only pair of a state's id and name; no setter or constructor in the class sets either
 * field.
 */
package com.app.proherbaltouch.NetworkModel;

public class StateModel {
    private String StateId;
    private String StateName;

    public String getStateId() {
        return StateId;
    }

    public String getStateName() {
        return StateName;
    }
}
