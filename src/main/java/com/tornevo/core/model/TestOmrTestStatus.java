/*
 * Whether an OMR test is being started fresh or resumed.
 */
package com.tornevo.core.model;

public enum TestOmrTestStatus {
    START, RESUME
}
