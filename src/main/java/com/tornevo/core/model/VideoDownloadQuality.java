/*
 * The three download quality levels, ordered from low to high.
 */
package com.tornevo.core.model;

public enum VideoDownloadQuality {
    LOW_QUALITY, MEDIUM_QUALITY, HIGH_QUALITY
}
