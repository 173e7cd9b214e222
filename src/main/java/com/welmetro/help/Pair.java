package com.welmetro.help;

/**
 * Two values handed back together; for reads, left is the body and right tells a 304 Not Modified.
 */
public class Pair<L, R> {
    public final L left;
    public final R right;

    public Pair(L left, R right) {
        this.left = left;
        this.right = right;
    }
}
