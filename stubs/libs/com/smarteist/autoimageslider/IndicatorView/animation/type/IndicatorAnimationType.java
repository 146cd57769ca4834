/*
 * Stand-in for autoimageslider's IndicatorAnimationType (not served here): the page dots' animation.
 */
package com.smarteist.autoimageslider.IndicatorView.animation.type;

public enum IndicatorAnimationType {
    WORM
}
