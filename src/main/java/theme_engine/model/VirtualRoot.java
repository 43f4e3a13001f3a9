package theme_engine.model;

/**
 * The parent the parser gives a theme's top element while it reads the file.
 */
public class VirtualRoot extends ThemeNode {
}
