package com.tornevo.core.model;

/**
 * A concept of a course's study content. Only named by CourseContentListener; nothing here fills it.
 */
public class AllConceptModel {
}
