/*
 * Holds an id and a display name pair, fixed at construction and readable only through getters.
 */
package com.app.proherbaltouch.model;

public class SpinnerModel {
    private String id;
    private String name;

    public SpinnerModel(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
