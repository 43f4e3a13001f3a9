/*
 * Runs the built scene through the calls the launcher makes and checks what each element type
 * does. buildScene writes two small PNGs into a temporary folder that serves as the theme's
 * resource root. It registers a probe script object that records each call's arguments under its
 * function name, parses theme.xml with CONFIG and builds the tree through ElementFactory, filling
 * registry. Tests find elements by name, load their scripts and step them with frame, which
 * advances the main looper clock and the engine's frame counter before preparing and drawing. The
 * texture cache is used through static calls, so its limit carries over between tests, which is
 * why the texture test settles it first.
 */
package com.engine.parser.scene;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.PathMeasure;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;

import com.cmcm.gl.engine.c3dengine.config.ScreenInfo;
import com.cmcm.gl.engine.c3dengine.core.Engine;
import com.cmcm.gl.engine.c3dengine.node.PlaneNode;
import com.cmcm.gl.engine.c3dengine.primitives.Shape;
import com.cmcm.gl.engine.c3dengine.widget.RippleWaterRectangle;
import com.cmcm.gl.engine.framebuffer.FrameBuffer;
import com.cmcm.gl.engine.framebuffer.FrameBufferStack;
import com.cmcm.gl.engine.texture.GLTexture;
import com.cmcm.gl.render.Renderer;
import com.engine.parser.animation.SmoothValue;
import com.engine.parser.animation.SmoothValue2;
import com.engine.parser.animation.TextLayout;
import com.engine.parser.core.ElementFactory;
import com.engine.parser.core.ThemeContext;
import com.engine.parser.core.config.ThemeFlags;
import com.engine.parser.core.element.ElementRegistry;
import com.engine.parser.core.scene.anim.Animation;
import com.engine.parser.core.scene.camera.CameraConfig;
import com.engine.parser.core.scene.sprite.FrameImageElement;
import com.engine.parser.scene.animator.AnimatorContainerElement;
import com.engine.parser.svg.PathLoader;

import java.awt.image.BufferedImage;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.imageio.ImageIO;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowLooper;

import theme_engine.ParserConfig;
import theme_engine.ThemeXMLParser;
import theme_engine.model.ThemeNode;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.ScriptEngine;

/**
 * The scene of test theme scene/theme.xml as the launcher runs it: built by ElementFactory, its
 * scripts loaded, each frame prepared and drawn, touches, drags and effects fired.
 */
@RunWith(RobolectricTestRunner.class)
public class SceneTest {
    /**
     * Parser settings: the package prefix for model classes, the tag names handed to the parser
     * and the file suffix; getTagNames builds a new set on every call.
     */
    private static final ParserConfig CONFIG = new ParserConfig() {
        public String getClassPrefix() {
            return "theme_engine.model.theme3d.";
        }

        public Set getTagNames() {
            return new HashSet(Arrays.asList("RootGroup", "Group", "Image", "FrameImage", "Model", "Sphere",
                    "LightTail", "Path", "Text", "ImageSwitch", "ImageWiper", "ParallaxImage", "ParticleEmitter",
                    "ParticleTail", "ParticleSpiral", "Particle2D", "ParticleLines", "ParticlePoint", "Flag",
                    "ObjectAnimatorContainer", "CameraPreview", "WaterRipple"));
        }

        public String getFileSuffix() {
            return ".xml";
        }
    };
    /**
     * One renderer for every test, passed to each prepareRender.
     */
    private static final Renderer RENDERER = new Renderer();

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    /**
     * JUnit makes a new instance for each test method, so the script engine, registry and call map
     * start empty in each test.
     */
    private final ScriptEngine engine = new ScriptEngine();
    private final ElementRegistry registry = new ElementRegistry();
    /**
     * Filled by the probe object with the latest arguments under each function name; a repeated
     * name overwrites the earlier entry.
     */
    private final Map<String, Value[]> calls = new HashMap<String, Value[]>();
    private ThemeContext context;
    private GroupElement root;

    @Before
    public void buildScene() throws IOException {
        // Red is 4 by 2 and blue is 2 by 2; the texture test checks red's width of 4.
        png("red.png", 4, 2);
        png("blue.png", 2, 2);
        // The probe only records the call and returns null to the script.
        engine.getObjectRegistry().register("probe", (name, args) -> {
            calls.put(name, args);
            return null;
        });
        // The temporary folder, where the PNGs above were written, is the theme's resource
        // directory.
        context = new ThemeContext(RuntimeEnvironment.getApplication(), engine, folder.getRoot().getPath());
        String theme = getClass().getResource("/scene/theme.xml").getPath();
        // The resource path ends in .xml; its last four characters are cut off before the path
        // goes to the parser.
        ThemeNode model = new ThemeXMLParser(engine, CONFIG).parseFile(theme.substring(0, theme.length() - 4), null);
        // The root must be a GroupElement; the first test checks its exact class, PlainModelNode.
        root = (GroupElement) ElementFactory.createNode(context, model, registry);
    }

    /**
     * Writes a fully transparent PNG of the given size. TemporaryFolder.newFile throws if the name
     * already exists, so each name can be written only once per test.
     */
    private void png(String name, int width, int height) throws IOException {
        ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB), "png", folder.newFile(name));
    }

    /**
     * Scans the registry in order and returns the first element with that name; a missing name
     * fails the test with an AssertionError instead of returning null.
     */
    private SceneObject named(String name) {
        for (SceneObject element : registry) {
            if (name.equals(element.getName())) {
                return element;
            }
        }
        throw new AssertionError("no element " + name);
    }

    /**
     * A frame of the host: the clock goes on by millis, then the scene is prepared and drawn.
     */
    private static void frame(SceneObject scene, long millis) {
        // Runs the main-looper tasks that fall due within millis, so timers and timed animations
        // advance by that much; 0 runs only what is already due.
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        // The frame counter steps before prepareRender, so marks made while preparing belong to
        // the frame that draws. The texture test shows that a texture prepared in an earlier frame
        // is not uploaded on draw.
        Engine.nextFrame();
        scene.prepareRender(RENDERER);
        scene.dispatchDraw();
    }

    /**
     * Steps only the frame counter, with no clock time and no drawing, to age the texture cache's
     * 300-frame window.
     */
    private static void frames(int count) {
        for (int i = 0; i < count; i++) {
            Engine.nextFrame();
        }
    }

    /**
     * Takes the texture collection back to its first limit, with no collection in the last 300
     * frames, whatever earlier tests left.
     */
    private static void settleCollection() {
        // Each pass waits 301 frames so the collection that follows is more than 300 frames after
        // the last one; the texture test shows the limit falls back from 65 to 60 then. The loop
        // repeats while the limit is above 60.
        do {
            frames(301);
            SceneTextureCache.collectGarbage();
        } while (SceneTextureCache.maxSizeMb() > 60);
        // Waits once more so the test's own first collection finds no recent collection.
        frames(301);
    }

    @Test
    public void modelTreeBecomesNamedRegisteredElementsInTheirGroups() {
        // Each row is a name, the class it must be built as and its x position in the theme: 2 to
        // 19 in order, with the camera at 0.
        Object[][] expected = {{"img", ImageElement.class, 2}, {"frames", FrameImageElement.class, 3},
                {"obj", ObjModelElement.class, 4}, {"dae", DaeModelElement.class, 5}, {"sphere", SizedWidget.class, 6},
                {"tail", LightTailElement.class, 7}, {"text", TextWidget.class, 8},
                {"switch", ImageSwitchElement.class, 9}, {"wiper", ImageWiperElement.class, 10},
                {"parallax", ParallaxImageElement.class, 11}, {"emitter", ParticleEmitterElement.class, 12},
                {"orbit", OrbitNode.class, 13}, {"spiral", ParticleEmitter2.class, 14},
                {"p2d", ParticleEmitter3.class, 15}, {"lines", ParticleLinesElement.class, 16},
                {"points", ParticlePointElement.class, 17}, {"flag", FlagElement.class, 18},
                {"container", AnimatorContainerElement.class, 19}, {"camera", CameraNode.class, 0}};
        SceneObject all = named("all");
        for (Object[] element : expected) {
            SceneObject built = named((String) element[0]);
            assertEquals(element[1], built.getClass());
            // The name is the failure message, and a delta of 0 requires the exact x.
            assertEquals((String) element[0], (Integer) element[2], built.getPosition().x, 0);
            assertSame(all, built.getParent());
        }
        assertEquals(1, all.getPosition().x, 0);
        assertSame(root, all.getParent());
        // inner is the one element checked here whose parent is the animator container rather than
        // all.
        assertSame(named("container"), named("inner").getParent());
        assertEquals(PlainModelNode.class, root.getClass());
        assertEquals("root", root.getName());
        // each element registered once, a group after its children
        assertEquals(33, new HashSet<SceneObject>(registry).size());
        assertEquals(33, registry.size());
        // 33 entries means indexes 0 to 32, so root is the last one registered.
        assertSame(root, registry.get(32));
        assertTrue(registry.indexOf(named("inner")) < registry.indexOf(named("container")));
        // attributes of their own
        assertEquals(20, ((PlaneNode) named("img").getSceneNode()).height(), 0);
        // Attributes specific to each type reach the scene nodes: the image's height, the
        // emitter's radius, the spiral's 3 vertices, the wiper's full width of 50 and the text.
        assertEquals(8, ((Shape) named("emitter").getSceneNode()).getRadius(), 0);
        assertEquals(3, ((Shape) named("spiral").getSceneNode()).getVertexCount());
        assertEquals(50, ((PlaneNode) named("wiper").getSceneNode()).width(), 0);
        assertEquals("Hi", ((TextLayout) named("text").getSceneNode()).getText());
        // Loading the theme puts the path wave into the resource manager's path cache; the
        // light-tail test samples it.
        assertTrue(context.getResourceManager().getPathCache().get("wave") instanceof PathLoader);
        // Path children of a group or a container are their paths, not elements
        assertEquals(Arrays.asList(context.getResourceManager().getPathCache().get("edge")), all.paths);
        // The paths lists of all and of the container each hold just the cached path of their Path
        // child.
        assertEquals(Arrays.asList(context.getResourceManager().getPathCache().get("rim")), named("container").paths);
    }

    @Test
    public void scriptsRunOnTheirObjectsDrawsTouchesDragsAndEffects() {
        SceneObject box = named("box");
        // When it loads, the box script sets x to 3 and the node's scale unit to 2.
        box.loadScript("box");
        assertEquals(3, box.getPosition().x, 0);
        assertEquals(2, box.getSceneNode().getScaleUnit(), 0);
        // The two draws raise y and z from 0 to 2, one step each per draw.
        box.dispatchDraw();
        box.dispatchDraw();
        // onUpdate ran on each draw, and onDraw drew in place of the node
        assertEquals(2, box.getPosition().y, 0);
        assertEquals(2, box.getPosition().z, 0);
        assertEquals(0, box.getSceneNode().getDrawCount());
        // the host hands its touches to the object it hits
        assertTrue(ThemeFlags.touchMoveEnabled);
        // A point 10 right of and 5 below the screen centre lands on box.
        SceneObject hit = root.hitTest(ScreenInfo.centerX + 10, ScreenInfo.centerY + 5);
        assertSame(box, hit);
        // The box script keeps the down x, the move y and the up x as its rotation: 170, 241 and
        // 172.
        hit.getTouchListener().onTouchDown(170, 240);
        hit.getTouchListener().onTouchMove(171, 241);
        hit.getTouchListener().onTouchUp(172, 242);
        assertEquals(170, box.getRotation().x, 0);
        assertEquals(241, box.getRotation().y, 0);
        assertEquals(172, box.getRotation().z, 0);
        // setTouchListener's functions get the touch in GL coordinates
        SceneObject btn = named("btn");
        btn.loadScript("btn");
        // GL coordinates put 0 at the centre with y pointing up. Screen x centerX + 40 gives 40,
        // and screen y centerY − 200 gives 200; the btn script stores these as its position.
        btn.getTouchListener().onTouchDown(ScreenInfo.centerX + 40, 0);
        btn.getTouchListener().onTouchMove(0, 0);
        btn.getTouchListener().onTouchUp(0, ScreenInfo.centerY - 200);
        assertEquals(40, btn.getPosition().x, 0);
        assertEquals(200, btn.getPosition().y, 0);
        // icon drags and desktop effects that the host fires
        context.getEventDispatcher().fireDragStart();
        // A drag start halves box's alpha to 0.5 and the drag end restores 1; an effect start
        // hides box and the effect end shows it again.
        assertEquals(0.5f, box.getAlpha(), 0);
        context.getEventDispatcher().fireDragEnd();
        assertEquals(1, box.getAlpha(), 0);
        context.getEventDispatcher().fireEffectStart();
        assertFalse(box.invokeCommand("getVisible").booleanValue);
        context.getEventDispatcher().fireEffectEnd();
        assertTrue(box.invokeCommand("getVisible").booleanValue);
    }

    @Test
    public void timingAnimationMovesItsObjectRepeatsAndLeaves() {
        SceneObject mover = named("mover");
        mover.loadScript("mover");
        // The first frame starts the clock at 0. 500 ms later the animation is halfway: x is 50 of
        // 100 and alpha is 0.5.
        frame(mover, 0);
        frame(mover, 500);
        assertEquals(50, mover.getPosition().x, 0.01f);
        assertEquals(0.5f, mover.getAlpha(), 0.01f);
        // At 1000 ms the first run ends and a second starts, so at 1500 ms x is back at 50.
        frame(mover, 500);
        frame(mover, 500);
        // played once more from the start
        assertEquals(50, mover.getPosition().x, 0.01f);
        assertEquals(1, mover.getAnimatorNum());
        // At 2000 ms the second run ends and the animator is removed; in later frames the object
        // stays at its end value, x 100.
        frame(mover, 500);
        assertEquals(0, mover.getAnimatorNum());
        frame(mover, 500);
        assertEquals(100, mover.getPosition().x, 0.01f);
    }

    @Test
    public void animationCommandsMakeObjectsThatScriptsCall() {
        // The maker script passes what it creates to probe.made: an image at x 7, a SmoothValue2
        // at 2, a SmoothValue at 10, a container at index 3 and a particle emitter at index 5.
        // Index 4 is not checked.
        named("maker").loadScript("maker");
        Value[] made = calls.get("made");
        ImageElement image = (ImageElement) made[0].objectValue;
        assertEquals(7, image.getPosition().x, 0);
        assertEquals(2, ((SmoothValue2) made[1].objectValue).getCurrentValue(), 0);
        assertEquals(10, ((SmoothValue) made[2].objectValue).getValue(), 0);
        // the container plays the object animator of the image on its draws
        SceneObject container = (SceneObject) made[3].objectValue;
        // 100 ms into the container's animation, the image's y is 50.
        frame(container, 0);
        frame(container, 100);
        assertEquals(50, image.getPosition().y, 0);
        ParticleEmitter3 particles = (ParticleEmitter3) made[5].objectValue;
        // One frame gives the emitter 10 vertices.
        frame(particles, 0);
        assertEquals(10, ((Shape) particles.getSceneNode()).getVertexCount());
        // the timer called its function once its 100 ms had passed
        assertTrue(calls.containsKey("tick"));
    }

    private Shape shape(String name) {
        return (Shape) named(name).getSceneNode();
    }

    /**
     * Vertices are packed as x, y, z triples; this is one vertex's distance from the origin in the
     * xy plane, with z ignored.
     */
    private static float distance(float[] xyz, int vertex) {
        return (float) Math.hypot(xyz[vertex * 3], xyz[vertex * 3 + 1]);
    }

    @Test
    public void particlesAndTheLightTailAreBornMoveAndLookAsTheirAttributesSay() {
        Shape emitter = shape("emitter");
        Shape points = shape("points");
        // The orbit's z speed is set before any frame; after the frames its first vertex is
        // checked to be 20 from the centre.
        named("orbit").invokeCommand("setOrbitSpeedZ", new Value(30f));
        SceneObject all = named("all");
        float firstDistance = 0;
        // The y of the first line's first end, read before any frame, is the starting point of the
        // fall checked later.
        float firstY = shape("lines").getVertices()[1];
        int moved = 0;
        for (int frame = 0; frame < 3; frame++) {
            // Copies the 900 coordinates of the 300 points before the frame, then counts the
            // points whose x changed during it.
            float[] placed = Arrays.copyOf(points.getVertices(), 900);
            frame(all, 0);
            int movedNow = 0;
            for (int i = 0; i < 300; i++) {
                movedNow += placed[i * 3] != points.getVertices()[i * 3] ? 1 : 0;
            }
            // the points start at ages within their 3 frames: each moves once in them, not all at once
            assertTrue(movedNow < 150);
            moved += movedNow;
            if (frame == 0) {
                firstDistance = distance(emitter.getVertices(), 0);
            }
        }
        // Over the three frames the counts add up to exactly 300, one move for each of the 300
        // points.
        assertEquals(300, moved);
        // The point size is 2 at xxhdpi, converted by fromXxhdpi for the running screen.
        assertEquals(ScreenInfo.fromXxhdpi(2), points.getPointSize(), 0);
        // born: one a frame; initcount, then createSpeed a frame; half of the maximum a frame;
        // initcount, then one a frame (a line has two ends)
        assertEquals(3, emitter.getVertexCount());
        assertEquals(9, shape("spiral").getVertexCount());
        assertEquals(10, shape("p2d").getVertexCount());
        assertEquals(5 * 2, shape("lines").getVertexCount());
        // moved: force (1) further out a frame; speed (a tenth of the length) down a frame
        assertEquals(firstDistance + 2, distance(emitter.getVertices(), 0), 0.001f);
        // firstDistance was taken after the first frame, so two more frames at force 1 put the
        // particle 2 further out. The line's end fell 12 over three frames, which is 4 a frame.
        assertEquals(firstY - 12, shape("lines").getVertices()[1], 0.001f);
        assertEquals(20, distance(shape("orbit").getVertices(), 0), 0.001f);
        assertEquals(2, emitter.getPointSize(), 0);
        assertEquals(3, shape("lines").getPointSize(), 0);
        // the first particle 2D, 2 of its 10 frames old: moved 1 to 2 a frame, 10 wide growing to
        // 30, a fifth of the way from white to black, alpha 51 and turned 45
        Shape p2d = shape("p2d");
        assertTrue(p2d.getVertices()[0] >= 2 && p2d.getVertices()[0] <= 4);
        // Size 10 growing to 30 over 10 frames is 2 a frame, so at 2 frames old it is 14.
        assertEquals(14, p2d.getSizes()[0], 0.001f);
        // A fifth of the way from white, 1, to black, 0, leaves the first colour component at 0.8;
        // alpha 51 of 255 is 0.2.
        assertEquals(0.8f, p2d.getColors()[0], 0.001f);
        assertEquals(0.2f, p2d.getColors()[3], 0.001f);
        assertEquals(45, p2d.getRotations()[2], 0);
        // Lowering the maximum to 4 leaves 4 particles after the next frame.
        named("p2d").invokeCommand("setMaxParticles", new Value(4f));
        frame(all, 0);
        assertEquals(4, p2d.getVertexCount());
        // the light passed the places of the first 4 of the 60 steps along its path, red as its texture
        PathLoader path = (PathLoader) context.getResourceManager().getPathCache().get("wave");
        PathMeasure wave = new PathMeasure(path.getPath(), false);
        float[] passed = new float[4 * 3];
        for (int i = 0; i < 4; i++) {
            float[] place = new float[2];
            wave.getPosTan(i * wave.getLength() / 60, place, null);
            passed[i * 3] = place[0];
            passed[i * 3 + 1] = place[1];
        }
        assertArrayEquals(passed, shape("tail").getVertices(), 0.0001f);
        // The tail holds the very texture object img uses.
        assertSame(named("img").getSceneNode().texture(), shape("tail").texture());
    }

    @Test
    public void waterRipplesItsGroupWhereTouchedAndTheFlagWaves() {
        RippleWaterWidget ripple = (RippleWaterWidget) named("ripple");
        ripple.loadScript("ripple");
        // hidden, the water captures nothing, in this frame and later ones
        ripple.setVisible(false);
        // Two frames pass while the ripple is hidden; back gets no draw target and no frame buffer
        // is left on the stack.
        frame(named("pool"), 0);
        frame(named("pool"), 0);
        assertNull(named("back").getSceneNode().getDrawTarget());
        assertNull(FrameBufferStack.current());
        // Once the ripple is shown again, one frame is enough for the capture.
        ripple.setVisible(true);
        frame(named("pool"), 0);
        // the group's other children were drawn into the ripple's texture, the water onto the screen
        FrameBuffer.Target target = named("back").getSceneNode().getDrawTarget();
        assertNotNull(target);
        assertEquals(target.getTextureId(), ripple.getSceneNode().texture().getId());
        assertNull(ripple.getSceneNode().getDrawTarget());
        // The frame-buffer stack is empty again once the frame ends, so each buffer pushed for the
        // capture was popped.
        assertNull(FrameBufferStack.current());
        // A touch sent through the context's dispatcher reaches the ripple and makes a drop at the
        // touch point.
        context.getTouchDispatcher().onTouchDown(30, 40);
        RippleWaterRectangle.Drop drop = ((RippleWaterRectangle) ripple.getSceneNode()).getDrops().get(0);
        assertEquals(30, drop.x, 0);
        assertEquals(40, drop.y, 0);
        // its displacement, damping and tick all apply: 4 high, halved twice a draw
        assertEquals(4, drop.height, 0);
        // 4 halved twice in one frame is 1.
        frame(named("pool"), 0);
        assertEquals(1, drop.height, 0);
        // released, it takes no more touches
        ripple.release();
        // After release, the touch at 50, 60 adds no drop; the list still holds only the first
        // one.
        context.getTouchDispatcher().onTouchDown(50, 60);
        assertEquals(1, ((RippleWaterRectangle) ripple.getSceneNode()).getDrops().size());
        // each draw drops a row down the pole, every 40, as high as the wave is then
        FlagElement flag = (FlagElement) named("flag");
        // Three draws give six drops, two per draw. The last, index 5, lies in the third row at y
        // 80, with rows 40 apart.
        for (int i = 0; i < 3; i++) {
            flag.dispatchDraw();
        }
        List<RippleWaterRectangle.Drop> drops = ((RippleWaterRectangle) flag.getSceneNode()).getDrops();
        assertEquals(6, drops.size());
        assertEquals(0, drops.get(5).x, 0);
        assertEquals(80, drops.get(5).y, 0);
        // Drop 5 stands higher than drop 2, which was dropped a draw earlier.
        assertTrue(drops.get(5).height > drops.get(2).height);
    }

    @Test
    public void textSwitchWiperParallaxAndFramesChangeAsTheirCommandsSay() {
        SceneObject text = named("text");
        TextLayout layout = (TextLayout) text.getSceneNode();
        frame(text, 0);
        // The width of Hi is kept so it can be compared after the text becomes Hello.
        float narrow = layout.width();
        text.invokeCommand("setText", new Value("Hello"));
        frame(text, 0);
        assertEquals("Hello", text.invokeCommand("getText").stringValue);
        assertTrue(layout.width() > narrow);
        // The text's texture is made as wide as the laid-out text.
        assertEquals(layout.width(), layout.texture().getWidth(), 0);
        // Starts a percent count at 5 with 7 as its result; after three updates the layout shows
        // 7% and has not gone past it.
        text.invokeCommand("startPercent", new Value(5f));
        text.invokeCommand("setResultPercent", new Value(7f));
        for (int i = 0; i < 3; i++) {
            text.invokeCommand("updateResultPercent");
        }
        assertEquals("7%", layout.getText());

        // Obtaining blue.png with the switch's flags returns the cache's texture object, so
        // assertSame can compare it with what the elements draw.
        GLTexture blue = SceneTextureCache.obtain(context, "blue.png", true, false).getTexture();
        SceneObject imageSwitch = named("switch");
        // The switch shows its image at index 1 after the next frame.
        imageSwitch.invokeCommand("switchImage", new Value(1f));
        frame(imageSwitch, 0);
        assertSame(blue, imageSwitch.getSceneNode().texture());

        // A progress of 0.25 shows a quarter of the wiper's 50 width, which is 25.
        named("wiper").invokeCommand("setProgress", new Value(0.25f));
        assertEquals(25, ((PlaneNode) named("wiper").getSceneNode()).width(), 0);

        SceneObject parallax = named("parallax");
        // x moves from the theme's 11 to 61, by 50 for an offset of 100; y comes out at −10 for an
        // offset of −20.
        parallax.invokeCommand("setOffset", new Value(100f), new Value(-20f));
        assertEquals(61, parallax.getPosition().x, 0);
        assertEquals(-10, parallax.getPosition().y, 0);

        SceneObject frames = named("frames");
        // The first frame shows a frame other than blue, and 100 ms later the shown frame is blue.
        // After stop, another 100 ms leaves it on blue.
        frame(frames, 0);
        assertNotSame(blue, frames.getSceneNode().texture());
        frame(frames, 100);
        assertSame(blue, frames.getSceneNode().texture());
        frames.invokeCommand("stop");
        frame(frames, 100);
        assertSame(blue, frames.getSceneNode().texture());
    }

    /**
     * Counts the preview frames taken into the camera's texture.
     */
    @Implements(SurfaceTexture.class)
    public static class PreviewTexture {
        /**
         * Static, so it counts updates from every SurfaceTexture in the test.
         */
        static int updates;

        @Implementation
        protected void updateTexImage() {
            updates++;
        }
    }

    @Test
    @Config(shadows = PreviewTexture.class)
    public void cameraPreviewRunsOnTheDeviceCamera() {
        // Camera 0 faces back and camera 1 faces front; the preview opens camera 0, and the switch
        // opens camera 1.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        Camera.CameraInfo front = new Camera.CameraInfo();
        front.facing = Camera.CameraInfo.CAMERA_FACING_FRONT;
        ShadowCamera.addCameraInfo(0, back);
        ShadowCamera.addCameraInfo(1, front);
        SceneObject camera = named("camera");
        CameraConfig config = (CameraConfig) camera.getSceneNode();
        // Each of the two frames while previewing takes one preview frame into the texture, 2 in
        // all.
        camera.invokeCommand("resumeCamera");
        assertTrue(config.isPreviewing());
        frame(camera, 0);
        frame(camera, 0);
        assertEquals(2, PreviewTexture.updates);
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        camera.invokeCommand("switchtoFrontCamera");
        assertEquals(1, ShadowCamera.getLastOpenedCameraId());
        // Taking a picture stores one and keeps the preview running; pausing then stops the
        // preview.
        camera.invokeCommand("takePicture");
        assertNotNull(config.getPicture());
        assertTrue(config.isPreviewing());
        camera.invokeCommand("pauseCamera");
        assertFalse(config.isPreviewing());
    }

    /**
     * With the collection's limit rules here: the bytes of textures whose owners are gone count
     * until the host takes them back, so one test alone makes large textures.
     */
    @Test
    public void texturesAreSharedUploadedOnMarkedFramesAndCollectedOldestFirstWithinAGrowingLimit()
            throws IOException {
        // At four bytes a pixel, each image is about 32 MB, so one fits under the 60 MB limit and
        // two go past it.
        png("a.png", 2900, 2900);
        png("b.png", 2900, 2900);
        // The cache's limit and collection history persist between tests, so they are reset before
        // anything is measured.
        settleCollection();
        // one texture for one name and flags
        named("img").prepareRender(RENDERER);
        // img is prepared before the pool frame, and back ends up with img's red texture; tiled
        // gets a texture object of its own.
        frame(named("pool"), 0);
        GLTexture red = named("back").getSceneNode().texture();
        assertSame(red, named("img").getSceneNode().texture());
        assertNotSame(red, named("tiled").getSceneNode().texture());
        assertEquals(4, red.getWidth());
        // uploaded only in the frame that marked it
        SceneObject bigA = named("bigA");
        SceneObject bigB = named("bigB");
        // Prepared in one frame and drawn in the next, bigA is not uploaded. Its id stays 0 until
        // frame prepares and draws it in the same frame.
        bigA.prepareRender(RENDERER);
        Engine.nextFrame();
        bigA.dispatchDraw();
        GLTexture a = bigA.getSceneNode().texture();
        assertEquals(0, a.getId());
        frame(bigA, 0);
        assertNotEquals(0, a.getId());
        assertEquals(2900, a.getWidth());
        // past the limit, the least recently marked goes first
        frame(bigB, 0);
        // Drawing bigB as well puts the cache at or over 60.
        assertTrue(SceneTextureCache.currentSizeMb() >= 60);
        // Collection frees the least recently marked texture, bigA, whose id returns to 0. bigB,
        // marked in a later frame, keeps its upload, and the limit stays at 60.
        SceneTextureCache.collectGarbage();
        assertEquals(0, a.getId());
        assertNotEquals(0, bigB.getSceneNode().texture().getId());
        assertTrue(SceneTextureCache.currentSizeMb() <= 50);
        assertEquals(60, SceneTextureCache.maxSizeMb(), 0);
        // over the limit again within 300 frames: the limit grows, 300 frames later it shrinks back
        frame(bigA, 0);
        // Marking bigA again passes the limit a second time within 300 frames. The limit rises to
        // 65, and bigB, now the older mark, is freed.
        SceneTextureCache.collectGarbage();
        assertEquals(65, SceneTextureCache.maxSizeMb(), 0);
        assertEquals(0, bigB.getSceneNode().texture().getId());
        // After 301 frames with no collection, the next collection returns the limit to 60.
        frames(301);
        SceneTextureCache.collectGarbage();
        assertEquals(60, SceneTextureCache.maxSizeMb(), 0);
    }

    @Test
    public void animatorsHoldOffUpdatesAndLeaveOnlyAfterAVisibleDrawPass() {
        SceneObject box = named("box");
        box.loadScript("box");
        // An Alpha animation is added through the script command, so box has an animator attached
        // while it draws.
        Value still = new Value(Value.OBJECT, Animation.create("Alpha", "1,1,1000"));
        box.invokeCommand("addAnimator", still);
        // With the animator attached, this draw leaves y at 0 but raises z to 1, as checked after
        // the hidden draw.
        box.dispatchDraw();
        assertEquals(0, box.getPosition().y, 0);
        // The removal waits for a draw pass, so the count is still 1.
        box.invokeCommand("removeAnimator", still);
        assertEquals(1, box.getAnimatorNum());
        // a hidden object skips the whole pass, its removals too
        box.setVisible(false);
        // While hidden, the whole pass is skipped: the animator stays, and z stays at the 1 from
        // the first draw.
        box.dispatchDraw();
        assertEquals(1, box.getAnimatorNum());
        assertEquals(1, box.getPosition().z, 0);
        box.setVisible(true);
        // The first visible draw carries out the removal but does not yet update y; the next draw
        // raises y to 1.
        box.dispatchDraw();
        assertEquals(0, box.getAnimatorNum());
        assertEquals(0, box.getPosition().y, 0);
        box.dispatchDraw();
        assertEquals(1, box.getPosition().y, 0);
    }
}
