/*
 * A plain mutable holder: every field starts at Java's default, meaning null for strings, 0 for
 * ints and false for is_checked, until its setter is called. commodityId has a setter but no
 * getter here, so it can be written but not read back through this class.
 */
package com.base.mountain.entity;

/**
 * One goods row of the cart: what the cart list shows and what settling and deleting read.
 */
public class ItemTest {

    private String job_id;
    private String businessId;
    private int commodityId;
    private int shopListId;
    private String name;
    private String image;
    /**
     * The price is kept as text, so any sum over rows has to parse it first.
     */
    private String price;
    /**
     * The count of this goods in the row; 0 until set.
     */
    private int buy_num;
    private String time;
    private String timeOut;
    private String favorable;
    /**
     * Whether the row is ticked for settling; false for a new item until setIs_checked changes it.
     */
    private boolean is_checked;

    public String getJob_id() {
        return job_id;
    }

    public void setJob_id(String job_id) {
        this.job_id = job_id;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public void setCommodityId(int commodityId) {
        this.commodityId = commodityId;
    }

    public int getShopListId() {
        return shopListId;
    }

    public void setShopListId(int shopListId) {
        this.shopListId = shopListId;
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

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getBuy_num() {
        return buy_num;
    }

    public void setBuy_num(int buy_num) {
        this.buy_num = buy_num;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getTimeOut() {
        return timeOut;
    }

    public void setTimeOut(String timeOut) {
        this.timeOut = timeOut;
    }

    public String getFavorable() {
        return favorable;
    }

    public void setFavorable(String favorable) {
        this.favorable = favorable;
    }

    public boolean is_checked() {
        return is_checked;
    }

    public void setIs_checked(boolean is_checked) {
        this.is_checked = is_checked;
    }
}
