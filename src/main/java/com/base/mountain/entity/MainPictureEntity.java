/*
 * Empty entity class with no fields or methods of its own.
 */
package com.base.mountain.entity;

public class MainPictureEntity {
}
