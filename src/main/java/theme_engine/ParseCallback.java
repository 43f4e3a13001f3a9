/*
 * Lets a caller observe parsing: the start and end of the whole model, and each element's creation
 * and completion.
 */
package theme_engine;

import theme_engine.model.ThemeNode;

public interface ParseCallback {

	/**
	 * 结束
     */
    public void onModelEnd();

	/**
	 * 元素结束
     */
    public void onElementEnded(ThemeNode element);

	/**
	 * 创建
     */
    public void onModelStart();

	/**
	 * 元素创建
	 */
	public void onElementCreated(ThemeNode element);
}
