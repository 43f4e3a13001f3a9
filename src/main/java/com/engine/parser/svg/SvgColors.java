/*
 * Builds a lookup from SVG colour keyword to packed RGB integer once, when the class is loaded. A
 * static initializer splits the KEYWORDS text into name and hex pairs and fills COLORS, and
 * getColor then only reads that map. Nothing writes to the map after class initialization.
 */
package com.engine.parser.svg;

import java.util.HashMap;

/**
 * The colour keywords of SVG 1.1 (the CSS colour names), each packed as 0xRRGGBB like an rgb()
 * value that AttributeReader reads.
 */
class SvgColors {

  /**
   * Space-separated pairs of a name followed by six hex digits. Aliases such as gray and grey are
   * separate pairs with the same digits. The trailing space keeps every pair ending alike, and
   * split drops the empty string that follows it.
   */
  private static final String KEYWORDS =
    "aliceblue f0f8ff antiquewhite faebd7 aqua 00ffff aquamarine 7fffd4 azure f0ffff " +
    "beige f5f5dc bisque ffe4c4 black 000000 blanchedalmond ffebcd blue 0000ff blueviolet 8a2be2 " +
    "brown a52a2a burlywood deb887 cadetblue 5f9ea0 chartreuse 7fff00 chocolate d2691e " +
    "coral ff7f50 cornflowerblue 6495ed cornsilk fff8dc crimson dc143c cyan 00ffff " +
    "darkblue 00008b darkcyan 008b8b darkgoldenrod b8860b darkgray a9a9a9 darkgreen 006400 " +
    "darkgrey a9a9a9 darkkhaki bdb76b darkmagenta 8b008b darkolivegreen 556b2f darkorange ff8c00 " +
    "darkorchid 9932cc darkred 8b0000 darksalmon e9967a darkseagreen 8fbc8f darkslateblue 483d8b " +
    "darkslategray 2f4f4f darkslategrey 2f4f4f darkturquoise 00ced1 darkviolet 9400d3 " +
    "deeppink ff1493 deepskyblue 00bfff dimgray 696969 dimgrey 696969 dodgerblue 1e90ff " +
    "firebrick b22222 floralwhite fffaf0 forestgreen 228b22 fuchsia ff00ff gainsboro dcdcdc " +
    "ghostwhite f8f8ff gold ffd700 goldenrod daa520 gray 808080 grey 808080 green 008000 " +
    "greenyellow adff2f honeydew f0fff0 hotpink ff69b4 indianred cd5c5c indigo 4b0082 " +
    "ivory fffff0 khaki f0e68c lavender e6e6fa lavenderblush fff0f5 lawngreen 7cfc00 " +
    "lemonchiffon fffacd lightblue add8e6 lightcoral f08080 lightcyan e0ffff " +
    "lightgoldenrodyellow fafad2 lightgray d3d3d3 lightgreen 90ee90 lightgrey d3d3d3 " +
    "lightpink ffb6c1 lightsalmon ffa07a lightseagreen 20b2aa lightskyblue 87cefa " +
    "lightslategray 778899 lightslategrey 778899 lightsteelblue b0c4de lightyellow ffffe0 " +
    "lime 00ff00 limegreen 32cd32 linen faf0e6 magenta ff00ff maroon 800000 " +
    "mediumaquamarine 66cdaa mediumblue 0000cd mediumorchid ba55d3 mediumpurple 9370db " +
    "mediumseagreen 3cb371 mediumslateblue 7b68ee mediumspringgreen 00fa9a " +
    "mediumturquoise 48d1cc mediumvioletred c71585 midnightblue 191970 mintcream f5fffa " +
    "mistyrose ffe4e1 moccasin ffe4b5 navajowhite ffdead navy 000080 oldlace fdf5e6 olive 808000 " +
    "olivedrab 6b8e23 orange ffa500 orangered ff4500 orchid da70d6 palegoldenrod eee8aa " +
    "palegreen 98fb98 paleturquoise afeeee palevioletred db7093 papayawhip ffefd5 " +
    "peachpuff ffdab9 peru cd853f pink ffc0cb plum dda0dd powderblue b0e0e6 purple 800080 " +
    "red ff0000 rosybrown bc8f8f royalblue 4169e1 saddlebrown 8b4513 salmon fa8072 " +
    "sandybrown f4a460 seagreen 2e8b57 seashell fff5ee sienna a0522d silver c0c0c0 " +
    "skyblue 87ceeb slateblue 6a5acd slategray 708090 slategrey 708090 snow fffafa " +
    "springgreen 00ff7f steelblue 4682b4 tan d2b48c teal 008080 thistle d8bfd8 tomato ff6347 " +
    "turquoise 40e0d0 violet ee82ee wheat f5deb3 white ffffff whitesmoke f5f5f5 yellow ffff00 " +
    "yellowgreen 9acd32 ";

  /**
   * Filled only by the static block below; getColor only reads it.
   */
  private static final HashMap<String, Integer> COLORS = new HashMap<String, Integer>();

  static {
    // Splitting on single spaces relies on there being exactly one space between tokens; a doubled
    // space would yield an empty token and shift every later pair out of step.
    String[] parts = KEYWORDS.split( " " );
    // Stepping by two pairs parts[i] with parts[i + 1]; the i + 1 bound skips a final name that
    // has no value instead of reading past the array.
    for( int i = 0; i + 1 < parts.length; i += 2 ) {
      // Parsed base 16, so "000000" gives 0. Malformed digits would throw NumberFormatException
      // here and fail class initialization.
      COLORS.put( parts[ i ], Integer.parseInt( parts[ i + 1 ], 16 ) );
    }
  }

  /**
   * Returns null for a name that is not a keyword; the match is exact, case included.
   */
  static Integer getColor( String name ) {
    // HashMap lookup; an unknown name, or null, simply finds no entry.
    return COLORS.get( name );
  }
}
