package com.base.mountain.entity;

/**
 * A goods item of the product list's row Three; the same fields as YuanXinFairNewCompanyEntity.
 */
public class YuanXinFairNewCompanyEntityThree extends YuanXinFairNewCompanyEntity {
}
