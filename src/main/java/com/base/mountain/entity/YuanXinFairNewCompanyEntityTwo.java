package com.base.mountain.entity;

/**
 * A goods item of the product list's row Two; the same fields as YuanXinFairNewCompanyEntity.
 */
public class YuanXinFairNewCompanyEntityTwo extends YuanXinFairNewCompanyEntity {
}
