package theme_engine.script.stream;

import java.io.InputStream;

/**
 * Prepares a theme file's stream for the parser; theme files are plain XML, so it hands the
 * stream on.
 */
public class StreamWrapper {

    public static InputStream wrap(InputStream in, String themePath) {
        return in;
    }
}
