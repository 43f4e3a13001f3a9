/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.engine.parser.scene;

class Placeholder {
}
