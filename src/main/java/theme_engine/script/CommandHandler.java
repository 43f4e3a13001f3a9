package theme_engine.script;

import theme_engine.script.CommandParser.Value;

/**
 * Everything a theme script can call: scene objects and script-made objects in the engine's object
 * registry, and the function providers in its function registry.
 */
public interface CommandHandler {

    /**
     * @param name the method the script calls
     * @param args the call's arguments, or null when the script gives none
     * @return the result the script may keep, or null
     */
    Value invokeCommand(String name, Value... args);
}
