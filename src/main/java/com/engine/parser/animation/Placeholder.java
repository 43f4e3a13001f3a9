/*
 * Empty class with no fields or methods.
 */
package com.engine.parser.animation;

public class Placeholder {

}
