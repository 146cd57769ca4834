package com.tornevo.core.model;

/**
 * A concept of a course's study content.
 */
public class AllConceptModel {
}
