package com.base.mountain.entity;

/**
 * One grid item of a category: its id, name and picture address. The image is never null
 * (empty until set), because the adapter compares it with "".
 */
public class FragmentChooseOneEntity {
    private String id;
    private String name;
    private String image = "";

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }
}
