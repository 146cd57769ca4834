package com.tornevo.core.model;

/**
 * A topic of a course's study content. Only named by CourseContentListener; nothing here fills it.
 */
public class AllTopicModel {
}
