/*
 * Two constants naming link kinds; ordinals follow declaration order, Course being 0.
 */
package com.tornevo.core.model;

public enum AppLinkType {
    Course, TestSeries
}
