/*
 * Declares NewShopActivity with no fields, methods or superclass beyond Object.
 */
package com.base.mountain.activity;

public class NewShopActivity {

}
