/*
 * Holds the tag and attribute names matched against the theme XML. Interface fields are implicitly
 * public static final, so each is a compile-time constant that any class can use without
 * implementing the interface. Names ending in Tag are mixed: some are element names such as Group,
 * and some are attribute names such as name, type, value, action and args.
 */
package theme_engine;

/**
 * 主题XML中使用的标签和属性名称
 */
public interface ElementNames {
    String themeTag = "Theme";
    String wallpaperTag = "Wallpaper";
    String particleSpiralTag = "ParticleSpiral";
    String groupTag = "Group";
    String imageTag = "Image";
    String imageSwitchTag = "ImageSwitch";
    String textTag = "Text";
    /**
     * When the parser meets this tag it records the enclosing model element's name, and the
     * Function bodies that follow are registered under that name.
     */
    String scriptTag = "Script";
    String ifTag = "IF";
    String elseifTag = "ELSEIF";
    String elseTag = "ELSE";
    String judgeTag = "judge";
    String imageWiperTag = "ImageWiper";
    String modelTag = "model";
    String valueTag = "value";
    String typeTag = "type";
    /**
     * The parser's GlobalVar handling reads name, type and value as attribute names, not element
     * names.
     */
    String nameTag = "name";
    String modelRefTag = "modelRef";
    String argsTag = "args";
    String varTag = "Var";
    String commandTag = "Command";
    String endifTag = "ENDIF";
    String callMethodTag = "CallMethod";
    String callFuncTag = "CallFunc";
    String flagTag = "Flag";
    /**
     * The parser reads action and args as attributes of a Function element, to name the registered
     * function and its arguments.
     */
    String actionTag = "action";
    String timingAnimationTag = "TimingAnimation";
    String valueInterpolatorTag = "ValueInterpolator";
    String objectAnimatorContainerTag = "ObjectAnimatorContainer";
    String dValueInterpolatorTag = "DValueInterpolator";
    String waveInterpolatorTag = "WaveInterpolator";
    String pathTag = "Path";
    String themeBasicConfigTag = "ThemeBasicConfig";
    String elementEffectCoreTag  = "ElementEffectCore";
    /**
     * The parser handles this tag directly: each GlobalVar element adds one global variable to the
     * script engine.
     */
    String globalVarTag = "GlobalVar";
    String argsTypeTag = "argsType";
    String targetTag = "target";
    String methodKeyTag = "method";
    String particleEmitterTag = "ParticleEmitter";
    String modelClassTag = "Model";
    String experimentVarTag = "ExperimentVar";
    String methodTag = "Method";
    String debugModeOnTag = "DEBUG_MODE_ON";
    String debugModeOnCnTag = "DEBUG_MODE_ON_CN";
    String experimentCallMethodTag = "ExperimentCallMethod";
    String timerTag = "Timer";
    String sphereTag = "Sphere";
    String folderTag = "Folder";
    String groupRootTag = "RootGroup";
    String appTag = "App";
    String cameraPreviewTag = "CameraPreview";
    /**
     * Opens a command block: the parser clears the pending command list on its start tag and
     * registers the collected commands on its end tag.
     */
    String functionTag = "Function";
    String returnTag = "Return";
    String particle2DTag = "Particle2D";
    String particlePointTag = "ParticlePoint";
    String particleLinesTag = "ParticleLines";
    String lightTailTag = "LightTail";
    String particleTailTag = "ParticleTail";
    String frameImageTag = "FrameImage";
    String parallaxImageTag = "ParallaxImage";
    String iconTextTag = "IconText";
    String iconTag = "Icon";
    String allAppsTag = "AllApps";
    String waterRippleTag = "WaterRipple";
    String effectTag = "Effect";
}
