package com.base.mountain.entity;

/**
 * A goods item of the product list's row Five; the same fields as YuanXinFairNewCompanyEntity.
 */
public class YuanXinFairNewCompanyEntityFive extends YuanXinFairNewCompanyEntity {
}
