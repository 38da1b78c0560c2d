/*
 * The test screen layouts: a default one and three named styles.
 */
package com.tornevo.core.model;

public enum TestUiTypes {
    DEFAULT, CTET, KVS, GATE
}
