/*
 * Holds one listed file: its name and path, its size, time and type as display text, and an icon.
 * The setters store values as given without checks, and each field stays null until set.
 */
package com.talvebex.soundexpand.bean;

import android.graphics.drawable.Drawable;

/**
 * One saved file as the Tools tab lists it.
 */
public class FileBean {
    private String name;
    private String path;
    private String size;
    private String time;
    private String type;
    /**
     * Holds the Drawable instance itself, ready to put straight into a view.
     */
    private Drawable drawable;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public void setDrawable(Drawable drawable) {
        this.drawable = drawable;
    }
}
