package theme_engine.model;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ElementNames;

/**
 * An element of a theme's XML: its attributes as strings, its id and name attributes, its parent
 * and its child elements.
 */
public class ThemeNode {
    private final Map<Object, Object> attributes = new HashMap<Object, Object>();
    private final List<ThemeNode> children = new ArrayList<ThemeNode>();
    private ThemeNode parent;
    private String id;
    private String name;

    /**
     * Reads the parser's current tag into node, records parent and joins parent's children; the
     * create methods of the model classes build their node with it.
     */
    protected static ThemeNode join(ThemeNode node, XmlPullParser parser, ThemeNode parent) {
        for (int i = 0; i < parser.getAttributeCount(); i++) {
            node.attributes.put(parser.getAttributeName(i), parser.getAttributeValue(i));
        }
        node.id = (String) node.attributes.get("id");
        node.name = (String) node.attributes.get(ElementNames.nameTag);
        node.parent = parent;
        if (parent != null) {
            parent.children.add(node);
        }
        return node;
    }

    public Map<Object, Object> getAttributes() {
        return attributes;
    }

    public List<ThemeNode> getChildren() {
        return children;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public ThemeNode getParent() {
        return parent;
    }

    public void setParent(ThemeNode parent) {
        this.parent = parent;
    }
}
