/*
 * Runs a theme end to end and prints each stage. The XML is parsed into a ThemeNode tree, and
 * ElementFactory builds a SceneObject tree while the registry collects every element. Elements
 * whose name has any hook function get their script loaded. Four frames are rendered, each after
 * 250 ms of main-looper time, and one touch is routed through the context's dispatcher to the
 * object hit. DimenUtils must be initialised before the scene is built.
 */
package example;

import com.cmcm.gl.engine.c3dengine.config.ScreenInfo;
import com.cmcm.gl.engine.c3dengine.core.Engine;
import com.cmcm.gl.engine.c3dengine.primitives.Shape;
import com.cmcm.gl.render.Renderer;
import com.engine.parser.animation.DimenUtils;
import com.engine.parser.core.ElementFactory;
import com.engine.parser.core.ThemeContext;
import com.engine.parser.core.TouchListener;
import com.engine.parser.core.element.ElementRegistry;
import com.engine.parser.scene.SceneObject;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import theme_engine.ParserConfig;
import theme_engine.ThemeXMLParser;
import theme_engine.model.ThemeNode;
import theme_engine.script.ScriptEngine;

/**
 * The launcher's part, in short: it parses a theme, builds its scene, loads the scripts, draws a
 * few frames and hands on one touch, printing what happened. Robolectric is the Android host:
 * mvn -q test -Dtest=EngineExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class EngineExample {
    /**
     * An element gets its script if any one of these functions exists under its name.
     */
    private static final String[] HOOKS = {"init", "onUpdate", "onDrawStart", "onDraw", "onTouchDown"};

    /**
     * Given to ThemeXMLParser with the model class prefix, these four tag names and the file
     * suffix.
     */
    private static final ParserConfig CONFIG = new ParserConfig() {
        public String getClassPrefix() {
            return "theme_engine.model.theme3d.";
        }

        public Set getTagNames() {
            return new HashSet(Arrays.asList("RootGroup", "Group", "Image", "ParticleSpiral"));
        }

        public String getFileSuffix() {
            return ".xml";
        }
    };

    @Test
    public void run() {
        // The path has no .xml; the parser adds the suffix, as the parser test's parse("tree") for
        // tree.xml shows.
        File theme = new File("src/test/resources/example/theme");
        // as the launcher does before it builds a scene: the dp setters read these metrics
        DimenUtils.init(RuntimeEnvironment.getApplication().getResources(),
                RuntimeEnvironment.getApplication().getPackageManager());
        ScriptEngine engine = new ScriptEngine();
        ThemeNode model = new ThemeXMLParser(engine, CONFIG).parseFile(theme.getPath(), null);
        // The parent directory is what the theme's other files resolve against, as paths.svg does
        // in the path loader test.
        ThemeContext context = new ThemeContext(RuntimeEnvironment.getApplication(), engine, theme.getParent());
        ElementRegistry registry = new ElementRegistry();
        final SceneObject scene = ElementFactory.createNode(context, model, registry);

        System.out.println("== elements built");
        for (SceneObject element : registry) {
            System.out.println("  " + element.getName() + ": " + element.getClass().getSimpleName());
        }
        for (SceneObject element : registry) {
            for (String hook : HOOKS) {
                // Elements without a name are skipped, and the break stops a second load when more
                // than one hook exists.
                if (element.getName() != null && engine.hasFunction(element.getName(), hook)) {
                    element.loadScript(element.getName());
                    break;
                }
            }
        }
        SceneObject sun = find(registry, "sun");
        SceneObject cloud = find(registry, "cloud");
        // The stars element's scene node is a Shape, so its vertex count can be printed.
        Shape stars = (Shape) find(registry, "stars").getSceneNode();
        System.out.println("== the sun's init script placed it at x=" + sun.getPosition().x
                + " y=" + sun.getPosition().y);

        Renderer renderer = new Renderer();
        for (int i = 0; i < 4; i++) {
            // Advancing the looper clock first lets time-driven animations move before the frame
            // is prepared and drawn.
            ShadowLooper.idleMainLooper(250, TimeUnit.MILLISECONDS);
            Engine.nextFrame();
            scene.prepareRender(renderer);
            scene.dispatchDraw();
            System.out.println("== frame " + Engine.getFrameCount() + ": the cloud's animation moved it to x="
                    + cloud.getPosition().x + "; " + stars.getVertexCount() + " stars");
        }

        // the launcher hands the touches it gets to the object they hit
        context.getTouchDispatcher().addListener(new TouchListener() {
            public void onTouchDown(float x, float y) {
                SceneObject hit = scene.hitTest(x, y);
                if (hit != null) {
                    System.out.println("== the touch hit " + hit.getName());
                    hit.getTouchListener().onTouchDown(x, y);
                }
            }

            public void onTouchMove(float x, float y) {
            }

            public void onTouchUp(float x, float y) {
            }
        });
        // The point is offset from the screen centre by the values in ScreenInfo.
        context.getTouchDispatcher().onTouchDown(ScreenInfo.centerX - 150, ScreenInfo.centerY - 300);
        System.out.println("== the sun's onTouchDown turned it to " + sun.getRotation().z + " degrees");
    }

    /**
     * Throws for a missing name, so a renamed element stops the run at once instead of failing
     * later on null.
     */
    private static SceneObject find(ElementRegistry registry, String name) {
        for (SceneObject element : registry) {
            if (name.equals(element.getName())) {
                return element;
            }
        }
        throw new IllegalStateException("no element " + name);
    }
}
