package com.tornevo.core.model;

/**
 * A topic of a course's study content.
 */
public class AllTopicModel {
}
