package unnamed;

/**
 * String building shared by file names, log and description texts.
 */
public final class FileNameHelper {

    private FileNameHelper() {
    }

    public static StringBuilder start(String first) {
        return new StringBuilder(first);
    }

    public static StringBuilder builder(String first) {
        return new StringBuilder(first);
    }

    public static String concat(String first, String second) {
        return first + second;
    }
}
