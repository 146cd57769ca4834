package com.tornevo.core.model;

/**
 * A course of the user's study content. Only named by CourseContentListener; nothing here fills it.
 */
public class MyCourseStudyModel {
}
