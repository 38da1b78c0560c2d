/*
 * Whether an OMR answer row has an option chosen. New rows start NOT_ATTEMPTED.
 */
package com.tornevo.core.model;

public enum TestOmrAttemptState {
    NOT_ATTEMPTED, ATTEMPTED
}
