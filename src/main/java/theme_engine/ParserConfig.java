package theme_engine;

import java.util.Set;

/**
 * Supplies the file suffix, the model tag names and the class prefix used by the parser
 */
public interface ParserConfig {
    /**
     * @return package prefix of the model element classes
     */
    String getClassPrefix();
    /**
     * Each element name is checked with contains; a match is built as a model class.
     */
    Set getTagNames();
    String getFileSuffix();
}
