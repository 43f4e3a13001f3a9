/*
 * A final class with no fields or methods, only the implicit constructor.
 */
package com.cmcm.gl.resources;

public final class EmptyHolder {}
