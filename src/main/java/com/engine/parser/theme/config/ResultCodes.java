/*
 * Three consecutive int codes, 0, 1 and 2, each one more than the last.
 */
package com.engine.parser.theme.config;

public interface ResultCodes {
    public final static int TYPE_0 = 0;
    public final static int TYPE_1 = TYPE_0 + 1;
    public final static int TYPE_2 = TYPE_1 + 1;
}
