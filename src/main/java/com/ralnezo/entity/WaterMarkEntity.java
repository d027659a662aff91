/*
 * Empty Serializable class with no fields, so instances carry no state.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class WaterMarkEntity implements Serializable {
}
