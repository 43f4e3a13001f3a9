/*
 * Tests ThemeXMLParser building ThemeNode trees from XML resources, and ScriptEngine running the
 * functions of the parsed scripts theme. Before each test, a probe object is registered that
 * records every call with its rounded arguments, and the scripts file is parsed and a context
 * created. JUnit makes a new instance per test, so each test starts with its own engine, call list
 * and context.
 */
package theme_engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.engine.parser.animation.SineWave;
import com.engine.parser.animation.SmoothValue;
import com.engine.parser.animation.SmoothValue2;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import theme_engine.model.ThemeNode;
import theme_engine.model.theme3d.Group;
import theme_engine.model.theme3d.Image;
import theme_engine.model.theme3d.Text;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptEngine;

@RunWith(RobolectricTestRunner.class)
public class ThemeXMLParserTest {
    /**
     * Unlike the example theme's config, this one lists Text, so text elements build Text nodes.
     */
    private static final ParserConfig CONFIG = new ParserConfig() {
        public String getClassPrefix() {
            return "theme_engine.model.theme3d.";
        }

        public Set getTagNames() {
            return new HashSet(Arrays.asList("RootGroup", "Group", "Image", "Text"));
        }

        public String getFileSuffix() {
            return ".xml";
        }
    };

    private final ScriptEngine engine = new ScriptEngine();
    private final List<String> calls = new ArrayList<String>();
    private ThemeNode scripts;
    private int ctx;

    private ThemeNode parse(String name, ParseCallback callback) {
        // Names resolve next to tree.xml, and the parser adds the .xml suffix.
        String themes = new File(getClass().getResource("/themes/tree.xml").getPath()).getParent();
        return new ThemeXMLParser(engine, CONFIG).parseFile(themes + "/" + name, callback);
    }

    @Before
    public void parseScripts() {
        // the probe records each call with its arguments (rounded) and answers getX with 5
        engine.getObjectRegistry().register("probe", (name, args) -> {
            StringBuilder call = new StringBuilder(name);
            for (int i = 0; args != null && i < args.length; i++) {
                // Rounds to three decimals, e.g. 1.7320508 × 1000 → 1732 → 1.732, so float noise
                // does not break string comparisons.
                call.append(' ').append(Math.round(args[i].floatValue * 1000) / 1000f);
            }
            calls.add(call.toString());
            return "getX".equals(name) ? new Value(5f) : null;
        });
        scripts = parse("scripts", null);
        ctx = engine.createContext();
    }

    @Test
    public void parseBuildsTreeAndTellsCallback() {
        List<String> events = new ArrayList<String>();
        ThemeNode root = parse("tree", new ParseCallback() {
            public void onModelStart() {
                events.add("start");
            }

            public void onElementCreated(ThemeNode node) {
                events.add("+" + node.getId());
            }

            public void onElementEnded(ThemeNode node) {
                events.add("-" + node.getId());
            }

            public void onModelEnd() {
                events.add("end");
            }
        });
        // Each node is reported on its start tag and ended on its end tag, depth first, between
        // the model's start and end.
        assertEquals("[start, +root, +g, +img, -img, -g, +t, -t, -root, end]", events.toString());
        assertNull(root.getParent());
        assertEquals("scene", root.getName());
        ThemeNode group = root.getChildren().get(0);
        ThemeNode image = group.getChildren().get(0);
        assertTrue(group instanceof Group && image instanceof Image && root.getChildren().get(1) instanceof Text);
        assertEquals("10", group.getAttributes().get("x"));
        assertEquals(group, image.getParent());
        assertEquals("bg", image.getName());
        assertEquals("100", image.getAttributes().get("width"));
        // A missing file gives null, not an exception.
        assertNull(parse("missing", null));
    }

    @Test
    public void scriptFunctionsRunInContext() {
        engine.callFunction(ctx, "scene", "init");
        engine.setVariable(ctx, "touch", new Value(7f));
        assertEquals(11f, engine.callFunction(ctx, "scene", "onUpdate").floatValue, 0);
        // The probe saw getX, which it answered with 5, and then show with five arguments.
        assertEquals(Arrays.asList("getX", "show 11.0 370.0 22.0 7.0 0.0"), calls);
        engine.setVariable(ctx, "onTouchUp_x", new Value(3f));
        assertEquals(3f, engine.execute(ctx, "onTouchUp").floatValue, 0);
    }

    @Test
    public void valueHelpersStepThroughScripts() {
        // The two helpers are built from the first two children of the parsed scripts tree.
        engine.getObjectRegistry().register("smooth2", SmoothValue2.parseSmoothValue(new SmoothValue2(), scripts.getChildren().get(0)));
        engine.getObjectRegistry().register("wave", SineWave.parseSineWave(new SineWave(), scripts.getChildren().get(1)));
        engine.getObjectRegistry().register("smooth", new SmoothValue());
        engine.callFunction(ctx, "values", "init");
        for (int i = 0; i < 5; i++) {
            engine.callFunction(ctx, "values", "onUpdate");
        }
        // In the expected rows, the first column halves its gap to 10 for three steps. The second
        // is 2·sin of 0°, 30°, 60°, 90° and 120°. The third closes a quarter of its gap to 8 each
        // step.
        assertEquals(Arrays.asList("values 5.0 0.0 2.0", "values 7.5 1.0 3.5", "values 8.75 1.732 4.625",
                "values 9.375 2.0 5.469", "values 10.0 1.732 6.102"), calls);
    }

    @Test
    public void functionsKeepOwnCommandsAndSkipUnknownTagsAndMissingTargets() {
        engine.callFunction(ctx, "rules", "second");
        engine.callFunction(ctx, "rules", "first");
        // Calling second before first gives b then a, so each function runs only its own commands.
        assertEquals(Arrays.asList("b", "a"), calls);
        assertFalse(engine.hasFunction("rules", "none"));
        // An unknown function gives null rather than throwing.
        assertNull(engine.callFunction(ctx, "rules", "none"));
        // number text that does not read as one (or none at all) stays text
        assertEquals("1,5", engine.callFunction(ctx, "rules", "odd").stringValue);
    }

    @Test
    public void ifTakesOneBranch() {
        float[] results = new float[4];
        for (int n = 0; n < 4; n++) {
            engine.setVariable(ctx, "n", new Value((float) n));
            results[n] = engine.callFunction(ctx, "rules", "branch").floatValue;
        }
        // n from 1 to 3 picks 10, 20 and 30; n = 0 matches none of those and gets 40.
        assertEquals("[40.0, 10.0, 20.0, 30.0]", Arrays.toString(results));
    }
}
