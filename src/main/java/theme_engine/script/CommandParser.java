package theme_engine.script;

import android.util.Log;

import java.util.List;

import org.xmlpull.v1.XmlPullParser;

import theme_engine.ElementNames;

/**
 * The values scripts work on and the commands of a theme's Function elements. ThemeXMLParser makes
 * each command through its static create(XmlPullParser, int index), where index is the command's
 * place in its Function; ScriptEngine runs a Function's commands from the first on.
 */
public class CommandParser {
    private static final String TAG = "CommandParser";

    /**
     * A script value. type tells which field holds it; refs keep the object registry key in
     * stringValue and get the registered object as objectValue when a command reads them.
     */
    public static class Value implements Cloneable {
        public static final int FLOAT = 0;
        public static final int BOOLEAN = 1;
        public static final int STRING = 2;
        public static final int OBJECT = 3;
        public static final int REF = 4;
        public static final int FLOAT_ARRAY = 5;

        public int type;
        public float floatValue;
        public boolean booleanValue;
        public String stringValue;
        public Object objectValue;
        public float[] floatArrayValue;

        public Value(float value) {
            type = FLOAT;
            floatValue = value;
        }

        public Value(boolean value) {
            type = BOOLEAN;
            booleanValue = value;
        }

        public Value(String value) {
            type = STRING;
            stringValue = value;
        }

        public Value(int type, Object value) {
            this.type = type;
            objectValue = value;
        }

        public Value(float[] value) {
            type = FLOAT_ARRAY;
            floatArrayValue = value;
        }

        public Value(int[] value) {
            type = FLOAT_ARRAY;
            floatArrayValue = new float[value.length];
            for (int i = 0; i < value.length; i++) {
                floatArrayValue[i] = value[i];
            }
        }

        /**
         * A value written in XML. type is "boolean", "string" or "ref"; with another ("float",
         * "int") or none, "true" and "false" are booleans, a number is a float and other text, or
         * none, is a string. The text itself is always kept in stringValue.
         */
        public Value(String type, String value) {
            stringValue = value;
            if ("ref".equals(type)) {
                this.type = REF;
            } else if ("string".equals(type)) {
                this.type = STRING;
            } else if ("boolean".equals(type) || "true".equals(value) || "false".equals(value)) {
                this.type = BOOLEAN;
                booleanValue = Boolean.parseBoolean(value);
            } else {
                try {
                    floatValue = Float.parseFloat(value);
                    this.type = FLOAT;
                } catch (RuntimeException e) {
                    this.type = STRING;
                }
            }
        }

        @Override
        public Value clone() {
            try {
                return (Value) super.clone();
            } catch (CloneNotSupportedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * One command of a Function. run does its work and answers the index of the command to run
     * next; a value past the last command ends the Function.
     */
    public static abstract class BaseCommand {
        protected final int index;

        protected BaseCommand(int index) {
            this.index = index;
        }

        abstract int run(ScriptEngine.Frame frame, List commands);
    }

    /**
     * &lt;Var name type value&gt;: sets the variable name to value, read as any argument is.
     */
    public static class VarCommand extends BaseCommand {
        final String name;
        final String type;
        final String value;

        VarCommand(int index, XmlPullParser parser) {
            super(index);
            name = parser.getAttributeValue(null, ElementNames.nameTag);
            type = parser.getAttributeValue(null, ElementNames.typeTag);
            value = parser.getAttributeValue(null, ElementNames.valueTag);
        }

        public static VarCommand create(XmlPullParser parser, int index) {
            return new VarCommand(index, parser);
        }

        @Override
        int run(ScriptEngine.Frame frame, List commands) {
            frame.set(name, frame.resolve(value, type));
            return index + 1;
        }
    }

    /**
     * &lt;CallMethod target|modelRef method args argsType name&gt;: calls method on the object
     * registered as target, or on the object that the variable modelRef refers to, and keeps a
     * non-null result in the variable name. A missing object skips the call.
     */
    public static class CallMethodCommand extends BaseCommand {
        final String target;
        final String modelRef;
        final String method;
        final String[] args;
        final String[] argsTypes;
        final String name;

        CallMethodCommand(int index, XmlPullParser parser) {
            super(index);
            target = parser.getAttributeValue(null, ElementNames.targetTag);
            modelRef = parser.getAttributeValue(null, ElementNames.modelRefTag);
            method = parser.getAttributeValue(null, ElementNames.methodKeyTag);
            args = split(parser.getAttributeValue(null, ElementNames.argsTag));
            argsTypes = split(parser.getAttributeValue(null, ElementNames.argsTypeTag));
            name = parser.getAttributeValue(null, ElementNames.nameTag);
        }

        public static CallMethodCommand create(XmlPullParser parser, int index) {
            return new CallMethodCommand(index, parser);
        }

        @Override
        int run(ScriptEngine.Frame frame, List commands) {
            keep(frame, call(frame, frame.resolve(args, argsTypes)));
            return index + 1;
        }

        Value call(ScriptEngine.Frame frame, Value[] values) {
            CommandHandler handler = frame.object(target, modelRef);
            if (handler == null) {
                Log.w(TAG, "no object " + (target != null ? target : modelRef) + " for " + method);
                return null;
            }
            return handler.invokeCommand(method, values);
        }

        void keep(ScriptEngine.Frame frame, Value result) {
            if (name != null && result != null) {
                frame.set(name, result);
            }
        }
    }

    /**
     * &lt;CallFunc target method args argsType name&gt;: calls method of the function provider
     * registered as target (Math, Calculate, TimeDate ...), or else the script Function method of
     * the model target with the args as its parameters; keeps a non-null result in name.
     */
    public static class CallFuncCommand extends CallMethodCommand {

        CallFuncCommand(int index, XmlPullParser parser) {
            super(index, parser);
        }

        public static CallFuncCommand create(XmlPullParser parser, int index) {
            return new CallFuncCommand(index, parser);
        }

        @Override
        Value call(ScriptEngine.Frame frame, Value[] values) {
            return frame.callFunc(target, method, values);
        }
    }

    /**
     * &lt;IF judge&gt;: runs the commands up to its ELSEIF, ELSE or ENDIF when judge (a variable or
     * a literal) is true or a non-zero number; otherwise tries each ELSEIF in turn, then ELSE.
     */
    public static class IfCommand extends BaseCommand {
        final String judge;

        IfCommand(int index, XmlPullParser parser) {
            super(index);
            judge = parser.getAttributeValue(null, ElementNames.judgeTag);
        }

        public static IfCommand create(XmlPullParser parser, int index) {
            return new IfCommand(index, parser);
        }

        @Override
        int run(ScriptEngine.Frame frame, List commands) {
            int i = index;
            while (i < commands.size() && commands.get(i) instanceof IfCommand
                    && !isTrue(frame.resolve(((IfCommand) commands.get(i)).judge, null))) {
                i = nextBranch(commands, i);
            }
            return i + 1;
        }
    }

    /**
     * &lt;ELSEIF judge&gt;: tried by its IF; reached from the branch before it, it ends the IF.
     */
    public static class ElseIfCommand extends IfCommand {

        ElseIfCommand(int index, XmlPullParser parser) {
            super(index, parser);
        }

        public static ElseIfCommand create(XmlPullParser parser, int index) {
            return new ElseIfCommand(index, parser);
        }

        @Override
        int run(ScriptEngine.Frame frame, List commands) {
            return endOf(commands, index);
        }
    }

    /**
     * &lt;ELSE&gt;: entered by its IF; reached from the branch before it, it ends the IF.
     */
    public static class ElseCommand extends BaseCommand {

        ElseCommand(int index) {
            super(index);
        }

        public static ElseCommand create(XmlPullParser parser, int index) {
            return new ElseCommand(index);
        }

        @Override
        int run(ScriptEngine.Frame frame, List commands) {
            return endOf(commands, index);
        }
    }

    /**
     * &lt;ENDIF&gt;: closes the IF before it.
     */
    public static class EndIfCommand extends BaseCommand {

        EndIfCommand(int index) {
            super(index);
        }

        public static EndIfCommand create(XmlPullParser parser, int index) {
            return new EndIfCommand(index);
        }

        @Override
        int run(ScriptEngine.Frame frame, List commands) {
            return index + 1;
        }
    }

    /**
     * &lt;Return value type&gt;: ends the Function; its value, read as any argument is, is what
     * the call answers.
     */
    public static class ReturnCommand extends BaseCommand {
        final String type;
        final String value;

        ReturnCommand(int index, XmlPullParser parser) {
            super(index);
            type = parser.getAttributeValue(null, ElementNames.typeTag);
            value = parser.getAttributeValue(null, ElementNames.valueTag);
        }

        public static ReturnCommand create(XmlPullParser parser, int index) {
            return new ReturnCommand(index, parser);
        }

        @Override
        int run(ScriptEngine.Frame frame, List commands) {
            frame.result = frame.resolve(value, type);
            return commands.size();
        }
    }

    /**
     * Comma-separated attribute text, each part trimmed; null when absent or empty.
     */
    static String[] split(String text) {
        if (text == null || text.trim().length() == 0) {
            return null;
        }
        String[] parts = text.split(",");
        for (int i = 0; i < parts.length; i++) {
            parts[i] = parts[i].trim();
        }
        return parts;
    }

    static boolean isTrue(Value value) {
        return value != null && (value.type == Value.BOOLEAN ? value.booleanValue
                : value.type == Value.FLOAT && value.floatValue != 0);
    }

    /**
     * The index of the next ELSEIF, ELSE or ENDIF of the same IF as the command at i, or the size
     * of the list when the IF is not closed.
     */
    static int nextBranch(List commands, int i) {
        int depth = 0;
        for (int j = i + 1; j < commands.size(); j++) {
            Object command = commands.get(j);
            if (command instanceof ElseIfCommand || command instanceof ElseCommand) {
                if (depth == 0) {
                    return j;
                }
            } else if (command instanceof IfCommand) {
                depth++;
            } else if (command instanceof EndIfCommand) {
                if (depth == 0) {
                    return j;
                }
                depth--;
            }
        }
        return commands.size();
    }

    /**
     * The index after the ENDIF of the IF that the branch at i belongs to.
     */
    static int endOf(List commands, int i) {
        while (i < commands.size() && !(commands.get(i) instanceof EndIfCommand)) {
            i = nextBranch(commands, i);
        }
        return i + 1;
    }
}
