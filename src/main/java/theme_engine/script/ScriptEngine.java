package theme_engine.script;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import theme_engine.script.CommandParser.BaseCommand;
import theme_engine.script.CommandParser.Value;

/**
 * Runs the script functions of a theme. Functions are registered by model name and action; each
 * caller runs them in its own context, whose variables last from call to call. Scripts reach
 * registered objects (CallMethod), function providers (CallFunc) and global variables.
 */
public class ScriptEngine {
    private static final String TAG = "ScriptEngine";

    /**
     * Command handlers by the name scripts use for them.
     */
    public static class Registry {
        private final Map<String, CommandHandler> handlers = new HashMap<String, CommandHandler>();

        public void register(String name, CommandHandler handler) {
            handlers.put(name, handler);
        }

        public CommandHandler get(String name) {
            return handlers.get(name);
        }
    }

    private static class Function {
        final String[] argNames;
        final List commands;

        Function(String[] argNames, List commands) {
            this.argNames = argNames;
            this.commands = commands;
        }
    }

    private static class Context {
        final Map<String, Value> variables = new HashMap<String, Value>();
        /** the model of the last callFunction, whose functions execute runs */
        String model;
    }

    /**
     * One run of a function. Names are looked up in its arguments, then its context's variables,
     * then the globals; a name is written where it is found among arguments or globals (a global
     * that the context doesn't hold), else into the context.
     */
    class Frame {
        final Context context;
        final Map<String, Value> args = new HashMap<String, Value>();
        Value result;

        Frame(Context context) {
            this.context = context;
        }

        Value get(String name) {
            Value value = args.get(name);
            if (value == null) {
                value = context.variables.get(name);
            }
            return value != null ? value : globals.get(name);
        }

        void set(String name, Value value) {
            if (args.containsKey(name)) {
                args.put(name, value);
            } else if (globals.containsKey(name) && !context.variables.containsKey(name)) {
                globals.put(name, value);
            } else {
                context.variables.put(name, value);
            }
        }

        /**
         * Text of a value: with type "var" the variable of that name; with no type the variable
         * if there is one, else the literal; with another type the literal (see Value). A ref gets
         * its registered object.
         */
        Value resolve(String text, String type) {
            if (text == null) {
                return null;
            }
            Value value = type == null || "var".equals(type) ? get(text) : null;
            if (value == null && !"var".equals(type)) {
                value = new Value(type, text);
            }
            if (value != null && value.type == Value.REF && value.objectValue == null) {
                value = value.clone();
                value.objectValue = objectRegistry.get(value.stringValue);
            }
            return value;
        }

        Value[] resolve(String[] texts, String[] types) {
            if (texts == null) {
                return null;
            }
            Value[] values = new Value[texts.length];
            for (int i = 0; i < texts.length; i++) {
                values[i] = resolve(texts[i], types != null && i < types.length ? types[i] : null);
            }
            return values;
        }

        /**
         * The object registered as target, or the one the variable modelRef refers to.
         */
        CommandHandler object(String target, String modelRef) {
            if (target != null) {
                return objectRegistry.get(target);
            }
            Value ref = resolve(modelRef, "var");
            return ref != null && ref.objectValue instanceof CommandHandler ? (CommandHandler) ref.objectValue : null;
        }

        Value callFunc(String target, String method, Value[] values) {
            CommandHandler provider = functionRegistry.get(target);
            if (provider != null) {
                return provider.invokeCommand(method, values);
            }
            if (!hasFunction(target, method)) {
                Log.w(TAG, "no function " + target + " " + method);
            }
            return call(context, target, method, values);
        }
    }

    private final Registry functionRegistry = new Registry();
    private final Registry objectRegistry = new Registry();
    private final Map<String, Value> globals = new HashMap<String, Value>();
    private final Map<String, Function> functions = new HashMap<String, Function>();
    private final List<Context> contexts = new ArrayList<Context>();

    /**
     * Function providers, reached by CallFunc.
     */
    public Registry getFunctionRegistry() {
        return functionRegistry;
    }

    /**
     * Scene objects and script-made objects, reached by CallMethod and refs.
     */
    public Registry getObjectRegistry() {
        return objectRegistry;
    }

    public void addGlobalVariable(String name, Value value) {
        globals.put(name, value);
    }

    /**
     * @param args the names of the function's parameters, comma-separated, or null
     * @param commands the function's BaseCommands in order
     */
    public void registerFunction(String model, String action, String args, List commands) {
        functions.put(key(model, action), new Function(CommandParser.split(args), commands));
    }

    /**
     * @return the id of a new context, with no variables
     */
    public int createContext() {
        contexts.add(new Context());
        return contexts.size() - 1;
    }

    /**
     * Runs the function action of model in the context, its parameters set to args.
     *
     * @return the value of the Return that ended it, or null; null also when there is no such
     * function
     */
    public Value callFunction(int contextId, String model, String action, Value... args) {
        Context context = contexts.get(contextId);
        context.model = model;
        return call(context, model, action, args);
    }

    public boolean hasFunction(String model, String action) {
        return functions.containsKey(key(model, action));
    }

    public void setVariable(int contextId, String name, Value value) {
        contexts.get(contextId).variables.put(name, value);
    }

    /**
     * Runs the function named text of the model that the context last called.
     */
    public Value execute(int contextId, String text) {
        Context context = contexts.get(contextId);
        return call(context, context.model, text);
    }

    private Value call(Context context, String model, String action, Value... args) {
        Function function = functions.get(key(model, action));
        if (function == null) {
            return null;
        }
        Frame frame = new Frame(context);
        if (function.argNames != null && args != null) {
            for (int i = 0; i < function.argNames.length && i < args.length; i++) {
                frame.args.put(function.argNames[i], args[i]);
            }
        }
        List commands = function.commands;
        int i = 0;
        while (i < commands.size()) {
            i = ((BaseCommand) commands.get(i)).run(frame, commands);
        }
        return frame.result;
    }

    private static String key(String model, String action) {
        return model + "." + action;
    }
}
