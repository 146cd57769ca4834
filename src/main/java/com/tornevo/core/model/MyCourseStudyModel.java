package com.tornevo.core.model;

/**
 * A course of the user's study content.
 */
public class MyCourseStudyModel {
}
