/*
 * Turns parsed theme nodes into registered scene objects, and a few into animation or config
 * helpers. createNode picks a builder by the node's model type. Each builder reads String
 * attributes, keeps a default for any missing key, constructs the element and passes the same map
 * to a static apply or parse method of that element class. It then registers the element in the
 * ElementRegistry and names it. The group and animator-container builders call createNode again
 * for every child that is not a Path, so a whole tree is built depth-first. createNode itself
 * turns Path children into PathLoaders and caches them in the context's path cache.
 */
package com.engine.parser.core;

import android.text.TextUtils;

import com.cmcm.gl.engine.c3dengine.config.ScreenInfo;
import com.engine.parser.animation.AnimatorCommands;
import com.engine.parser.animation.RootGroupConfig;
import com.engine.parser.animation.SineWave;
import com.engine.parser.animation.SmoothValue;
import com.engine.parser.animation.SmoothValue2;
import com.engine.parser.core.element.ElementRegistry;
import com.engine.parser.svg.PathLoader;
import com.engine.parser.scene.CameraNode;
import com.engine.parser.scene.DaeModelElement;
import com.engine.parser.scene.FlagElement;
import com.engine.parser.scene.GroupElement;
import com.engine.parser.scene.ImageElement;
import com.engine.parser.scene.ImageSwitchElement;
import com.engine.parser.scene.ImageWiperElement;
import com.engine.parser.scene.LightTailElement;
import com.engine.parser.scene.ObjModelElement;
import com.engine.parser.scene.OrbitNode;
import com.engine.parser.scene.ParallaxImageElement;
import com.engine.parser.scene.ParticleEmitter2;
import com.engine.parser.scene.ParticleEmitter3;
import com.engine.parser.scene.ParticleEmitterElement;
import com.engine.parser.scene.ParticleLinesElement;
import com.engine.parser.scene.ParticlePointElement;
import com.engine.parser.scene.PlainModelNode;
import com.engine.parser.scene.RippleWaterWidget;
import com.engine.parser.scene.SceneObject;
import com.engine.parser.scene.SizedWidget;
import com.engine.parser.scene.TextWidget;
import com.engine.parser.scene.TexturedWidget;
import com.engine.parser.scene.animator.AnimatorContainerElement;
import com.engine.parser.core.scene.sprite.FrameImageElement;

import java.util.List;
import java.util.Map;

import theme_engine.model.ThemeNode;
import theme_engine.model.theme3d.CameraPreview;
import theme_engine.model.theme3d.Flag;
import theme_engine.model.theme3d.FrameImage;
import theme_engine.model.theme3d.Group;
import theme_engine.model.theme3d.Image;
import theme_engine.model.theme3d.ImageSwitch;
import theme_engine.model.theme3d.ImageWiper;
import theme_engine.model.theme3d.LightTail;
import theme_engine.model.theme3d.Model;
import theme_engine.model.theme3d.ObjectAnimatorContainer;
import theme_engine.model.theme3d.ParallaxImage;
import theme_engine.model.theme3d.Particle2D;
import theme_engine.model.theme3d.ParticleEmitter;
import theme_engine.model.theme3d.ParticleLines;
import theme_engine.model.theme3d.ParticlePoint;
import theme_engine.model.theme3d.ParticleSpiral;
import theme_engine.model.theme3d.ParticleTail;
import theme_engine.model.theme3d.Path;
import theme_engine.model.theme3d.RootGroup;
import theme_engine.model.theme3d.Sphere;
import theme_engine.model.theme3d.Text;
import theme_engine.model.theme3d.WaterRipple;

/**
 * Holds no state of its own; every method works only on its arguments and the static ScreenInfo
 * size, so builders can be called in any order.
 */
public class ElementFactory {

    /**
     * Keys looked up in ThemeNode attribute maps; the maps hold values that are cast to String
     * before parsing.
     */
    public static final String WIDTH = "width";
    public static final String HEIGHT = "height";
    public static final String COLUMNS = "columns";
    public static final String ROWS = "rows";
    public static final String ANIMATION_MODE = "animationMode";
    public static final String RADIUS = "radius";
    public static final String TYPE = "type";
    public static final String INIT = "init";
    public static final String ON_DRAW = "onDraw";
    public static final String ON_ICON_START_DRAG = "onIconStartDrag";
    public static final String ON_ICON_END_DRAG = "onIconEndDrag";
    public static final String ON_DRAW_START = "onDrawStart";
    public static final String ON_DESKTOP_EFFECT_START = "onDesktopEffectStart";
    public static final String ON_DESKTOP_EFFECT_END = "onDesktopEffectEnd";
    public static final String ON_UPDATE = "onUpdate";
    public static final String DRAW_WALLPAPER = "drawWallpaper";
    public static final String MODEL_TYPE = "modelType";
    public static final String ROTATION_Z = "rotationz";
    public static final String GRID_UNIT = "gridUnit";
    public static final String SEGS_W = "segsW";
    public static final String SEGS_H = "segsH";
    public static final String MODEL_FILE = "modelfile";

    // values suffixed with "xxhdpi" are scaled from xxhdpi to the current density
    public static float parseDimension(String dimension) {
        // Example: "48xxhdpi" has every "xxhdpi" removed, leaving "48", which goes through
        // ScreenInfo.fromXxhdpi, while plain "48" returns 48.0 unscaled; a null string throws
        // NullPointerException from contains.
        if (dimension.contains("xxhdpi")) {
            return ScreenInfo.fromXxhdpi(Float.parseFloat(dimension.replace("xxhdpi", "")));
        } else {
            return Float.parseFloat(dimension);
        }
    }

    /**
     * Type "SVG" reads the path data from the file named by pathFile through context.readPathFile,
     * and "STR" uses pathStr as the path data itself; the type match is case-sensitive, and any
     * other type or an empty or missing path gives null.
     */
    public static PathLoader createPath(ThemeContext context,ThemeNode node){
        PathLoader result=null;
        Map<Object, Object> attrs = node.getAttributes();
        String type= (String) attrs.get(TYPE);
        if("SVG".equals(type)){
            String path= (String) attrs.get("pathFile");
            if(!TextUtils.isEmpty(path)){
                result=new PathLoader(context,context.readPathFile(path));
            }
        }else if("STR".equals(type)){
            String path= (String) attrs.get("pathStr");
            if(!TextUtils.isEmpty(path)){
                result=new PathLoader(context,path);
            }
        }
        // Attributes go only onto a loader that was built, and applyAttributes returns the loader
        // to keep, which is why result is reassigned rather than left as the constructed instance.
        if(result!=null){
            result=PathLoader.applyAttributes(attrs,result);
        }
        return  result;
    }

    /**
     * The SmoothValue is configured from the node and whatever applyConfig returns is handed back
     * to the caller.
     */
    public static SmoothValue createBackground(ThemeNode node){
        SmoothValue valueAni = new SmoothValue();
        return SmoothValue.applyConfig(valueAni, node);
    }

    /**
     * create GroupElement by config
     *
     * @param context
     * @param node
     * @param registry
     * @return
     */
    public static GroupElement createGroup(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        GroupElement groupElement = new GroupElement(context);
        return buildGroup(groupElement, context, node, registry);
    }

    /**
     * create ParticleLinesElement by config
     *
     * @param context
     * @param node
     * @param registry
     * @return
     */
    public static ParticleLinesElement createParticleLines(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        // Each attribute that is present must parse, because Integer.parseInt and Float.parseFloat
        // throw NumberFormatException on bad text rather than falling back to the default.
        Map<Object, Object> attrs = node.getAttributes();

        // Defaults used when a key is absent: one line allowed and created at start, created one
        // per step, width 1, length 32, full alpha 255.
        int maximum = 1;
        int initcount = 1;
        int createSpeed = 1;
        float width = 1;
        float length = 32;
        float particleAlpha = 255f;

        if (attrs.containsKey("maximum")) {
            maximum = Integer.parseInt((String) attrs.get("maximum"));
        }
        if (attrs.containsKey("initcount")) {
            initcount = Integer.parseInt((String) attrs.get("initcount"));
        }
        if (attrs.containsKey(WIDTH)) {
            width = Float.parseFloat((String) attrs.get(WIDTH));
        }
        if (attrs.containsKey("length")) {
            length = Float.parseFloat((String) attrs.get("length"));
        }
        if (attrs.containsKey("createSpeed")) {
            createSpeed = Integer.parseInt((String) attrs.get("createSpeed"));
        }
        if (attrs.containsKey("particleAlpha")) {
            particleAlpha = Float.parseFloat((String) attrs.get("particleAlpha"));
        }

        // The constructor takes only the parsed sizes and counts; applyParams then reads any
        // further keys from the same map onto the built element.
        ParticleLinesElement rv = new ParticleLinesElement(context, maximum, initcount, width, length, createSpeed, particleAlpha);
        ParticleLinesElement.applyParams(attrs, rv);
        // Registered before naming, as in most builders here; the name is the node id, not a
        // "name" attribute.
        registry.register(rv);
        rv.setName(node.getId());
        return rv;
    }

    /**
     * create ImageWiperElement by config
     *
     * @param context
     * @param node
     * @param registry
     * @return
     */
    public static ImageWiperElement createImageWiper(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        // Width and height are parsed as int here, so a value such as "10.5" throws
        // NumberFormatException.
        Map<Object, Object> attrs = node.getAttributes();
        int width, height;
        // Both start at -1 and keep it when the key is missing; ImageWiperElement receives that
        // value unchanged.
        width = height = -1;
        if (attrs.containsKey(WIDTH)) {
            width = Integer.parseInt((String) attrs.get(WIDTH));
        }
        if (attrs.containsKey(HEIGHT)) {
            height = Integer.parseInt((String) attrs.get(HEIGHT));
        }
        ImageWiperElement rv = new ImageWiperElement(context, width, height);
        ImageWiperElement.applyParams(attrs, rv);
        registry.register(rv);
        rv.setName(node.getId());
        return rv;
    }

    /**
     * create TextWidget by config
     *
     * @param context
     * @param node
     * @param registry
     * @return
     */
    public static TextWidget createText(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        Map<Object, Object> attrs = node.getAttributes();
        // TextWidget.fromMap both builds and configures the widget from the map in one call, so
        // there is no separate apply step.
        TextWidget textWidget = TextWidget.fromMap(attrs, context);
        registry.register(textWidget);
        textWidget.setName(node.getId());
        return textWidget;

    }

    /**
     * The wave is filled from the node by parseSineWave, and that method's return value is what
     * callers get.
     */
    public static SineWave createSineWave(ThemeNode node) {
        SineWave wave = new SineWave();
        return SineWave.parseSineWave(wave, node);
    }

    /**
     * Builds a ParticleEmitter2 for a ParticleSpiral node; the defaults are 100 particles at
     * start, two created per step, size 64, lifespan 180 and force 1, centred on the origin.
     */
    public static ParticleEmitter2 createParticleSpiral(ThemeContext context, ThemeNode node, ElementRegistry registry) {

        Map<Object, Object> attrs = node.getAttributes();
        int maximum = 0;
        float size = 64f;
        int lifespan = 180;
        float force = 1f;
        float centerX = 0;
        float centerY = 0;
        float centerZ = 0;
        int createSpeed = 2;
        int initcount = 100;

        if (attrs.containsKey("maximum")) {
            maximum = Integer.parseInt((String) attrs.get("maximum"));
        }
        if (attrs.containsKey("size")) {
            size = Float.parseFloat((String) attrs.get("size"));
        }
        if (attrs.containsKey("lifespan")) {
            lifespan = Integer.parseInt((String) attrs.get("lifespan"));
        }
        if (attrs.containsKey("force")) {
            force = Float.parseFloat((String) attrs.get("force"));
        }
        if (attrs.containsKey("centerX")) {
            centerX = Float.parseFloat((String) attrs.get("centerX"));
        }
        if (attrs.containsKey("centerY")) {
            centerY = Float.parseFloat((String) attrs.get("centerY"));
        }
        if (attrs.containsKey("centerZ")) {
            centerZ = Float.parseFloat((String) attrs.get("centerZ"));
        }
        if (attrs.containsKey("createSpeed")) {
            createSpeed = Integer.parseInt((String) attrs.get("createSpeed"));
        }
        if (attrs.containsKey("initcount")) {
            initcount = Integer.parseInt((String) attrs.get("initcount"));
        }

        // The constructor's argument order (maximum, size, initcount, force, centerX, centerY,
        // createSpeed, lifespan) differs from the order the locals are read, so keep it matched to
        // ParticleEmitter2 when editing; extra keys are read by parseParams.
        ParticleEmitter2 emitter = new ParticleEmitter2(context, maximum, size, initcount, force, centerX, centerY, createSpeed, lifespan);
        ParticleEmitter2.parseParams(attrs, emitter);
        registry.register(emitter);
        emitter.setName(node.getId());
        return emitter;
    }

    /**
     * The SmoothValue2 is filled from the node by parseSmoothValue and returned as that method
     * gives it.
     */
    public static SmoothValue2 createModelConfig(ThemeNode node) {
        SmoothValue2 ani = new SmoothValue2();
        return SmoothValue2.parseSmoothValue(ani, node);
    }

    /**
     * The AnimatorCommands object is filled from the node's animation config and returned as
     * parseAnimations gives it.
     */
    public static AnimatorCommands createAnimatorCommands(ThemeNode node) {
        AnimatorCommands ani = new AnimatorCommands();
        return AnimatorCommands.parseAnimations(ani, node);
    }

    /**
     * All three sizes default to zero when absent; the same three keys and defaults feed OrbitNode
     * in createParticleTail.
     */
    public static ParticleEmitterElement createParticleEmitter(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        Map<Object, Object> attrs = node.getAttributes();
        int maximum = 0;
        int survivalDuration = 0;
        float size = 0;
        if (attrs.containsKey("maximum")) {
            maximum = Integer.parseInt((String) attrs.get("maximum"));
        }
        if (attrs.containsKey("survivalDuration")) {
            survivalDuration = Integer.parseInt((String) attrs.get("survivalDuration"));
        }
        if (attrs.containsKey("size")) {
            size = Float.parseFloat((String) attrs.get("size"));
        }
        ParticleEmitterElement emitter = new ParticleEmitterElement(context, maximum, survivalDuration, size);
        ParticleEmitterElement.applyParams(attrs, emitter);
        registry.register(emitter);
        emitter.setName(node.getId());
        return emitter;
    }

    /**
     * buildAnimatorContainer builds the children before it applies the container's own properties
     * and registers it.
     */
    public static AnimatorContainerElement createAnimatorContainer(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        AnimatorContainerElement sprite = new AnimatorContainerElement(context);
        return buildAnimatorContainer(sprite, context, node, registry);
    }

    public static ParallaxImageElement createParallaxImage(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        Map<Object, Object> attrs = node.getAttributes();
        // Missing sizes default to the current ScreenInfo width and height, read at call time;
        // values are parsed as plain floats, so an "xxhdpi" suffix throws here.
        float width = ScreenInfo.width;
        float height = ScreenInfo.height;
        if (attrs.containsKey(WIDTH)) {
            width = Float.parseFloat((String) attrs.get(WIDTH));
        }
        if (attrs.containsKey(HEIGHT)) {
            height = Float.parseFloat((String) attrs.get(HEIGHT));
        }

        ParallaxImageElement rv = new ParallaxImageElement(context, width, height);
        ParallaxImageElement.applyParams(attrs, rv);
        registry.register(rv);
        rv.setName(node.getId());
        return rv;
    }

    /**
     * Dispatches on the node's concrete model type and the first matching instanceof wins. Any
     * node not listed falls through to createNamedElement, which names the element from the "name"
     * attribute rather than from the node id. A node that gives no element yields null, and its
     * group leaves it out.
     */
    public static SceneObject createNode(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        SceneObject rtv = null;
        // A model type with no branch here falls to createNamedElement, which yields null unless
        // createElement knows the type, so a new node type needs its own branch before the final
        // else.
        if (node instanceof Group) {
            rtv = ElementFactory.createGroup(context, node, registry);
        } else if (node instanceof ObjectAnimatorContainer) {
            rtv = ElementFactory.createAnimatorContainer(context, node, registry);
        } else if (node instanceof RootGroup) {
            rtv = ElementFactory.createRootGroup(context, node, registry);
        } else if (node instanceof ParticleEmitter) {
            rtv = ElementFactory.createParticleEmitter(context, node, registry);
        } else if (node instanceof ParticlePoint) {
            rtv = ElementFactory.createParticlePoint(context, node, registry);
        } else if (node instanceof ParticleSpiral) {
            rtv = ElementFactory.createParticleSpiral(context, node, registry);
        } else if (node instanceof Particle2D) {
            rtv = ElementFactory.createParticle2D(context, node, registry);
        } else if (node instanceof ParticleLines) {
            rtv = ElementFactory.createParticleLines(context, node, registry);
        } else if (node instanceof ImageSwitch) {
            rtv = ElementFactory.createImageSwitch(context, node, registry);
        } else if (node instanceof WaterRipple) {
            rtv = ElementFactory.createWaterRipple(context, node, registry);
        } else if (node instanceof ParticleTail) {
            rtv = ElementFactory.createParticleTail(context, node, registry);
        } else if (node instanceof ParallaxImage) {
            rtv = ElementFactory.createParallaxImage(context, node, registry);
        } else if (node instanceof ImageWiper) {
            rtv = ElementFactory.createImageWiper(context, node, registry);
        } else if (node instanceof CameraPreview) {
            rtv = ElementFactory.createCameraPreview(context, node, registry);
        } else if (node instanceof Text) {
            rtv = ElementFactory.createText(context, node, registry);
        } else if (node instanceof Flag) {
            rtv = ElementFactory.createFlag(context, node, registry);
        } else {
            rtv = ElementFactory.createNamedElement(context, node, registry);
        }
        // A null element skips path handling too, so Path children of such a node are never parsed
        // or cached.
        if (rtv == null) {
            return null;
        }

        // create paths
        List<ThemeNode> children = node.getChildren();
        // Path children are converted only here, while buildGroup and buildAnimatorContainer skip
        // them, so each Path node is turned into a loader once, by its own parent.
        if (children != null && children.size() > 0) {
            PathLoader path = null;
            for (ThemeNode child : children) {
                if (child instanceof Path) {
                    path = createPath(context, child);
                    if (path != null) {
                        // Each loader is cached under the Path node's own id and also attached to
                        // this element; a Path whose type or data gives no loader is neither
                        // cached nor attached.
                        context.getResourceManager().getPathCache().put(child.getId(), path);
                        rtv.addPath(path);
                    }
                }
            }
        }
        return rtv;
    }

    /**
     * create RootGroup by config
     *
     * @param context
     * @param node
     * @param registry
     * @return
     */
    public static GroupElement createRootGroup(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        // Same as createGroup except the container is a PlainModelNode, which buildGroup fills and
        // registers like any GroupElement.
        GroupElement groupElement = new PlainModelNode(context);
        return buildGroup(groupElement, context, node, registry);
    }

    public static CameraNode createCameraPreview(ThemeContext context, ThemeNode node, ElementRegistry registry) {

        Map<Object, Object> attrs = node.getAttributes();
        // CameraNode.fromParams builds and configures the node from the map, so only registration
        // and naming are left here.
        CameraNode rtv = CameraNode.fromParams(attrs, context);
        registry.register(rtv);
        rtv.setName(node.getId());
        return rtv;
    }

    /**
     * Builds an OrbitNode for a ParticleTail node; the keys and zero defaults are the same as for
     * createParticleEmitter.
     */
    public static OrbitNode createParticleTail(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        Map<Object, Object> attrs = node.getAttributes();
        int maximum = 0;
        int survivalDuration = 0;
        float size = 0;
        if (attrs.containsKey("maximum")) {
            maximum = Integer.parseInt((String) attrs.get("maximum"));
        }
        if (attrs.containsKey("survivalDuration")) {
            survivalDuration = Integer.parseInt((String) attrs.get("survivalDuration"));
        }
        if (attrs.containsKey("size")) {
            size = Float.parseFloat((String) attrs.get("size"));
        }
        OrbitNode rv = new OrbitNode(context, maximum, survivalDuration, size);
        OrbitNode.applyParams(attrs, rv);
        registry.register(rv);
        rv.setName(node.getId());
        return rv;
    }

    public static ParticlePointElement createParticlePoint(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        Map<Object, Object> attrs = node.getAttributes();
        int count = 0;
        float size = 0;
        if (attrs.containsKey("count")) {
            count = Integer.parseInt((String) attrs.get("count"));
        }
        if (attrs.containsKey("size")) {
            // Size goes through parseDimension, so only here may it carry the "xxhdpi" suffix and
            // be scaled to the screen density.
            size = parseDimension((String) attrs.get("size"));
        }
        ParticlePointElement pp = new ParticlePointElement(context, count, size);
        // Duration is set only when given; otherwise the element keeps whatever duration its
        // constructor set.
        if (attrs.containsKey("duration")) {
            pp.setDuration(Integer.parseInt((String) attrs.get("duration")));
        }
        // The point element is configured through TexturedWidget.applyAttributes, so it takes the
        // common textured-widget keys.
        TexturedWidget.applyAttributes(attrs, pp);
        registry.register(pp);
        pp.setName(node.getId());
        return pp;
    }

    public static ImageSwitchElement createImageSwitch(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        Map<Object, Object> attrs = node.getAttributes();
        ImageSwitchElement rv = new ImageSwitchElement(context);
        // applyParams takes the context as well as the map, unlike the other builders' apply
        // methods.
        ImageSwitchElement.applyParams(context, attrs, rv);
        registry.register(rv);
        rv.setName(node.getId());
        // The only builder here that calls load, and it does so last, after params, registration
        // and naming are done.
        rv.load();
        return rv;
    }

    /**
     * create WaterRipple by config
     *
     * @param context
     * @param node
     * @param registry
     * @return
     */
    public static RippleWaterWidget createWaterRipple(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        Map<Object, Object> attrs = node.getAttributes();
        RippleWaterWidget rv;
        // The presence of a "texture" key picks the sized constructor, whose width and height
        // default to 100; without it the width and height keys are not read here at all.
        if (attrs.containsKey("texture")) {
            float width = 100;
            float height = 100;
            if (attrs.containsKey(WIDTH)) {
                width = Float.parseFloat((String) attrs.get(WIDTH));
            }
            if (attrs.containsKey(HEIGHT)) {
                height = Float.parseFloat((String) attrs.get(HEIGHT));
            }
            rv = new RippleWaterWidget(context, width, height);
        } else {
            rv = new RippleWaterWidget(context);
        }
        RippleWaterWidget.applyAttributes(attrs, rv);
        // Named before it is registered, the reverse of most builders here.
        rv.setName(node.getId());
        registry.register(rv);
        return rv;
    }

    /**
     * create FlagElement by config
     *
     * @param context
     * @param node
     * @param registry
     * @return
     */
    public static FlagElement createFlag(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        Map<Object, Object> attrs = node.getAttributes();

        // Defaults are a 100 by 100 flag with a grid unit of 40; the grid unit is parsed as int,
        // so a fractional value throws.
        float width = 100;
        float height = 100;
        int gridUnit = 40;
        if (attrs.containsKey(WIDTH)) {
            width = Float.parseFloat((String) attrs.get(WIDTH));
        }
        if (attrs.containsKey(HEIGHT)) {
            height = Float.parseFloat((String) attrs.get(HEIGHT));
        }
        if (attrs.containsKey(GRID_UNIT)) {
            gridUnit = Integer.parseInt((String) attrs.get(GRID_UNIT));
        }
        FlagElement rv = new FlagElement(context, width, height, gridUnit);
        // The flag is configured through RippleWaterWidget.applyAttributes, so it takes the same
        // attribute set as water ripples.
        RippleWaterWidget.applyAttributes(attrs, rv);
        rv.setName(node.getId());
        registry.register(rv);
        return rv;
    }

    public static ParticleEmitter3 createParticle2D(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        Map<Object, Object> attrs = node.getAttributes();
        // With no type attribute the emitter gets "halo", and particlesMax defaults to zero.
        String type = "halo";
        int particlesMax = 0;
        if (attrs.containsKey(TYPE)) {
            type = (String) attrs.get(TYPE);
        }
        if (attrs.containsKey("particlesMax")) {
            particlesMax = Integer.parseInt((String) attrs.get("particlesMax"));
        }
        ParticleEmitter3 emitter = new ParticleEmitter3(context, type, particlesMax);
        ParticleEmitter3.applyAttributes(attrs, emitter);
        registry.register(emitter);
        emitter.setName(node.getId());
        return emitter;
    }

    /**
     * The config is filled from the node by parseConfig, and its return value is what callers get.
     */
    public static RootGroupConfig createRootGroupConfig(ThemeNode node) {
        RootGroupConfig config = new RootGroupConfig();
        return RootGroupConfig.parseConfig(config, node);
    }

    /**
     * Children are built and added before this group's own properties are applied, so every
     * descendant is registered ahead of its parent; children that yield null are dropped.
     */
    private static final GroupElement buildGroup(GroupElement element, ThemeContext context, ThemeNode node, ElementRegistry registry) {
        List<ThemeNode> children = node.getChildren();
        if (children != null) {
            for (ThemeNode child : children) {
                if (!(child instanceof Path)) {
                    SceneObject childView = createNode(context, child, registry);
                    if (childView != null) {
                        element.addChild(childView);
                    }
                }
            }
        }
        // Groups take only the base SceneObject properties, not the textured-widget keys.
        SceneObject.applyProperties(node.getAttributes(), element);
        registry.register(element);
        element.setName(node.getId());
        return element;
    }

    //only get model, texture not loaded
    public static SceneObject createElement(ThemeContext context, ThemeNode node) {
        SceneObject rv = null;
        // Image and FrameImage both default to the full current screen size when width or height
        // is missing.
        if (node instanceof Image) {
            Map<Object, Object> attrs = node.getAttributes();
            float width = ScreenInfo.width;
            float height = ScreenInfo.height;
            if (attrs.containsKey(WIDTH)) {
                width = Float.parseFloat((String) attrs.get(WIDTH));
            }
            if (attrs.containsKey(HEIGHT)) {
                height = Float.parseFloat((String) attrs.get(HEIGHT));
            }
            rv = new ImageElement(context, width, height);
        } else if (node instanceof FrameImage) {
            Map<Object, Object> attrs = node.getAttributes();
            float width = ScreenInfo.width;
            float height = ScreenInfo.height;
            if (attrs.containsKey(WIDTH)) {
                width = Float.parseFloat((String) attrs.get(WIDTH));
            }
            if (attrs.containsKey(HEIGHT)) {
                height = Float.parseFloat((String) attrs.get(HEIGHT));
            }
            FrameImageElement element = new FrameImageElement(context, width, height);
            // FrameImage is the only type given its parameters here; Image gets its attributes
            // later in createNamedElement.
            FrameImageElement.applyParams(context, attrs, element);
            rv = element;

        } else if (node instanceof Model) {
            // Both are read without a default, so a Model node with no modelType throws
            // NullPointerException at the equals call below.
            String modelType = (String) node.getAttributes().get(MODEL_TYPE);
            String modelFile = (String) node.getAttributes().get(MODEL_FILE);
            // Matching is case-sensitive; any modelType other than OBJ or DAE leaves rv null, and
            // the node is then left out by its caller.
            if (modelType.equals("OBJ")) {
                return new ObjModelElement(context, modelFile);
            } else if (modelType.equals("DAE")) {
                String animationMode = (String) node.getAttributes().get(ANIMATION_MODE);
                return new DaeModelElement(context, modelFile, animationMode);
            }

        } else if (node instanceof Sphere) {
            // Radius, columns and rows are all required here; a missing or non-numeric value
            // throws instead of using a default.
            float radius = Float.valueOf((String) node.getAttributes().get(RADIUS));
            int columns = Integer.valueOf((String) node.getAttributes().get(COLUMNS));
            int rows = Integer.valueOf((String) node.getAttributes().get(ROWS));
            return new SizedWidget(context, radius, columns, rows);

        } else if (node instanceof LightTail) {
            // LightTail is always built with a zero value and an empty string, whatever the node's
            // attributes hold.
            return new LightTailElement(context, 0.0F, "");
        }


        return rv;
    }

    /**
     * create element, element's data not loaded
     *
     * @param context
     * @param node
     * @param registry
     * @return
     */
    public static SceneObject createNamedElement(ThemeContext context, ThemeNode node, ElementRegistry registry) {
        Map<Object, Object> attrs = node.getAttributes();
        // The element comes back unconfigured, except for FrameImage, which already had its params
        // applied.
        SceneObject element = createElement(context, node);
        if (element == null) {
            // A node with no element of its own, such as a model of another type, is left out.
            return null;
        }

        // Textured widgets take the wider TexturedWidget attribute set; any other element gets
        // only the base SceneObject properties.
        if (element instanceof TexturedWidget) {
            TexturedWidget.applyAttributes(attrs, (TexturedWidget) element);
        } else {
            SceneObject.applyProperties(attrs, element);
        }
        // Unlike every other builder here, the name comes from the "name" attribute and is null
        // when that key is absent.
        element.setName((String) attrs.get("name"));
        registry.register(element);
        return element;
    }

    /**
     * Mirrors buildGroup for AnimatorContainerElement: the non-Path children are built through
     * createNode and added first, then this container's properties are applied and it is
     * registered and named by node id.
     */
    private static final AnimatorContainerElement buildAnimatorContainer(AnimatorContainerElement container, ThemeContext context, ThemeNode node, ElementRegistry registry) {
        List<ThemeNode> children = node.getChildren();
        if (children != null) {
            for (ThemeNode child : children) {
                if (!(child instanceof Path)) {
                    SceneObject childView = createNode(context, child, registry);
                    if (childView != null) {
                        container.addChild(childView);
                    }
                }
            }
        }
        SceneObject.applyProperties(node.getAttributes(), container);
        registry.register(container);
        container.setName(node.getId());
        return container;
    }

}
