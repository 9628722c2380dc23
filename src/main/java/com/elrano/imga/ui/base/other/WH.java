/*
 * Mutable pair of public ints x and y, set by the constructor.
 */
package com.elrano.imga.ui.base.other;

/**
 * WH
 */
public class WH {
    public int x = 0;
    public int y = 0;
    public WH(int x, int y) {
        this.x = x;
        this.y = y;
    }
}
