/*
 * Builds a tree of ThemeNode objects from a theme XML file in one pull-parser pass. Tags in the
 * config's tag set become nodes, created reflectively through a static create method on a class
 * named by the config prefix plus the tag. Other tags feed the script engine with global variables
 * and with functions built from command tags. ParseState carries the current node, its parent and
 * the names for the pending Function between handlers. The callback hears of the start and end of
 * the model and of each element, and elements hang under a VirtualRoot that is detached at the
 * end.
 */
package theme_engine;

import android.util.Log;
import android.util.Xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import theme_engine.model.ThemeNode;
import theme_engine.model.VirtualRoot;
import theme_engine.script.ScriptEngine;
import theme_engine.script.CommandParser.BaseCommand;
import theme_engine.script.CommandParser.Value;
import theme_engine.script.stream.StreamWrapper;

public class ThemeXMLParser extends AbsParserDelegate {
    private static String TAG = "ThemeXMLParser";
    private static boolean DEBUG = false;

    /**
     * parser config
     */
    private ParserConfig parserConfig;

    public ThemeXMLParser(ScriptEngine engine, ParserConfig parserConfig) {
        super(engine);

        this.parserConfig = parserConfig;
    }

    /**
     * 解析文件
     */
    public ThemeNode parseFile(String themePath, ParseCallback callback) {
        ThemeNode model = null;
        // The path comes without its suffix: "themes/x" with suffix ".xml" opens "themes/x.xml".
        String fileName = themePath + parserConfig.getFileSuffix();
        File f = new File(fileName);
        // A missing file, or any exception while reading or parsing, leaves the result null;
        // errors are printed, not rethrown.
        if (f.exists()) {
            InputStream i = null;
            try {
                i = new FileInputStream(f);
                // Parsing reads the stream returned by StreamWrapper.wrap for this theme path, not
                // the raw file stream.
                i = StreamWrapper.wrap(i, themePath);
                model = parseStream(i, callback);
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (i != null) {
                    try {
                        i.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }

        return model;
    }

    /**
     * 解析XML流，按层级关系创建元素
     * @param in 流读取对象
     */
    private ThemeNode parseStream(InputStream in, ParseCallback callback) throws IOException, ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException, XmlPullParserException {
        // 流读取
        XmlPullParser parser = Xml.newPullParser();
        parser.setInput(in, "UTF-8");
        int event = parser.getEventType();

        // State starts with no current node; START_DOCUMENT replaces it with the VirtualRoot
        // before any tag arrives.
        ParseState state = new ParseState(this, null);

        // Commands from command tags pile up here in document order until a Function end tag
        // registers a copy; each command's create receives the current list size as its index.
        List commandList = new ArrayList();

        // 开始解析
        while (event != XmlPullParser.END_DOCUMENT) {
            switch (event) {
                // 开始文档初始化标签
                case XmlPullParser.START_DOCUMENT:
                    createRootModel(state, callback);
                    break;
                // 读取标签开始
                case XmlPullParser.START_TAG:
                    // 模型元素标签
                    if (parserConfig.getTagNames().contains(parser.getName())) {
                        createModelElement(parser, state, callback);
                    } else {
                        handleStartTag(parser, state, commandList);
                    }
                    break;
                // 读取标签结束
                case XmlPullParser.END_TAG:
                    if (parserConfig.getTagNames().contains(parser.getName())) {
                        endModelElement(callback, state);
                    } else {
                        handleEndTag(parser, state, commandList);
                    }
                    break;
            }
            //读取下一个事件
            event = parser.next();
        }
        return finishParsing(state, callback);
    }

    private ThemeNode finishParsing(ParseState state, ParseCallback callback) {
        // The XML needs a top-level model element: the VirtualRoot's first child is returned and
        // any later siblings are dropped, and detaching its parent makes it the tree root.
        ThemeNode model = state.currentModel.getChildren().get(0);

        model.setParent(null);

        if (null != callback) {
            callback.onModelEnd();
        }

        return model;
    }

    /**
     * 初始化根元素，添加回调
     */
    private ThemeNode createRootModel(ParseState state, ParseCallback callback) {
        VirtualRoot root = new VirtualRoot();

        // parentModel takes the initial null and the VirtualRoot becomes current, so the first
        // model element is created under the root.
        state.parentModel = state.currentModel;
        state.currentModel = root;

        if (null != callback) {
            callback.onModelStart();
        }

        return root;
    }

    /**
     * 回调通知元素结束
     * @param callback 回调
     * @param state 解析状态
     */
    private void endModelElement(ParseCallback callback, ParseState state) {
        ThemeNode c = state.currentModel;

        if (null != callback) {
            callback.onElementEnded(c);
        }

        // Pops one level: the parent becomes current and its own parent is read from the node, so
        // the stack lives in the nodes' parent links.
        state.currentModel = state.parentModel;
        state.parentModel = state.currentModel.getParent();
    }

    /**
     * 新增元素，比如增加Group元素，用反射调用其create方法设置参数
     */
    private void createModelElement(XmlPullParser parser, ParseState state, ParseCallback callback) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Needs a public static create(XmlPullParser, ThemeNode) on the class named by prefix plus
        // tag; the method gets the current node as parent. Any reflection failure propagates, and
        // parseFile then returns null.
        ThemeNode element = (ThemeNode)Class.forName(parserConfig.getClassPrefix() + parser.getName()).getMethod("create", XmlPullParser.class, ThemeNode.class).invoke(null, parser, state.currentModel);

        if (null != callback) {
            callback.onElementCreated(element);
        }

        // Push: the old current node becomes parent, so endModelElement can restore it.
        state.parentModel = state.currentModel;
        state.currentModel = element;
    }

    /**
     * 处理开始节点，放在公共解析的节点
     */
    private void handleStartTag(XmlPullParser parser, ParseState state, List commandList) throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
        // Each command tag maps through classNames to a nested class of CommandParser, whose
        // static create(XmlPullParser, int) builds the command with its position in the list.
        if (commandTagNames.contains(parser.getName())) {
            commandList.add(
                (BaseCommand) Class.forName("theme_engine.script.CommandParser$" + toClassSimpleName(parser.getName()))
                        .getMethod("create", XmlPullParser.class, int.class)
                        .invoke(null, parser, commandList.size()));
        } else if (ElementNames.scriptTag.equals(parser.getName())) {
            // Functions after this tag are registered under the enclosing model element's name
            // until another Script tag changes it.
            state.modelName = state.currentModel.getName();

            if (DEBUG) {
                Log.d(TAG, "set model name:" + state.modelName);
            }
        } else if (ElementNames.globalVarTag.equals(parser.getName())) {
            // 全局变量，只要名称类型值
            String name = parser.getAttributeValue(null, ElementNames.nameTag);

            // Type and value go to Value as raw attribute strings; an absent attribute comes
            // through as null.
            Value var = new Value(parser.getAttributeValue(null, ElementNames.typeTag), parser.getAttributeValue(null, ElementNames.valueTag));

            if (DEBUG) {
                Log.d(TAG, "engine add global (name:" + name + " ,type:" + parser.getAttributeValue(null, ElementNames.typeTag) + " ,value:" + parser.getAttributeValue(null, ElementNames.valueTag) + ")");
            }

            // Globals reach the engine as soon as the tag is seen, not at a Function end.
            engine.addGlobalVariable(name, var);
        } else if (ElementNames.functionTag.equals(parser.getName())) {
            // A Function start discards the commands gathered so far, so only commands up to its
            // end tag belong to it; action and args may be null.
            commandList.clear();
            state.actionName = parser.getAttributeValue(null, ElementNames.actionTag);
            state.argsName = parser.getAttributeValue(null, ElementNames.argsTag);
        }
    }

    private String toClassSimpleName(String commandName) {
        // A name absent from classNames returns null, and the class lookup then fails with
        // ClassNotFoundException.
        return (String)classNames.get(commandName);
    }

    private void handleEndTag(XmlPullParser parser, ParseState state, List commandList) {
        // Only Function end tags act; end tags of other non-model tags are ignored.
        if (ElementNames.functionTag.equals(parser.getName())) {
            // A copy is registered because commandList is cleared and reused by the next Function.
            List commandListFinal = new ArrayList();

            commandListFinal.addAll(commandList);

            if (DEBUG) {
                Log.d(TAG, "engine register (name:" + state.modelName + " ,action:" + state.actionName + " ,command count:" + commandListFinal.size() + ")");
            }

            engine.registerFunction(state.modelName, state.actionName, state.argsName, commandListFinal);
        }
    }
}
