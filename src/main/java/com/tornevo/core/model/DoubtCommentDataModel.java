package com.tornevo.core.model;

/**
 * A comment on a doubt (the doubts screen takes comment lists but shows none).
 */
public class DoubtCommentDataModel {
}
