package com.base.mountain.entity;

/**
 * A goods item of the product list's row Four; the same fields as YuanXinFairNewCompanyEntity.
 */
public class YuanXinFairNewCompanyEntityFour extends YuanXinFairNewCompanyEntity {
}
