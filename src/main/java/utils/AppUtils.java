package utils;

public class AppUtils {

    public static boolean isStringEmpty(String text) {
        return text == null || text.trim().isEmpty();
    }
}
