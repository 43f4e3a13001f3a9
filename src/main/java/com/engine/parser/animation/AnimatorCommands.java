/*
 * Holds a list of animation type names with matching argument strings plus a repeat count, and
 * turns them into one AnimationGroup. The lists are filled either all at once by parseAnimations
 * from a theme node's attributes, or one entry at a time by the addAnimators/addAnimation script
 * commands. The getAnimator command then calls buildAnimator, which pairs typeList and argList by
 * index. So the two lists must stay the same length, and each new add goes after whatever parsing
 * already set.
 */
package com.engine.parser.animation;

import android.text.TextUtils;

import com.engine.parser.core.scene.anim.Animation;
import com.engine.parser.core.scene.anim.AnimationGroup;

import java.util.ArrayList;

import theme_engine.model.ThemeNode;
import theme_engine.script.CommandHandler;
import theme_engine.script.CommandParser.Value;

public class AnimatorCommands implements CommandHandler {

  private static final String ADD_ANIMATORS_CMD = "addAnimators";
  private static final String ADD_ANIMATION_CMD = "addAnimation";
  private static final String GET_ANIMATOR_CMD = "getAnimator";
  private static final String SET_REPEAT_CMD = "setRepeat";
  private static final String ANIM_TYPE_KEY = "animType";
  private static final String ANIM_ARGS_KEY = "animArgs";
  private static final String ANIM_REPEAT_KEY = "animRepeat";
  private static final String ANIM_OBJ_KEY = "animObj";
  private static final String ANIM_NUM_KEY = "animNum";
  /**
   * Parallel to argList: entry i of each list describes the same animation.
   */
  private ArrayList<String> typeList;
  private ArrayList<String> argList;
  private int repeatCount;

  public AnimatorCommands() {
    typeList = new ArrayList<String>();
    argList = new ArrayList<String>();
    repeatCount = 0;
  }

  public void setRepeatCount(int repeat) {
    repeatCount = repeat;
  }

  /**
   * Replaces both lists with the given ones rather than copying their contents, so later adds
   * append to the caller's lists.
   */
  public void setAnimations(ArrayList<String> types, ArrayList<String> args, int repeat) {
    this.typeList = types;
    this.argList = args;
    this.repeatCount = repeat;
  }

  public static AnimatorCommands parseAnimations(AnimatorCommands cmd, ThemeNode node) {
    ArrayList<String> types = new ArrayList<String>();
    ArrayList<String> args = new ArrayList<String>();

    // When animNum is absent, the node describes one animation with plain keys. Otherwise it
    // describes several with numbered keys.
    String animNum = (String) node.getAttributes().get(ANIM_NUM_KEY);
    if (TextUtils.isEmpty(animNum)) {
      // single animation
      String type = (String) node.getAttributes().get(ANIM_TYPE_KEY);
      String arg = (String) node.getAttributes().get(ANIM_ARGS_KEY);
      // A single animation is only recorded when both its type and its args are present, so a node
      // with only a type adds nothing.
      if (!TextUtils.isEmpty(type) && !TextUtils.isEmpty(arg)) {
        types.add(type);
        args.add(arg);
      }
    } else {
      // For example, animNum "2" reads animType0/animArgs0 and animType1/animArgs1. Numbered
      // entries are added even when an attribute is missing, so a null can reach the lists.
      int num = Integer.parseInt(animNum);
      for (int i = 0; i < num; i++) {
        String typeKey = ANIM_TYPE_KEY + i;
        String argKey = ANIM_ARGS_KEY + i;
        String type = (String) node.getAttributes().get(typeKey);
        String arg = (String) node.getAttributes().get(argKey);
        types.add(type);
        args.add(arg);
      }
    }
    String repeat = (String) node.getAttributes().get(ANIM_REPEAT_KEY);
    // A missing animRepeat means a repeat count of 0.
    cmd.setAnimations(types, args, TextUtils.isEmpty(repeat) ? 0 : Integer.parseInt(repeat));
    return cmd;
  }

  public Animation buildAnimator() {
    // setup animators
    ArrayList<Animation> animations = new ArrayList<Animation>();
    // Each call creates new Animation objects from the stored strings, so every getAnimator call
    // returns a separate group.
    for (int i = 0; i < typeList.size(); i++) {
      animations.add(Animation.create(typeList.get(i), argList.get(i)));
    }
    return new AnimationGroup(animations, repeatCount);
  }

  @Override
  public Value invokeCommand(String commandName, Value... args) {
    Value result = null;

    if (GET_ANIMATOR_CMD.equals(commandName)) {
      result = new Value(Value.OBJECT, buildAnimator()).clone();
    } else if (ADD_ANIMATORS_CMD.equals(commandName)) {
      addAnimationFromArgs(args);
    } else if (ADD_ANIMATION_CMD.equals(commandName)) {
      addAnimationFromArgs(args);
    } else if (SET_REPEAT_CMD.equals(commandName)) {
      // The script number is truncated, so 2.9 becomes a repeat count of 2.
      setRepeatCount((int) args[0].floatValue);
    }

    return result;
  }

  /**
   * The first argument is the animation type. The remaining numbers are joined with commas into
   * one argument string, so ("move", 1, 2) adds type "move" with args "1.0,2.0".
   */
  public void addAnimationFromArgs(Value... args) {
    if (args != null) {
      String name = args[0].stringValue;
      String param = "";
      for (int i = 1; i < args.length; i++) {
        param += args[i].floatValue;
        if (i != args.length - 1) {
          param += ",";
        }
      }
      typeList.add(name);
      argList.add(param);
    }
  }

}
