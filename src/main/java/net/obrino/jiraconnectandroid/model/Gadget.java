/*
 * Describes one gadget by id, title and column number, with content supplied either as a rendered
 * URL or as inline HTML. The constructors chain so that each adds one more field. hasUrl and
 * hasInlineHtml let the caller choose which content source to use.
 */
package net.obrino.jiraconnectandroid.model;

import android.text.TextUtils;

/* 
 * Model class for a Gadget
 * 
 */
public class Gadget {

	private String id;
	private int columnNumber = 0;
	private String title;

	private String renderedURL;
	private String inlineHtml;

	public Gadget() {
	}
	
	public Gadget(String id, String title, String renderedUrl){

        this.id = id;
        this.title = title;
        this.renderedURL = renderedUrl;
	}

    public Gadget(String id, String title, String renderedUrl, int columnNumber) {

	    this(id, title, renderedUrl);

		setColumnNumber(columnNumber);
	}

	/**
	 * Passing empty inlineHtml through this constructor leaves inlineHtml null, so hasInlineHtml
	 * returns false.
	 */
	public Gadget(String id, String title, String renderedUrl, String inlineHtml, int columnNumber){

	    this(id, title, renderedUrl, columnNumber);

        setInlineHtml(inlineHtml);
    }

	/**
	 * True only when renderedURL is neither null nor "".
	 */
	public boolean hasUrl() {

        if (TextUtils.isEmpty(renderedURL))
            return false;

        return true;
    }

    public boolean hasInlineHtml() {
	    if (TextUtils.isEmpty(inlineHtml))
	        return false;

	    return true;
    }

    public int getColumnNumber() {
		return columnNumber;
	}

	public void setColumnNumber(int columnNumber) {
		this.columnNumber = columnNumber;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getRenderedURL() {
		return renderedURL;
	}

	public void setRenderedURL(String renderedURL) {
		this.renderedURL = renderedURL;
	}

	public String getTitle() {
		return this.title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getInlineHtml() {
		return this.inlineHtml;
	}

	public void setInlineHtml(String inlineHtml) {

	    // empty input leaves the current value untouched
	    if (!TextUtils.isEmpty(inlineHtml)){
	        // "abc" is stored as "<html><body>abc</body></html>". Passing the result of
	        // getInlineHtml back in would wrap it a second time.
	        this.inlineHtml = "<html><body>".concat(inlineHtml).concat("</body></html>");
        }
	}

	@Override
	public String toString() {
		return String.format("Gadget name =%s, id=%s", title, id);
	}
	
}
