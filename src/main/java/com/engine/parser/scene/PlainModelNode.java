/*
 * Group element that adds nothing and only passes its context to GroupElement.
 */
package com.engine.parser.scene;

import com.engine.parser.core.ThemeContext;

public class PlainModelNode extends GroupElement {
	
	public PlainModelNode(ThemeContext context) {
		super(context);		
	}
}
