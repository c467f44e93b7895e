/*
 * Stand-in for the page indicator library's animation types (the library is not served): only
 * the names; the stand-in PageIndicatorView keeps the chosen one and draws no animation.
 */
package com.rd.animation.type;

public enum AnimationType {
    NONE, COLOR, SCALE, WORM, SLIDE, FILL, THIN_WORM, DROP, SWAP
}
