/*
 * The three outcomes a question can have in an attempt, with constant names in lowercase.
 */
package com.tornevo.core.model;

public enum AttemptType {
    correct, wrong, unattempted
}
