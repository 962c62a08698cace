/*
 * Plain mutable holder of a count, an image resource int and a color int for one item.
 */
package com.talsavel.documentmanager.Model;

/**
 * Custom POJO model
 */

public class DesignModel {

    int count;
    int color;
    int img;

    /**
     * Arguments come in the order count, img, color, which differs from the field order.
     */
    public DesignModel(int count, int img, int color) {
        this.count = count;
        this.img = img;
        this.color = color;
    }

    public int getColor() {
        return color;
    }

    public int getCount() {
        return count;
    }

    public void setColor(int color) {
        this.color = color;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
