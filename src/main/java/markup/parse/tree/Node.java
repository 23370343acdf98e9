package markup.parse.tree;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * A node of a parsed markup text. {@code new Node(source).parse()} reads simple tag markup
 * ({@code <b>bold</b> text}) into a tree: element nodes carry their tag name and children, text
 * nodes carry the text between tags. Unclosed tags end at the end of the source; stray closing
 * tags are kept as text.
 */
public class Node {

    private final String source;
    private String tag;
    private String text;
    private final List<Node> children = new ArrayList<>();
    private int position;

    /** A root node over the given markup source; call {@link #parse()} to build its children. */
    public Node(String source) {
        this.source = source == null ? "" : source;
    }

    private Node(String tag, String text) {
        this.source = "";
        this.tag = tag;
        this.text = text;
    }

    /** Parses the source into this node's children and returns this node. */
    public Node parse() {
        children.clear();
        position = 0;
        parseChildren(this, null);
        return this;
    }

    private void parseChildren(Node parent, String closingTag) {
        StringBuilder pending = new StringBuilder();
        while (position < source.length()) {
            char c = source.charAt(position);
            int end = c == '<' ? source.indexOf('>', position) : -1;
            if (end < 0) {
                pending.append(c);
                position++;
                continue;
            }
            String inner = source.substring(position + 1, end).trim();
            if (inner.startsWith("/")) {
                String name = inner.substring(1).trim();
                if (name.equals(closingTag)) {
                    flushText(parent, pending);
                    position = end + 1;
                    return;
                }
                pending.append(source, position, end + 1);
                position = end + 1;
                continue;
            }
            if (inner.isEmpty()) {
                pending.append(source, position, end + 1);
                position = end + 1;
                continue;
            }
            flushText(parent, pending);
            position = end + 1;
            boolean selfClosing = inner.endsWith("/");
            String name = (selfClosing ? inner.substring(0, inner.length() - 1) : inner).trim();
            int space = name.indexOf(' ');
            if (space > 0) {
                name = name.substring(0, space);
            }
            Node element = new Node(name, null);
            parent.children.add(element);
            if (!selfClosing) {
                parseChildren(element, name);
            }
        }
        flushText(parent, pending);
    }

    private static void flushText(Node parent, StringBuilder pending) {
        if (pending.length() > 0) {
            parent.children.add(new Node(null, pending.toString()));
            pending.setLength(0);
        }
    }

    /** The tag name of an element node; null for text nodes and the root. */
    public String getTag() {
        return tag;
    }

    /** The text of a text node; null for element nodes and the root. */
    public String getText() {
        return text;
    }

    public boolean isText() {
        return text != null;
    }

    public List<Node> getChildren() {
        return Collections.unmodifiableList(children);
    }

    /** The text of this node and all its descendants, without the tags. */
    public String getPlainText() {
        if (text != null) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        for (Node child : children) {
            builder.append(child.getPlainText());
        }
        return builder.toString();
    }

    @Override
    public String toString() {
        if (text != null) {
            return text;
        }
        StringBuilder builder = new StringBuilder();
        for (Node child : children) {
            builder.append(child);
        }
        return tag == null ? builder.toString() : "<" + tag + ">" + builder + "</" + tag + ">";
    }
}
