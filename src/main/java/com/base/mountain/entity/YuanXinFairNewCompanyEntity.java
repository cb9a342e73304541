package com.base.mountain.entity;

/**
 * One goods item of a product list row: name, price, picture address and goods id. The image is
 * never null (empty until set), because the row adapter compares it with "".
 */
public class YuanXinFairNewCompanyEntity {
    private String name;
    private String price;
    private String image = "";
    private String id;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
