/*
 * YOUTUBE_KEY stays null until startup code assigns it.
 */
package utils;

/**
 * Keys of outside services, read from the string resources at start (com.logical.science.App).
 */
public class ApiKeys {
    public static String YOUTUBE_KEY;
}
