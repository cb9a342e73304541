package com.base.mountain.entity;

/**
 * Element type of one of MyFragment's category lists; it carries no data.
 */
public class EntityFour {
}
