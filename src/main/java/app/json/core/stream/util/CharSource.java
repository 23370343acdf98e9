package app.json.core.stream.util;

/**
 * Characters of JSON content to read, held as given. JsonInit makes one at its start, so this class
 * is loaded before reading begins.
 */
public final class CharSource {

    public final String content;

    public CharSource(String content) {
        this.content = content;
    }
}
