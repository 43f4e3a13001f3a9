package theme_engine.model;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import theme_engine.ElementNames;

/**
 * The script command tags of a theme and the CommandParser classes they become.
 */
public abstract class ParserBase {

    /**
     * command tag -> simple name of its class nested in CommandParser
     */
    protected static final Map classNames = new HashMap();

    static {
        classNames.put(ElementNames.varTag, "VarCommand");
        classNames.put(ElementNames.callMethodTag, "CallMethodCommand");
        classNames.put(ElementNames.callFuncTag, "CallFuncCommand");
        classNames.put(ElementNames.ifTag, "IfCommand");
        classNames.put(ElementNames.elseifTag, "ElseIfCommand");
        classNames.put(ElementNames.elseTag, "ElseCommand");
        classNames.put(ElementNames.endifTag, "EndIfCommand");
        classNames.put(ElementNames.returnTag, "ReturnCommand");
    }

    protected static final Set commandTagNames = classNames.keySet();
}
