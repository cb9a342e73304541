package com.base.mountain.entity;

/**
 * One category row of the category dialog: its name and the address of its product page.
 */
public class AgencyEntity {

    private String text;
    private String url;

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
