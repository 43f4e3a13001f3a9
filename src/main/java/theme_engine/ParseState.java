/*
 * Mutable cursor that the parser's handlers share for one parse: the current node, its parent, and
 * the names for the Function being collected.
 */
package theme_engine;

import theme_engine.model.ThemeNode;

class ParseState {

    final ThemeXMLParser parser;

	ThemeNode currentModel;

	ThemeNode parentModel;

	String modelName;

	String actionName;

	String argsName;

    public ParseState(ThemeXMLParser parser, ThemeNode model) {
        this.parser = parser;
        this.parentModel = null;
        this.modelName = null;
        this.actionName = null;
        this.argsName = null;
        this.currentModel = model;
    }
}
