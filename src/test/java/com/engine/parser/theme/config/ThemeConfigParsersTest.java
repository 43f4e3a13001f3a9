/*
 * Tests two readers of theme configuration. File parsers read t:-prefixed attributes from XML
 * written to a temporary folder. ThemeParser reads the same entries from the compiled resources of
 * a theme package installed into Robolectric's package manager. Configs come back as a map keyed
 * by config name, holding single items, nested maps, lists or a SoundModel. Icons come back as a
 * SparseArray keyed by icon type, each value a map of items by name.
 */
package com.engine.parser.theme.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.util.SparseArray;

import com.engine.parser.theme.sample.R;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ThemeConfigParsersTest {

  /**
   * Binds the t prefix to the res-auto namespace, so every attribute in a test body must be
   * written as t:name for the parsers to see it.
   */
  private static final String NS = " xmlns:t=\"http://schemas.android.com/apk/res-auto\"";

  private static final String PKG = "com.engine.parser.theme.sample";

  @Rule
  public TemporaryFolder dir = new TemporaryFolder();

  /**
   * Each call creates a new file, so tests never share one; the root tag decides which kind of
   * file a parser sees.
   */
  private String write(String root, String body) throws Exception {
    File f = dir.newFile();
    Files.writeString(f.toPath(), "<" + root + NS + ">" + body + "</" + root + ">");
    return f.getPath();
  }

  private static String source(Object item) {
    return ((SourceItem) item).source;
  }

  @Test
  public void configsFileBecomesModelMap() throws Exception {
    ThemeConfigsFileParser parser = new ThemeConfigsFileParser();
    String file = write("themeConfigs",
        "<model t:config_name='wallpaper' t:config_drawable='wallpaper.jpg'/>"
        + "<model t:config_name='weather'><icon t:config_name='sunny' t:config_drawable='old.png'/>"
        + "<icon t:config_name='sunny' t:config_drawable='sunny.png'/></model>"
        + "<model t:config_name='widgetskin_clock'><skinattr t:config_name='color' t:config_value='#fff'/></model>"
        + "<model t:config_name='iconbg_list'><icon t:config_drawable='b.png'/><icon t:config_drawable='a.png'/></model>"
        + "<model t:config_name='3DSounds' t:config_audio='sounds'>"
        + "<audio t:config_name='click' t:config_audio='click.ogg' t:config_value='0.5'/></model>");
    // Each model's name becomes a key, and what the value is depends on the model: a drawable
    // item, a map of icons or skin attributes, a list or a SoundModel.
    HashMap configs = parser.parseConfigs(file);

    assertEquals("wallpaper.jpg", source(configs.get("wallpaper")));
    // A repeated name replaces the earlier item.
    assertEquals("sunny.png", source(((HashMap) configs.get("weather")).get("sunny")));
    // A skinattr entry keeps config_value as its data instead of a drawable source.
    assertEquals("#fff", ((SourceItem) ((HashMap) configs.get("widgetskin_clock")).get("color")).getData());
    List list = (List) configs.get("iconbg_list");
    // The list keeps document order, b before a, so nothing sorts it.
    assertEquals(Arrays.asList("b.png", "a.png"), Arrays.asList(source(list.get(0)), source(list.get(1))));
    SoundModel sounds = (SoundModel) configs.get("3DSounds");
    assertEquals("sounds", sounds.source);
    AudioEntry click = sounds.getEntries().get(0);
    // An audio entry keeps its name, its config_audio as the source and its config_value as the
    // data.
    assertEquals(Arrays.asList("click", "click.ogg", "0.5"), Arrays.asList(click.name, click.source, click.data));

    // A file with the wrong root tag and a file that does not exist both give null, not an
    // exception.
    assertNull(parser.parseConfigs(write("themeIcons", "")));
    assertNull(parser.parseConfigs(dir.getRoot() + "/missing.xml"));
    // each parse closes its file: 20 unclosed parses would leave 20 more open, the margin is for
    // files the JVM's other threads open meanwhile
    int open = new File("/proc/self/fd").list().length;
    for (int i = 0; i < 20; i++) {
      parser.parseConfigs(file);
    }
    assertTrue(new File("/proc/self/fd").list().length < open + 10);
  }

  @Test
  public void iconsFileBecomesTypeMap() throws Exception {
    SparseArray icons = (SparseArray) new ThemeIconsFileParser().parseFile(write("themeIcons",
        "<icon t:config_name='early' t:config_drawable='early.png'/>"
        + "<icons t:icon_type='2'><icon t:config_name='browser' t:config_drawable='old.png'/>"
        + "<icon t:config_name='browser' t:config_drawable='browser.png'/></icons>"));

    // A size of 1 means only type 2 has a map: the icon outside any icons element adds no type of
    // its own.
    assertEquals(1, icons.size());
    ThemeItem browser = (ThemeItem) ((HashMap) icons.get(2)).get("browser");
    // The type comes from icon_type on the enclosing icons element, 2 here.
    assertEquals(2, browser.type);
    assertEquals("browser.png", source(browser));
  }

  /** The test theme package (src/test/theme), installed from the apk aapt builds for it. */
  private static Context themeContext() throws Exception {
    Context app = RuntimeEnvironment.getApplication();
    PackageInfo info = new PackageInfo();
    info.packageName = PKG;
    info.applicationInfo = new ApplicationInfo();
    info.applicationInfo.packageName = PKG;
    info.applicationInfo.sourceDir = new File("target/test-theme.ap_").getAbsolutePath();
    info.applicationInfo.publicSourceDir = info.applicationInfo.sourceDir;
    shadowOf(app.getPackageManager()).installPackage(info);
    return app.createPackageContext(PKG, 0);
  }

  /**
   * Maps each R.styleable field name to its value by reflection; get(null) works because the
   * fields are static.
   */
  private static HashMap styleableIds() throws Exception {
    HashMap ids = new HashMap();
    for (Field f : R.styleable.class.getFields()) {
      ids.put(f.getName(), f.get(null));
    }
    return ids;
  }

  @Test
  public void compiledResourcesBecomeConfigsAndIcons() throws Exception {
    Context theme = themeContext();
    // From compiled resources the values are typed: drawable ids, a float, a boolean and an int
    // instead of source strings.
    HashMap configs = ThemeParser.parseThemeConfigs(theme, PKG, "theme_configs", styleableIds());

    assertEquals(R.drawable.wallpaper, configs.get("wallpaper"));
    assertEquals(0.5f, configs.get("folder_middle"));
    // folder_padding holds "wide": it stores nothing, and the models after it are still read.
    assertFalse(configs.containsKey("folder_padding"));
    assertEquals(true, configs.get("single_bg"));
    assertEquals(255, configs.get("overlay_color_new"));
    assertEquals(R.drawable.sunny, ((ResourceItem) ((HashMap) configs.get("weather")).get("sunny")).getData());
    List list = (List) configs.get("iconbg_list");
    assertEquals(R.drawable.bg_b, ((ResourceItem) list.get(0)).getData());
    assertEquals(R.drawable.bg_a, ((ResourceItem) list.get(1)).getData());

    // As with the file parser, only the icons group of type 2 is kept, and the entry's data is the
    // drawable id.
    SparseArray icons = ThemeParser.parseThemeIcons(theme, PKG, "theme_icons", styleableIds());
    assertEquals(1, icons.size());
    assertEquals(R.drawable.browser, ((ResourceItem) ((HashMap) icons.get(2)).get("browser")).getData());
  }

  /**
   * A second model with the same name adds its audio to the first SoundModel, which keeps the
   * first source; that gives 2 entries and source "first".
   */
  @Test
  public void soundModelComesFromModelElementOrFirstAudio() throws Exception {
    ThemeConfigsFileParser parser = new ThemeConfigsFileParser();
    HashMap configs = parser.parseConfigs(write("themeConfigs",
        "<model t:config_name='sounds' t:config_audio='first'><audio t:config_name='a' t:config_audio='a.ogg'/></model>"
        + "<model t:config_name='sounds' t:config_audio='second'><audio t:config_name='b' t:config_audio='b.ogg'/></model>"));
    SoundModel sounds = (SoundModel) configs.get("sounds");
    assertEquals("first", sounds.source);
    assertEquals(2, sounds.getEntries().size());

    // The parser keeps its model name, so audio at the top of the next file opens a new model.
    configs = parser.parseConfigs(write("themeConfigs", "<audio t:config_name='c' t:config_audio='c.ogg'/>"));
    // The top-level audio's file becomes the new model's source.
    assertEquals("c.ogg", ((SoundModel) configs.get("sounds")).source);
  }
}
