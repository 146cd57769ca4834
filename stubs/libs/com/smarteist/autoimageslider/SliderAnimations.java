/*
 * Stand-in for autoimageslider's SliderAnimations (not served here): the slide transition names.
 */
package com.smarteist.autoimageslider;

public enum SliderAnimations {
    SIMPLETRANSFORMATION
}
