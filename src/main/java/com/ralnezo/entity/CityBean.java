/*
 * An empty Serializable class with no fields or methods.
 */
package com.ralnezo.entity;

import java.io.Serializable;

public class CityBean implements Serializable {
}
