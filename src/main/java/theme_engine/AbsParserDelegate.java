/*
 * Base class for the parser. On construction it stores the script engine and registers seven named
 * function providers with the engine's function registry, so scripts can call them under those
 * names. Subclasses share the stored engine.
 */
package theme_engine;

import com.engine.parser.core.MathFunctions;
import com.engine.parser.core.animation.ProductFunctions;
import com.engine.parser.core.animation.SensorConverterFunctions;
import com.engine.parser.core.animation.SettingsFunctions;
import com.engine.parser.core.animation.TimeDateFunctions;

import theme_engine.model.ParserBase;
import theme_engine.script.ScriptEngine;

/**
 * Registers the script function providers used by the parser
 */
public abstract class AbsParserDelegate extends ParserBase {
    private static String TAG = "AbsParserDelegate";

    /**
     * 引擎层脚本代理
     */
    protected ScriptEngine engine;

    protected AbsParserDelegate(ScriptEngine engine) {
        this.engine = engine;
        // Runs inside the constructor, so each subclass instance has the providers registered
        // before its own constructor body runs. The engine must be non-null here, or this call
        // throws.
        registerFunctions();
    }
    private void registerFunctions() {
        engine.getFunctionRegistry().register("Math", new MathFunctions());
        engine.getFunctionRegistry().register("Calculate", new com.engine.parser.animation.AngleCommands());
        engine.getFunctionRegistry().register("ThemeCommonUtils", new ThemeCommonUtils());
        engine.getFunctionRegistry().register("SensorConverter", new SensorConverterFunctions());
        engine.getFunctionRegistry().register("Product", new ProductFunctions());
        engine.getFunctionRegistry().register("TimeDate", new TimeDateFunctions());
        engine.getFunctionRegistry().register("Settings", SettingsFunctions.getInstance());
    }
}
